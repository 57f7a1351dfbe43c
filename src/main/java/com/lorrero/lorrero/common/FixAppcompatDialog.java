package com.lorrero.lorrero.common;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.app.AppCompatDialog;

/**
 * AppCompat dialog that fills the screen: its window takes the full width and the screen height
 * less the status bar, so a full-page dialog (the video comments) is not shrunk to a floating box.
 */
public class FixAppcompatDialog extends AppCompatDialog {

    public FixAppcompatDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (window != null) {
            int height = getContext().getResources().getDisplayMetrics().heightPixels
                    - FixBottomSheetDialog.statusBarHeight(getContext());
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    height > 0 ? height : ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }
}
