package com.lorrero.base.util.upyun;

/**
 * Helpers for file names and processing parameters of the UpYun storage.
 */
public class UpyunUtil {

    /**
     * The processing parameters (to put after "!") for a copy that fits within width x height,
     * both multiplied by scale.
     */
    public static String generateWatermarkSuffix(int width, int height, float scale) {
        int w = Math.max(1, Math.round(width * scale));
        int h = Math.max(1, Math.round(height * scale));
        return "/fwfh/" + w + "x" + h;
    }

    /**
     * The file name's extension with its dot (".mp4"), or "" when the name has none.
     */
    public static String getProperSuffix(String fileName) {
        if (fileName == null) {
            return "";
        }
        int dot = fileName.lastIndexOf('.');
        if (dot <= 0 || dot == fileName.length() - 1 || fileName.indexOf('/', dot) >= 0) {
            return "";
        }
        return fileName.substring(dot);
    }
}
