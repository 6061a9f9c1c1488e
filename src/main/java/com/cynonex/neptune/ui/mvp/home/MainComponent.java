package com.cynonex.neptune.ui.mvp.home;

/**
 * Declares the single entry point that fills a HomeFragment's injectable fields.
 */
public  interface MainComponent{
    void inject(HomeFragment fragment);
}
