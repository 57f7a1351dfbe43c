/*
 * Declares a generic callback for the left and right buttons of a dialog of type T.
 */
package cn.zenvabex.bc.widget;

import android.view.View;

public interface DialogInterface {

    interface OnLeftAndRightClickListener<T> {
        void clickLeftButton(T dialog, View view);

        void clickRightButton(T dialog, View view);
    }
}
