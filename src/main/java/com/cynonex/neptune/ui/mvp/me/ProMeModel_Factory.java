/*
 * Creates ProMeModel instances for the component, pulling a RepositoryManager from the supplied
 * provider on every get().
 */
package com.cynonex.neptune.ui.mvp.me;

import com.jess.arms.integration.RepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProMeModel_Factory implements Factory<ProMeModel> {
    public final Provider<RepositoryManager> repositoryManagerProvider;

    public ProMeModel_Factory(Provider<RepositoryManager> repositoryManagerProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
    }

    @Override
    public ProMeModel get() {
        return new ProMeModel(repositoryManagerProvider.get());
    }

    public static ProMeModel_Factory create(Provider<RepositoryManager> repositoryManagerProvider) {
        return new ProMeModel_Factory(repositoryManagerProvider);
    }

    /**
     * Builds a ProMeModel directly from a RepositoryManager without a provider; a null argument
     * throws in the ProMeModel constructor.
     */
    public static ProMeModel newInstance(RepositoryManager repositoryManager) {
        return new ProMeModel(repositoryManager);
    }
}
