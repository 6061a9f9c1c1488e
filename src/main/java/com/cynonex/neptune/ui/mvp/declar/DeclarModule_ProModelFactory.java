/*
 * Dagger factory that asks DeclarModule for the contract Model, feeding it the DeclarModel from
 * the given provider.
 */
package com.cynonex.neptune.ui.mvp.declar;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeclarModule_ProModelFactory implements Factory<DeclarContract.Model> {
  public final DeclarModule module;

  public final Provider<DeclarModel> declarModelProvider;

  public DeclarModule_ProModelFactory(DeclarModule module,
      Provider<DeclarModel> declarModelProvider) {
    this.module = module;
    this.declarModelProvider = declarModelProvider;
  }

  @Override
  public DeclarContract.Model get() {
    // Resolves declarModelProvider on each call; with the DoubleCheck-wrapped provider from the
    // component, the same DeclarModel comes back each time.
    return proModel(module, declarModelProvider.get());
  }

  public static DeclarModule_ProModelFactory create(DeclarModule module,
      Provider<DeclarModel> declarModelProvider) {
    return new DeclarModule_ProModelFactory(module, declarModelProvider);
  }

  public static DeclarContract.Model proModel(DeclarModule instance, DeclarModel declarModel) {
    // The module's result goes through Preconditions.checkNotNull before it is returned.
    DeclarContract.Model model = instance.proModel(declarModel);
    // A null from the module throws NullPointerException with this message, so no null Model
    // reaches the presenter.
    Preconditions.checkNotNull(model, "Cannot return null from a non-@Nullable @Provides method");
    return model;
  }
}
