package com.cynonex.neptune.ui.mvp.downloadpro;

import c.j.a.d.k;
import c.j.a.d.n;

import com.cynonex.neptune.bean.DownLoadTracksBean;
import com.cynonex.neptune.http.Webservice;
import com.jess.arms.mvp.BaseModel;

import g.e.b.e_2;

import io.reactivex.Observable;

import retrofit2.Response;

public final class DownloadListModel extends BaseModel implements DownLoadListContract.Model {

    @Override
    public Observable<Response<DownLoadTracksBean>> getTracks() {
        // mRepositoryManager must be an n, or this cast throws ClassCastException.
        return ((n) mRepositoryManager).a(Webservice.class).getTracks();
    }

    public DownloadListModel(k repositoryManager) {
        // super receives the argument before the null check.
        super(repositoryManager);
        if (repositoryManager == null) {
            e_2.a("repositoryManager");
            throw null;
        }
    }
}
