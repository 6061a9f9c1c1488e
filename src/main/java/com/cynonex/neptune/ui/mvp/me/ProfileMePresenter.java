/*
 * Asks the Model for a user's data by id and delivers the outcome to the ProfileView on the main
 * thread. The constructor hands model and view to BasePresenter, which supplies mModel and
 * mRootView, and also keeps the view in its own field. The subscriber in getUserInfo reads
 * mRootView at delivery time, so a result that arrives when no root view is set is dropped.
 */
package com.cynonex.neptune.ui.mvp.me;

import com.cynonex.neptune.bean.UserDataBean;
import com.cynonex.neptune.http.HttpResponseSubscriber;
import com.cynonex.neptune.http.HttpThrowable;
import com.jess.arms.mvp.BasePresenter;

import com.jess.arms.utils.RxLifecycleUtils;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public final class ProfileMePresenter extends BasePresenter<ProfileMeContract.Model, ProfileMeContract.ProfileView> {

    public ProfileMePresenter(ProfileMeContract.ProfileView view, ProfileMeContract.Model model) {
        super(checkArguments(view, model), view);
        this.view = view;
    }

    // The null checks have to run before the superclass constructor.
    private static ProfileMeContract.Model checkArguments(ProfileMeContract.ProfileView view, ProfileMeContract.Model model) {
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

    public final ProfileMeContract.ProfileView getView() {
        return this.view;
    }

    public final void setView(ProfileMeContract.ProfileView view) {
        if (view == null) {
            Intrinsics.checkNotNullParameter(view, "<set-?>");
            throw null;
        }
        this.view = view;
    }

    /**
     * This copy of the view is separate from mRootView; the callbacks in getUserInfo use
     * mRootView, not this field.
     */
    public ProfileMeContract.ProfileView view;

    /**
     * The request runs on an IO thread and the callbacks run on the Android main thread, so the
     * view methods may touch UI. The subscription is composed with RxLifecycleUtils.bindToLifecycle on
     * mRootView.
     */
    public final void getUserInfo(int userId) {
        ((ProfileMeContract.Model) this.mModel).getUserInfo(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(this.mRootView))
                .subscribe(new HttpResponseSubscriber<UserDataBean>() {
                    @Override
                    public void onSuccess(UserDataBean result) {
                        // A null result throws instead of reaching the view.
                        if (result == null) {
                            Intrinsics.checkNotNullParameter(result, "result");
                            throw null;
                        }
                        // For example, a successful getUserInfo(7) calls loadDataSuccess with the
                        // UserDataBean for user 7, provided mRootView is non-null at that moment.
                        ProfileMeContract.ProfileView rootView = mRootView;
                        if (rootView != null) {
                            rootView.loadDataSuccess(result);
                        }
                    }

                    @Override
                    public void _onError(HttpThrowable e) {
                        if (e == null) {
                            Intrinsics.checkNotNullParameter(e, "e");
                            throw null;
                        }
                        // Errors are passed on unchanged as the received HttpThrowable through
                        // loadDataFail, with the same null guard on mRootView.
                        ProfileMeContract.ProfileView rootView = mRootView;
                        if (rootView != null) {
                            rootView.loadDataFail(e);
                        }
                    }
                }
        );
    }
}
