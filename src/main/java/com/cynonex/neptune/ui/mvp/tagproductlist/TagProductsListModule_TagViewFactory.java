/*
 * Provides the screen's view by reading it from the module, with a null check on the result. The
 * component gives this factory the same module instance as the model factory.
 */
package com.cynonex.neptune.ui.mvp.tagproductlist;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public final class TagProductsListModule_TagViewFactory implements Factory<TagProductsListContract.View> {
  public final TagProductsListModule module;

  public TagProductsListModule_TagViewFactory(TagProductsListModule module) {
    this.module = module;
  }

  @Override
  public TagProductsListContract.View get() {
    // The module returns its stored field, so every call yields the same view object.
    return tagView(module);
  }

  public static TagProductsListModule_TagViewFactory create(TagProductsListModule module) {
    return new TagProductsListModule_TagViewFactory(module);
  }

  public static TagProductsListContract.View tagView(TagProductsListModule instance) {
    TagProductsListContract.View view = instance.tagView();
    Preconditions.checkNotNull(view, "Cannot return null from a non-@Nullable @Provides method");
    return view;
  }
}
