/*
 * Sets a window's navigation bar colour, skipping null windows.
 */
package com.lorrero.base.util;

import android.os.Build;
import android.view.Window;

/**
 * The colour of the system navigation bar.
 */
public class NavigationBarUtil {

    public static void setNavigationBgColor(Window window, int color) {
        // Window.setNavigationBarColor exists only from API 21 (Lollipop) on.
        if (window != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setNavigationBarColor(color);
        }
    }
}
