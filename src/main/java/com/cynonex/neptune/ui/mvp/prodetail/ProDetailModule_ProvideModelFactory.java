/*
 * Turns a ProDetailModel provider into a provider of the model contract by routing each instance
 * through ProDetailModule.provideModel. The static provideModel lets callers reach the same path
 * without a Provider.
 */
package com.cynonex.neptune.ui.mvp.prodetail;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProDetailModule_ProvideModelFactory implements Factory<ProDetailContract.Model> {
  public final ProDetailModule module;

  public final Provider<ProDetailModel> proDetailModelProvider;

  public ProDetailModule_ProvideModelFactory(ProDetailModule module,
      Provider<ProDetailModel> proDetailModelProvider) {
    this.module = module;
    this.proDetailModelProvider = proDetailModelProvider;
  }

  @Override
  public ProDetailContract.Model get() {
    // Fetches a model first and then asks the module to expose it; when the model provider is
    // cached, every get returns the same model.
    return provideModel(module, proDetailModelProvider.get());
  }

  public static ProDetailModule_ProvideModelFactory create(ProDetailModule module,
      Provider<ProDetailModel> proDetailModelProvider) {
    return new ProDetailModule_ProvideModelFactory(module, proDetailModelProvider);
  }

  public static ProDetailContract.Model provideModel(ProDetailModule instance,
      ProDetailModel proDetailModel) {
    // Throws a NullPointerException with this message if the module returns null, which its own
    // null check already rules out.
    return Preconditions.checkNotNull(instance.provideModel(proDetailModel), "Cannot return null from a non-@Nullable @Provides method");
  }
}
