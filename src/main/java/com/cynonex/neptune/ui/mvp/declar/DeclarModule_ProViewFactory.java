/*
 * Dagger factory that reads the view held by DeclarModule and rejects a null one.
 */
package com.cynonex.neptune.ui.mvp.declar;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public final class DeclarModule_ProViewFactory implements Factory<DeclarContract.View> {
  public final DeclarModule module;

  public DeclarModule_ProViewFactory(DeclarModule module) {
    this.module = module;
  }

  @Override
  public DeclarContract.View get() {
    // No caching here; each call reads the module's view again, and because that field is final
    // the result does not change.
    return proView(module);
  }

  public static DeclarModule_ProViewFactory create(DeclarModule module) {
    return new DeclarModule_ProViewFactory(module);
  }

  public static DeclarContract.View proView(DeclarModule instance) {
    DeclarContract.View view = instance.proView();
    // A module built with a null view fails here with NullPointerException when the view is first
    // requested.
    Preconditions.checkNotNull(view, "Cannot return null from a non-@Nullable @Provides method");
    return view;
  }
}
