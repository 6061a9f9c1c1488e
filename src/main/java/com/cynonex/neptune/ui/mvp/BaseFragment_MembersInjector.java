package com.cynonex.neptune.ui.mvp;

import c.j.a.e.b_2;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger injector that fills BaseFragment's mPresenter field.
 */
public final class BaseFragment_MembersInjector<P extends b_2>
    implements MembersInjector<BaseFragment<P>> {
  public final Provider<P> mPresenterProvider;

  public BaseFragment_MembersInjector(Provider<P> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static <P extends b_2> MembersInjector<BaseFragment<P>> create(
      Provider<P> mPresenterProvider) {
    return new BaseFragment_MembersInjector<P>(mPresenterProvider);
  }

  @Override
  public void injectMembers(BaseFragment<P> instance) {
    // Takes a value from the provider on every call. Its scope decides whether instances are
    // shared.
    instance.mPresenter = mPresenterProvider.get();
  }
}
