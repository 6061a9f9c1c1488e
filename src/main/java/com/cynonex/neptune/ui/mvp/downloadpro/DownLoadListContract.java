package com.cynonex.neptune.ui.mvp.downloadpro;

import c.j.a.e.a_2;
import c.j.a.e.c_2;

import com.cynonex.neptune.bean.DownLoadTracksBean;
import com.cynonex.neptune.http.HttpThrowable;

import io.reactivex.Observable;

import retrofit2.Response;

public interface DownLoadListContract {
    /**
     * Receives the outcome of a track load: a success call with the bean or a failure call with
     * the error.
     */
    interface DownLoadlistView extends c_2 {
        void loadDataSuccess(DownLoadTracksBean bean);
        void loadDataFail(HttpThrowable e);
    }

    interface Model extends a_2 {
        /**
         * Returns the raw Retrofit response and leaves status handling to the subscriber.
         */
        Observable<Response<DownLoadTracksBean>> getTracks();
    }
}
