package com.lorrero.base.util;

/**
 * Four margins in pixels. A side set to Integer.MAX_VALUE means "leave that margin as it is".
 */
public class CBInsets {

    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    private CBInsets(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public static CBInsets of(int left, int top, int right, int bottom) {
        return new CBInsets(left, top, right, bottom);
    }
}
