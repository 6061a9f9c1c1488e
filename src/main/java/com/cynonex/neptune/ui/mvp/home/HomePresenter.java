/*
 * Drives paged loading of home data. getHomeData either resets to page 1 or advances by one page,
 * then requests ten items from the Model on an IO thread. It delivers the outcome to the view on
 * the Android main thread while bound to the view's lifecycle. The page field is the only state
 * kept between calls.
 */
package com.cynonex.neptune.ui.mvp.home;

import com.jess.arms.utils.RxLifecycleUtils;

import com.cynonex.neptune.bean.HomeBean;
import com.cynonex.neptune.http.HttpResponseSubscriber;
import com.cynonex.neptune.http.HttpThrowable;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public final class HomePresenter extends BasePresenter<HomeContract.Model, HomeContract.HomeView> {
    /**
     * 1-based index of the last requested page; it is changed before the request is sent.
     */
    public int page = 1;

    public HomePresenter(HomeContract.HomeView view, HomeContract.Model model) {
        super(model, view);
    }

    public final void getHomeData(final boolean isRefresh) {
        if (isRefresh) {
            this.page = 1;
        } else {
            // Example: after pages 1 to 3 have loaded, a load-more sets page to 4. If that fails,
            // _onError sets it back to 3, so the next load-more asks for 4 again. A failed refresh
            // leaves it at 1.
            this.page++;
        }

        mModel.getHomeData("", 10, this.page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new HttpResponseSubscriber<HomeBean>() {
                    @Override
                    public void _onError(HttpThrowable e) {
                        HomeContract.HomeView homeView = mRootView;
                        if(homeView != null){
                            homeView.loadDataFail(e);
                        }
                        // a failed load-more must not advance the page
                        if (!isRefresh) {
                            --page;
                        }
                    }

                    @Override
                    public void onSuccess(HomeBean result) {
                        HomeContract.HomeView mainView = mRootView;
                        if(mainView != null){
                            mainView.loadDataSuccess(result);
                        }

                    }
                });
    }
}
