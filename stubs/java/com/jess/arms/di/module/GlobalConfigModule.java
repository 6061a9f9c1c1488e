// Stand-in for MVPArms (com.jess.arms): only what this app calls.
package com.jess.arms.di.module;

import android.app.Application;

import com.google.gson.GsonBuilder;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.GlobalHttpHandler;
import com.jess.arms.http.imageloader.BaseImageLoaderStrategy;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.integration.RepositoryManager;

import dagger.internal.DoubleCheck;
import io.rx_cache2.internal.RxCache;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/** The options the ConfigModules set; the Builder then builds the AppComponent from them. */
public final class GlobalConfigModule {
    private GlobalConfigModule() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private String baseUrl;
        private BaseImageLoaderStrategy imageLoaderStrategy;
        private GlobalHttpHandler httpHandler;
        private ResponseErrorListener errorListener;
        private AppModule.GsonConfiguration gsonConfiguration;
        private ClientModule.RetrofitConfiguration retrofitConfiguration;
        private ClientModule.OkhttpConfiguration okhttpConfiguration;
        private ClientModule.RxCacheConfiguration rxCacheConfiguration;

        /**
         * Unlike MVPArms, whose baseurl throws at once on an empty string, this stub stores any
         * value, so a bad one fails only when Retrofit is first built.
         */
        public Builder baseurl(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        public Builder imageLoaderStrategy(BaseImageLoaderStrategy strategy) {
            imageLoaderStrategy = strategy;
            return this;
        }

        public Builder globalHttpHandler(GlobalHttpHandler handler) {
            httpHandler = handler;
            return this;
        }

        public Builder responseErrorListener(ResponseErrorListener listener) {
            errorListener = listener;
            return this;
        }

        public Builder gsonConfiguration(AppModule.GsonConfiguration configuration) {
            gsonConfiguration = configuration;
            return this;
        }

        public Builder retrofitConfiguration(ClientModule.RetrofitConfiguration configuration) {
            retrofitConfiguration = configuration;
            return this;
        }

        public Builder okhttpConfiguration(ClientModule.OkhttpConfiguration configuration) {
            okhttpConfiguration = configuration;
            return this;
        }

        public Builder rxCacheConfiguration(ClientModule.RxCacheConfiguration configuration) {
            rxCacheConfiguration = configuration;
            return this;
        }

        /**
         * Builds the component. Retrofit (with the OkHttp, Gson and Retrofit hooks) is built on the
         * first service request, so the hooks may use what the app sets up after super.onCreate().
         */
        public AppComponent build(Application app) {
            Provider<Retrofit> retrofit = () -> retrofit(app);
            // MVPArms falls back to an RxCache persisted with Gson in its cache directory when no
            // configuration is set or it returns null; this stub leaves rxCache null then.
            RxCache rxCache = rxCacheConfiguration == null ? null
                    : rxCacheConfiguration.configRxCache(app, new RxCache.Builder());
            return new Component(app, new RepositoryManager(DoubleCheck.lazy(retrofit)),
                    new ImageLoader(imageLoaderStrategy), errorListener, rxCache);
        }

        private Retrofit retrofit(Application app) {
            OkHttpClient.Builder okhttp = new OkHttpClient.Builder();
            GlobalHttpHandler handler = httpHandler;
            if (handler != null) {
                okhttp.addInterceptor(chain -> {
                    Response response = chain.proceed(handler.onHttpRequestBefore(chain, chain.request()));
                    String body = null;
                    try {
                        body = response.peekBody(Long.MAX_VALUE).string();
                    } catch (Exception e) {
                        // no body, or one that cannot be read twice
                    }
                    return handler.onHttpResultResponse(body, chain, response);
                });
            }
            if (okhttpConfiguration != null) {
                okhttpConfiguration.configOkhttp(app, okhttp);
            }
            GsonBuilder gson = new GsonBuilder();
            if (gsonConfiguration != null) {
                gsonConfiguration.configGson(app, gson);
            }
            Retrofit.Builder retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(okhttp.build())
                    .addConverterFactory(GsonConverterFactory.create(gson.create()))
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create());
            if (retrofitConfiguration != null) {
                retrofitConfiguration.configRetrofit(app, retrofit);
            }
            return retrofit.build();
        }
    }

    private static final class Component implements AppComponent {
        private final Application application;
        private final IRepositoryManager repositoryManager;
        private final ImageLoader imageLoader;
        final ResponseErrorListener errorListener;
        final RxCache rxCache;

        Component(Application application, IRepositoryManager repositoryManager, ImageLoader imageLoader,
                  ResponseErrorListener errorListener, RxCache rxCache) {
            this.application = application;
            this.repositoryManager = repositoryManager;
            this.imageLoader = imageLoader;
            this.errorListener = errorListener;
            this.rxCache = rxCache;
        }

        @Override
        public Application application() {
            return application;
        }

        @Override
        public IRepositoryManager repositoryManager() {
            return repositoryManager;
        }

        @Override
        public ImageLoader imageLoader() {
            return imageLoader;
        }
    }
}
