/*
 * Serves as the data source for the product detail screen: each method gets the Webservice from
 * the repository manager held by BaseModel and returns its call for the given product id
 * unchanged.
 */
package com.cynonex.neptune.ui.mvp.prodetail;

import com.jess.arms.integration.RepositoryManager;

import com.cynonex.neptune.bean.ProductDataBean;
import com.cynonex.neptune.bean.TrackResponseBean;
import com.cynonex.neptune.http.Webservice;
import com.jess.arms.mvp.BaseModel;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Observable;

import retrofit2.Response;

public final class ProDetailModel extends BaseModel implements ProDetailContract.Model {
    public ProDetailModel(RepositoryManager repositoryManager) {
        // A null repository manager is rejected with a NullPointerException naming the parameter
        // before BaseModel can store it.
        super(checkRepositoryManager(repositoryManager));
    }

    // The null check has to run before the super constructor call.
    private static RepositoryManager checkRepositoryManager(RepositoryManager repositoryManager) {
        if (repositoryManager == null) {
            Intrinsics.checkNotNullParameter(repositoryManager, "repositoryManager");
            throw null;
        }
        return repositoryManager;
    }

    @Override
    public Observable<Response<ProductDataBean>> getProductDetail(int productId) {
        // Uses the mRepositoryManager inherited from BaseModel, which is the value the constructor
        // checked; the product id is passed through without validation.
        return mRepositoryManager.obtainRetrofitService(Webservice.class).getProductDetail(productId);
    }
    @Override
    public Observable<Response<TrackResponseBean>> track(int productId) {
        return mRepositoryManager.obtainRetrofitService(Webservice.class).track(productId);
    }
}
