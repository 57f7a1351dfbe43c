/*
 * Returns the default SharedPreferences for the context AppContextHolder supplies, looked up again
 * on each call.
 */
package com.lorrero.base.util;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import app.context.AppContextHolder;

/**
 * The application's default SharedPreferences.
 */
public class SharedPresUtil {

    /**
     * The android.preference PreferenceManager is deprecated, so that warning is silenced.
     */
    @SuppressWarnings("deprecation")
    public static SharedPreferences getDefault() {
        return PreferenceManager.getDefaultSharedPreferences(AppContextHolder.getContext());
    }
}
