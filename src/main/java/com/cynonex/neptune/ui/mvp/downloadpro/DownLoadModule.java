package com.cynonex.neptune.ui.mvp.downloadpro;

import g.e.b.e_2;

/**
 * Holds the view given to the component. The model comes from the graph through provideModel.
 */
public final class DownLoadModule {
    public DownLoadListContract.DownLoadlistView downLoadlistView;

    /**
     * A null view is never stored; throw null raises NullPointerException if reached.
     */
    public DownLoadModule(DownLoadListContract.DownLoadlistView downLoadlistView) {
        if (downLoadlistView != null) {
            this.downLoadlistView = downLoadlistView;
            return;
        }
        e_2.a("downLoadlistView");
        throw null;
    }

    /**
     * Returns the same object typed as the contract. A null argument fails the same way as in the
     * constructor.
     */
    public final DownLoadListContract.Model provideModel(DownloadListModel downLoadingModel) {
        if (downLoadingModel != null) {
            DownLoadListContract.Model model = downLoadingModel;
            return model;
        }
        e_2.a("downloadListModel");
        throw null;
    }

    public final void setDownLoadlistView(DownLoadListContract.DownLoadlistView downLoadlistView) {
        if (downLoadlistView == null) {
            e_2.a("<set-?>");
            throw null;
        }
        this.downLoadlistView = downLoadlistView;
    }

    public final DownLoadListContract.DownLoadlistView getDownLoadlistView() {
        return this.downLoadlistView;
    }

    /**
     * Reads the field at call time, so setDownLoadlistView changes what later calls return.
     */
    public final DownLoadListContract.DownLoadlistView provideView() {
        return this.downLoadlistView;
    }
}
