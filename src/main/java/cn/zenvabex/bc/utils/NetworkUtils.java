/*
 * Reads the active network from ConnectivityManager and builds query strings. activeNetwork() is
 * the one path to the system service, used here and by BCConfigUtils.getNet. It turns a null
 * context, a missing service or a denied permission into null, and every caller treats null as
 * offline.
 */
package cn.zenvabex.bc.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

import cn.zenvabex.bc.model.BCNameValuePair;

public class NetworkUtils {

    static NetworkInfo activeNetwork(Context context) {
        if (context == null) {
            return null;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return null;
        }
        try {
            return cm.getActiveNetworkInfo();
        } catch (SecurityException e) {
            return null;
        }
    }

    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected();
    }

    public static boolean isWifiConnected(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /**
     * The url with the pairs appended as an encoded query ("?" or "&" as the url needs). Pairs
     * with an empty name are skipped; a null value is sent empty.
     */
    public static String getUrl(String url, List<BCNameValuePair> params) {
        if (url == null) {
            url = "";
        }
        if (params == null || params.isEmpty()) {
            return url;
        }
        StringBuilder sb = new StringBuilder(url);
        boolean first = url.indexOf('?') < 0;
        for (BCNameValuePair pair : params) {
            if (pair == null || StringUtils.getInstance().isNullOrEmpty(pair.getName())) {
                continue;
            }
            sb.append(first ? '?' : '&');
            first = false;
            sb.append(encode(pair.getName())).append('=').append(encode(pair.getValue()));
        }
        return sb.toString();
    }

    private static String encode(String value) {
        if (value == null) {
            return "";
        }
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // The Java platform must support UTF-8, so this fallback to the raw value is not
            // expected to run.
            return value;
        }
    }
}
