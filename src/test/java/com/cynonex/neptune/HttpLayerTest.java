/*
 * Exercises the Retrofit and OkHttp setup from RetrofitUtil against the AppHost mock server. It
 * covers the headers HandleRequestInterceptor adds, the JWT taken from the stored USER preference,
 * gzip of request bodies, failures mapped to HttpThrowable codes, and dates read as epoch
 * milliseconds. Calls go through result(), which subscribes with the app's HttpResponseSubscriber
 * and returns the body or the error. Because it reads the value right after subscribe, the
 * Observable must finish synchronously. The requests the server received are then read back in
 * order with takeRequest.
 */
package com.cynonex.neptune;

import com.blankj.utilcode.util.SPUtils;
import com.cynonex.neptune.bean.DownLoadTracksBean;
import com.cynonex.neptune.bean.HomeBean;
import com.cynonex.neptune.bean.UserDataBean;
import com.cynonex.neptune.http.HandleRequestInterceptor;
import com.cynonex.neptune.http.HttpResponseSubscriber;
import com.cynonex.neptune.http.HttpThrowable;
import com.cynonex.neptune.http.RetrofitUtil;
import com.cynonex.neptune.http.Webservice;
import com.google.gson.Gson;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.annotation.Annotation;
import java.net.ServerSocket;
import java.util.Date;

import io.reactivex.Observable;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;
import okhttp3.mockwebserver.RecordedRequest;
import okio.GzipSource;
import okio.Okio;
import retrofit2.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class HttpLayerTest {
    @Rule
    public AppHost host = new AppHost();

    @Test
    public void requestsCarryTheAppHeadersAndSuccessGivesTheBody() throws Exception {
        // For these arguments the mock home response carries ten products.
        HomeBean home = (HomeBean) result(RetrofitUtil.createServiceAll().home("", 10, 1));
        assertEquals(10, home.getProducts().getData().size());

        RecordedRequest sent = host.server.takeRequest();
        // Header names and expected values alternate and are checked two at a time. With no stored
        // user, user-id is 0 and user-type is -1.
        String[] expected = {"Accept-Language", "en-US", "CustomApp-Scheme", "genos", "channel", "com.example.app.channel",
                "version-name", "1.0.1", "device-id", "", "os-type", "android", "user-id", "0", "utm-source", "0",
                "utm-content", "0", "user-type", "-1"};
        for (int i = 0; i < expected.length; i += 2) assertEquals(expected[i], expected[i + 1], sent.getHeader(expected[i]));
        assertNull(sent.getHeader("Authorization"));
    }

    @Test
    public void storedUserTokenGoesOutAsJwt() throws Exception {
        Webservice api = RetrofitUtil.createServiceAll();
        // Without a stored user, the tracks call is rejected with a 401.
        assertEquals(401, ((HttpThrowable) result(api.getTracks())).getCode());
        // Setting business_type 2 on the server's default user makes it come back as the user-type
        // header once that user is stored.
        host.server.data().getAsJsonObject("user_defaults").addProperty("business_type", 2);
        UserDataBean user = (UserDataBean) result(api.facebookLogin("0812345678", "0", "0"));
        SPUtils.getInstance().put("USER", new Gson().toJson(user));

        assertEquals(0, ((DownLoadTracksBean) result(api.getTracks())).getCount());
        // Skips the rejected tracks request and the login request, so the third recorded request
        // is the authorized tracks call.
        host.server.takeRequest();
        host.server.takeRequest();
        RecordedRequest sent = host.server.takeRequest();
        assertEquals("JWT " + user.getToken(), sent.getHeader("Authorization"));
        assertEquals(String.valueOf(user.getUid()), sent.getHeader("user-id"));
        assertEquals("2", sent.getHeader("user-type"));

        // A blank token counts as no token: no Authorization header is sent and the call gets a
        // 401 again.
        user.setToken(" ");
        SPUtils.getInstance().put("USER", new Gson().toJson(user));
        assertEquals(401, ((HttpThrowable) result(api.getTracks())).getCode());
        assertNull(host.server.takeRequest().getHeader("Authorization"));
    }

    @Test
    public void bodiesAreGzippedUnlessContentEncodingIsSet() throws Exception {
        // A bare client with only the interceptor shows the default behaviour: the form body is
        // gzipped and marked with Content-Encoding gzip.
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new HandleRequestInterceptor()).build();
        client.newCall(new Request.Builder().url(host.server.url() + "api/v1/me/track/")
                .post(new FormBody.Builder().add("product_id", "3").build()).build()).execute().close();
        RecordedRequest gzipped = host.server.takeRequest();
        assertEquals("gzip", gzipped.getHeader("Content-Encoding"));
        // clone() reads a copy, so the recorded body stays intact.
        assertEquals("product_id=3", Okio.buffer(new GzipSource(gzipped.getBody().clone())).readUtf8());

        // The app's track call sets its own Content-Encoding, so the interceptor leaves that body
        // plain.
        result(RetrofitUtil.createServiceAll().track(3));
        RecordedRequest plain = host.server.takeRequest();
        assertEquals("application/json;charset=UTF-8", plain.getHeader("Content-Encoding"));
        assertEquals("product_id=3", plain.getBody().clone().readUtf8());
    }

    @Test
    public void failuresReachOnErrorWithTheirCode() throws Exception {
        assertEquals(404, ((HttpThrowable) result(RetrofitUtil.createServiceAll().getProductDetail(999))).getCode());
        // Binds a free port and closes the socket right away, so nothing listens there and a
        // connection is refused.
        int closed;
        try (ServerSocket socket = new ServerSocket(0)) {
            closed = socket.getLocalPort();
        }
        // Pointing api.base.url at the closed port makes the next service fail to connect, which
        // arrives as code -1. The rule's server URL is then put back.
        System.setProperty("api.base.url", "http://127.0.0.1:" + closed + "/");
        assertEquals(-1, ((HttpThrowable) result(RetrofitUtil.createServiceAll().getAgreements())).getCode());
        System.setProperty("api.base.url", host.server.url());
    }

    @Test
    public void datesAreReadAsEpochMillis() throws Exception {
        // createServiceAll builds the shared static retrofit, whose converter is then asked for
        // Date directly.
        RetrofitUtil.createServiceAll();
        Object date = RetrofitUtil.retrofit.responseBodyConverter(Date.class, new Annotation[0])
                .convert(ResponseBody.create(null, "1000"));
        assertEquals(new Date(1000), date);
    }

    /** What the app's subscriber hands on: the body on success, else the HttpThrowable. */
    private static <T> Object result(Observable<Response<T>> call) {
        // A one-element array lets the anonymous subscriber hand its result back to this method.
        Object[] out = new Object[1];
        call.subscribe(new HttpResponseSubscriber<T>() {
            @Override
            public void onSuccess(T body) {
                out[0] = body;
            }

            @Override
            public void _onError(HttpThrowable e) {
                out[0] = e;
            }
        });
        return out[0];
    }
}
