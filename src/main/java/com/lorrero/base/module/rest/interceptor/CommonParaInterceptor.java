package com.lorrero.base.module.rest.interceptor;

import com.lorrero.base.Device;

import java.io.IOException;

import config.BuildConfig;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the parameters every request carries (platform, app version, device id and device
 * description) to the query, and remembers the last URL sent for the crash reports.
 */
public class CommonParaInterceptor implements Interceptor {

    public static volatile String lastRequestUrl = "";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Device device = Device.getInstance();
        HttpUrl url = request.url().newBuilder()
                .setQueryParameter("platform", "android")
                .setQueryParameter("version", BuildConfig.VERSION_NAME)
                .setQueryParameter("device_id", device.getAndroidId())
                .setQueryParameter("device_info", device.getDeviceInfo())
                .build();
        lastRequestUrl = url.toString();
        return chain.proceed(request.newBuilder().url(url).build());
    }
}
