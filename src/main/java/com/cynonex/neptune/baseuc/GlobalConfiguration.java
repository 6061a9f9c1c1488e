/*
 * Configuration module that the framework reads to build its global setup. applyOptions supplies
 * the API base URL, image loader, HTTP hooks, error listener, and the Gson, Retrofit, OkHttp and
 * RxCache settings. Each inject method appends one listener to the app, activity or fragment
 * lifecycle list passed in. Image loading goes through PicassoImageLoaderStrategy, and HTTP
 * traffic passes through GlobalHttpHandlerImpl and the interceptors set here.
 */
package com.cynonex.neptune.baseuc;

import android.app.Application;
import android.content.Context;

import app.config.init.ConfigInitializer;
import app.config.init.RetrofitInitializer;
import app.config.init.SettingsInitializer;
import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.base.delegate.AppLifecycles;
import com.jess.arms.integration.ConfigModule;

import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.cynonex.neptune.http.HandleRequestInterceptor;
import com.cynonex.neptune.http.OkHttpUtil;

import androidx.fragment.app.FragmentManager;

import java.util.List;
import java.util.concurrent.TimeUnit;

public final class GlobalConfiguration implements ConfigModule {
    @Override
    public void applyOptions(Context context, GlobalConfigModule.Builder builder) {
        // The api.base.url system property overrides the base URL; without it, the default shown
        // is used.
        builder.baseurl(System.getProperty("api.base.url", "https://www.api.example/"));
        builder.imageLoaderStrategy(new PicassoImageLoaderStrategy());
        builder.globalHttpHandler(new GlobalHttpHandlerImpl(context));
        builder.responseErrorListener(new ResponseErrorListenerImpl());
        builder.gsonConfiguration(ConfigInitializer.INSTANCE);
        builder.retrofitConfiguration(RetrofitInitializer.INSTANCE);
        // Every call gets 30-second connect, write and read timeouts. It also gets a socket
        // factory, trust manager and hostname verifier from OkHttpUtil, with
        // HandleRequestInterceptor as an application interceptor and Stetho as a network
        // interceptor. Because network interceptors run after application ones, Stetho sees each
        // request as it is sent on the wire.
        builder.okhttpConfiguration((appContext, okHttpBuilder) -> okHttpBuilder.connectTimeout(30L, TimeUnit.SECONDS)
                .writeTimeout(30L, TimeUnit.SECONDS)
                .readTimeout(30L, TimeUnit.SECONDS)
                .sslSocketFactory(OkHttpUtil.Companion.getSslSocketFrctory(), OkHttpUtil.Companion.getX509TrusManager())
                .hostnameVerifier(OkHttpUtil.Companion.getHostNameVerifier())
                .addInterceptor(new HandleRequestInterceptor()).addNetworkInterceptor(new StethoInterceptor()));
        builder.rxCacheConfiguration(SettingsInitializer.INSTANCE);
    }

    @Override
    public void injectAppLifecycle(Context context, List<AppLifecycles> lifecycles) {
        // Appends instead of replacing, so lifecycles added by other modules stay in the list.
        lifecycles.add(new AppLifecyclesImpl());
    }

    @Override
    public void injectActivityLifecycle(Context context, List<Application.ActivityLifecycleCallbacks> lifecycles) {
        lifecycles.add(new ActivityLifecycleCallbacksImpl());
    }

    @Override
    public void injectFragmentLifecycle(Context context, List<FragmentManager.FragmentLifecycleCallbacks> lifecycles) {
        lifecycles.add(new FragmentLifecycleCallbacksImpl());
    }
}
