/*
 * Dagger factory that builds DeclarModel from a repository manager provider; the component uses it
 * through DoubleCheck.
 */
package com.cynonex.neptune.ui.mvp.declar;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeclarModel_Factory implements Factory<DeclarModel> {
  public final Provider<IRepositoryManager> repositoryManagerProvider;

  public DeclarModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public DeclarModel get() {
    // Every get() resolves the provider and builds a new DeclarModel; sharing one instance comes
    // only from the DoubleCheck wrap in DaggerDeclarComponent.
    return newInstance(repositoryManagerProvider.get());
  }

  public static DeclarModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new DeclarModel_Factory(repositoryManagerProvider);
  }

  public static DeclarModel newInstance(IRepositoryManager repositoryManager) {
    return new DeclarModel(repositoryManager);
  }
}
