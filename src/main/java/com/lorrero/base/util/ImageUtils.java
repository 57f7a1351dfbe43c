/*
 * Builds thumbnail addresses by appending a width suffix to an image URL.
 */
package com.lorrero.base.util;

public class ImageUtils {

    /**
     * Type 1 turns a/b.jpg into a/b.jpg!width320; any type outside 0 to 2 returns url unchanged.
     */
    public static String withThumbnailByType(String url, int type) {
        String imageUrl = url;

        switch (type) {
            case type_200:
                imageUrl += "!width200";
                break;
            case type_320:
                imageUrl += "!width320";
                break;
            case type_640:
                imageUrl += "!width640";
                break;
        }
        return imageUrl;
    }

    public static String withThumbnail(String url) {
        return url + "!width200";
    }

    public static final int type_200 = 0;
    public static final int type_320 = 1;
    public static final int type_640 = 2;

}
