package com.cynonex.neptune.ui.mvp;

import c.j.a.e.b_2;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger injector that sets the inherited mPresenter on BaseRxLifeFragment from the provider on
 * every injection.
 */
public final class BaseRxLifeFragment_MembersInjector<P extends b_2>
    implements MembersInjector<BaseRxLifeFragment<P>> {
  public final Provider<P> mPresenterProvider;

  public BaseRxLifeFragment_MembersInjector(Provider<P> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static <P extends b_2> MembersInjector<BaseRxLifeFragment<P>> create(
      Provider<P> mPresenterProvider) {
    return new BaseRxLifeFragment_MembersInjector<P>(mPresenterProvider);
  }

  @Override
  public void injectMembers(BaseRxLifeFragment<P> instance) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
