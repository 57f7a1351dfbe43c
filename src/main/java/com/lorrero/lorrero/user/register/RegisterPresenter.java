/*
 * Holds what the registration screens collect and turns it into one account when register is
 * called. register checks the nickname, uploads the avatar with LorreroUploadUtil when a file was
 * picked, and then calls create, which picks the WeChat or the phone endpoint. Each step starts
 * the next from its success callback. The Call in flight and the upload Disposable double as a
 * busy flag, and answers reach the view only while one is attached.
 */
package com.lorrero.lorrero.user.register;

import android.text.TextUtils;

import com.lorrero.base.entity.feed.post.ImageUploadResult;
import com.lorrero.base.entity.user.User;
import com.lorrero.base.module.rest.Base;
import com.lorrero.base.module.rest.BaseCallback;
import com.lorrero.base.util.StringUtils;
import com.lorrero.base.util.upyun.LorreroUploadUtil;
import com.lorrero.lorrero.model.DataCenter;
import com.lorrero.lorrero.model.rest.RestCallback;
import com.lorrero.lorrero.model.rest.RestClient;
import com.lorrero.lorrero.model.rest.service.RegisterService;
import com.lorrero.lorrero.user.login.LoginPresenter;

import java.io.File;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import retrofit2.Call;

/**
 * Creates the account: checks that the nickname is free, uploads the chosen avatar, then registers
 * with the verified phone and password (user/registerWithPhone) or with the WeChat account
 * (user/registerWithWechat), and logs the new user in.
 */
class RegisterPresenter implements RegisterContract.Presenter {
    private RegisterContract.View view;
    private final RegisterService registerService;
    private String zone;
    private String phone;
    private String password;
    private File avatar;
    private LoginPresenter.WechatUser wechatUser;
    /**
     * The nickname check or account creation in flight, null otherwise; register uses it to refuse
     * a second run.
     */
    private Call<?> call;
    /**
     * The running avatar upload, cleared when it ends and disposed on detach.
     */
    private Disposable uploadTask;

    RegisterPresenter(RegisterContract.View view) {
        this.view = view;
        registerService = RestClient.getInstance().createRESTfulService(RegisterService.class);
    }

    @Override
    public void onAttach(RegisterContract.View view) {
        this.view = view;
    }

    @Override
    public void onDetach() {
        view = null;
        // Disposing the upload stops its callbacks; a Call in flight still answers but then finds
        // view null.
        if (uploadTask != null) {
            uploadTask.dispose();
        }
    }

    @Override
    public void setPhone(String zone, String phone) {
        this.zone = zone;
        this.phone = phone;
    }

    @Override
    public void setPassword(String password) {
        this.password = password;
    }

    @Override
    public void setAvatar(File avatar) {
        this.avatar = avatar;
    }

    @Override
    public void setWechatUser(LoginPresenter.WechatUser wechatUser) {
        this.wechatUser = wechatUser;
    }

    @Override
    public void register(final String nickname) {
        // A second tap while a check, upload or creation is running is ignored. Each callback
        // clears its field first, so a failed attempt can be tried again.
        if (call != null || (uploadTask != null && !uploadTask.isDisposed())) {
            return;
        }
        Call<Base<Boolean>> check = registerService.checkIfNickNameExist(nickname);
        call = check;
        check.enqueue(new RestCallback<>(new BaseCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean exist) {
                call = null;
                // Boolean.TRUE.equals treats a null answer as a free nickname.
                if (Boolean.TRUE.equals(exist)) {
                    error("该昵称已被使用");
                } else if (avatar != null) {
                    uploadAvatar(nickname);
                } else {
                    // With no picked file, the WeChat account's avatar, when there is one, is sent
                    // as it is.
                    create(nickname, wechatUser != null ? wechatUser.getAvatar() : "");
                }
            }

            @Override
            public void onError(String msg) {
                call = null;
                error(msg);
            }
        }));
    }

    private void uploadAvatar(final String nickname) {
        // The upload runs on the IO scheduler and answers on the main thread, the thread on which
        // this class touches its fields and the view.
        uploadTask = new LorreroUploadUtil().getUploadUserAvatarImageObservable(avatar.getAbsolutePath(), null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ImageUploadResult>() {
                    @Override
                    public void accept(ImageUploadResult result) {
                        uploadTask = null;
                        // The avatar URL is the host and the path joined with no separator between
                        // them.
                        create(nickname, result.getUpyunHost() + result.getUrl());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) {
                        uploadTask = null;
                        error("头像上传失败");
                    }
                });
    }

    private void create(String nickname, String avatarUrl) {
        Call<Base<User>> create;
        // A WeChat user takes priority, and then phone and password are not sent.
        if (wechatUser != null) {
            create = registerService.registerWithWechat(nickname, avatarUrl, wechatUser.getCountry(),
                    wechatUser.getOpenid(), wechatUser.getUnionId(), wechatUser.getToken());
        } else {
            create = registerService.registerWithPhone(nickname, avatarUrl, phone, zone,
                    TextUtils.isEmpty(password) ? null : StringUtils.getMD5(password));
        }
        call = create;
        create.enqueue(new RestCallback<>(new BaseCallback<User>() {
            @Override
            public void onSuccess(User user) {
                call = null;
                // The user is logged in before the view is told.
                DataCenter.getInstance().login(user);
                if (view != null) {
                    view.onRegistered();
                }
            }

            @Override
            public void onError(String msg) {
                call = null;
                error(msg);
            }
        }));
    }

    /**
     * Drops the message once the view is detached.
     */
    private void error(String msg) {
        if (view != null) {
            view.onError(msg);
        }
    }
}
