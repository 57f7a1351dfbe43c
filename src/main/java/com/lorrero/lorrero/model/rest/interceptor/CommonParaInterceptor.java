package com.lorrero.lorrero.model.rest.interceptor;

import com.lorrero.base.Device;
import com.lorrero.lorrero.model.DataCenter;

import java.io.IOException;

import config.BuildConfig;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the parameters every request of the old video client carries: platform, app version and
 * device, and, while a user is logged in, that user's uid and sid, by which the server knows the
 * session (an expired one is answered with code 202).
 */
public class CommonParaInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Device device = Device.getInstance();
        HttpUrl.Builder url = request.url().newBuilder()
                .setQueryParameter("platform", "android")
                .setQueryParameter("version", BuildConfig.VERSION_NAME)
                .setQueryParameter("device_id", device.getAndroidId())
                .setQueryParameter("device_info", device.getDeviceInfo());
        DataCenter dataCenter = DataCenter.getInstance();
        if (dataCenter.isLogin()) {
            url.setQueryParameter("uid", dataCenter.getUID())
                    .setQueryParameter("sid", dataCenter.getSID());
        }
        return chain.proceed(request.newBuilder().url(url.build()).build());
    }
}
