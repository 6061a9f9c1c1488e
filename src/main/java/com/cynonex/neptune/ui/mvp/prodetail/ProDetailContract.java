/*
 * Defines the two sides of the product detail screen. The view gets a success or failure callback
 * for each of its two requests, and the model returns each request, keyed by an int product id, as
 * an Observable of a Retrofit Response.
 */
package com.cynonex.neptune.ui.mvp.prodetail;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import com.cynonex.neptune.bean.ProductDataBean;
import com.cynonex.neptune.bean.TrackResponseBean;
import com.cynonex.neptune.http.HttpThrowable;

import io.reactivex.Observable;

import retrofit2.Response;

public interface ProDetailContract {
    interface ProDetailView extends IView {
        void loadDataFail(HttpThrowable e);

        void loadTrackSuccess(TrackResponseBean trackResponseBean);

        void loadTrackFailed(HttpThrowable e);

        void loadDataSuccess(ProductDataBean productData);
    }

    interface Model extends IModel {
        Observable<Response<ProductDataBean>> getProductDetail(int productId);

        Observable<Response<TrackResponseBean>> track(int productId);

    }
}
