/*
 * Builds one shared OkHttp client and Retrofit instance, from which the app's REST service
 * interfaces are created. init must run before createRESTfulService, because retrofit is null
 * until then. Every request passes through a logging interceptor, which is set to log nothing, and
 * through CommonParaInterceptor. Requests also share a disk cache in the app's cache directory.
 */
package com.lorrero.lorrero.model.rest;

import android.content.Context;

import com.lorrero.lorrero.model.rest.interceptor.CommonParaInterceptor;
import com.orhanobut.logger.Logger;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RestClient {
    private Retrofit retrofit;
    private OkHttpClient okHttpClient;

    private static class SingletonHolder {
        private static final RestClient INSTANCE = new RestClient();
    }

    public static RestClient getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private RestClient() {
    }

    public void init(Context context) {
        HttpLoggingInterceptor.Logger logger = new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                //Logger支持Json打印
                if (message.startsWith("{") || message.startsWith("[")) {
                    Logger.json(message);
                } else {
                    Logger.d(message);
                }
            }
        };
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor(logger);
        // At level NONE the logger above is never called; raise the level to see traffic.
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE); // 不打印日志
        // The cache size is 50 * 1024 * 1024 = 52,428,800 bytes.
        Cache cache = new Cache(context.getCacheDir(), 50 * 1024 * 1024);
        okHttpClient = new OkHttpClient.Builder()
                .cache(cache)
                .addInterceptor(httpLoggingInterceptor)
                .addInterceptor(new CommonParaInterceptor())
                .build();

        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl("https://api.app.example");
        builder.client(okHttpClient);
        // Gson parses response bodies into the Base wrapper that RestCallback inspects.
        builder.addConverterFactory(GsonConverterFactory.create());
        retrofit = builder.build();
    }

    public <T> T createRESTfulService(Class<T> tClass) {
        // Each call creates a new service proxy, which is why the repositories keep theirs in
        // fields.
        return retrofit.create(tClass);
    }

}
