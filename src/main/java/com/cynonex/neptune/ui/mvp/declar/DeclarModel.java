/*
 * Model layer for the declar screen that turns each contract call into a Webservice request.
 */
package com.cynonex.neptune.ui.mvp.declar;

import com.cynonex.neptune.bean.AgreementsBean;
import com.cynonex.neptune.bean.UserDataBean;
import com.cynonex.neptune.http.Webservice;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import retrofit2.Response;

/**
 * Model that gets Webservice from the repository manager.
 */
public final class DeclarModel extends BaseModel implements DeclarContract.Model {


    public DeclarModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<Response<AgreementsBean>> getAgreements() {
        // Each call looks the Webservice up again and returns its Observable unsubscribed, leaving
        // threading to the caller; DeclarPresenter adds the io and main-thread schedulers.
        return mRepositoryManager.obtainRetrofitService(Webservice.class).getAgreements();
    }

    @Override
    public Observable<Response<UserDataBean>> userInfo(int uid) {
        // The uid goes straight to Webservice.userInfo; DeclarPresenter passes the uid from
        // ReferrerInfo.
        return mRepositoryManager.obtainRetrofitService(Webservice.class).userInfo(uid);
    }
}
