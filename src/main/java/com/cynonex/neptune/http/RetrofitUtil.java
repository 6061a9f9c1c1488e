/*
 * Creates the Webservice proxy by building a new Retrofit instance on every call, with Gson
 * conversion, RxJava 2 call adapters and a fresh client from OkHttpUtil.
 */
package com.cynonex.neptune.http;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.text.DateFormat;
import java.util.Date;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class RetrofitUtil {
    public static volatile Retrofit retrofit;
    public static final RetrofitUtil.Companion Companion = new RetrofitUtil.Companion();

    public static final Webservice createServiceAll() {
        return Companion.createServiceAll();
    }

    public static final class Companion {
        public final Webservice createServiceAll() {
            // The build and the write to the volatile retrofit field happen under the class lock,
            // but the proxy is created after the lock is released, so a concurrent call may get a
            // proxy from the other thread's instance, which has the same setup.
            synchronized(RetrofitUtil.class) {
                Retrofit.Builder builder =
                        new Retrofit.Builder().baseUrl(System.getProperty("api.base.url", "https://www.service-host.example/"));
                GsonBuilder gsonBuilder = new GsonBuilder();
                gsonBuilder.registerTypeAdapter(Date.class, new MyDateDeserializer());
                gsonBuilder.setDateFormat(DateFormat.LONG);

                Gson gson = gsonBuilder.create();
                builder.addConverterFactory(GsonConverterFactory.create(gson))
                        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                        .client(OkHttpUtil.Companion.defaultOkHttpClientWithAll());
                Retrofit built = builder.build();
                RetrofitUtil.retrofit = built;
            }

            Object target =
                    RetrofitUtil.retrofit.create(Webservice.class);
            return (Webservice)target;
        }

        public Companion() {
        }
    }
}
