/*
 * Sets a ProfileMeFragment's mPresenter from a presenter provider. This is the same assignment
 * that DaggerProfileMeComponent performs inline in injectProfileMeFragment.
 */
package com.cynonex.neptune.ui.mvp.me;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileMeFragment_MembersInjector implements MembersInjector<ProfileMeFragment> {
    public final Provider<ProfileMePresenter> mPresenterProvider;

    public ProfileMeFragment_MembersInjector(Provider<ProfileMePresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    /**
     * Each call takes a fresh get(), so whether fragments share a presenter depends on the
     * provider passed to create.
     */
    public void injectMembers(ProfileMeFragment instance) {
        instance.mPresenter = this.mPresenterProvider.get();
    }

    public static MembersInjector<ProfileMeFragment> create(Provider<ProfileMePresenter> mPresenterProvider) {
        return new ProfileMeFragment_MembersInjector(mPresenterProvider);
    }
}
