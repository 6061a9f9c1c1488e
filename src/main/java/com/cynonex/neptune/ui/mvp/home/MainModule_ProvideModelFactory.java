/*
 * Adapts MainModule.provideModel(HomeModel) to a Factory for HomeContract.Model. get() first
 * resolves a HomeModel from its provider, then passes it through the module, which returns it as
 * the contract type. A null result raises NullPointerException. In DaggerMainComponent both the
 * HomeModel provider and this factory are cached, so there one model is shared.
 */
package com.cynonex.neptune.ui.mvp.home;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MainModule_ProvideModelFactory implements Factory<HomeContract.Model> {
  public final MainModule module;

  public final Provider<HomeModel> homeModelProvider;

  public MainModule_ProvideModelFactory(MainModule module, Provider<HomeModel> homeModelProvider) {
    this.module = module;
    this.homeModelProvider = homeModelProvider;
  }

  @Override
  public HomeContract.Model get() {
    return provideModel(module, homeModelProvider.get());
  }

  public static MainModule_ProvideModelFactory create(
      MainModule module, Provider<HomeModel> homeModelProvider) {
    return new MainModule_ProvideModelFactory(module, homeModelProvider);
  }

  /** Proxies {@link MainModule#provideModel(HomeModel)}. */
  public static HomeContract.Model provideModel(MainModule instance, HomeModel homeModel) {
    HomeContract.Model model = instance.provideModel(homeModel);
    Preconditions.checkNotNull(model,
        "Cannot return null from a non-@Nullable @Provides method");
    return model;
  }
}
