/*
 * Fetches user data for the profile screen through the Retrofit Webservice obtained from the
 * injected RepositoryManager. It returns the raw Retrofit Response wrapped in an Observable and
 * leaves threading and subscription to the caller.
 */
package com.cynonex.neptune.ui.mvp.me;

import com.jess.arms.integration.RepositoryManager;

import com.cynonex.neptune.bean.UserDataBean;
import com.cynonex.neptune.http.Webservice;
import com.jess.arms.mvp.BaseModel;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Observable;

import retrofit2.Response;

public final class ProMeModel extends BaseModel implements ProfileMeContract.Model {
    public ProMeModel(RepositoryManager repositoryManager) {
        super(checkRepositoryManager(repositoryManager));
    }

    // The null check has to run before the superclass constructor.
    private static RepositoryManager checkRepositoryManager(RepositoryManager repositoryManager) {
        if (repositoryManager == null) {
            Intrinsics.checkNotNullParameter(repositoryManager, "repositoryManager");
            throw null;
        }
        return repositoryManager;
    }

    @Override
    public Observable<Response<UserDataBean>> getUserInfo(int userId) {
        // The service is looked up on every call.
        return mRepositoryManager.obtainRetrofitService(Webservice.class).userInfo(userId);
    }
}
