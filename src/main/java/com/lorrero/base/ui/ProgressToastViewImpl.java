/*
 * Shows one reusable progress dialog and counts show calls so that it closes only once cancel
 * calls have balanced them; it also offers toasts and one-off message dialogs. The context is held
 * weakly, and each entry point first fetches it and does nothing when it is gone or is a finishing
 * Activity. realShow builds the dialog on first use and afterwards only swaps its text, while
 * realCancel closes it and resets the counter.
 */
package com.lorrero.base.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.blankj.utilcode.util.LogUtils;
import com.lorrero.base.R;
import com.lorrero.base.util.ResourceUtils;
import com.lorrero.base.widget.MyMaterialDialog;

import java.lang.ref.WeakReference;

/**
 * user progress dialog to show  toast
 * in lorrero display all progress dialog
 **/
public class ProgressToastViewImpl implements ProgressToastView {

    /**
     * Built once in realShow, so later show calls change only the text; their isCancelable flag,
     * and any listener set after the first show, do not reach the existing dialog.
     */
    protected MaterialDialog.Builder builder;
    protected DialogInterface.OnCancelListener listener;
    /**
     * Weak, so the helper does not keep its Activity alive; once the context is collected,
     * getContext returns null.
     */
    private WeakReference<Context> mContextWeak;
    protected Dialog progressDialog;
    /**
     * Counts show calls not yet matched by cancel: show, show, cancel leaves 1 and keeps the
     * dialog open, and a second cancel drops it to 0 and closes it.
     */
    protected int count = 0;

    public ProgressToastViewImpl(Context context) {
        mContextWeak = new WeakReference<>(context);
    }

    @Override
    public void show(int resid) {
        show(resid, true);
    }

    @Override
    public void show(int resid, Object... args) {
        show(ResourceUtils.getString(resid, args), true);
    }

    @Override
    public void show(int resid, boolean isCancelable) {
        show(ResourceUtils.getString(resid), isCancelable);
    }

    @Override
    public void show(String content) {
        show(content, true);
    }

    @Override
    public void show(String content, boolean isCancelable) {
        try {
            Context context = getContext();
            if (context != null) {
                if (context instanceof Activity) {
                    if (!((Activity) context).isFinishing()) {
                        realShow(context, content, isCancelable);
                    }
                }else{
                    realShow(context, content, isCancelable);
                }
                // Counted even when a finishing Activity skipped realShow, so the caller's
                // matching cancel still balances; an exception thrown from realShow skips the
                // increment.
                ++count;
            }
        } catch (Exception e) {
            LogUtils.e(e);
        }
    }

    protected void realShow(Context context, String content, boolean isCancelable) {
        if (null == progressDialog) {
            builder = new MyMaterialDialog.Builder(context)
                    .content(content)
                    .progress(true, 0)
                    .theme(Theme.DARK)
                    .cancelable(isCancelable)
                    .cancelListener(listener);
            progressDialog = builder.build();
        }
        if (progressDialog instanceof MaterialDialog) {
            ((MaterialDialog) progressDialog).setContent(content);
        }
        progressDialog.show();
    }

    protected Context getContext() {
        return mContextWeak.get();
    }

    @Override
    public void cancel() {
        if (count > 0) {
            --count;
        }
        // A cancel with count already at 0 still tries to close the dialog.
        if (count <= 0) {
            realCancel();
        }
    }

    protected void realCancel() {
        try {
            if (progressDialog != null && progressDialog.isShowing()) {
                // Checks the dialog's own context; when that Activity is finishing, nothing is
                // cancelled and count keeps its value.
                if (progressDialog.getContext() instanceof Activity) {
                    if (!((Activity) progressDialog.getContext()).isFinishing()) {
                        progressDialog.cancel();
                        count = 0;
                    }
                } else {
                    progressDialog.cancel();
                    count = 0;
                }
            }
        } catch (Exception e) {
            LogUtils.e(e);
        }
    }

    @Override
    public void setOnCancelListener(DialogInterface.OnCancelListener onCancelListener) {
        this.listener = onCancelListener;
    }

    @Override
    public void toast(String message) {
        try {
            if (canDo()) {
                Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void toast(int resId) {
        try {
            if (canDo()) {
                toast(getContext().getString(resId));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void dialog(String title, String content) {
        // Builds a separate dialog on each call rather than using progressDialog, so cancel and
        // isShowing do not see it; an empty title or content is left out.
        if (canDo()) {
            Context mcontext = getContext();
            MaterialDialog.Builder builder = new MyMaterialDialog.Builder(mcontext);
            if (!TextUtils.isEmpty(title)) {
                builder.title(title);
            }
            if (!TextUtils.isEmpty(content)) {
                builder.content(content);
            }
            builder.positiveText(R.string.ok)
            .show();
        }
    }

    @Override
    public boolean isShowing() {
        return progressDialog != null && progressDialog.isShowing();
    }

    protected boolean canDo() {
        Context context = getContext();
        if (context == null) {
            return false;
        } else {
            // True for a non-Activity context or for an Activity that is not finishing.
            return !(context instanceof Activity) || !((Activity) context).isFinishing();
        }
    }
}
