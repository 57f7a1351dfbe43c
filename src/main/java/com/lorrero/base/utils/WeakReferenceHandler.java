package com.lorrero.base.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * A main-thread Handler that holds its owner weakly, so pending messages do not keep the owner
 * alive. Messages are passed to canHandlerMsg only while the owner is still there.
 */
public class WeakReferenceHandler<T> extends Handler {

    protected final WeakReference<T> waekRefrence;

    public WeakReferenceHandler(T t) {
        super(Looper.getMainLooper());
        waekRefrence = new WeakReference<>(t);
    }

    public WeakReference<T> getWaekRefrence() {
        return waekRefrence;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (waekRefrence.get() != null) {
            canHandlerMsg(msg);
        }
    }

    /**
     * Handles a message while the owner is alive; subclasses override it.
     */
    public void canHandlerMsg(Message msg) {
    }
}
