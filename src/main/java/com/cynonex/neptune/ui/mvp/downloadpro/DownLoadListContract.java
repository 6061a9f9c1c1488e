/*
 * Defines the two sides of the download-list screen: a view that is told of either a loaded tracks
 * bean or an HTTP failure, and a model that yields the tracks response as an Observable.
 */
package com.cynonex.neptune.ui.mvp.downloadpro;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import com.cynonex.neptune.bean.DownLoadTracksBean;
import com.cynonex.neptune.http.HttpThrowable;

import io.reactivex.Observable;

import retrofit2.Response;

public interface DownLoadListContract {
    interface DownLoadlistView extends IView {
        void loadDataSuccess(DownLoadTracksBean bean);
        void loadDataFail(HttpThrowable e);
    }

    interface Model extends IModel {
        Observable<Response<DownLoadTracksBean>> getTracks();
    }
}
