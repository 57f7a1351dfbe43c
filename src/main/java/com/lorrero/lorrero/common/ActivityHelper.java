/*
 * Builds intents that open FragmentWithValueActivity with the target fragment class stored under
 * the "class" extra; startActivity launches it and skips a null activity.
 */
package com.lorrero.lorrero.common;

import android.app.Activity;
import android.content.Intent;

import com.lorrero.lorrero.base.FragmentWithValueActivity;

public class ActivityHelper {
    public static Intent newFragmentActivityIntent(Activity activity, Class targetFragmentClass) {
        Intent intent = new Intent(activity, FragmentWithValueActivity.class);
        intent.putExtra("class", targetFragmentClass);

        return intent;
    }

    public static void startActivity(Activity activity, Class targetFragmentClass) {
        if (activity != null) {
            activity.startActivity(newFragmentActivityIntent(activity, targetFragmentClass));
        }
    }
}
