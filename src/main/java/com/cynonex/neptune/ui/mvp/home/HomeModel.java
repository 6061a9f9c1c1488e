package com.cynonex.neptune.ui.mvp.home;

import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.integration.RepositoryManager;

import com.cynonex.neptune.bean.HomeBean;
import com.cynonex.neptune.http.Webservice;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import retrofit2.Response;

/**
 * Loads home-page data through the Retrofit Webservice. The cast requires the injected manager to
 * be a RepositoryManager, or the call throws ClassCastException.
 */
public final class HomeModel extends BaseModel implements HomeContract.Model {
    public HomeModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<Response<HomeBean>> getHomeData(String key, int pageSize, int pageNum) {
        return ((RepositoryManager) mRepositoryManager).obtainRetrofitService(Webservice.class).home("", pageSize, pageNum);
    }
}
