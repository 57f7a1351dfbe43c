/*
 * Switches the status bar icons between dark and light by reading two hidden fields of the window
 * layout params through reflection. It returns true only if every reflective step succeeds.
 */
package com.lorrero.base.application;

import android.app.Activity;
import android.view.WindowManager;

import com.lorrero.base.util.BuildConfigUtils;

import java.lang.reflect.Field;

public class FlymeAdapter {

    public static boolean setFlymeStatusBarDarkMode(Activity activity, boolean dark) {

        // Stays false for a null activity or for any failure in the reflection.
        boolean result = false;

        if (activity != null) {
            try {
                WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
                Field darkFlag = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
                darkFlag.setAccessible(true);
                meizuFlags.setAccessible(true);
                // The flag field is static, so null is passed as the object.
                int bit = darkFlag.getInt(null);
                int value = meizuFlags.getInt(lp);
                // Setting ORs the bit in and clearing ANDs with its inverse; with bit 0x200 and
                // value 0x201, clearing gives 0x001, and other bits are kept.
                if (dark) {
                    value |= bit;
                } else {
                    value &= ~bit;
                }
                meizuFlags.setInt(lp, value);
                // The changed params only take effect once they are written back to the window.
                activity.getWindow().setAttributes(lp);
                result = true;
            } catch (Exception e) {
                // The exception is printed only in debug builds; a release build just returns
                // false.
                if (BuildConfigUtils.isCanDebug()) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }
}
