package cn.zenvabex.bc.http;

import java.net.HttpURLConnection;

import cn.zenvabex.bc.http.core.Request;

/**
 * Adjusts every connection before it is sent (headers, for example).
 */
public interface Intercept {
    void intercept(Request request, HttpURLConnection connection);
}
