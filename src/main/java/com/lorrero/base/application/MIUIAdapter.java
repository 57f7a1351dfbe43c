/*
 * Switches status bar dark mode by looking up a flag on a vendor layout-params class and passing
 * it to a setExtraFlags method on the window, both found through reflection. It returns false if
 * any lookup or call fails.
 */
package com.lorrero.base.application;

import android.app.Activity;
import android.view.Window;

import com.lorrero.base.util.BuildConfigUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class MIUIAdapter {

    public static boolean setMIUIStatusBarDarkMode(Activity activity, boolean dark) {
        Class<? extends Window> clazz = activity.getWindow().getClass();
        try {
            Class<?> layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
            // The field is static, so the object passed to getInt plays no part.
            int darkModeFlag = field.getInt(layoutParams);
            Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
            // The second argument is always the flag; the first is the flag to turn dark mode on,
            // or 0 to turn it off.
            extraFlagField.invoke(activity.getWindow(), dark ? darkModeFlag : 0, darkModeFlag);
            return true;
        } catch (Exception e) {
            if (BuildConfigUtils.isCanDebug()) {
                e.printStackTrace();
            }
        }
        return false;
    }
}
