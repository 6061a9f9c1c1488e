package com.cynonex.neptune.ui.mvp.downloadpro;

import d.d.b_2;

import f.a.a_2;

/**
 * Builds a new presenter on each get(), reading the view and model from the providers at that
 * moment.
 */
public final class DownLoadListPresenter_Factory implements b_2<DownLoadListPresenter> {
    public final a_2<DownLoadListContract.DownLoadlistView> viewProvider;
    public final a_2<DownLoadListContract.Model> modelProvider;

    public DownLoadListPresenter_Factory(a_2<DownLoadListContract.DownLoadlistView> viewProvider, a_2<DownLoadListContract.Model> modelProvider) {
        this.viewProvider = viewProvider;
        this.modelProvider = modelProvider;
    }

    @Override
    public DownLoadListPresenter get() {
        return new DownLoadListPresenter(viewProvider.get(), modelProvider.get());
    }

    public static DownLoadListPresenter_Factory create(a_2<DownLoadListContract.DownLoadlistView> viewProvider, a_2<DownLoadListContract.Model> modelProvider) {
        return new DownLoadListPresenter_Factory(viewProvider, modelProvider);
    }

    /**
     * Takes instances directly and skips the providers; null arguments still fail in the presenter
     * constructor.
     */
    public static DownLoadListPresenter newInstance(DownLoadListContract.DownLoadlistView view, DownLoadListContract.Model model) {
        return new DownLoadListPresenter(view, model);
    }
}
