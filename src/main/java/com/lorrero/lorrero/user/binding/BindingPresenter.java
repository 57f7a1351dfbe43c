/*
 * Binds and unbinds the current user's WeChat account. To bind, it first runs the ShareSDK WeChat
 * authorization with the listener pal; on completion the private bindWechat sends the open id,
 * union id and token through UserService, and on success the open id is stored in DataCenter. To
 * unbind, it sends the stored open id to the server and clears it in DataCenter on success. Each
 * request is held in a Call field that is null when idle, so a second request cannot start while
 * one is running. Results reach the view only while it is attached (non-null).
 */
package com.lorrero.lorrero.user.binding;

import android.text.TextUtils;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.wechat.friends.Wechat;

import com.lorrero.lorrero.application.LorreroApplication;
import com.lorrero.base.module.rest.BaseCallback;
import com.lorrero.lorrero.model.DataCenter;
import com.lorrero.lorrero.model.rest.RestCallback;
import com.lorrero.lorrero.model.rest.RestClient;
import com.lorrero.base.module.rest.Base;
import com.lorrero.lorrero.model.rest.service.UserService;

import java.util.HashMap;

import retrofit2.Call;

public class BindingPresenter implements BindingContract.Presenter {
    private BindingContract.View view;
    private UserService userService;
    /**
     * Non-null only while an unbind request is running; both callbacks reset it so that a later
     * attempt can start.
     */
    private Call<Base<Object>> unbindCall;
    private Call<Base<Object>> bindCall;

    BindingPresenter(BindingContract.View view) {
        this.view = view;
        this.userService = RestClient.getInstance().createRESTfulService(UserService.class);
    }

    @Override
    public void onAttach(BindingContract.View view) {

    }

    @Override
    public void onDetach() {
        this.view = null;
    }

    @Override
    public boolean isBinding(){
        // TextUtils.isEmpty is true for both null and "", so either value counts as unbound.
        return !TextUtils.isEmpty(DataCenter.getInstance().getUser().getWx_open_id());
    }

    @Override
    public void bindWechat(){
        Wechat wechat = new Wechat(LorreroApplication.getApplication().getApplicationContext());
        // Any account the platform has already stored is removed before authorizing; every pal
        // callback removes it again afterwards.
        wechat.removeAccount(true);
        wechat.setPlatformActionListener(pal);
        // Authorization runs asynchronously; its result arrives in pal and not here.
        wechat.showUser(null);
    }

    @Override
    public void unbindWechat() {
        if (unbindCall == null) {
            // The open id is read when the request is made; the local copy is cleared only after
            // the server confirms the unbind.
            unbindCall = userService.cancelWechatBinding(DataCenter.getInstance().getUser().getWx_open_id());
            unbindCall.enqueue(new RestCallback<>(new BaseCallback<Object>() {
                @Override
                public void onError(String msg) {
                    unbindCall = null;
                    if (view != null) {
                        view.onError(msg);
                    }
                }

                @Override
                public void onSuccess(Object object) {
                    unbindCall = null;
                    // Local state changes only on success, so after a failed request isBinding()
                    // still returns true.
                    DataCenter.getInstance().unbindWechat();
                    if (view != null) {
                        view.onUnbindSuccess();
                    }
                }
            }));
        }
    }

    /**
     * Reached only from pal.onComplete. openId is final because the success callback stores it in
     * DataCenter.
     */
    private void bindWechat(final String openId, String unionId, String accessToken) {
        if (bindCall == null) {
            bindCall = userService.bindWechat(openId, unionId, accessToken);
            bindCall.enqueue(new RestCallback<>(new BaseCallback<Object>() {
                @Override
                public void onError(String msg) {
                    bindCall = null;
                    if (view != null) {
                        view.onError(msg);
                    }
                }

                @Override
                public void onSuccess(Object object) {
                    bindCall = null;
                    DataCenter.getInstance().bindWechat(openId);
                    if (view != null) {
                        view.onBindSuccess();
                    }
                }
            }));
        }
    }

    private PlatformActionListener pal = new PlatformActionListener() {
        @Override
        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
            PlatformDb db = platform.getDb();
            // The user id, union id and token are read from the platform's database before the
            // account is removed on the next line.
            bindWechat(db.getUserId(), db.get("unionid"), db.getToken());
            platform.removeAccount(true);
        }

        @Override
        public void onError(Platform platform, int i, Throwable throwable) {
            platform.removeAccount(true);
            if (view != null) {
                view.onError(throwable.getMessage());
            }
        }

        @Override
        public void onCancel(Platform platform, int i) {
            platform.removeAccount(true);
            if (view != null) {
                // A cancelled authorization goes through the same onError path as a failure, so
                // the activity shows a toast and dismisses its dialog.
                view.onError("授权取消");
            }
        }
    };

}
