/*
 * Adapts MainModule.provideVertocalLinea() to a Factory for a WrapContentLinearLayoutManager.
 * get() goes through the static provideVertocalLinea, which calls the module and throws
 * NullPointerException with the message below on a null result. Because the module builds a new
 * manager on each call, every get() returns a distinct instance unless the factory is wrapped in
 * DoubleCheck.
 */
package com.cynonex.neptune.ui.mvp.home;

import dagger.internal.Preconditions;

import com.cynonex.neptune.widget.WrapContentLinearLayoutManager;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MainModule_ProvideVertocalLineaFactory
    implements Factory<WrapContentLinearLayoutManager> {
  public final MainModule module;

  public MainModule_ProvideVertocalLineaFactory(MainModule module) {
    this.module = module;
  }

  @Override
  public WrapContentLinearLayoutManager get() {
    return provideVertocalLinea(module);
  }

  public static MainModule_ProvideVertocalLineaFactory create(MainModule module) {
    return new MainModule_ProvideVertocalLineaFactory(module);
  }

  /** Proxies {@link MainModule#provideVertocalLinea()}. */
  public static WrapContentLinearLayoutManager provideVertocalLinea(MainModule instance) {
    WrapContentLinearLayoutManager manager = instance.provideVertocalLinea();
    Preconditions.checkNotNull(manager,
        "Cannot return null from a non-@Nullable @Provides method");
    return manager;
  }
}
