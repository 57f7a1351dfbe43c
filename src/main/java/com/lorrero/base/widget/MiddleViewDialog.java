/*
 * Shows a MiddleView inside a Dialog, so the loading, progress, empty and retry states can cover
 * the whole screen. The view is created in the constructor, but the Dialog is made only by builder
 * or by the first show call. Each show method first makes sure the dialog is showing and then
 * switches the view's state. destory dismisses the dialog and drops every reference, so the object
 * is not used after it.
 */
package com.lorrero.base.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Display;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.lorrero.base.R;

/**
 *
 * 显示MiddleView的dialog
 *
 * MiddleView，展示loading、空、重试等状态的自定义View
 *
 */
public class MiddleViewDialog {

    private Context context;
    private Dialog dialog;
    private MiddleView dialogView;
    private Display display;

    public MiddleViewDialog(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
        dialogView = new MiddleView(context);
    }

    /**
     * Must run before setCancelable, which dereferences dialog. If it has not run, show()
     * calls it.
     */
    public MiddleViewDialog builder() {
        // 获取Dialog布局
        // 定义Dialog布局和参数
        dialog = new Dialog(context, R.style.MiddleDialogStyle);
        // The MiddleView made in the constructor is reused, so the listener and state set before
        // builder carry over.
        dialog.setContentView(dialogView);

        dialogView.setLayoutParams((new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT)));

        return this;
    }

    public void destory() {
        dissmiss();
        MiddleView dialogView1 = dialogView;
        if(dialogView1!=null){
            dialogView1.destory();
        }
        dialogView = null;
        dialog = null;
        context = null;
        display = null;
    }

    public void dissmiss() {
        // Safe to call before builder or after destory, since a null dialog is skipped.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public boolean isShowing() {
        if (dialog != null && dialog.isShowing()) {
            return true;
        }
        return false;
    }

    public MiddleViewDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        if (cancel) {
            // The cancel listener is added only when cancel is true, and it dismisses the dialog
            // that was cancelled.
            dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

                @Override
                public void onCancel(DialogInterface dialog) {
                    dialog.dismiss();
                }

            });
        }
        return this;
    }

    public void setRetryListener(MiddleView.RetryListener retryListener) {
        // Works before builder, because dialogView already exists; after destory it is null.
        dialogView.setRetryListener(retryListener);
    }

    public void show() {
        if (dialog == null) {
            builder();
        }
        // Calling show again while the dialog is up only leaves it as it is, so the show methods
        // can switch state on a dialog that is already open.
        if(!dialog.isShowing()){
            dialog.show();
        }
    }

    public void showLoadingView(String title) {
        show();
        dialogView.loading(title);
    }

    public void showLoadingView(){
        show();
        dialogView.loading();
    }

    public void showProgress(String msg){
        show();
        dialogView.progress(msg);
    }

    public void showEmptyView(String msg) {
        show();
        dialogView.empty(msg);
    }

    public void showRetryView() {
        show();
        dialogView.retry();
    }

}
