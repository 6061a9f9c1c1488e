/*
 * Pairs the declar screen's view callbacks with its model calls. The model returns Retrofit
 * responses for the agreements and for one user by uid. The view is told either the agreements
 * result or the HttpThrowable failure.
 */
package com.cynonex.neptune.ui.mvp.declar;

import com.cynonex.neptune.bean.AgreementsBean;
import com.cynonex.neptune.bean.UserDataBean;
import com.cynonex.neptune.http.HttpThrowable;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import retrofit2.Response;

public interface DeclarContract {
    interface View extends IView {

        void loadDataSuccess(AgreementsBean data);

        void loadDataFail(HttpThrowable e);
    }

    interface Model extends IModel {
        Observable<Response<AgreementsBean>> getAgreements();

        Observable<Response<UserDataBean>> userInfo(int uid);
    }
}
