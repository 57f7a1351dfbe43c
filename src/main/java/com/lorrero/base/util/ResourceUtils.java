/*
 * Looks up colors, dimensions, drawables, strings and arrays through the resources of the context
 * that AppContextHolder holds. When setIsMock sets the static isMock flag, every getter skips
 * resource access and returns a placeholder: 0, null, an empty string or an empty array.
 */
package com.lorrero.base.util;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

import androidx.annotation.ArrayRes;
import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import app.context.AppContextHolder;

public class ResourceUtils {

    /**
     * Package-visible and static, so it affects every caller in the process until reset.
     */
    static boolean isMock = false;

    public static int getColor(@ColorRes int resId) {
        if (isMock) {
            return 0;
        }
        return getResources().getColor(resId);
    }

    public static int getDimen(@DimenRes int resId) {
        if (isMock) {
            return 0;
        }
        // Fractional pixel sizes are truncated, so 10.7px becomes 10.
        return getResources().getDimensionPixelOffset(resId);
    }

    public static Drawable getDrawable(@DrawableRes int resId) {
        if (isMock) {
            return null;
        }
        return getResources().getDrawable(resId);
    }

    public static int[] getDrawableIdArray(@ArrayRes int resId) {
        if (isMock) {
            return new int[0];
        }
        Resources resources = ResourceUtils.getResources();
        TypedArray typedArray = resources.obtainTypedArray(resId);
        int length = typedArray.length();
        int[] resIds = new int[length];
        for (int i = 0; i < length; i++) {
            // Entries that are not resource references come back as 0.
            resIds[i] = typedArray.getResourceId(i, 0);
        }
        // Recycled only after all ids are copied out, since the TypedArray cannot be read
        // afterwards.
        typedArray.recycle();
        return resIds;

    }


    protected static Resources getResources() {
        return AppContextHolder.getContext().getResources();
    }

    public static String getString(@StringRes int resId, Object... formatArgs) {
        if (isMock) {
            return "";
        }
        // Without arguments the raw string is returned unformatted, so a literal percent sign in
        // it does not trigger format parsing.
        if (formatArgs.length == 0) {
            return getResources().getString(resId);
        }
        return getResources().getString(resId, formatArgs);

    }

    public static String[] getStringArray(@ArrayRes int resId) {
        if (isMock) {
            return new String[0];
        }
        return getResources().getStringArray(resId);
    }

    public static void setIsMock(boolean isMock) {
        ResourceUtils.isMock = isMock;
    }
}
