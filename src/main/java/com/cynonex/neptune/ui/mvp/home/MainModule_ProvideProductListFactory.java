/*
 * Adapts MainModule.provideProductList() to a Factory. Each get() calls the module again, so each
 * call yields a new empty list, and a null list is rejected with NullPointerException.
 * DaggerMainComponent wraps this factory in DoubleCheck, so within one component the adapter and
 * the fragment receive one shared list.
 */
package com.cynonex.neptune.ui.mvp.home;

import dagger.internal.Preconditions;

import com.cynonex.neptune.bean.TagProductItemBean;

import dagger.internal.Factory;

import java.util.List;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MainModule_ProvideProductListFactory
    implements Factory<List<TagProductItemBean>> {
  public final MainModule module;

  public MainModule_ProvideProductListFactory(MainModule module) {
    this.module = module;
  }

  @Override
  public List<TagProductItemBean> get() {
    return provideProductList(module);
  }

  public static MainModule_ProvideProductListFactory create(MainModule module) {
    return new MainModule_ProvideProductListFactory(module);
  }

  /** Proxies {@link MainModule#provideProductList()}. */
  public static List<TagProductItemBean> provideProductList(MainModule instance) {
    List<TagProductItemBean> list = instance.provideProductList();
    Preconditions.checkNotNull(list, "Cannot return null from a non-@Nullable @Provides method");
    return list;
  }
}
