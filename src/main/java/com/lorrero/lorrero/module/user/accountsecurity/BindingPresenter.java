/*
 * Binds and unbinds the user's WeChat account. Binding has two stages: ShareSDK authorization
 * returns the WeChat user id, union id and token, and these are then posted to the server.
 * Unbinding posts the stored open id. Each result updates the open id cached in UserManager before
 * the view is told, and each request is held in a field so a second request of the same kind is
 * ignored until the first finishes.
 */
package com.lorrero.lorrero.module.user.accountsecurity;

import android.text.TextUtils;

import app.user.UserManager;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.wechat.friends.Wechat;

import com.lorrero.base.entity.user.User;
import com.lorrero.base.module.rest.Base;
import com.lorrero.base.module.rest.BaseCallback;
import com.lorrero.base.module.rest.RestCallback;
import com.lorrero.base.module.rest.respository.LorreroApiRepo;

import app.user.api.UserSettingsApi;

import java.util.HashMap;

import retrofit2.Call;

/**
 * 描述：关于绑定
 */
public class BindingPresenter implements BindingContract.Presenter {

    private UserSettingsApi userService;
    private BindingContract.View view;
    /**
     * Non-null only while the matching request is in flight; its callbacks reset it to null before
     * doing anything else.
     */
    private Call<Base<Object>> unbindCall;
    private Call<Base<Object>> bindCall;

    BindingPresenter(BindingContract.View view) {
        this.view = view;
        LorreroApiRepo lorreroApiRepo = new LorreroApiRepo();
        userService = lorreroApiRepo.create(UserSettingsApi.class);
    }

    /**
     * Every outcome removes the cached authorization, so the next bind always asks WeChat again.
     */
    private PlatformActionListener platformListener = new PlatformActionListener() {
        @Override
        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
            PlatformDb platDB = platform.getDb();
            final String userId = platDB.getUserId();
            final String uinonId = platDB.get("unionid");
            final String token = platDB.getToken();
            // The WeChat user id from the platform database is the value stored as the open id on
            // success.
            bindWechat(userId, uinonId, token);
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
                view.onError("授权取消");
            }
        }
    };

    @Override
    public void unbindWechat() {
        if (unbindCall != null) {
            return;
        }
        // Sends the currently cached open id. On success the local copy is cleared, so
        // isWechatBinded turns false before the view redraws.
        unbindCall = userService.cancelWechatBinding(UserManager.getInstance().getUser().getWx_open_id());
        unbindCall.enqueue(new RestCallback<>(new BaseCallback<Object>() {
            @Override
            public void onSuccess(Object o) {
                unbindCall = null;
                UserManager.getInstance().clearWxOpenId();
                if (view != null) {
                    view.onUnbindSuccess();
                }
            }

            @Override
            public void onError(String error) {
                unbindCall = null;
                if (view != null) {
                    view.onError(error);
                }
            }
        }));
    }

    private void bindWechat(final String userId, String unionId, String token) {
        // Drops a repeat bind while one is pending, so the second authorization's credentials are
        // never sent.
        if (bindCall != null) {
            return;
        }
        bindCall = userService.bindWechat(userId, unionId, token);
        bindCall.enqueue(new RestCallback<>(new BaseCallback<Object>() {
            @Override
            public void onSuccess(Object o) {
                bindCall = null;
                // Storing the id first means the view's onBindSuccess already sees the account as
                // bound.
                UserManager.getInstance().setWxOpenId(userId);
                if (view != null) {
                    view.onBindSuccess();
                }
            }

            @Override
            public void onError(String error) {
                bindCall = null;
                if (view != null) {
                    view.onError(error);
                }
            }
        }));
    }

    @Override
    public void bindWechat() {
        Platform sharePlatform = new Wechat();
        // Clearing any saved authorization first forces a fresh login; showUser then fetches the
        // user info and reports through platformListener.
        sharePlatform.removeAccount(true);
        sharePlatform.setPlatformActionListener(platformListener);
        sharePlatform.showUser(null);
    }

    @Override
    public boolean isWechatBinded() {
        User user = UserManager.getInstance().getUser();
        return user != null && !TextUtils.isEmpty(user.getWx_open_id());
    }

    @Override
    public void onDetach() {
        // Once this is null, callbacks still update UserManager but no longer reach the view.
        view = null;
    }

    @Override
    public void onAttach(BindingContract.View view) {

    }

}
