package com.cynonex.neptune.baseuc;

import android.app.Application;
import android.content.Context;

import app.config.init.a_2;
import app.config.init.c_2;
import app.config.init.d_2;
import c.j.a.b.b.r;
import c.j.a.d.g_2;

import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.cynonex.neptune.http.HandleRequestInterceptor;
import com.cynonex.neptune.http.OkHttpUtil;

import java.util.List;
import java.util.concurrent.TimeUnit;

public final class GlobalConfiguration implements g_2 {
    @Override
    public void applyOptions(Context context, r.a_2 builder) {
        builder.a("https://www.api.example/");
        builder.b = new PicassoImageLoaderStrategy();
        builder.c = new GlobalHttpHandlerImpl(context);
        builder.e = new ResponseErrorListenerImpl();
        builder.j = d_2.a;
        builder.g = a_2.a;
        builder.h = (appContext, okHttpBuilder) -> okHttpBuilder.connectTimeout(30L, TimeUnit.SECONDS)
                .writeTimeout(30L, TimeUnit.SECONDS)
                .readTimeout(30L, TimeUnit.SECONDS)
                .sslSocketFactory(OkHttpUtil.Companion.getSslSocketFrctory(), OkHttpUtil.Companion.getX509TrusManager())
                .hostnameVerifier(OkHttpUtil.Companion.getHostNameVerifier())
                .addInterceptor(new HandleRequestInterceptor()).addNetworkInterceptor(new StethoInterceptor());
        builder.i = c_2.a;
    }

    @Override
    public void injectAppLifecycle(Context context, List<c.j.a.a.e.d_2> lifecycles) {
        lifecycles.add(new AppLifecyclesImpl());
    }

    @Override
    public void injectActivityLifecycle(Context context, List<Application.ActivityLifecycleCallbacks> lifecycles) {
        lifecycles.add(new ActivityLifecycleCallbacksImpl());
    }

    @Override
    public void injectFragmentLifecycle(Context context, List<a.l.a.g_2.b_2> lifecycles) {
        lifecycles.add(new FragmentLifecycleCallbacksImpl());
    }
}
