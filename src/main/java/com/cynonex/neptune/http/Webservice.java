package com.cynonex.neptune.http;

import com.cynonex.neptune.bean.AgreementsBean;
import com.cynonex.neptune.bean.DownLoadTracksBean;
import com.cynonex.neptune.bean.HomeBean;
import com.cynonex.neptune.bean.ProductDataBean;
import com.cynonex.neptune.bean.TagProductsListBean;
import com.cynonex.neptune.bean.TrackResponseBean;
import com.cynonex.neptune.bean.UserDataBean;

import io.reactivex.Observable;

import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Declares the Retrofit endpoints for home listings, product detail, products by tag, download
 * tracks, channel detail and status, user info and Facebook login. Every method returns
 * Observable<Response<T>>, so a non-2xx status arrives as a Response to inspect rather than as an
 * error. Each path starts with a slash, so it resolves from the host root whatever path the base
 * URL has.
 */
public interface Webservice {
    @GET("/api/v1/home/")
    Observable<Response<HomeBean>> home( @Query("ordering") String ordering,  @Query("page_size") int pageSize,  @Query("page") int page);

    /**
     * Because Content-Encoding is already set, HandleRequestInterceptor leaves this url-encoded
     * body uncompressed, as it does for the other methods that carry this header.
     */
    @POST("/api/v1/me/track/")
    @FormUrlEncoded
    @Headers("Content-Encoding:application/json;charset=UTF-8")
    Observable<Response<TrackResponseBean>> track( @Field("product_id") int productId);

    @GET("/api/v1/me/track/")
    Observable<Response<DownLoadTracksBean>> getTracks();

    @GET("/api/v1/channel/detail/")
    Observable<Response<AgreementsBean>> getAgreements();

    @GET("/api/v1/channel/status/")
    Observable<Response<Boolean>> getOnOff();

    @GET("/api/v1/users/{user_id}/")
    Observable<Response<UserDataBean>> userInfo( @Path("user_id") int userId);

    @POST("/api/v1/tag/{tag_id}/products/")
    @Headers("Content-Encoding:application/json;charset=UTF-8")
    Observable<Response<TagProductsListBean>> getProductsByTag( @Path("tag_id") int tagId,  @Query("page_size") int pageSize,  @Query("page") int page);

    @FormUrlEncoded
    @POST("/api/v1/users/facebook/login/")
    @Headers("Content-Encoding:application/json;charset=UTF-8")
    Observable<Response<UserDataBean>> facebookLogin(  @Field("code") String code,  @Field("utm_source") String utmSource,  @Field("utm_content") String utmContent);

    @GET("/api/v1/products/{product_id}/")
    Observable<Response<ProductDataBean>> getProductDetail( @Path("product_id") int productId);
}
