/*
 * Sets one compound drawable on a TextView at a chosen side and clears the other three sides.
 */
package com.lorrero.picture.lib.tools;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

/**
 * Text helpers of the picker's grid.
 */
public class StringUtils {

    /**
     * Puts drawable beside the text: index 0 left, 1 top, 2 right, 3 bottom.
     */
    public static void modifyTextViewDrawable(TextView view, Drawable drawable, int index) {
        if (view == null) {
            return;
        }
        if (drawable != null) {
            // setCompoundDrawables draws nothing without bounds, so they are set here from the
            // drawable's minimum size.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        }
        switch (index) {
            case 0:
                view.setCompoundDrawables(drawable, null, null, null);
                break;
            case 1:
                view.setCompoundDrawables(null, drawable, null, null);
                break;
            case 2:
                view.setCompoundDrawables(null, null, drawable, null);
                break;
            // Any index other than 0 to 2, negatives included, puts the drawable at the bottom.
            default:
                view.setCompoundDrawables(null, null, null, drawable);
                break;
        }
    }
}
