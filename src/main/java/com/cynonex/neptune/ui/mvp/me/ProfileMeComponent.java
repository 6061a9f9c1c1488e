/*
 * Declares the single injection entry point that fills a ProfileMeFragment's presenter.
 */
package com.cynonex.neptune.ui.mvp.me;

public interface ProfileMeComponent {
    void inject(ProfileMeFragment profileMeFragment);
}
