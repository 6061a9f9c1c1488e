package com.cynonex.neptune.ui.mvp.downloadpro;

import c.i.a.b.d.p.e_2;

import d.d.b_2;

import f.a.a_2;

/**
 * Adapts DownLoadModule.provideModel to a provider. Every get() asks downloadListModelProvider for
 * a list model again.
 */
public final class DownLoadModule_ProvideModelFactory implements b_2<DownLoadListContract.Model> {
    public final DownLoadModule module;
    public final a_2<DownloadListModel> downloadListModelProvider;

    public DownLoadModule_ProvideModelFactory(DownLoadModule module, a_2<DownloadListModel> downloadListModelProvider) {
        this.module = module;
        this.downloadListModelProvider = downloadListModelProvider;
    }

    @Override
    public DownLoadListContract.Model get() {
        return provideModel(module, downloadListModelProvider.get());
    }

    public static DownLoadModule_ProvideModelFactory create(DownLoadModule module, a_2<DownloadListModel> downloadListModelProvider) {
        return new DownLoadModule_ProvideModelFactory(module, downloadListModelProvider);
    }

    /**
     * The module rejects a null list model itself before e_2.b sees the result.
     */
    public static DownLoadListContract.Model provideModel(DownLoadModule instance, DownloadListModel downloadListModel) {
        DownLoadListContract.Model model = instance.provideModel(downloadListModel);
        e_2.b(model, "Cannot return null from a non-@Nullable @Provides method");
        return model;
    }
}
