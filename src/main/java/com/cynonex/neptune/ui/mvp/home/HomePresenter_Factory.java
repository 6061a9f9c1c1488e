/*
 * Creates HomePresenter instances from a view provider and a model provider. Each get() resolves
 * both providers and builds a new presenter. In DaggerMainComponent both providers and this
 * factory are wrapped in DoubleCheck, so one component yields a single presenter. newInstance
 * bypasses the providers.
 */
package com.cynonex.neptune.ui.mvp.home;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HomePresenter_Factory implements Factory<HomePresenter> {
  public final Provider<HomeContract.HomeView> viewProvider;

  public final Provider<HomeContract.Model> modelProvider;

  public HomePresenter_Factory(Provider<HomeContract.HomeView> viewProvider,
      Provider<HomeContract.Model> modelProvider) {
    this.viewProvider = viewProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public HomePresenter get() {
    return new HomePresenter(viewProvider.get(), modelProvider.get());
  }

  public static HomePresenter_Factory create(Provider<HomeContract.HomeView> viewProvider,
      Provider<HomeContract.Model> modelProvider) {
    return new HomePresenter_Factory(viewProvider, modelProvider);
  }

  /** Proxies {@link HomePresenter#HomePresenter(HomeContract.HomeView, HomeContract.Model)}. */
  public static HomePresenter newInstance(HomeContract.HomeView view, HomeContract.Model model) {
    return new HomePresenter(view, model);
  }
}
