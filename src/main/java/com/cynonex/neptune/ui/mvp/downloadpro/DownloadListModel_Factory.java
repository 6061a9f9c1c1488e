package com.cynonex.neptune.ui.mvp.downloadpro;

import c.j.a.d.k;

import d.d.b_2;

import f.a.a_2;

/**
 * Each get() creates a new model from the repository manager the provider returns then;
 * newInstance does the same without a provider.
 */
public final class DownloadListModel_Factory implements b_2<DownloadListModel> {
    public final a_2<k> repositoryManagerProvider;

    public DownloadListModel_Factory(a_2<k> repositoryManagerProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
    }

    @Override
    public DownloadListModel get() {
        return newInstance(repositoryManagerProvider.get());
    }

    public static DownloadListModel_Factory create(a_2<k> repositoryManagerProvider) {
        return new DownloadListModel_Factory(repositoryManagerProvider);
    }

    public static DownloadListModel newInstance(k repositoryManager) {
        return new DownloadListModel(repositoryManager);
    }
}
