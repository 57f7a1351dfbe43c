package com.lorrero.base.module.rest.interceptor;

import android.text.TextUtils;

import com.lorrero.base.entity.user.User;

import java.io.IOException;

import app.user.UserManager;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends the logged-in user's session with each request as cookies, the same uid, sid, phone and
 * zone cookies the web pages get. Without a logged-in user the request goes out unchanged.
 */
public class RequestCookieInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        UserManager userManager = UserManager.getInstance();
        if (!userManager.isLoggedIn()) {
            return chain.proceed(request);
        }
        User user = userManager.getUser();
        String cookie = "uid=" + user.getId()
                + "; sid=" + user.getSid()
                + (TextUtils.isEmpty(user.getPhone()) ? "" : "; phone=" + user.getPhone())
                + (TextUtils.isEmpty(user.getZone()) ? "" : "; zone=" + user.getZone());
        return chain.proceed(request.newBuilder().header("Cookie", cookie).build());
    }
}
