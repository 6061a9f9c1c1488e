/*
 * Holds the profile view handed to the component and binds ProMeModel as the screen's Model.
 * ProfileMeModule_ProViewFactory reads the view through proView(), and
 * ProfileMeModule_ProModelFactory calls proModel.
 */
package com.cynonex.neptune.ui.mvp.me;

import kotlin.jvm.internal.Intrinsics;

public final class ProfileMeModule {
    public ProfileMeContract.ProfileView proView;

    public final ProfileMeContract.Model proModel(ProMeModel proMeModel) {
        if (proMeModel == null) {
            Intrinsics.checkNotNullParameter(proMeModel, "proMeModel");
            throw null;
        }
        return proMeModel;
    }

    public final ProfileMeContract.ProfileView getProView() {
        return this.proView;
    }

    /**
     * Replacing the view after the component has read it has no effect there, because the
     * component memoizes the view provider.
     */
    public final void setProView(ProfileMeContract.ProfileView proView) {
        if (proView == null) {
            Intrinsics.checkNotNullParameter(proView, "<set-?>");
            throw null;
        }
        this.proView = proView;
    }

    public ProfileMeModule(ProfileMeContract.ProfileView proView) {
        if (proView == null) {
            Intrinsics.checkNotNullParameter(proView, "proView");
            throw null;
        }
        this.proView = proView;
    }

    public final ProfileMeContract.ProfileView proView() {
        return this.proView;
    }
}
