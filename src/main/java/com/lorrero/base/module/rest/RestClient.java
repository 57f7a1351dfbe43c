/*
 * Builds one shared OkHttpClient, converter and RxJava2 call adapter, then creates Retrofit
 * service proxies from them. init must be called on the singleton, with a Context for the cache
 * directory, before any Builder.build. build reads the three fields directly, and they are null
 * until init has run. Each Builder holds a production and a test base URL and picks one per build
 * from BuildConfigUtils.isTest. Every service therefore shares the same connection pool, cache,
 * interceptors and pinned TLS setup.
 */
package com.lorrero.base.module.rest;

import android.content.Context;

import com.lorrero.base.module.rest.converter.GsonConverterFactory;
import com.lorrero.base.module.rest.interceptor.CommonParaInterceptor;
import com.lorrero.base.module.rest.interceptor.PostFeedInterceptor;
import com.lorrero.base.module.rest.interceptor.RequestCookieInterceptor;
import com.lorrero.base.util.BuildConfigUtils;
import com.chenenyu.router.annotation.Interceptor;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

import retrofit2.Retrofit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class RestClient {

    private final String TAG = "RestClient";

    private OkHttpClient okHttpClient;
    private GsonConverterFactory baseConverterFactory;
    private RxJava2CallAdapterFactory rxJava2CallAdapterFactory;

    /**
     * Uses the lazy holder idiom: the instance is created when SingletonHolder is first loaded,
     * and class initialisation makes that thread-safe.
     */
    public static RestClient getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public void init(Context context) {
        new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
            }
        };

        // 50 * 1024 * 1024 gives 52,428,800 bytes of on-disk HTTP cache in the app's cache
        // directory.
        int cacheSize = 50 * 1024 * 1024;
        Cache cache = new Cache(context.getCacheDir(), cacheSize);

        // Application interceptors run in the order added, so cookie, then post-feed, then common
        // parameters, before a request reaches the network.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .cache(cache)
                .addInterceptor(new RequestCookieInterceptor())
                .addInterceptor(new PostFeedInterceptor())
                .addInterceptor(new CommonParaInterceptor())
                .dns(new HttpDns());

        try {
            builder.hostnameVerifier(HttpsURLConnection.getDefaultHostnameVerifier());
            CBTManager trustManager = new CBTManager(context);
            SSLSocketFactory sslSocketFactory = trustManager.createSocketFactory();
            // requireNonNull turns a null factory into an exception, so the catch skips
            // sslSocketFactory and the builder keeps its default TLS setup.
            SSLSocketFactory sslSocketFactory1 = Objects.requireNonNull(sslSocketFactory);
            builder.sslSocketFactory(sslSocketFactory1, trustManager);
        } catch (Exception e) {
            String s = e.toString();
        }

        // Each call to init replaces the client, while services built earlier keep the one they
        // were given.
        okHttpClient = builder.build();
        baseConverterFactory = GsonConverterFactory.create();
        rxJava2CallAdapterFactory = RxJava2CallAdapterFactory.create();
    }

    private RestClient() {
    }

    private static class SingletonHolder {
        private static final RestClient INSTANCE = new RestClient();
    }

    public static class Builder {
        private String mBaseUrl, mTestUrl;

        private List<Interceptor> interceptorList = new ArrayList<>();

        public Builder() {
        }

        public <T> T build(Class<T> clazz) {
            Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
            // Chooses the URL on each call, and the chosen URL must already be set because
            // Retrofit rejects a null base URL.
            if (BuildConfigUtils.isTest()) {
                retrofitBuilder = retrofitBuilder.baseUrl(mTestUrl);
            } else {
                retrofitBuilder = retrofitBuilder.baseUrl(mBaseUrl);
            }
            RestClient restClient = RestClient.getInstance();
            retrofitBuilder = retrofitBuilder.client(restClient.okHttpClient);
            retrofitBuilder = retrofitBuilder.addConverterFactory(restClient.baseConverterFactory);
            retrofitBuilder = retrofitBuilder.addCallAdapterFactory(restClient.rxJava2CallAdapterFactory);
            // A new Retrofit is built on every call; only the client and the two factories are
            // shared.
            Retrofit retrofit = retrofitBuilder.build();
            return retrofit.create(clazz);
        }

        public String getBaseUrl() {
            return mBaseUrl;
        }

        public String getTestUrl() {
            return mTestUrl;
        }

        public Builder setBaseUrl(String baseUrl) {
            mBaseUrl = baseUrl;
            return this;
        }

        public Builder setTestUrl(String testUrl) {
            mTestUrl = testUrl;
            return this;
        }
    }
}
