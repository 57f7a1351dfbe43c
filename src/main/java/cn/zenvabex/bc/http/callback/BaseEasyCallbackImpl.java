package cn.zenvabex.bc.http.callback;

import android.os.Handler;
import android.os.Looper;

import java.net.HttpURLConnection;

import cn.zenvabex.bc.http.core.EasyCall;

/**
 * Callback of EasyNetwork. onResponse and onFailure run on the worker thread; safeCall hands work
 * to the main thread.
 */
public abstract class BaseEasyCallbackImpl {
    private static Handler sMainHandler;

    public void onResponse(EasyCall call, HttpURLConnection conn) {
    }

    public abstract void onFailure(EasyCall call, Throwable e);

    protected void safeCall(final Runnable runnable) {
        Handler handler;
        synchronized (BaseEasyCallbackImpl.class) {
            if (sMainHandler == null) {
                sMainHandler = new Handler(Looper.getMainLooper());
            }
            handler = sMainHandler;
        }
        handler.post(runnable);
    }
}
