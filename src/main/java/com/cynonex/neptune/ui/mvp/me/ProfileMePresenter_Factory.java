/*
 * Creates ProfileMePresenter instances from a view provider and a model provider, reading both on
 * each get().
 */
package com.cynonex.neptune.ui.mvp.me;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileMePresenter_Factory implements Factory<ProfileMePresenter> {
    public final Provider<ProfileMeContract.ProfileView> viewProvider;
    public final Provider<ProfileMeContract.Model> modelProvider;

    public ProfileMePresenter_Factory(Provider<ProfileMeContract.ProfileView> viewProvider, Provider<ProfileMeContract.Model> modelProvider) {
        this.viewProvider = viewProvider;
        this.modelProvider = modelProvider;
    }

    /**
     * In the component this factory sits inside DoubleCheck, so get() runs once per component and
     * later requests reuse that presenter.
     */
    public ProfileMePresenter get() {
        return newInstance(this.viewProvider.get(), this.modelProvider.get());
    }

    public static ProfileMePresenter_Factory create(Provider<ProfileMeContract.ProfileView> viewProvider, Provider<ProfileMeContract.Model> modelProvider) {
        return new ProfileMePresenter_Factory(viewProvider, modelProvider);
    }

    /**
     * Constructs the presenter directly without providers; a null view or model throws in the
     * constructor.
     */
    public static ProfileMePresenter newInstance(ProfileMeContract.ProfileView view, ProfileMeContract.Model model) {
        return new ProfileMePresenter(view, model);
    }
}
