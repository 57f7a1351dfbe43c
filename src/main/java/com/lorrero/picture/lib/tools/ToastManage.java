/*
 * Shows a long-duration toast, built from the application context rather than the context passed
 * in.
 */
package com.lorrero.picture.lib.tools;

import android.content.Context;
import android.widget.Toast;

/**
 * Toast 消息提示封装
 *
 *
 */

public final class ToastManage {
    public static void show(Context context, String msg) {
        Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_LONG).show();
    }
}
