/*
 * Adapts a Retrofit callback whose body is the Base envelope into a BaseCallback. Code 0 delivers
 * the data through onSuccess, and every other outcome reaches onError with a message. Code 202 and
 * SessionException are first handed to RxJavaPluginUtils.handleException, and onError runs after
 * that.
 */
package com.lorrero.base.module.rest;

import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.lorrero.base.module.rest.exception.SessionException;
import com.lorrero.base.util.BuildConfigUtils;
import com.lorrero.base.util.RxJavaPluginUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RestCallback<T> implements Callback<Base<T>> {

    /**
     * Gets exactly one onSuccess or onError per response; a failure of a cancelled call forwards
     * nothing.
     */
    private BaseCallback<T> baseCallback;

    public RestCallback(BaseCallback<T> stringBaseCallback) {
        baseCallback = stringBaseCallback;
    }

    @Override
    public void onFailure(Call<Base<T>> call, Throwable e) {
        if(e instanceof SessionException){
            RxJavaPluginUtils.handleException(e);
        }
        // A null or empty message becomes an empty string, so onError never receives null from a
        // failure.
        String errMessage = e.getMessage();
        if (TextUtils.isEmpty(errMessage)) {
            errMessage = "";
        }
        // A cancelled call reports nothing to the caller.
        if(!call.isCanceled()){
            baseCallback.onError(errMessage);
        }
        BuildConfigUtils.isCanDebug();
    }

    @Override
    public void onResponse(Call<Base<T>> call, Response<Base<T>> response) {
        // A null body reports the fixed network error message.
        if (response.body() != null) {
            if (response.isSuccessful()) {
                Base<T> base = response.body();
                int code = base.getCode();
                // The server's code decides success, not the HTTP status. For example, HTTP 200
                // with code 5 goes to onError with the server's message.
                if (code == 0) {
                    baseCallback.onSuccess(base.getData());
                } else {
                    // 202: session expired
                    if (base.getCode()==202) {
                        RxJavaPluginUtils.handleException(new SessionException());
                    }
                    baseCallback.onError(base.getMsg());
                }
            } else {
                if (response.body().getCode()==202) {
                    RxJavaPluginUtils.handleException(new SessionException());
                }
                baseCallback.onError("似乎网络出了点问题");
                if(BuildConfigUtils.isCanDebug()){
                    if(response.body()!=null){
                        LogUtils.e("http resopnse==> ",response.body().toString());
                    }
                }
            }
        } else {
            baseCallback.onError("似乎网络出了点问题");
        }
    }
}
