/*
 * Supplies tag product pages to the presenter by getting the Retrofit Webservice from the
 * repository manager and calling its tag query. The constructor rejects a null repository manager
 * before the base class receives it.
 */
package com.cynonex.neptune.ui.mvp.tagproductlist;

import com.jess.arms.integration.IRepositoryManager;

import com.cynonex.neptune.bean.TagProductsListBean;
import com.cynonex.neptune.http.Webservice;
import com.jess.arms.mvp.BaseModel;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Observable;

import retrofit2.Response;

public final class TagProductsListModel extends BaseModel implements TagProductsListContract.Model {

    public TagProductsListModel( IRepositoryManager repositoryManager) {
        super(checkRepositoryManager(repositoryManager));
    }

    // Null check that has to run before the super call
    private static IRepositoryManager checkRepositoryManager(IRepositoryManager repositoryManager) {
        // Checking in a static helper lets the check run inside the super(...) argument, ahead of
        // BaseModel's constructor.
        if (repositoryManager == null) {
            Intrinsics.checkNotNullParameter(repositoryManager, "repositoryManager");
            throw null;
        }
        return repositoryManager;
    }

    @Override
    public Observable<Response<TagProductsListBean>> getProductsByTag(int tagId, int pageSize, int pageSeq) {
        // Returns the Observable without choosing threads; the presenter applies the schedulers
        // and the lifecycle binding.
        return mRepositoryManager.obtainRetrofitService(Webservice.class).getProductsByTag(tagId, pageSize, pageSeq);
    }
}
