// Stand-in for MVPArms (com.jess.arms): only what this app calls.
package com.jess.arms.di.component;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.IRepositoryManager;

public interface AppComponent {
    Application application();

    IRepositoryManager repositoryManager();

    ImageLoader imageLoader();
}
