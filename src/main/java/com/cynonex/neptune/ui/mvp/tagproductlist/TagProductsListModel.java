package com.cynonex.neptune.ui.mvp.tagproductlist;

import c.j.a.d.k;
import c.j.a.d.n;

import com.cynonex.neptune.bean.TagProductsListBean;
import com.cynonex.neptune.http.Webservice;
import com.jess.arms.mvp.BaseModel;

import g.e.b.e_2;

import io.reactivex.Observable;

import retrofit2.Response;

public final class TagProductsListModel extends BaseModel implements TagProductsListContract.Model {

    public TagProductsListModel( k repositoryManager) {
        super(checkRepositoryManager(repositoryManager));
    }

    // Null check that has to run before the super call
    private static k checkRepositoryManager(k repositoryManager) {
        if (repositoryManager == null) {
            e_2.a("repositoryManager");
            throw null;
        }
        return repositoryManager;
    }

    @Override
    public Observable<Response<TagProductsListBean>> getProductsByTag(int tagId, int pageSize, int pageSeq) {
        // The cast to n throws ClassCastException if the injected repository manager is a
        // different kind of k.
        Observable<Response<TagProductsListBean>> productsByTag = ((n) mRepositoryManager).a(Webservice.class).getProductsByTag(tagId, pageSize, pageSeq);
        return productsByTag;
    }
}
