/*
 * Suppresses repeated clicks app-wide through one static timestamp: a call within 800 ms of the
 * last accepted call returns true and leaves the timestamp unchanged, so the window is not
 * extended.
 */
package com.lorrero.picture.lib.tools;

/**
 * 防止快速点击
 *
 */

public class PicSelectDoubleUtils {

    private static long lastClickTime;
    private static final long TIME = 800;

    public static boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        if (timeD < TIME) {
            return true;
        }
        lastClickTime = time;
        return false;
    }
}
