/*
 * Supplies the contract model on each get. It asks the list-model provider for a
 * DownloadListModel, passes it through the module's provideModel, and then checks that the result
 * is not null.
 */
package com.cynonex.neptune.ui.mvp.downloadpro;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DownLoadModule_ProvideModelFactory implements Factory<DownLoadListContract.Model> {
    public final DownLoadModule module;
    public final Provider<DownloadListModel> downloadListModelProvider;

    public DownLoadModule_ProvideModelFactory(DownLoadModule module, Provider<DownloadListModel> downloadListModelProvider) {
        this.module = module;
        this.downloadListModelProvider = downloadListModelProvider;
    }

    @Override
    public DownLoadListContract.Model get() {
        // The list-model provider is called every time. In the component that provider is wrapped
        // in DoubleCheck, so the same instance comes back.
        return provideModel(module, downloadListModelProvider.get());
    }

    public static DownLoadModule_ProvideModelFactory create(DownLoadModule module, Provider<DownloadListModel> downloadListModelProvider) {
        return new DownLoadModule_ProvideModelFactory(module, downloadListModelProvider);
    }

    /**
     * The module rejects a null list model itself before Preconditions.checkNotNull sees the result.
     */
    public static DownLoadListContract.Model provideModel(DownLoadModule instance, DownloadListModel downloadListModel) {
        DownLoadListContract.Model model = instance.provideModel(downloadListModel);
        Preconditions.checkNotNull(model, "Cannot return null from a non-@Nullable @Provides method");
        return model;
    }
}
