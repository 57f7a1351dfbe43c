package com.lorrero.ucrop.util;

import android.graphics.RectF;

/**
 * Rectangles and their corner arrays {x0, y0, x1, y1, x2, y2, x3, y3}.
 */
public class RectUtils {

    /**
     * The smallest upright rectangle holding all the given corner points; an empty rectangle for
     * null.
     */
    public static RectF trapToRect(float[] array) {
        RectF r = new RectF(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY,
                Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY);
        if (array == null || array.length < 2) {
            return new RectF();
        }
        for (int i = 1; i < array.length; i += 2) {
            float x = Math.round(array[i - 1] * 10) / 10.f;
            float y = Math.round(array[i] * 10) / 10.f;
            r.left = Math.min(x, r.left);
            r.top = Math.min(y, r.top);
            r.right = Math.max(x, r.right);
            r.bottom = Math.max(y, r.bottom);
        }
        r.sort();
        return r;
    }

    /**
     * Corners of r, clockwise from the top left.
     */
    public static float[] getCornersFromRect(RectF r) {
        return new float[]{
                r.left, r.top,
                r.right, r.top,
                r.right, r.bottom,
                r.left, r.bottom
        };
    }
}
