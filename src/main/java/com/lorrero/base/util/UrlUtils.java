/*
 * Reports whether a URL string or URL has host autoshare.example or a subdomain of it, ignoring
 * case; strings that fail to parse give false.
 */
package com.lorrero.base.util;

import java.net.URL;
import java.util.Locale;

public class UrlUtils {

    public static boolean isLORREROUrl(String url) {
        try {
            return isLORREROUrl(new URL(url));
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean isLORREROUrl(URL url) {
        String host = url.getHost();
        if (host == null) {
            return false;
        }
        host = host.toLowerCase(Locale.US);
        return host.equals("autoshare.example") || host.endsWith(".autoshare.example");
    }

}
