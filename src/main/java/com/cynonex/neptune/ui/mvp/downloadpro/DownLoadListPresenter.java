/*
 * Loads the tracks list for a download-list view. getTracks subscribes to the model's Observable
 * on the IO scheduler, delivers results on the Android main thread and ties the stream to the
 * view's lifecycle. It then forwards either the decoded bean or an HttpThrowable to the view. The
 * view and the model arrive through the constructor, which the component's providers call.
 */
package com.cynonex.neptune.ui.mvp.downloadpro;

import com.cynonex.neptune.bean.DownLoadTracksBean;
import com.cynonex.neptune.http.HttpResponseSubscriber;
import com.cynonex.neptune.http.HttpThrowable;
import com.jess.arms.mvp.BasePresenter;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public final class DownLoadListPresenter extends BasePresenter<DownLoadListContract.Model, DownLoadListContract.DownLoadlistView> {

    /**
     * This field is kept alongside the base class's mRootView, but getTracks reports through
     * mRootView and not through this field.
     */
    public DownLoadListContract.DownLoadlistView mView;

    public DownLoadListPresenter(DownLoadListContract.DownLoadlistView view, DownLoadListContract.Model model) {
        super(model, view);
        if (view == null) {
            Intrinsics.checkNotNullParameter(view, "view");
            throw null;
        }
        if (model == null) {
            Intrinsics.checkNotNullParameter(model, "model");
            throw null;
        }
        this.mView = view;
    }

    public final void getTracks() {
        // Nothing is requested until subscribe runs. The compose step binds the stream to
        // mRootView's lifecycle through RxLifecycleUtils.
        mModel.getTracks()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(com.jess.arms.utils.RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new HttpResponseSubscriber<DownLoadTracksBean>() {

                    @Override
                    public void _onError(HttpThrowable e) {
                        if (e == null) {
                            Intrinsics.checkNotNullParameter(e, "e");
                            throw null;
                        }

                        // mRootView is checked for null before use, so an error that arrives with
                        // no view attached is dropped.
                        DownLoadListContract.DownLoadlistView downLoadlistView = mRootView;
                        if (downLoadlistView != null) {
                            downLoadlistView.loadDataFail(e);
                        }

                    }

                    @Override
                    public void onSuccess(DownLoadTracksBean downLoadTracksBean) {
                        // A null result is refused under the name result before the view is
                        // called.
                        if (downLoadTracksBean == null) {
                            Intrinsics.checkNotNullParameter(downLoadTracksBean, "result");
                            throw null;
                        }
                        DownLoadListContract.DownLoadlistView downLoadlistView = mRootView;
                        if (downLoadlistView != null) {
                            downLoadlistView.loadDataSuccess(downLoadTracksBean);
                        }
                    }
                });
    }
}
