package com.lorrero.ucrop.util;

import java.util.Locale;

/**
 * File name rules of the crop module.
 */
public class FileUtils {

    /**
     * True when the path or URL names a GIF (its query string aside).
     */
    public static boolean isGif(String path) {
        if (path == null) {
            return false;
        }
        String name = path;
        int query = name.indexOf('?');
        if (query >= 0) {
            name = name.substring(0, query);
        }
        return name.toLowerCase(Locale.US).endsWith(".gif");
    }
}
