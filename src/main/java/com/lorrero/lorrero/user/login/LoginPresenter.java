/*
 * Runs phone and WeChat login for a LoginContract.View and reports each outcome back to it. Phone
 * login sends the phone number, country code and an MD5 hash of the password through LoginService.
 * WeChat login asks ShareSDK for the user's profile, stores it in wechatUser, and then sends the
 * openid and token to the backend. The backend then logs the user in, asks for registration, or
 * returns an error. The shared call field lets only one backend request run at a time, and every
 * callback clears it. Each callback also checks view for null, because onDetach may clear it while
 * a request is running.
 */
package com.lorrero.lorrero.user.login;

import android.os.Parcel;
import android.os.Parcelable;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.wechat.friends.Wechat;

import com.lorrero.base.util.StringUtils;
import com.lorrero.lorrero.application.LorreroApplication;
import com.lorrero.base.module.rest.BaseCallback;
import com.lorrero.lorrero.model.DataCenter;
import com.lorrero.lorrero.model.rest.RestCallback;
import com.lorrero.lorrero.model.rest.RestClient;
import com.lorrero.base.module.rest.Base;
import com.lorrero.base.entity.user.User;
import com.lorrero.lorrero.model.rest.service.LoginService;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginPresenter implements LoginContract.Presenter {

    private LoginContract.View view;
    /**
     * Holds the pending backend request; while it is non-null, both login methods ignore new
     * requests.
     */
    private Call<Base<User>> call;
    private LoginService loginService;

    LoginPresenter(LoginContract.View view) {
        this.view = view;
        loginService = RestClient.getInstance().createRESTfulService(LoginService.class);
    }

    @Override
    public void onAttach(LoginContract.View view) {
        this.view = view;
    }

    @Override
    public void onDetach() {
        this.view = null;
    }

    /**
     * 手机号码登陆
     */
    @Override
    public void loginWithPhone(String countryCode, String phone, String password) {
        if (call == null) {
            // The argument order here is phone, then country code, which differs from this
            // method's own parameter order.
            call = loginService.loginByPhone(phone, countryCode, StringUtils.getMD5(password));
            call.enqueue(new RestCallback<User>(new BaseCallback<User>() {
                @Override
                public void onError(String message) {
                    // Clearing call before notifying the view lets the user retry right away after
                    // an error.
                    call = null;
                    if (view != null) view.onError(message);
                }

                @Override
                public void onSuccess(User data) {
                    call = null;
                    // 更新应用内用户数据
                    DataCenter.getInstance().login(data);
                    if (view != null) {
                        view.loginSuccess();
                    }
                }
            }));
        }
    }

    /**
     * Kept so that a 202 response, which arrives in a later callback, can still pass the
     * authorized profile to registration.
     */
    private WechatUser wechatUser;

    private PlatformActionListener pal = new PlatformActionListener() {
        @Override
        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
            wechatUser = new WechatUser();
            PlatformDb db = platform.getDb();
            wechatUser.avatar = db.getUserIcon();
            wechatUser.openid = db.getUserId();
            // unionid and country are read by their raw keys through UNIONID and COUNTRY, because
            // PlatformDb has no dedicated getter for them here.
            wechatUser.unionId = db.get(UNIONID);
            wechatUser.nickname = db.getUserName();
            wechatUser.token = db.getToken();
            wechatUser.country = db.get(COUNTRY);
            // The backend request starts first; the stored platform account is removed after it.
            loginWithWechat(wechatUser.openid, wechatUser.token);
            platform.removeAccount(true);
        }

        @Override
        public void onError(Platform platform, int i, Throwable throwable) {
            // removeAccount(true) is also called on error and cancel, so every outcome leaves no
            // stored platform account behind.
            platform.removeAccount(true);
            if (view != null) view.onError(throwable.getMessage());
        }

        @Override
        public void onCancel(Platform platform, int i) {
            platform.removeAccount(true);
            if (view != null) view.onError("授权取消");
        }
    };

    public static final String UNIONID = "unionid";
    public static final String COUNTRY = "country";

    @Override
    public void loginWithWechat() {

        Wechat wechat = new Wechat(LorreroApplication.getApplication()
                .getApplicationContext());
        // An earlier stored account is removed before the listener is set and showUser starts the
        // authorization.
        wechat.removeAccount(true);
        wechat.setPlatformActionListener(pal);
        // The result comes back asynchronously through pal, which then starts the backend request.
        wechat.showUser(null);
    }

    private void loginWithWechat(String openId, final String token) {
        if (call == null) {
            call = loginService.loginByWechat(openId, token);
            call.enqueue(new Callback<Base<User>>() {
                @Override
                public void onResponse(Call<Base<User>> call, Response<Base<User>> response) {
                    // The qualified name is needed because the callback's own call parameter hides
                    // the field.
                    LoginPresenter.this.call = null;
                    if (response.isSuccessful()) {
                        Base<User> userBase = response.body();
                        // Code 0 means the backend logged the user in; code 202 sends the user to
                        // registration with the WeChat profile; any other code shows the server's
                        // message.
                        if (userBase.getCode() == 0) {
                            DataCenter.getInstance().login(userBase.getData());
                            if (view != null) view.loginSuccess();
                        } else if (userBase.getCode() == 202) {
                            // call register page
                            if (view != null) {
                                view.showRegisterWithWechat(wechatUser);
                            }
                        } else {
                            if (view != null) view.onError(userBase.getMsg());
                        }
                    } else {
                        // An HTTP response outside the success range gets a generic network
                        // message instead of a body message.
                        if (view != null) view.onError("似乎网络出了点问题");
                    }

                }

                @Override
                public void onFailure(Call<Base<User>> call, Throwable t) {
                    // A transport failure also clears the guard, so a later attempt is not
                    // blocked.
                    LoginPresenter.this.call = null;
                    if (view != null) view.onError("出错了");
                }
            });
        }
    }

    /**
     * Carries the WeChat profile to the registration screen; writeToParcel and the Parcel
     * constructor must handle the six strings in the same order.
     */
    public static class WechatUser implements Parcelable {
        String openid;
        String unionId;
        String token;
        String nickname;
        String country;
        String avatar;

        public String getOpenid() {
            return openid;
        }

        public String getUnionId() {
            return unionId;
        }

        public String getToken() {
            return token;
        }

        public String getNickname() {
            return nickname;
        }

        public String getCountry() {
            return country;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setOpenid(String openid) {
            this.openid = openid;
        }

        public void setUnionId(String unionId) {
            this.unionId = unionId;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setCountry(String country) {
            this.country = country;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public WechatUser() {
        }

        @Override
        public int describeContents() {
            // No file descriptors are written, so no content flags are reported.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.openid);
            dest.writeString(this.unionId);
            dest.writeString(this.token);
            dest.writeString(this.nickname);
            dest.writeString(this.country);
            dest.writeString(this.avatar);
        }

        protected WechatUser(Parcel in) {
            this.openid = in.readString();
            this.unionId = in.readString();
            this.token = in.readString();
            this.nickname = in.readString();
            this.country = in.readString();
            this.avatar = in.readString();
        }

        /**
         * The intent extra key used by showRegisterWithWechat.
         */
        public static final String WECHAT = "wechat";

        /**
         * Required by Parcelable to rebuild instances, one at a time or as arrays.
         */
        public static final Parcelable.Creator<WechatUser> CREATOR = new Parcelable.Creator<WechatUser>() {
            @Override
            public WechatUser createFromParcel(Parcel source) {
                return new WechatUser(source);
            }

            @Override
            public WechatUser[] newArray(int size) {
                return new WechatUser[size];
            }
        };
    }
}
