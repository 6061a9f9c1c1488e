package com.cynonex.neptune.ui.mvp.tagproductlist;

import d.b_2;

import f.a.a_2;

/**
 * Sets the fragment's presenter from the provider. A second injectMembers call replaces it with
 * whatever the provider returns then.
 */
public final class TagProductsListFragment_MembersInjector
    implements b_2<TagProductsListFragment> {
  public final a_2<TagProductsListPresenter> mPresenterProvider;

  public TagProductsListFragment_MembersInjector(
      a_2<TagProductsListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static b_2<TagProductsListFragment> create(
      a_2<TagProductsListPresenter> mPresenterProvider) {
    return new TagProductsListFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TagProductsListFragment instance) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
