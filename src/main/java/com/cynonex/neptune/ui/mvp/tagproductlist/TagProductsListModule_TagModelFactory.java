package com.cynonex.neptune.ui.mvp.tagproductlist;

import c.i.a.b.d.p.e_2;

import d.d.b_2;

import f.a.a_2;

public final class TagProductsListModule_TagModelFactory implements b_2<TagProductsListContract.Model> {
  public final TagProductsListModule module;

  public final a_2<TagProductsListModel> tagProductsListModelProvider;

  public TagProductsListModule_TagModelFactory(
      TagProductsListModule module,
      a_2<TagProductsListModel> tagProductsListModelProvider) {
    this.module = module;
    this.tagProductsListModelProvider = tagProductsListModelProvider;
  }

  @Override
  public TagProductsListContract.Model get() {
    // Reads a fresh value from the model provider on each call and passes it through the module's
    // binding.
    return tagModel(module, tagProductsListModelProvider.get());
  }

  public static TagProductsListModule_TagModelFactory create(
      TagProductsListModule module,
      a_2<TagProductsListModel> tagProductsListModelProvider) {
    return new TagProductsListModule_TagModelFactory(module, tagProductsListModelProvider);
  }

  public static TagProductsListContract.Model tagModel(
      TagProductsListModule instance,
      TagProductsListModel tagProductsListModel) {
    TagProductsListContract.Model model = instance.tagModel(tagProductsListModel);
    // The module's tagModel returns its own non-null argument, so as written this check does not
    // fail.
    e_2.b(model, "Cannot return null from a non-@Nullable @Provides method");
    return model;
  }
}
