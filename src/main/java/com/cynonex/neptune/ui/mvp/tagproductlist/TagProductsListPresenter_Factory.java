/*
 * Creates a new TagProductsListPresenter from a view provider and a model provider each time get()
 * is called. The component wraps it in DoubleCheck and passes in the cached view and contract
 * model, so there is one presenter per component. newInstance builds a presenter directly and goes
 * through the same constructor null checks.
 */
package com.cynonex.neptune.ui.mvp.tagproductlist;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TagProductsListPresenter_Factory implements Factory<TagProductsListPresenter> {
  public final Provider<TagProductsListContract.View> viewProvider;
  public final Provider<TagProductsListContract.Model> modelProvider;

  public TagProductsListPresenter_Factory(Provider<TagProductsListContract.View> viewProvider,
      Provider<TagProductsListContract.Model> modelProvider) {
    this.viewProvider = viewProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public TagProductsListPresenter get() {
    // Gets the view first and then the model, in the constructor's argument order.
    return newInstance(viewProvider.get(), modelProvider.get());
  }

  public static TagProductsListPresenter_Factory create(
      Provider<TagProductsListContract.View> viewProvider,
      Provider<TagProductsListContract.Model> modelProvider) {
    return new TagProductsListPresenter_Factory(viewProvider, modelProvider);
  }

  public static TagProductsListPresenter newInstance(TagProductsListContract.View view,
      TagProductsListContract.Model model) {
    return new TagProductsListPresenter(view, model);
  }
}
