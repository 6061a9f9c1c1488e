/*
 * Dagger factory that builds DeclarPresenter from a view provider and a model provider;
 * DaggerDeclarComponent wraps it in DoubleCheck so one presenter is shared.
 */
package com.cynonex.neptune.ui.mvp.declar;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeclarPresenter_Factory implements Factory<DeclarPresenter> {
  public final Provider<DeclarContract.View> homeViewProvider;

  public final Provider<DeclarContract.Model> modelProvider;

  public DeclarPresenter_Factory(Provider<DeclarContract.View> homeViewProvider,
      Provider<DeclarContract.Model> modelProvider) {
    this.homeViewProvider = homeViewProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public DeclarPresenter get() {
    // Each get() pulls both providers and makes a new presenter; the view is passed before the
    // model, matching the presenter's constructor.
    return newInstance(homeViewProvider.get(), modelProvider.get());
  }

  public static DeclarPresenter_Factory create(Provider<DeclarContract.View> homeViewProvider,
      Provider<DeclarContract.Model> modelProvider) {
    return new DeclarPresenter_Factory(homeViewProvider, modelProvider);
  }

  public static DeclarPresenter newInstance(DeclarContract.View homeView, DeclarContract.Model model) {
    return new DeclarPresenter(homeView, model);
  }
}
