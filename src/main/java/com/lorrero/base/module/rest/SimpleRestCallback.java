/*
 * Extends RestCallback's failure handling: after the parent's handling, every transport failure is
 * also passed to RxJavaPluginUtils.handleException.
 */
package com.lorrero.base.module.rest;

import com.lorrero.base.util.RxJavaPluginUtils;

import retrofit2.Call;

public class SimpleRestCallback<T> extends RestCallback {

    public SimpleRestCallback(BaseCallback baseCallback) {
        super(baseCallback);
    }

    @Override
    public void onFailure(Call call, Throwable e) {
        super.onFailure(call, e);
        RxJavaPluginUtils.handleException(e);
    }
}
