package com.cynonex.neptune.ui.mvp.tagproductlist;

import d.d.b_2;

import f.a.a_2;

public final class TagProductsListPresenter_Factory implements b_2<TagProductsListPresenter> {
  public final a_2<TagProductsListContract.View> viewProvider;
  public final a_2<TagProductsListContract.Model> modelProvider;

  public TagProductsListPresenter_Factory(a_2<TagProductsListContract.View> viewProvider,
      a_2<TagProductsListContract.Model> modelProvider) {
    this.viewProvider = viewProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public TagProductsListPresenter get() {
    // Each get() builds a new presenter. The view provider is read before the model provider.
    return newInstance(viewProvider.get(), modelProvider.get());
  }

  public static TagProductsListPresenter_Factory create(
      a_2<TagProductsListContract.View> viewProvider,
      a_2<TagProductsListContract.Model> modelProvider) {
    return new TagProductsListPresenter_Factory(viewProvider, modelProvider);
  }

  public static TagProductsListPresenter newInstance(TagProductsListContract.View view,
      TagProductsListContract.Model model) {
    return new TagProductsListPresenter(view, model);
  }
}
