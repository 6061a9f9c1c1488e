/*
 * Defines the contract between the home data layer and its view. The Model returns one page of
 * home data as an Observable of a Retrofit Response, and the HomeView receives load results,
 * failures, empty state and load-more states.
 */
package com.cynonex.neptune.ui.mvp.home;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import com.cynonex.neptune.bean.HomeBean;
import com.cynonex.neptune.http.HttpThrowable;

import io.reactivex.Observable;

import retrofit2.Response;

public interface HomeContract {
    public interface Model extends IModel {
        Observable<Response<HomeBean>> getHomeData(String key, final int pageSize, final int pageNum);
    }

    public interface HomeView extends IView{
        void loadDataSuccess(HomeBean homeBean);

        void loadDataFail(HttpThrowable exception);

        void showEmpty();

        void loadMoreFail();

        void loadMoreComplete();

        void loadMoreEnd();
    }


}
