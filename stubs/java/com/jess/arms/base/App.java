// Stand-in for MVPArms (com.jess.arms): only what this app calls.
package com.jess.arms.base;

import com.jess.arms.di.component.AppComponent;

public interface App {
    AppComponent getAppComponent();
}
