/*
 * Defines the two sides the profile presenter talks to: a view that receives either a loaded
 * UserDataBean or an HttpThrowable, and a model that requests user info by id.
 */
package com.cynonex.neptune.ui.mvp.me;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import com.cynonex.neptune.bean.UserDataBean;
import com.cynonex.neptune.http.HttpThrowable;

import io.reactivex.Observable;

import retrofit2.Response;

public interface ProfileMeContract {
    interface ProfileView extends IView {
        void loadDataSuccess(UserDataBean data);

        void loadDataFail(HttpThrowable e);
    }

    interface Model extends IModel {
        Observable<Response<UserDataBean>> getUserInfo(int userId);
    }
}
