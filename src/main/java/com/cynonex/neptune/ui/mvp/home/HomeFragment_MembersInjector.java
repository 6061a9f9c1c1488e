/*
 * Sets the four injectable fields of a HomeFragment: the presenter, adapter, product list and
 * layout manager. An instance holds one provider per field, and injectMembers pulls from each of
 * them in turn. The static inject methods each set a single field. DaggerMainComponent calls them
 * directly and assigns the presenter itself.
 */
package com.cynonex.neptune.ui.mvp.home;

import com.cynonex.neptune.adapter.HomeAdapter;
import com.cynonex.neptune.bean.TagProductItemBean;
import com.cynonex.neptune.widget.WrapContentLinearLayoutManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import java.util.List;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  public final Provider<HomePresenter> mPresenterProvider;

  public final Provider<HomeAdapter> mHomeAdapterProvider;

  public final Provider<List<TagProductItemBean>> dataBeanListProvider;

  public final Provider<WrapContentLinearLayoutManager> linageProvider;

  public HomeFragment_MembersInjector(Provider<HomePresenter> mPresenterProvider,
      Provider<HomeAdapter> mHomeAdapterProvider,
      Provider<List<TagProductItemBean>> dataBeanListProvider,
      Provider<WrapContentLinearLayoutManager> linageProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mHomeAdapterProvider = mHomeAdapterProvider;
    this.dataBeanListProvider = dataBeanListProvider;
    this.linageProvider = linageProvider;
  }

  public static MembersInjector<HomeFragment> create(
      Provider<HomePresenter> mPresenterProvider, Provider<HomeAdapter> mHomeAdapterProvider,
      Provider<List<TagProductItemBean>> dataBeanListProvider,
      Provider<WrapContentLinearLayoutManager> linageProvider) {
    return new HomeFragment_MembersInjector(
        mPresenterProvider, mHomeAdapterProvider, dataBeanListProvider, linageProvider);
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    // Every injectMembers call asks each provider anew, so whether fragments share instances
    // depends on the providers passed to create().
    instance.mPresenter = mPresenterProvider.get();
    injectMHomeAdapter(instance, mHomeAdapterProvider.get());
    injectDataBeanList(instance, dataBeanListProvider.get());
    injectLinage(instance, linageProvider.get());
  }

  // Plain field writes with no null check; they overwrite whatever the fragment already held.
  public static void injectMHomeAdapter(HomeFragment instance, HomeAdapter mHomeAdapter) {
    instance.mHomeAdapter = mHomeAdapter;
  }

  public static void injectDataBeanList(HomeFragment instance,
      List<TagProductItemBean> dataBeanList) {
    instance.dataBeanList = dataBeanList;
  }

  public static void injectLinage(HomeFragment instance, WrapContentLinearLayoutManager linage) {
    instance.linage = linage;
  }
}
