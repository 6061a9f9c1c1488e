/*
 * Drives the product detail screen's two requests, product detail and track. Each public method
 * takes the model's Observable, runs it on the io scheduler, delivers the result on the Android
 * main thread, binds it to the view's lifecycle, and routes success or failure to the matching
 * view callback. It reads mModel and mRootView from BasePresenter; the separate model and view
 * fields and their accessors are not used by the requests.
 */
package com.cynonex.neptune.ui.mvp.prodetail;

import com.jess.arms.utils.RxLifecycleUtils;

import com.cynonex.neptune.bean.ProductDataBean;
import com.cynonex.neptune.bean.TrackResponseBean;
import com.cynonex.neptune.http.HttpResponseSubscriber;
import com.cynonex.neptune.http.HttpThrowable;
import com.jess.arms.mvp.BasePresenter;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

public final class ProDetailPresenter extends BasePresenter<ProDetailContract.Model, ProDetailContract.ProDetailView> {
    /**
     * These fields start out as the constructor arguments, but the setters change only these
     * fields and leave BasePresenter's mModel and mRootView, which the requests read, untouched.
     */
    public ProDetailContract.Model model;
    public ProDetailContract.ProDetailView view;
    public ProDetailPresenter(ProDetailContract.ProDetailView view, ProDetailContract.Model model) {
        // checkArguments returns the model only after both arguments pass the null check, so
        // BasePresenter never receives a null model or view.
        super(checkArguments(view,model), view);
        this.model = model;
        this.view = view;
    }

    public final ProDetailContract.Model getModel() {
        return this.model;
    }

    /**
     * A null argument throws a NullPointerException naming the setter parameter; the assignment is
     * then skipped.
     */
    public final void setModel(ProDetailContract.Model model) {
        if (model == null) {
            Intrinsics.checkNotNullParameter(model, "<set-?>");
            throw null;
        } else {
            this.model = model;
        }
    }

    public final ProDetailContract.ProDetailView getView() {
        return this.view;
    }

    public final void setView(ProDetailContract.ProDetailView view) {
        if (view == null) {
            Intrinsics.checkNotNullParameter(view, "<set-?>");
            throw null;
        } else {
            this.view = view;
        }
    }



    // The null checks have to run before the super constructor call.
    private final static ProDetailContract.Model checkArguments(ProDetailContract.ProDetailView view, ProDetailContract.Model model) {
        if (view == null) {
            Intrinsics.checkNotNullParameter(view, "view");
            throw null;
        } else if (model == null) {
            Intrinsics.checkNotNullParameter(model, "model");
            throw null;
        } else {
            return model;
        }
    }


    /**
     * Each call starts a separate request, so two quick calls deliver two results to the view, in
     * whatever order they finish.
     */
    public final void getProductDetail(int productId) {
        Observable<Response<ProductDataBean>> detailRequest = mModel
                .getProductDetail(productId);

        // subscribeOn moves the network call off the main thread, and observeOn makes sure the
        // callbacks below touch the view only on the main thread.
        detailRequest.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new HttpResponseSubscriber<ProductDataBean>() {
                    @Override
                    public void onSuccess(ProductDataBean result) {
                        // A null result throws a NullPointerException naming the result before the
                        // view sees it.
                        if (result == null) {
                            Intrinsics.checkNotNullParameter(result, "result");
                            throw null;
                        } else {
                            // Reads mRootView at delivery time rather than at request time and
                            // skips the callback if it has become null.
                            ProDetailContract.ProDetailView mView = ProDetailPresenter.this.mRootView;
                            if (mView != null) {
                                mView.loadDataSuccess(result);
                            }

                        }
                    }

                    @Override
                    public void _onError(HttpThrowable e) {
                        // A null error throws a NullPointerException naming e instead of reaching
                        // the view.
                        if (e == null) {
                            Intrinsics.checkNotNullParameter(e, "e");
                            throw null;
                        } else {
                            ProDetailContract.ProDetailView mView = ProDetailPresenter.this.mRootView;
                            if (mView != null) {
                                mView.loadDataFail(e);
                            }

                        }
                    }
                });
    }

    /**
     * Follows the same threading, lifecycle binding and null rules as getProductDetail, but
     * reports through the track callbacks.
     */
    public final void track(int productId) {
        Observable<Response<TrackResponseBean>> trackRequest = mModel
                .track(productId);

        trackRequest.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new HttpResponseSubscriber<TrackResponseBean>() {
                    @Override
                    public void onSuccess(TrackResponseBean result) {
                        if (result == null) {
                            Intrinsics.checkNotNullParameter(result, "result");
                            throw null;
                        } else {
                            // As above, the view is looked up when the result arrives, and a null
                            // view means the result is dropped.
                            ProDetailContract.ProDetailView mView = ProDetailPresenter.this.mRootView;
                            if (mView != null) {
                                mView.loadTrackSuccess(result);
                            }

                        }
                    }

                    @Override
                    public void _onError(HttpThrowable e) {
                        if (e == null) {
                            Intrinsics.checkNotNullParameter(e, "e");
                            throw null;
                        } else {
                            // Failures reach the view only through loadTrackFailed, so track
                            // errors stay separate from detail-load errors.
                            ProDetailContract.ProDetailView mView = ProDetailPresenter.this.mRootView;
                            if (mView != null) {
                                mView.loadTrackFailed(e);
                            }

                        }
                    }
                });
    }
}
