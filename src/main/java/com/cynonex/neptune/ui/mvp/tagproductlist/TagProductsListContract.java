/*
 * Defines the model and view roles for the tag product list screen: the model fetches one page of
 * products for a tag, and the view reacts to load results, empty data and load-more states.
 */
package com.cynonex.neptune.ui.mvp.tagproductlist;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import com.cynonex.neptune.bean.TagProductsListBean;
import com.cynonex.neptune.http.HttpThrowable;

import io.reactivex.Observable;

import retrofit2.Response;

public interface TagProductsListContract {
    public interface Model extends IModel {
        /**
         * The presenter passes a page size of 10 and a page number that starts at 1.
         */
        Observable<Response<TagProductsListBean>> getProductsByTag(int tagId, int pageSize, int pageSeq);
    }

    public interface View extends IView {
        void showEmpty();
        void loadMoreFail();
        void loadMoreEnd();
        void loadMoreComplete();
        void loadDataSuccess(TagProductsListBean data);
        void loadDataFail(HttpThrowable e);
    }
}
