package com.cynonex.neptune.ui.mvp.downloadpro;

import d.b_2;

import f.a.a_2;

public final class DownloadListFragment_MembersInjector implements b_2<DownloadListFragment> {
    public final a_2<DownLoadListPresenter> mPresenterProvider;

    public DownloadListFragment_MembersInjector(a_2<DownLoadListPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    @Override
    public void injectMembers(DownloadListFragment instance) {
        instance.mPresenter = mPresenterProvider.get();
    }

    public static b_2<DownloadListFragment> create(a_2<DownLoadListPresenter> mPresenterProvider) {
        return new DownloadListFragment_MembersInjector(mPresenterProvider);
    }
}
