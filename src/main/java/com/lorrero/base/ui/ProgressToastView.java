/*
 * Contract for a progress dialog that show opens and cancel closes, plus short toasts and a titled
 * message dialog.
 */
package com.lorrero.base.ui;

import android.content.DialogInterface;

public interface ProgressToastView {
    void show(String content);

    void show(String content, boolean isCancelable);

    void show(int resId);

    void show(int resId, boolean isCancelable);

    /**
     * Varargs overload; the implementation formats the resource string with args.
     */
    void show(int resId, Object... args);

    /**
     * 取消当前的ProgressToastView object
     */
    void cancel();

    /**
     * 显示带标题和内容的对话框
     * @param title title
     * @param content content
     */
    void dialog(String title, String content);

    void toast(String message);

    void toast(int resId);

    void setOnCancelListener(DialogInterface.OnCancelListener onCancelListener);

    boolean isShowing();
}
