/*
 * Injects a ProDetailFragment's presenter from a supplied provider. Whether fragments share a
 * presenter depends entirely on that provider: a cached one yields the same instance each time,
 * while a plain factory builds a new one per call.
 */
package com.cynonex.neptune.ui.mvp.prodetail;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProDetailFragment_MembersInjector implements MembersInjector<ProDetailFragment> {
  public final Provider<ProDetailPresenter> mPresenterProvider;

  public ProDetailFragment_MembersInjector(Provider<ProDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ProDetailFragment> create(
      Provider<ProDetailPresenter> mPresenterProvider) {
    return new ProDetailFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ProDetailFragment instance) {
    // Calls get on every injection, so a second injection into the same fragment overwrites
    // mPresenter.
    instance.mPresenter = mPresenterProvider.get();
  }
}
