/*
 * Holds the screen's view and supplies it, together with the model under its contract type, to the
 * factories that build the presenter. Both the constructor and the setter reject null, so
 * provideView never returns null.
 */
package com.cynonex.neptune.ui.mvp.prodetail;

import kotlin.jvm.internal.Intrinsics;

public final class ProDetailModule {
    public ProDetailContract.ProDetailView detailView;

    public ProDetailModule(ProDetailContract.ProDetailView detailView) {
        super();
        if (detailView == null) {
            Intrinsics.checkNotNullParameter(detailView, "detailView");
            throw null;
        }
        this.detailView = detailView;
    }

    public final ProDetailContract.ProDetailView getDetailView() {
        return detailView;
    }

    /**
     * Changing the view here has no effect on a component that has already resolved its view,
     * because that component's view provider caches the first result.
     */
    public final void setDetailView(ProDetailContract.ProDetailView detailView) {
        if (detailView == null) {
            Intrinsics.checkNotNullParameter(detailView, "<set-?>");
            throw null;
        } else {
            this.detailView = detailView;
        }
    }

    public final ProDetailContract.ProDetailView provideView() {
        return detailView;
    }

    /**
     * Returns the same model instance, widened to the contract interface, after rejecting null.
     */
    public final ProDetailContract.Model provideModel(ProDetailModel proDetailModel) {
        if (proDetailModel == null) {
            Intrinsics.checkNotNullParameter(proDetailModel, "proDetailModel");
            throw null;
        }
        return proDetailModel;
    }
}
