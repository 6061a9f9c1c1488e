/*
 * Supplies the download-list view by reading it from the module on each get, and fails if the
 * module holds no view.
 */
package com.cynonex.neptune.ui.mvp.downloadpro;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public final class DownLoadModule_ProvideViewFactory implements Factory<DownLoadListContract.DownLoadlistView> {
    public final DownLoadModule module;

    public DownLoadModule_ProvideViewFactory(DownLoadModule module) {
        this.module = module;
    }

    @Override
    public DownLoadListContract.DownLoadlistView get() {
        return provideView(module);
    }

    public static DownLoadModule_ProvideViewFactory create(DownLoadModule module) {
        return new DownLoadModule_ProvideViewFactory(module);
    }

    /**
     * A static form that works without a factory instance. checkNotNull throws with the given
     * message if provideView returns null.
     */
    public static DownLoadListContract.DownLoadlistView provideView(DownLoadModule instance) {
        DownLoadListContract.DownLoadlistView view = instance.provideView();
        Preconditions.checkNotNull(view, "Cannot return null from a non-@Nullable @Provides method");
        return view;
    }
}
