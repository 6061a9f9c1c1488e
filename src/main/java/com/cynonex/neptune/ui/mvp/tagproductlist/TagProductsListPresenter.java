/*
 * Loads product pages for a tag, sends each result to the view and keeps the current page number
 * between calls. A refresh resets the page to 1 and a load-more advances it before the request.
 * The request runs on the IO scheduler, delivers on the main thread and is bound to the view's
 * lifecycle. When a load-more fails, the page steps back, so the next attempt asks for the same
 * page again.
 */
package com.cynonex.neptune.ui.mvp.tagproductlist;

import com.cynonex.neptune.bean.TagProductsListBean;
import com.cynonex.neptune.http.HttpResponseSubscriber;
import com.cynonex.neptune.http.HttpThrowable;
import com.jess.arms.mvp.BasePresenter;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public final class TagProductsListPresenter extends BasePresenter<TagProductsListContract.Model, TagProductsListContract.View> {
    /**
     * Number of the last requested page; it counts from 1 and is sent to the model as pageSeq.
     */
    public int page = 1;

    public TagProductsListPresenter(TagProductsListContract.View view, TagProductsListContract.Model model) {
        super(checkModel(view, model), view);
    }

    // Null checks that have to run before the super call, view first
    private static TagProductsListContract.Model checkModel(TagProductsListContract.View view, TagProductsListContract.Model model) {
        // The view is checked first, so a call where both are null reports the view.
        if (view == null) {
            Intrinsics.checkNotNullParameter(view, "view");
            throw null;
        }
        if (model == null) {
            Intrinsics.checkNotNullParameter(model, "model");
            throw null;
        }
        return model;
    }

    /**
     * Each request asks for 10 items. Example: a refresh requests page 1 and two load-mores
     * request pages 2 and 3; if page 3 fails, page drops back to 2, so the next load-more asks for
     * page 3 again.
     */
    public final void getProductsByTag(final boolean isRefresh, int tagId) {
        if (isRefresh) {
            page = 1;
        } else {
            page += 1;
        }
        ((TagProductsListContract.Model) mModel).getProductsByTag(tagId, 10, page).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                compose(com.jess.arms.utils.RxLifecycleUtils.bindToLifecycle(mRootView)).
                subscribe(new HttpResponseSubscriber<TagProductsListBean>() {
                    @Override
                    public void _onError(HttpThrowable e) {
                        if (e == null) {
                            Intrinsics.checkNotNullParameter(e, "e");
                            throw null;
                        }
                        // The view callback is skipped when no view is attached, but the page
                        // rollback below still runs.
                        if (mRootView != null) {
                            mRootView.loadDataFail(e);
                        }
                        // a failed load-more keeps the previous page number
                        if (!isRefresh) {
                            page -= 1;
                        }
                    }

                    @Override
                    public void onSuccess(TagProductsListBean result) {
                        // A null result throws instead of reaching the view.
                        if (result == null) {
                            Intrinsics.checkNotNullParameter(result, "result");
                            throw null;
                        }
                        if (mRootView != null) {
                            mRootView.loadDataSuccess(result);
                        }
                    }
                });
    }
}
