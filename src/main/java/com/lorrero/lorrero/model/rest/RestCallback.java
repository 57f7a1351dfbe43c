/*
 * Adapts Retrofit callbacks for Base-wrapped responses to the app's two-method BaseCallback. A
 * successful HTTP response with code 0 delivers its data, and any other code delivers the server
 * message. Code 202 also logs out locally and broadcasts "action_logout". A non-2xx HTTP status
 * gives a fixed message, and a transport failure reports the exception message unless the call was
 * cancelled.
 */
package com.lorrero.lorrero.model.rest;

import android.content.Intent;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.lorrero.lorrero.application.LorreroApplication;
import com.lorrero.base.module.rest.BaseCallback;
import com.lorrero.lorrero.model.DataCenter;
import com.lorrero.base.module.rest.Base;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RestCallback<T> implements Callback<Base<T>> {
    private BaseCallback<T> baseCallback;

    public RestCallback(BaseCallback<T> baseCallback) {
        this.baseCallback = baseCallback;
    }

    @Override
    public void onResponse(Call<Base<T>> call, Response<Base<T>> response) {
        if (response.isSuccessful()) {
            Base<T> base = response.body();
            if (base.getCode() == 0) {
                baseCallback.onSuccess(base.getData());
            } else {
                baseCallback.onError(base.getMsg());
                // invalid session
                if (base.getCode() == 202) {
                    DataCenter.getInstance().logout(true);
                    LocalBroadcastManager.getInstance(LorreroApplication.getApplication()).sendBroadcast(new Intent("action_logout"));
                }
            }
        } else {
            baseCallback.onError("似乎网络出了点问题");
        }
    }

    @Override
    public void onFailure(Call<Base<T>> call, Throwable t) {
        // Cancelled calls, such as those from AuthorRepo.clear, report nothing, so their handlers
        // never see an error.
        if (!call.isCanceled()) {
            baseCallback.onError(t.getMessage());
        }
    }
}
