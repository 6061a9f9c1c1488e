/*
 * Adds locale, app, referrer, user-type and token headers to every outgoing request, then gzips
 * any body that does not already declare a Content-Encoding. User state comes from the "USER" JSON
 * in shared preferences, which Gson parses on each request. The token found there is also written
 * to the static AUTH_TOKEN, which all instances share.
 */
package com.cynonex.neptune.http;

import app.config.AppConfig;

import app.referrer.ReferrerInfo;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;

import com.cynonex.neptune.bean.UserDataBean;

import kotlin.text.StringsKt;

import java.io.IOException;
import java.util.Locale;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.BufferedSink;
import okio.GzipSink;
import okio.Okio;

public final class HandleRequestInterceptor implements Interceptor {
    public static final Companion Companion = new Companion();
    public static int LIST_START_PAGE = 1;
    public static String BASE_URL = "https://www.必填.com";
    public static String APP_SCHEME = "genos";
    public static String AUTH_HEADER = "Authorization";
    public static String AUTH_PREFIX = "JWT";
    public static String AUTH_TOKEN = "";


    /**
     * The Accept-Language value replaces the locale's underscores with hyphens, so a default
     * locale of en_US is sent as en-US.
     */
    @Override
    public Response intercept(Chain chain) throws IOException {
        // retrofit 请求头
        Request.Builder builder = chain.request().newBuilder()
                .header("Accept-Language", StringsKt.replace(Locale.getDefault().toString(), "_", "-", false));

        builder.header("CustomApp-Scheme", APP_SCHEME)
                .header("channel", "com.example.app.channel")
                .header("version-name", "1.0.1")
                .header("device-id", AppConfig.source)
                .header("os-type", "android")
                .header("user-id", ReferrerInfo.INSTANCE.getUid()+"")
                .header("utm-source", ReferrerInfo.INSTANCE.getUtmSource())
                .header("utm-content", ReferrerInfo.INSTANCE.getUtmContent());


        Gson gson =  new Gson();
        String json = SPUtils.getInstance().getString("USER",null);
        UserDataBean user = gson.fromJson(json,UserDataBean.class);
        // Gson returns null for a missing preference, so a logged-out user is sent as user-type
        // -1; otherwise the header carries the stored business type.
        if(user==null){
            builder.header("user-type", "-1");
        } else {
            String json2 = SPUtils.getInstance().getString("USER",null);
            UserDataBean user2 = gson.fromJson(json2,UserDataBean.class);
            builder.header("user-type", String.valueOf(user2.getBusiness_type()));
        }

        //获取Token
        String json3 = SPUtils.getInstance().getString("USER",null);
        UserDataBean user3 = gson.fromJson(json3,UserDataBean.class);

        String userToken = "";
        if (user3 != null) {
            userToken = user3.getToken();
        }

        // 添加Token
        AUTH_TOKEN = userToken;
        // A token that is only whitespace is reset to empty and, like an empty one, adds no
        // Authorization header; otherwise the header reads "JWT <token>".
        if (StringsKt.isBlank(AUTH_TOKEN)){
            AUTH_TOKEN = "";
        }
        if (!StringsKt.isBlank(AUTH_TOKEN)) {
            builder.header(AUTH_HEADER, AUTH_PREFIX + " " + AUTH_TOKEN);
        }

        //添加 gzip 压缩
        Request request = builder.build();
        Response response;
        // Requests without a body, and requests that already set Content-Encoding, pass through
        // unchanged, so a body is never compressed twice.
        if (request.body() == null || request.header("Content-Encoding") != null) {
            response = chain.proceed(request);
            return response;
        }
        Request build = request.newBuilder().header("Content-Encoding", "gzip").method(request.method(),
                gzip(request.body())).build();
        response = chain.proceed(build);
        return response;
    }

    /**
     * Wraps a body so that it streams through gzip as it is written; the compressed size is
     * unknown beforehand, so the length is -1 and OkHttp sends the body chunked.
     */
    private final RequestBody gzip(final RequestBody body) {
        return new RequestBody() {
            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                BufferedSink gzipSink = Okio.buffer(new GzipSink(sink));
                body.writeTo(gzipSink);
                // Closing the gzip sink writes the gzip trailer; without that the server would
                // receive an incomplete stream.
                gzipSink.close();
            }

            @Override
            public long contentLength() {
                return -1L;
            }

            @Override
            public MediaType contentType() {
                return body.contentType();
            }
        };
    }

    public static final class Companion {
        public Companion() {
        }
    }
}
