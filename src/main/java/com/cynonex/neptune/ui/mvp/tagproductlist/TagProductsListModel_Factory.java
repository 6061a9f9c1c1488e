/*
 * Creates a new TagProductsListModel from the repository manager provider each time get() is
 * called. The component wraps this factory in DoubleCheck, so one model is made per component.
 * newInstance builds a model directly from a manager.
 */
package com.cynonex.neptune.ui.mvp.tagproductlist;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TagProductsListModel_Factory implements Factory<TagProductsListModel> {
  public final Provider<IRepositoryManager> repositoryManagerProvider;

  public TagProductsListModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public TagProductsListModel get() {
    // The repository manager is looked up when get() runs, not when the factory is created.
    return newInstance(repositoryManagerProvider.get());
  }

  public static TagProductsListModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new TagProductsListModel_Factory(repositoryManagerProvider);
  }

  public static TagProductsListModel newInstance(IRepositoryManager repositoryManager) {
    return new TagProductsListModel(repositoryManager);
  }
}
