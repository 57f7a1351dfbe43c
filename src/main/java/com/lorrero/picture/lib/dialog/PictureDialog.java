/*
 * A modal wait dialog in the picker's alert style that shows its layout centred in the window; the
 * back key dismisses it, but a touch outside does not.
 */
package com.lorrero.picture.lib.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.lorrero.picture.lib.R;

/**
 * The picker's "please wait" dialog.
 */
public class PictureDialog extends Dialog {

    public PictureDialog(Context context) {
        super(context, R.style.picture_alert_dialog);
        setCancelable(true);
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.picture_alert_dialog);
        // Gravity goes in through the window's attributes; the null check skips this when there is
        // no window.
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.CENTER;
            window.setAttributes(params);
        }
    }
}
