/*
 * Keeps a reference-counted progress dialog tied to a weakly held context. Each show call posts
 * work to the main thread that lazily builds one MyMaterialDialog, updates its text and shows it,
 * then bumps a counter. Each cancel lowers the counter and posts the real cancel only when the
 * counter reaches zero. The dialog, builder, counter and cancel listener are shared between these
 * calls, with the counter guarded by the instance lock.
 */
package com.lorrero.base.util.progress;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import androidx.annotation.StringRes;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.blankj.utilcode.util.LogUtils;
import com.lorrero.base.util.ResourceUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class ProgressView {
    /**
     * Weak so that holding this view does not keep a finished Activity alive; getContext returns
     * null once the context is collected.
     */
    private WeakReference<Context> mContextWeak;
    protected MaterialDialog.Builder builder;
    protected Dialog progressDialog;
    /**
     * Number of show calls not yet matched by cancel; e.g. two shows give 2, the first cancel
     * leaves the dialog up at 1, and the second reaches 0 and cancels it.
     */
    protected int count;
    /**
     * Read only when the dialog is first built, so setting it after the first show does not reach
     * the existing dialog.
     */
    protected DialogInterface.OnCancelListener listener;
    private List<Observer<String>> observerList = new ArrayList<>();

    public ProgressView(Context context) {
        mContextWeak = new WeakReference<Context>(context);
    }


    protected Context getContext() {
        return mContextWeak.get();
    }

    /**
     * 防止在界面跳转后错用旧的context而产生crash
     */
    protected boolean canDo() {
        Context context = getContext();
        if (context == null) {
            return false;
        }
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return false;
        }
        return true;
    }


    public void show(@StringRes int textId) {
        show(textId, true);
    }

    public void show(@StringRes int textId, Object... args) {
        show(ResourceUtils.getString(textId, args), true);
    }

    public void show(@StringRes int strId, boolean cancelAble) {
        show(ResourceUtils.getString(strId), cancelAble);
    }


    public void show(final String text) {
        show(text, true);
    }


    public void show(final String text, final boolean cancelAble) {
        try {
            Context context = getContext();
            if (context != null) {
                boolean canDo = true;
                if (context instanceof Activity) {
                    if (((Activity) context).isFinishing()) {
                        canDo = false;
                    }
                }
                if (canDo) {
                    realShow(context, text, cancelAble);
                }
                // The count rises even when the Activity is finishing and nothing is shown, so
                // each show still needs a matching cancel.
                synchronized (this) {
                    count++;
                }
            }
        } catch (Exception e) {
            LogUtils.e(e);
        }

    }

    protected void realShow(final Context context, final String text, final boolean cancelAble) {
        // Subscribing on and observing the main thread lets show be called from any thread while
        // the dialog work in onNext runs on the UI thread.
        Observer<String> observable = Observable.just(text).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new Observer<String>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String o) {
                        //由于ui是非线程安全的，所有的ui操作一定要放在主线程中
                        if (progressDialog == null) {
                            // The dialog is built once and reused; later calls only change its
                            // text, so cancelable and the cancel listener keep their first values.
                            builder = new MyMaterialDialog.Builder(context).content(text).progress(true, 0)
                                    .theme(Theme.DARK).cancelable(cancelAble)
                                    .cancelListener(listener);
                            progressDialog = builder.build();
                        }

                        if (progressDialog instanceof MaterialDialog) {
                            ((MaterialDialog) progressDialog).setContent(text);
                        }
                        progressDialog.show();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
        // Only the latest observer is kept; earlier ones are dropped here.
        synchronized (this) {
            observerList.clear();
            observerList.add(observable);
        }
    }


    public boolean isShowing() {
        // False before the first show, since no dialog exists yet.
        return progressDialog != null ? progressDialog.isShowing() : false;
    }

    public void dismiss() {
        // Dismisses directly on the calling thread and leaves the count untouched, unlike cancel.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    public synchronized void cancel() {
        // The guard keeps count from going negative when cancel is called more often than show.
        if (count > 0) {
            count--;
        }
        if (count <= 0) {
            realCancel();
        }
    }

    protected void realCancel() {
        // The emitted string is ignored; emitting it only schedules the cancel on the main thread.
        final Observer<String> observable = Observable.just("kk").subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String s) {
                        try {
                            if (progressDialog != null && progressDialog.isShowing()) {
                                if (progressDialog.getContext() instanceof Activity) {
                                    // Cancelling is skipped while the dialog's Activity is
                                    // finishing, and the count stays as cancel left it.
                                    if (((Activity) progressDialog.getContext()).isFinishing()) {

                                    } else {
                                        progressDialog.cancel();
                                        synchronized (ProgressView.this) {
                                            // Resetting to zero drops any shows still counted, so
                                            // one real cancel closes the dialog for all callers.
                                            count = 0;
                                        }
                                    }
                                } else {
                                    progressDialog.cancel();
                                    synchronized (ProgressView.this) {
                                        count = 0;
                                    }
                                }

                            }
                        } catch (Exception e) {
                            LogUtils.e(e);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
        synchronized (this) {
            observerList.clear();
            observerList.add(observable);
        }
    }

    public void setOnCancelListener(DialogInterface.OnCancelListener listener) {
        this.listener = listener;
    }
}
