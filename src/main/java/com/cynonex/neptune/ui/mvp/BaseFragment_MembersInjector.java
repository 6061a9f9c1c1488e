/*
 * Sets a fragment's mPresenter from a Provider. create wraps one provider per injector, and each
 * injectMembers call asks it for a value again, so whether fragments share a presenter depends on
 * the provider.
 */
package com.cynonex.neptune.ui.mvp;

import com.jess.arms.mvp.IPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseFragment_MembersInjector<P extends IPresenter>
    implements MembersInjector<BaseFragment<P>> {
  public final Provider<P> mPresenterProvider;

  public BaseFragment_MembersInjector(Provider<P> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static <P extends IPresenter> MembersInjector<BaseFragment<P>> create(
      Provider<P> mPresenterProvider) {
    return new BaseFragment_MembersInjector<P>(mPresenterProvider);
  }

  @Override
  public void injectMembers(BaseFragment<P> instance) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
