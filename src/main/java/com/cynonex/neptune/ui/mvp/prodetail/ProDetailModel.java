package com.cynonex.neptune.ui.mvp.prodetail;

import c.j.a.d.RepositoryManager;
import c.j.a.d.RepositoryManagerImpl;

import com.cynonex.neptune.bean.ProductDataBean;
import com.cynonex.neptune.bean.TrackResponseBean;
import com.cynonex.neptune.http.Webservice;
import com.jess.arms.mvp.BaseModel;

import g.e.b.Intrinsics;

import io.reactivex.Observable;

import retrofit2.Response;

/**
 * Builds a Webservice through the repository manager for each request.
 */
public final class ProDetailModel extends BaseModel implements ProDetailContract.Model {
    public ProDetailModel(RepositoryManager repositoryManager) {
        super(checkRepositoryManager(repositoryManager));
    }

    // The null check has to run before the super constructor call.
    private static RepositoryManager checkRepositoryManager(RepositoryManager repositoryManager) {
        if (repositoryManager == null) {
            Intrinsics.throwParameterIsNullException("repositoryManager");
            // Never reached after the line above, but throw null still throws NullPointerException
            // and lets the compiler treat this branch as ending.
            throw null;
        }
        return repositoryManager;
    }

    @Override
    public Observable<Response<ProductDataBean>> getProductDetail(int pathParams) {
        // Only a RepositoryManagerImpl works here. Any other RepositoryManager fails with
        // ClassCastException on the first request, not at construction.
        return ((RepositoryManagerImpl) mRepositoryManager).createService(Webservice.class).getProductDetail(pathParams);
    }
    @Override
    public Observable<Response<TrackResponseBean>> track(int userId) {
        return ((RepositoryManagerImpl) mRepositoryManager).createService(Webservice.class).track(userId);
    }
}
