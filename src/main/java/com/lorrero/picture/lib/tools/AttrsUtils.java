/*
 * Reads one attribute from the context's theme as a boolean, a color or a drawable. Each method
 * wraps the attribute id in a one-element array, asks the context for styled attributes, reads
 * index 0 of the resulting TypedArray and recycles the array before returning. A freshly built
 * TypedValue leaves its resourceId at 0, so no style resource is passed and only the theme
 * supplies the value.
 */
package com.lorrero.picture.lib.tools;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

/**
 * 从 Theme 中获取自定义属性.
 *
 */

public class AttrsUtils {

    /**
     * 获取 xml 自定义的布尔属性
     *
     * @param context
     * @param attr
     * @return 默认为 false.
     */

    public static boolean getTypeValueBoolean(Context context, int attr) {
        int[] attrsArr = {attr};
        TypedValue typedValue = new TypedValue();
        TypedArray typedArray = context.obtainStyledAttributes(typedValue.resourceId, attrsArr);
        // Falls back to false when the theme does not define the attribute; the value is read
        // before recycle because a recycled TypedArray must not be used again.
        boolean retval = typedArray.getBoolean(0, false);
        typedArray.recycle();
        return retval;
    }

    public static int getTypeValueColor(Context context, int attr) {
        int[] attrsArr = {attr};
        TypedValue typedValue = new TypedValue();
        TypedArray typedArray = context.obtainStyledAttributes(typedValue.resourceId, attrsArr);
        // An undefined attribute yields 0xFFFFFFFF, which is opaque white.
        int retval = typedArray.getColor(0, 0xFFFFFFFF);
        typedArray.recycle();
        return retval;
    }

    public static Drawable getTypeValuePopWindowImg(Context context, int attr) {
        int[] attrsArr = {attr};
        TypedValue typedValue = new TypedValue();
        TypedArray typedArray = context.obtainStyledAttributes(typedValue.resourceId, attrsArr);
        // Returns null when the attribute is not defined in the theme.
        Drawable existImg = typedArray.getDrawable(0);
        typedArray.recycle();
        return existImg;
    }
}
