/*
 * Fetches the tracks list over HTTP. getTracks asks the repository manager for the Webservice
 * Retrofit service and returns that service's call as an Observable of the raw Response.
 */
package com.cynonex.neptune.ui.mvp.downloadpro;

import com.jess.arms.integration.IRepositoryManager;

import com.cynonex.neptune.bean.DownLoadTracksBean;
import com.cynonex.neptune.http.Webservice;
import com.jess.arms.mvp.BaseModel;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Observable;

import retrofit2.Response;

public final class DownloadListModel extends BaseModel implements DownLoadListContract.Model {

    @Override
    public Observable<Response<DownLoadTracksBean>> getTracks() {
        return mRepositoryManager.obtainRetrofitService(Webservice.class).getTracks();
    }

    /**
     * A null manager is refused, but only after super has already received it.
     */
    public DownloadListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
        if (repositoryManager == null) {
            Intrinsics.checkNotNullParameter(repositoryManager, "repositoryManager");
            throw null;
        }
    }
}
