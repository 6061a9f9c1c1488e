/*
 * Sets the presenter field of a TagProductsListFragment from a supplied provider, apart from the
 * component. Whether several fragments share a presenter depends on the provider passed to create.
 */
package com.cynonex.neptune.ui.mvp.tagproductlist;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TagProductsListFragment_MembersInjector
    implements MembersInjector<TagProductsListFragment> {
  public final Provider<TagProductsListPresenter> mPresenterProvider;

  public TagProductsListFragment_MembersInjector(
      Provider<TagProductsListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TagProductsListFragment> create(
      Provider<TagProductsListPresenter> mPresenterProvider) {
    return new TagProductsListFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TagProductsListFragment instance) {
    // Calls the provider on each injection and overwrites any presenter already set.
    instance.mPresenter = mPresenterProvider.get();
  }
}
