/*
 * Converts between dp, sp and pixels using the display metrics of the AppContextHolder context,
 * and adds helpers for text height, format strings and measure specs.
 */
package com.lorrero.base.util;

import android.content.Context;
import android.graphics.Paint;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

import app.context.AppContextHolder;

/**
 * 像素单位转换用工具类
 */
public class DensityUtils {

    public static float dp2px(float dipValue) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dipValue, getDisplayMetrics());
    }

    /**
     * 获取屏幕尺寸参数
     */
    private static DisplayMetrics getDisplayMetrics() {
        Context validContext = getValidContext();
        if (null == validContext) {
            // Without a context, conversions use a newly constructed DisplayMetrics instead of
            // failing.
            return new DisplayMetrics();
        }

        return validContext.getResources().getDisplayMetrics();
    }

    public static int pxTodp(float pxValue) {
        float scale = getDisplayMetrics().density;
        // Adds 0.5 before truncating so the result rounds: 45 px at density 2 gives 22.5 + 0.5, so
        // 23 dp.
        return (int) (pxValue / scale + 0.5f);
    }

    public static float sp2px(float spVal) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, spVal, getDisplayMetrics());
    }

    public static float measureTextHeight(Paint paint) {
        Paint.FontMetrics fm = paint.getFontMetrics();
        // Ascent is negative, so this is the ascent's size minus the descent: ascent -20 and
        // descent 5 give 15.
        return Math.abs(fm.ascent) - fm.descent;
    }

    public static String getPrecisionFormat(int precision) {
        // Precision 2 yields "%.2f".
        return "%." + precision + "f";
    }

    /**
     * 获取上下文
     */
    private static Context getValidContext() {
        return AppContextHolder.getContext();
    }

    public static int measure(int spec, int expected) {
        int result = 0;
        int specMode = View.MeasureSpec.getMode(spec);
        int specSize = View.MeasureSpec.getSize(spec);

        if (specMode == View.MeasureSpec.EXACTLY) //确定大小
        {
            result = specSize;
        } else if (specMode == View.MeasureSpec.AT_MOST) //一般为WRAP_CONTENT
        {
            // An AT_MOST of 300 with expected 500 gives 300, and UNSPECIFIED returns expected
            // unchanged.
            result = Math.min(expected, specSize);
        } else {
            result = expected;
        }
        return result;
    }
}
