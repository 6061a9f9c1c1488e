package com.cynonex.neptune.ui.mvp.tagproductlist;

import c.j.a.d.k;

import d.d.b_2;

import f.a.a_2;

/**
 * newInstance builds a new model on each call. Any sharing depends on how the component wraps this
 * factory.
 */
public final class TagProductsListModel_Factory implements b_2<TagProductsListModel> {
  public final a_2<k> repositoryManagerProvider;

  public TagProductsListModel_Factory(a_2<k> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public TagProductsListModel get() {
    return newInstance(repositoryManagerProvider.get());
  }

  public static TagProductsListModel_Factory create(a_2<k> repositoryManagerProvider) {
    return new TagProductsListModel_Factory(repositoryManagerProvider);
  }

  public static TagProductsListModel newInstance(k repositoryManager) {
    return new TagProductsListModel(repositoryManager);
  }
}
