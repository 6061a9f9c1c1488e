/*
 * Supplies the profile view by reading ProfileMeModule.proView() on each get().
 */
package com.cynonex.neptune.ui.mvp.me;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public final class ProfileMeModule_ProViewFactory implements Factory<ProfileMeContract.ProfileView> {
    public final ProfileMeModule module;

    public ProfileMeModule_ProViewFactory(ProfileMeModule module) {
        this.module = module;
    }

    public ProfileMeContract.ProfileView get() {
        return proView(this.module);
    }

    public static ProfileMeModule_ProViewFactory create(ProfileMeModule module) {
        return new ProfileMeModule_ProViewFactory(module);
    }

    public static ProfileMeContract.ProfileView proView(ProfileMeModule instance) {
        ProfileMeContract.ProfileView view = instance.proView();
        Preconditions.checkNotNull(view, "Cannot return null from a non-@Nullable @Provides method");
        return view;
    }
}
