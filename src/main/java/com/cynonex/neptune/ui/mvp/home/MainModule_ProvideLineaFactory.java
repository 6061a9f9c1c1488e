/*
 * Adapts MainModule.provideLinea() to a Factory. get() goes through the static provideLinea, which
 * calls the module and throws NullPointerException on a null result. Each call yields a new layout
 * manager unless the factory is wrapped in DoubleCheck, as it is in DaggerMainComponent.
 */
package com.cynonex.neptune.ui.mvp.home;

import dagger.internal.Preconditions;

import com.cynonex.neptune.widget.WrapContentLinearLayoutManager;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MainModule_ProvideLineaFactory
    implements Factory<WrapContentLinearLayoutManager> {
  public final MainModule module;

  public MainModule_ProvideLineaFactory(MainModule module) {
    this.module = module;
  }

  @Override
  public WrapContentLinearLayoutManager get() {
    return provideLinea(module);
  }

  public static MainModule_ProvideLineaFactory create(MainModule module) {
    return new MainModule_ProvideLineaFactory(module);
  }

  /** Proxies {@link MainModule#provideLinea()}. */
  public static WrapContentLinearLayoutManager provideLinea(MainModule instance) {
    WrapContentLinearLayoutManager manager = instance.provideLinea();
    Preconditions.checkNotNull(manager,
        "Cannot return null from a non-@Nullable @Provides method");
    return manager;
  }
}
