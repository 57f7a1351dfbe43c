package com.chenenyu.router;

import android.net.Uri;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the chenenyu Router library (no registry serves the library).
 * One route as built through IRouter: the uri, the extras, the flags, the request code and the
 * callback. Interceptors read it through RouteInterceptor.Chain.getRequest().
 */
public class RouteRequest {
    private final Uri uri;
    private final Bundle extras = new Bundle();
    private final List<Integer> flags = new ArrayList<>();
    /** -1: started without a request code. */
    private int requestCode = -1;
    private RouteCallback callback;

    RouteRequest(Uri uri) {
        this.uri = uri;
    }

    public Uri getUri() {
        return uri;
    }

    public Bundle getExtras() {
        return extras;
    }

    public int getFlags() {
        int all = 0;
        for (int flag : flags) {
            all |= flag;
        }
        return all;
    }

    void addFlags(int flag) {
        flags.add(flag);
    }

    public int getRequestCode() {
        return requestCode;
    }

    void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }

    public RouteCallback getCallback() {
        return callback;
    }

    void setCallback(RouteCallback callback) {
        this.callback = callback;
    }
}
