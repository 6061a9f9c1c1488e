/*
 * Adapts MainModule.provideMainView() to a Factory. get() goes through the static provideMainView,
 * which returns the view held by the module. It throws NullPointerException with the message below
 * if the module was built with a null view.
 */
package com.cynonex.neptune.ui.mvp.home;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MainModule_ProvideMainViewFactory implements Factory<HomeContract.HomeView> {
  public final MainModule module;

  public MainModule_ProvideMainViewFactory(MainModule module) {
    this.module = module;
  }

  @Override
  public HomeContract.HomeView get() {
    return provideMainView(module);
  }

  public static MainModule_ProvideMainViewFactory create(MainModule module) {
    return new MainModule_ProvideMainViewFactory(module);
  }

  /** Proxies {@link MainModule#provideMainView()}. */
  public static HomeContract.HomeView provideMainView(MainModule instance) {
    HomeContract.HomeView view = instance.provideMainView();
    Preconditions.checkNotNull(view, "Cannot return null from a non-@Nullable @Provides method");
    return view;
  }
}
