/*
 * Sets a DownloadListFragment's mPresenter field from a presenter provider, which is the same job
 * as the component's own injectDownloadListFragment.
 */
package com.cynonex.neptune.ui.mvp.downloadpro;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DownloadListFragment_MembersInjector implements MembersInjector<DownloadListFragment> {
    public final Provider<DownLoadListPresenter> mPresenterProvider;

    public DownloadListFragment_MembersInjector(Provider<DownLoadListPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    @Override
    public void injectMembers(DownloadListFragment instance) {
        // The provider is asked on every call, so whether fragments share a presenter depends on
        // whether that provider caches.
        instance.mPresenter = mPresenterProvider.get();
    }

    public static MembersInjector<DownloadListFragment> create(Provider<DownLoadListPresenter> mPresenterProvider) {
        return new DownloadListFragment_MembersInjector(mPresenterProvider);
    }
}
