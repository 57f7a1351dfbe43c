/*
 * Runs the phone verification step: it asks the REST register service whether a phone number
 * exists, then has SMSSDK send a code and submit the code the user enters. checkIfPhoneExist
 * stores the zone and phone that getVerifyCode and submitVerifyCode reuse later, so it has to be
 * called first. SMSSDK reports results to eventHandler, which posts Runnables to the presenter's
 * Handler, so view callbacks run on that Handler's thread. onDetach clears the view and
 * unregisters the event handler, and every callback checks the view for null.
 */
package com.lorrero.lorrero.user.register;

import android.os.Handler;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

import com.lorrero.lorrero.application.LorreroApplication;
import com.lorrero.base.module.rest.BaseCallback;
import com.lorrero.lorrero.model.rest.RestCallback;
import com.lorrero.lorrero.model.rest.RestClient;
import com.lorrero.base.module.rest.Base;
import com.lorrero.lorrero.model.rest.service.RegisterService;
import com.google.gson.Gson;

import retrofit2.Call;

public class VerifyCodePresenter implements VerifyCodeContract.Presenter {

    private VerifyCodeContract.View view;
    /**
     * Created with the no-argument constructor, so it is bound to the looper of the thread that
     * builds the presenter; every SMSSDK result is re-posted here rather than handled on the
     * thread SMSSDK calls back on.
     */
    private Handler handler = new Handler();
    /**
     * zone and phone are set only by checkIfPhoneExist; until then both are null and are passed to
     * SMSSDK as they are.
     */
    private String zone;
    private String phone;
    private RegisterService registerService;
    /**
     * Non-null while an existence check is pending; each callback clears it first so the next
     * check can start even after the view is gone.
     */
    private Call<Base<Boolean>> checkCall;

    public VerifyCodePresenter(VerifyCodeContract.View view) {
        this.view = view;
        registerService = RestClient.getInstance().createRESTfulService(RegisterService.class);
        SMSSDK.initSDK(LorreroApplication.getApplication(), "YOUR_SMSSDK_APP_KEY",
                "YOUR_SMSSDK_APP_SECRET");
        // This registration in the constructor is undone only by onDetach; until then SMSSDK keeps
        // calling eventHandler.
        SMSSDK.registerEventHandler(eventHandler);
    }

    @Override
    public void getVerifyCode() {
        SMSSDK.getVerificationCode(zone, phone);
    }

    @Override
    public void submitVerifyCode(String code) {
        SMSSDK.submitVerificationCode(zone, phone, code);
        // The progress indicator is shown right away, and the outcome arrives later through
        // eventHandler as onCodeVerified or onError.
        view.showProgress();
    }

    @Override
    public void checkIfPhoneExist(final String zone, final String phone) {
        this.zone = zone;
        this.phone = phone;
        // While a check is in flight, later calls still overwrite zone and phone but send no new
        // request, so the pending answer is for the first number while later SMSSDK calls use the
        // newest one.
        if (checkCall == null) {
            checkCall = registerService.checkIfPhoneExist(zone, phone);
            checkCall.enqueue(new RestCallback<>(new BaseCallback<Boolean>() {
                @Override
                public void onError(String msg) {
                    checkCall = null;
                    if (view != null) {
                        view.onError(msg);
                    }
                }

                @Override
                public void onSuccess(Boolean aBoolean) {
                    checkCall = null;
                    if (view != null) {
                        view.onPhoneExist(aBoolean);
                    }
                }
            }));
        }
    }

    @Override
    public void onAttach(VerifyCodeContract.View view) {

    }

    @Override
    public void onDetach() {
        // Pending REST and SMSSDK callbacks can still arrive after this point; they see the null
        // view and do nothing.
        view = null;
        SMSSDK.unregisterEventHandler(eventHandler);
    }

    private Runnable eventGetCode = new Runnable() {
        @Override
        public void run() {
            if (view != null) {
                view.onCodeSent(zone, phone);
            }
        }
    };

    private Runnable eventSubmitCodeOk = new Runnable() {
        @Override
        public void run() {
            if (view != null) {
                view.onCodeVerified(zone, phone);
            }
        }
    };

    private EventHandler eventHandler = new EventHandler() {
        @Override
        public void afterEvent(int event, int result, Object data) {
            // Only RESULT_COMPLETE counts as success; any other result is treated as a failure,
            // whatever the event.
            if (result == SMSSDK.RESULT_COMPLETE) {
                if (event == SMSSDK.EVENT_SUBMIT_VERIFICATION_CODE) {
                    //回调完成
                    handler.post(eventSubmitCodeOk);
                } else if (event == SMSSDK.EVENT_GET_VERIFICATION_CODE) {
                    //获取验证码成功
                    handler.post(eventGetCode);
                }
            } else {
                // On failure, data is assumed to be a Throwable whose message carries a JSON error
                // body.
                final Throwable throwable = (Throwable) data;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        showError(throwable.getMessage());
                    }
                });
            }
        }
    };

    /**
     * Parses the message as JSON into Error and shows its detail. For example, {"detail":"bad
     * code","status":1} shows "bad code". A null or non-JSON message throws, either inside Gson or
     * when reading detail from a null result, and the catch shows the fixed fallback text instead.
     */
    private void showError(String msg) {
        try {
            Error error = new Gson().fromJson(msg, Error.class);
            if (view != null) {
                view.onError(error.detail);
            }
        } catch (Exception e) {
            if (view != null) {
                view.onError("内部错误");
            }
        }
    }

    /**
     * Mirrors the JSON error body, and Gson fills it by field name.
     */
    private static class Error {
        String detail;
        int status;
    }

}
