/*
 * Presenter for the declar screen that fetches agreements for the view and refreshes the cached
 * user. Both methods subscribe to a model Observable on the io scheduler, deliver results on the
 * Android main thread and bind the stream to the view's lifecycle through RxLifecycleUtils.
 * Agreements go to loadDataSuccess or loadDataFail. userInfo writes the user as JSON under the
 * "USER" preference key and drops errors.
 */
package com.cynonex.neptune.ui.mvp.declar;

import com.blankj.utilcode.util.SPUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.google.gson.Gson;

import app.referrer.ReferrerInfo;
import com.cynonex.neptune.bean.AgreementsBean;
import com.cynonex.neptune.bean.UserDataBean;
import com.cynonex.neptune.http.HttpResponseSubscriber;
import com.cynonex.neptune.http.HttpThrowable;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public final class DeclarPresenter extends BasePresenter<DeclarContract.Model, DeclarContract.View> {


    /**
     * Takes the view first, but BasePresenter expects the model first, hence the swapped order in
     * super.
     */
    public DeclarPresenter(DeclarContract.View homeView, DeclarContract.Model model) {
        super(model, homeView);
    }

    public final void getAgreements() {
        mModel.getAgreements().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new HttpResponseSubscriber<AgreementsBean>() {
                    @Override
                    public void onSuccess(AgreementsBean result) {
                        // mRootView can be null; the result is then dropped rather than delivered.
                        DeclarContract.View view = mRootView;
                        if (view != null) {
                            view.loadDataSuccess(result);
                        }
                    }

                    @Override
                    public void _onError(HttpThrowable e) {
                        DeclarContract.View view = mRootView;
                        if (view != null) {
                            view.loadDataFail(e);
                        }
                    }

                });
    }

    public final void userInfo() {
        // The uid is read from ReferrerInfo when the request is built, not when the presenter is
        // created.
        mModel.userInfo(ReferrerInfo.INSTANCE.getUid())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new HttpResponseSubscriber<UserDataBean>() {
                    @Override
                    public void onSuccess(UserDataBean result) {
                        if (result != null) {
                            // Overwrites the same "USER" entry that CommonActivity writes after
                            // login; a null result leaves it unchanged.
                            SPUtils.getInstance().put("USER", new Gson().toJson(result));
                        }
                    }

                    @Override
                    public void _onError(HttpThrowable e) {
                    }


                });

    }
}
