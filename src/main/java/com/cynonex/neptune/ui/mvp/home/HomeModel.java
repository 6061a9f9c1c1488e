/*
 * Fetches one page of home data. It obtains the Webservice Retrofit interface from the repository
 * manager inherited from BaseModel, then calls its home endpoint with the page size and page
 * number.
 */
package com.cynonex.neptune.ui.mvp.home;

import com.jess.arms.integration.IRepositoryManager;

import com.cynonex.neptune.bean.HomeBean;
import com.cynonex.neptune.http.Webservice;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import retrofit2.Response;

/**
 * Loads home-page data through the Retrofit Webservice.
 */
public final class HomeModel extends BaseModel implements HomeContract.Model {
    public HomeModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<Response<HomeBean>> getHomeData(String key, int pageSize, int pageNum) {
        return mRepositoryManager.obtainRetrofitService(Webservice.class).home("", pageSize, pageNum);
    }
}
