/*
 * Builds a DownLoadListPresenter by calling the view provider and the model provider on each get.
 * Each call therefore makes a new presenter unless the caller caches it, as the component does
 * with DoubleCheck.
 */
package com.cynonex.neptune.ui.mvp.downloadpro;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DownLoadListPresenter_Factory implements Factory<DownLoadListPresenter> {
    public final Provider<DownLoadListContract.DownLoadlistView> viewProvider;
    public final Provider<DownLoadListContract.Model> modelProvider;

    public DownLoadListPresenter_Factory(Provider<DownLoadListContract.DownLoadlistView> viewProvider, Provider<DownLoadListContract.Model> modelProvider) {
        this.viewProvider = viewProvider;
        this.modelProvider = modelProvider;
    }

    @Override
    public DownLoadListPresenter get() {
        return new DownLoadListPresenter(viewProvider.get(), modelProvider.get());
    }

    public static DownLoadListPresenter_Factory create(Provider<DownLoadListContract.DownLoadlistView> viewProvider, Provider<DownLoadListContract.Model> modelProvider) {
        return new DownLoadListPresenter_Factory(viewProvider, modelProvider);
    }

    /**
     * Builds a presenter straight from instances that are already in hand, without going through
     * any provider.
     */
    public static DownLoadListPresenter newInstance(DownLoadListContract.DownLoadlistView view, DownLoadListContract.Model model) {
        return new DownLoadListPresenter(view, model);
    }
}
