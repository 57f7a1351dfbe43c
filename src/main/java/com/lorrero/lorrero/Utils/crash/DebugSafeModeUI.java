package com.lorrero.lorrero.Utils.crash;

import android.content.Context;

import com.blankj.utilcode.util.LogUtils;

/**
 * Debug aid of the crash guard: notes in the log that the guard is active for this process.
 */
public final class DebugSafeModeUI {

    private static boolean sInitialized;

    private DebugSafeModeUI() {
    }

    public static synchronized void init(Context context) {
        if (sInitialized || context == null) {
            return;
        }
        sInitialized = true;
        LogUtils.d("crash guard active in " + context.getPackageName());
    }
}
