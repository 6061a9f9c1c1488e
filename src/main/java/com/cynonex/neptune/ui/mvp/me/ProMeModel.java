package com.cynonex.neptune.ui.mvp.me;

import c.j.a.d.RepositoryManager;
import c.j.a.d.RepositoryManagerImpl;

import com.cynonex.neptune.bean.UserDataBean;
import com.cynonex.neptune.http.Webservice;
import com.jess.arms.mvp.BaseModel;

import g.e.b.NullChecks;

import io.reactivex.Observable;

import retrofit2.Response;

/**
 * Model for the profile screen. It fetches user info through the repository manager's Webservice.
 */
public final class ProMeModel extends BaseModel implements ProfileMeContract.Model {
    public ProMeModel(RepositoryManager repositoryManager) {
        super(checkRepositoryManager(repositoryManager));
    }

    // The null check has to run before the superclass constructor.
    private static RepositoryManager checkRepositoryManager(RepositoryManager repositoryManager) {
        if (repositoryManager == null) {
            NullChecks.throwParameterIsNull("repositoryManager");
            throw null;
        }
        return repositoryManager;
    }

    @Override
    public Observable<Response<UserDataBean>> getUserInfo(int userId) {
        // The service is looked up on every call. The cast requires the manager to be a
        // RepositoryManagerImpl, or it throws ClassCastException.
        return ((RepositoryManagerImpl) mRepositoryManager).obtainService(Webservice.class).userInfo(userId);
    }
}
