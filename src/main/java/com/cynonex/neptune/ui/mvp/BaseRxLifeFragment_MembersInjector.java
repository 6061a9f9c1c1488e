/*
 * Sets BaseRxLifeFragment.mPresenter from a Provider, in the same way as the BaseFragment injector
 * but typed for this subclass. Each injectMembers call asks the provider again, and create wraps
 * one provider per injector.
 */
package com.cynonex.neptune.ui.mvp;

import com.jess.arms.mvp.IPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseRxLifeFragment_MembersInjector<P extends IPresenter>
    implements MembersInjector<BaseRxLifeFragment<P>> {
  public final Provider<P> mPresenterProvider;

  public BaseRxLifeFragment_MembersInjector(Provider<P> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static <P extends IPresenter> MembersInjector<BaseRxLifeFragment<P>> create(
      Provider<P> mPresenterProvider) {
    return new BaseRxLifeFragment_MembersInjector<P>(mPresenterProvider);
  }

  @Override
  public void injectMembers(BaseRxLifeFragment<P> instance) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
