/*
 * Sets the User-Agent header on every connection EasyNetwork opens, once this is added to the
 * config's intercepts.
 */
package cn.zenvabex.bc.http;

import java.net.HttpURLConnection;

import cn.zenvabex.bc.http.core.Request;
import cn.zenvabex.bc.utils.StringUtils;

/**
 * Sends the device's browser user agent with every request.
 */
public class AppendGlobalParamsIntercept implements Intercept {
    private final String mUserAgent;

    public AppendGlobalParamsIntercept(String userAgent) {
        mUserAgent = userAgent;
    }

    @Override
    public void intercept(Request request, HttpURLConnection connection) {
        // A null or empty agent leaves the connection's headers untouched.
        if (!StringUtils.getInstance().isNullOrEmpty(mUserAgent)) {
            connection.setRequestProperty("User-Agent", mUserAgent);
        }
    }
}
