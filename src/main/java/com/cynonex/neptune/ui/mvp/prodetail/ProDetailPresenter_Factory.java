/*
 * Constructs ProDetailPresenter objects from view and model providers. Each get builds a new
 * presenter, so the component's single presenter comes from the DoubleCheck wrapper around this
 * factory.
 */
package com.cynonex.neptune.ui.mvp.prodetail;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProDetailPresenter_Factory implements Factory<ProDetailPresenter> {
  public final Provider<ProDetailContract.ProDetailView> viewProvider;

  public final Provider<ProDetailContract.Model> modelProvider;

  public ProDetailPresenter_Factory(Provider<ProDetailContract.ProDetailView> viewProvider,
      Provider<ProDetailContract.Model> modelProvider) {
    this.viewProvider = viewProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public ProDetailPresenter get() {
    // Java evaluates the arguments left to right, so the view is resolved before the model; a
    // failure in either provider means no presenter is built.
    return newInstance(viewProvider.get(), modelProvider.get());
  }

  public static ProDetailPresenter_Factory create(
      Provider<ProDetailContract.ProDetailView> viewProvider,
      Provider<ProDetailContract.Model> modelProvider) {
    return new ProDetailPresenter_Factory(viewProvider, modelProvider);
  }

  /**
   * Builds a presenter directly from instances already in hand; the constructor's null checks
   * still apply.
   */
  public static ProDetailPresenter newInstance(ProDetailContract.ProDetailView view,
      ProDetailContract.Model model) {
    return new ProDetailPresenter(view, model);
  }
}
