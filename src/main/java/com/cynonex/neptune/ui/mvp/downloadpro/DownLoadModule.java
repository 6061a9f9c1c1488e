/*
 * Holds the view that the download-list graph is built for and hands it to the factories.
 * provideView returns the stored view, and provideModel passes the list model through typed as the
 * contract model.
 */
package com.cynonex.neptune.ui.mvp.downloadpro;

import kotlin.jvm.internal.Intrinsics;

public final class DownLoadModule {
    public DownLoadListContract.DownLoadlistView downLoadlistView;

    /**
     * A null view is refused here, and the setter refuses one as well.
     */
    public DownLoadModule(DownLoadListContract.DownLoadlistView downLoadlistView) {
        if (downLoadlistView != null) {
            this.downLoadlistView = downLoadlistView;
            return;
        }
        Intrinsics.checkNotNullParameter(downLoadlistView, "downLoadlistView");
        throw null;
    }

    public final DownLoadListContract.Model provideModel(DownloadListModel downLoadingModel) {
        if (downLoadingModel != null) {
            DownLoadListContract.Model model = downLoadingModel;
            return model;
        }
        Intrinsics.checkNotNullParameter(downLoadingModel, "downloadListModel");
        throw null;
    }

    public final void setDownLoadlistView(DownLoadListContract.DownLoadlistView downLoadlistView) {
        if (downLoadlistView == null) {
            Intrinsics.checkNotNullParameter(downLoadlistView, "<set-?>");
            throw null;
        }
        this.downLoadlistView = downLoadlistView;
    }

    public final DownLoadListContract.DownLoadlistView getDownLoadlistView() {
        return this.downLoadlistView;
    }

    /**
     * Reads the same field as getDownLoadlistView; the view factory reads the view through this
     * method.
     */
    public final DownLoadListContract.DownLoadlistView provideView() {
        return this.downLoadlistView;
    }
}
