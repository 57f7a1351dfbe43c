/*
 * Calls Activity's two-int overridePendingTransition on the given activity by looking the method
 * up through reflection and invoking it; any exception along the way is logged and swallowed.
 */
package com.lorrero.base.util;

import android.app.Activity;

import com.blankj.utilcode.util.LogUtils;

import java.lang.reflect.Method;

public class ActivityUtils {

    public static void overridePendingTransition(Activity activity, int translateIn, int translateOut) {
        try {
            Class actvityClass = Class.forName("android.app.Activity");
            Method m = actvityClass.getDeclaredMethod(
                    "overridePendingTransition", Integer.TYPE, Integer.TYPE);
            m.invoke(activity, translateIn, translateOut);
        } catch (Exception e) {
            LogUtils.e(e);
        }
    }
}
