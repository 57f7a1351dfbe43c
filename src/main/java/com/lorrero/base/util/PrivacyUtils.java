/*
 * Gates the system query for running tasks behind a privacy-consent check and returns an empty
 * list when consent is absent.
 */
package com.lorrero.base.util;

import android.app.ActivityManager;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class PrivacyUtils {

    public static List<ActivityManager.RunningTaskInfo> getRunningTaskInfos(Context context) {
        // Defaults to a single task, which the system lists most recent first.
        return getRunningTaskInfos(context, 1);
    }

    public static List<ActivityManager.RunningTaskInfo> getRunningTaskInfos(Context context, int maxNum) {
        if (!AppUtils.isAgreeWithPrivateInfo()) {
            return new ArrayList<>();
        }
        final ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        return manager.getRunningTasks(maxNum);
    }
}
