/*
 * Constructs ProDetailModel objects from a RepositoryManager provider. Each get builds a new
 * model, so the component's single model comes from the DoubleCheck wrapper around this factory.
 */
package com.cynonex.neptune.ui.mvp.prodetail;

import com.jess.arms.integration.RepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProDetailModel_Factory implements Factory<ProDetailModel> {
  public final Provider<RepositoryManager> repositoryManagerProvider;

  public ProDetailModel_Factory(Provider<RepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public ProDetailModel get() {
    // Pulls the repository manager only at this point, so the AppComponent is asked for it lazily.
    return newInstance(repositoryManagerProvider.get());
  }

  public static ProDetailModel_Factory create(Provider<RepositoryManager> repositoryManagerProvider) {
    return new ProDetailModel_Factory(repositoryManagerProvider);
  }

  /**
   * Lets callers build a model directly when they already hold a repository manager.
   */
  public static ProDetailModel newInstance(RepositoryManager repositoryManager) {
    return new ProDetailModel(repositoryManager);
  }
}
