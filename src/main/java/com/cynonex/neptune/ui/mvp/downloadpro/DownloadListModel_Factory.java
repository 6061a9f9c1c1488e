/*
 * Builds a DownloadListModel from a repository-manager provider, fetching the manager and making a
 * new model on each get.
 */
package com.cynonex.neptune.ui.mvp.downloadpro;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DownloadListModel_Factory implements Factory<DownloadListModel> {
    public final Provider<IRepositoryManager> repositoryManagerProvider;

    public DownloadListModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
    }

    @Override
    public DownloadListModel get() {
        return newInstance(repositoryManagerProvider.get());
    }

    public static DownloadListModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {
        return new DownloadListModel_Factory(repositoryManagerProvider);
    }

    /**
     * The direct construction path that get uses; a null manager is refused in the model's
     * constructor.
     */
    public static DownloadListModel newInstance(IRepositoryManager repositoryManager) {
        return new DownloadListModel(repositoryManager);
    }
}
