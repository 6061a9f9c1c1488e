/*
 * Exposes the view held by a ProDetailModule as a Provider. Each get reads the module's current
 * view, so a setDetailView call changes what later calls return unless a caching wrapper has
 * already stored the first result.
 */
package com.cynonex.neptune.ui.mvp.prodetail;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public final class ProDetailModule_ProvideViewFactory implements Factory<ProDetailContract.ProDetailView> {
  public final ProDetailModule module;

  public ProDetailModule_ProvideViewFactory(ProDetailModule module) {
    this.module = module;
  }

  @Override
  public ProDetailContract.ProDetailView get() {
    return provideView(module);
  }

  public static ProDetailModule_ProvideViewFactory create(ProDetailModule module) {
    return new ProDetailModule_ProvideViewFactory(module);
  }

  public static ProDetailContract.ProDetailView provideView(ProDetailModule instance) {
    // A null result would throw a NullPointerException here, but the module rejects a null view on
    // construction and in its setter.
    return Preconditions.checkNotNull(instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
