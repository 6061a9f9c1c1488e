/*
 * Provides the contract model by taking the concrete model from its provider and passing it
 * through the module's tagModel method. The static tagModel helper lets the module be used without
 * a factory instance. It also throws NullPointerException with a fixed message if the module
 * returns null.
 */
package com.cynonex.neptune.ui.mvp.tagproductlist;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TagProductsListModule_TagModelFactory implements Factory<TagProductsListContract.Model> {
  public final TagProductsListModule module;

  public final Provider<TagProductsListModel> tagProductsListModelProvider;

  public TagProductsListModule_TagModelFactory(
      TagProductsListModule module,
      Provider<TagProductsListModel> tagProductsListModelProvider) {
    this.module = module;
    this.tagProductsListModelProvider = tagProductsListModelProvider;
  }

  @Override
  public TagProductsListContract.Model get() {
    // Asks for the concrete model on every call; caching comes from the DoubleCheck wrapper the
    // component puts around this factory.
    return tagModel(module, tagProductsListModelProvider.get());
  }

  public static TagProductsListModule_TagModelFactory create(
      TagProductsListModule module,
      Provider<TagProductsListModel> tagProductsListModelProvider) {
    return new TagProductsListModule_TagModelFactory(module, tagProductsListModelProvider);
  }

  public static TagProductsListContract.Model tagModel(
      TagProductsListModule instance,
      TagProductsListModel tagProductsListModel) {
    TagProductsListContract.Model model = instance.tagModel(tagProductsListModel);
    Preconditions.checkNotNull(model, "Cannot return null from a non-@Nullable @Provides method");
    return model;
  }
}
