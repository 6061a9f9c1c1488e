/*
 * Builds the OkHttp client for API calls with 30-second connect, read and write timeouts,
 * HandleRequestInterceptor as an application interceptor and Stetho as a network interceptor. Each
 * build replaces the static client field, so that field holds the most recently built client.
 */
package com.cynonex.neptune.http;

import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.cynonex.neptune.CustomApp;

import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;

public final class OkHttpUtil {
    public static OkHttpClient client;
    public static final OkHttpUtil.Companion Companion = new OkHttpUtil.Companion();

    public static final OkHttpClient defaultOkHttpClientWithAll() {
        return Companion.defaultOkHttpClientWithAll();
    }

    public static final class Companion {
        public final X509TrustManager getX509TrusManager() {
            return SSLSocketFactoryUtils.Companion.createTrustAllManager();
        }

        public final HostnameVerifier getHostNameVerifier() {
            return new SSLSocketFactoryUtils.TrustAllHostnameVerifier();
        }

        public final SSLSocketFactory getSslSocketFrctory() {
            return SSLSocketFactoryUtils.Companion.createSSLSocketFactory(CustomApp.companion.getApplication());
        }

        // 生成okHttpClient
        public final OkHttpClient defaultOkHttpClientWithAll() {
            OkHttpClient.Builder okHttpBuilder = new OkHttpClient.Builder();
            // The application interceptor runs first and adds the headers and the gzip body, so
            // Stetho, as a network interceptor, sees the request as actually sent, including the
            // compressed body and OkHttp's own headers.
            okHttpBuilder.connectTimeout(30L, TimeUnit.SECONDS).writeTimeout(30L, TimeUnit.SECONDS).readTimeout(30L, TimeUnit.SECONDS).addInterceptor(new HandleRequestInterceptor()).addNetworkInterceptor(new StethoInterceptor());
            OkHttpClient client = okHttpBuilder.build();
            OkHttpUtil.client = client;
            return OkHttpUtil.client;
        }

        public Companion() {
        }
    }
}
