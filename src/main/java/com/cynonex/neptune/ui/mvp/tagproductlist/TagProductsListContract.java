package com.cynonex.neptune.ui.mvp.tagproductlist;

import c.j.a.e.a_2;
import c.j.a.e.c_2;

import com.cynonex.neptune.bean.TagProductsListBean;
import com.cynonex.neptune.http.HttpThrowable;

import io.reactivex.Observable;

import retrofit2.Response;

public interface TagProductsListContract {
    public interface Model extends a_2 {
        /**
         * The presenter always passes pageSize 10 and a pageSeq that starts at 1.
         */
        Observable<Response<TagProductsListBean>> getProductsByTag(int tagId, int pageSize, int pageSeq);
    }

    public interface View extends c_2 {
        void showEmpty();
        void loadMoreFail();
        void loadMoreEnd();
        void loadMoreComplete();
        void loadDataSuccess(TagProductsListBean data);
        void loadDataFail(HttpThrowable e);
    }
}
