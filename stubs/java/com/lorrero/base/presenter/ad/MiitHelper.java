package com.lorrero.base.presenter.ad;

import android.content.Context;

import app.ad.OnContentControlListener;

/**
 * Stand-in for the OAID helper around the MSA device-identifier SDK, which is not served.
 * getDeviceIds says whether an asynchronous OAID request started; with no device-identifier
 * service on this host none starts, so it answers false and the listener is never called.
 */
public class MiitHelper {

    private final OnContentControlListener listener;

    public MiitHelper(OnContentControlListener listener) {
        this.listener = listener;
    }

    public boolean getDeviceIds(Context context) {
        return listener.requestOaid(context);
    }
}
