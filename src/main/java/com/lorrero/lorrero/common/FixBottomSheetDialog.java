package com.lorrero.lorrero.common;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Bottom sheet dialog whose window stops below the status bar: a full-height sheet window turns
 * the status bar black, so the window is given the screen height less the status bar.
 */
public class FixBottomSheetDialog extends BottomSheetDialog {

    public FixBottomSheetDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (window != null) {
            int height = getContext().getResources().getDisplayMetrics().heightPixels - statusBarHeight(getContext());
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    height > 0 ? height : ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    static int statusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
