/*
 * Builds a tip dialog from an inflated layout whose rounded background is 85% of the display
 * width. The constructor inflates the views and creates the Dialog, builder() attaches the view
 * and applies the width, and show() displays it, so builder() has to run before show(). Setters
 * return this for chaining, and the confirm button runs the caller's listener and then closes the
 * dialog.
 */
package com.lorrero.base.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorrero.base.R;

public class TipsDialog {

    private Context context;
    private Dialog dialog;

    RelativeLayout relativelayoutContentContainer;

    RoundAngleLinearLayout lLayoutBg;
    TextView textviewComfirm;
    private Display display;
    private View dialogView;
    View contentView;
    private int dialogWidth;

    public TipsDialog(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
        // Truncated to int: a 1080 px wide display gives 918; a width of 1081 gives 918.85, which
        // becomes 918.
        dialogWidth = (int) (display.getWidth() * 0.85);
        dialogView = LayoutInflater.from(context).inflate(
                R.layout.view_tips_dialog, null);
        dialog = new Dialog(context, R.style.AlertDialogStyle);

        relativelayoutContentContainer = dialogView.findViewById(R.id.relativelayout_content_container);
        textviewComfirm = dialogView.findViewById(R.id.textview_comfirm);
        lLayoutBg = dialogView.findViewById(R.id.lLayout_bg);
    }

    /**
     * Sets the inflated view as the dialog content and fixes the background's width at dialogWidth
     * with its height wrapping its content. Without this call the dialog shows no content.
     */
    public TipsDialog builder() {
        // 设置Content
        dialog.setContentView(dialogView);
        // 调整dialog背景大小
        lLayoutBg.setLayoutParams(new FrameLayout.LayoutParams(dialogWidth,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return this;
    }

    /**
     * Does nothing unless the dialog exists and is showing.
     */
    public void dissmiss() {
        if (dialog != null && dialog.isShowing())
            dialog.dismiss();
    }

    public int getDialogWidth() {
        return dialogWidth;
    }


    /**
     * The cancel listener is only attached when cancel is true; passing false leaves any listener
     * set earlier in place.
     */
    public TipsDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        if (cancel)
            dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    dialog.dismiss();
                }
            });
        return this;
    }

    public TipsDialog setComfirmButton(String text,
                                       final View.OnClickListener listener) {
        if ("".equals(text)) {
            textviewComfirm.setText("");
        } else {
            textviewComfirm.setText(text);
        }
        // Dismissal happens after the listener runs, and still happens when listener is null.
        textviewComfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null){
                    listener.onClick(v);
                }
                dialog.dismiss();
            }
        });
        return this;
    }

    /**
     * Clearing the container first means only the latest view is shown. The given view must not
     * already have a parent, because addView rejects such a view.
     */
    public TipsDialog setContentView(View v) {
        contentView = v;
        relativelayoutContentContainer.removeAllViews();
        relativelayoutContentContainer.addView(v);
        return this;
    }

    public void show() {
        dialog.show();
    }
}
