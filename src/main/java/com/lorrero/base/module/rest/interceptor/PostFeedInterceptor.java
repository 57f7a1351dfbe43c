package com.lorrero.base.module.rest.interceptor;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Posting or editing a feed sends the whole post in one form and can take long on a slow network,
 * so those requests get longer write and read timeouts than the client's default.
 */
public class PostFeedInterceptor implements Interceptor {

    private static final int POST_FEED_TIMEOUT_SECONDS = 60;

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String path = request.url().encodedPath();
        if ("POST".equals(request.method())
                && (path.endsWith("/forum_posts") || path.endsWith("/feed/EditFeed"))) {
            return chain.withWriteTimeout(POST_FEED_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .withReadTimeout(POST_FEED_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .proceed(request);
        }
        return chain.proceed(request);
    }
}
