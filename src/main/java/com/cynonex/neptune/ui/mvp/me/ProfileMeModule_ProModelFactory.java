/*
 * Supplies the Model binding by passing a ProMeModel from its provider through
 * ProfileMeModule.proModel, which returns the same object typed as the contract interface.
 */
package com.cynonex.neptune.ui.mvp.me;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileMeModule_ProModelFactory implements Factory<ProfileMeContract.Model> {
    public final ProfileMeModule module;
    public final Provider<ProMeModel> proMeModelProvider;

    public ProfileMeModule_ProModelFactory(ProfileMeModule module, Provider<ProMeModel> proMeModelProvider) {
        this.module = module;
        this.proMeModelProvider = proMeModelProvider;
    }

    /**
     * In the component the ProMeModel provider is memoized, so repeated get() calls return the
     * same ProMeModel. This factory is also wrapped in DoubleCheck there.
     */
    public ProfileMeContract.Model get() {
        return proModel(this.module, this.proMeModelProvider.get());
    }

    public static ProfileMeModule_ProModelFactory create(ProfileMeModule module, Provider<ProMeModel> proMeModelProvider) {
        return new ProfileMeModule_ProModelFactory(module, proMeModelProvider);
    }

    /**
     * Static form usable without a factory instance. The result goes through Preconditions.checkNotNull
     * because proModel is declared non-nullable.
     */
    public static ProfileMeContract.Model proModel(ProfileMeModule instance, ProMeModel proMeModel) {
        // A null proMeModel throws inside proModel before the check below is reached.
        ProfileMeContract.Model model = instance.proModel(proMeModel);
        Preconditions.checkNotNull(model, "Cannot return null from a non-@Nullable @Provides method");
        return model;
    }
}
