/*
 * Runs a two-step sign-up that the screen drives. checkAndUploadUserAvatorAndName keeps the draft
 * bean, uploads the file given to setAvatar and writes the resulting URL into that bean.
 * registerUserMsg later reads the same bean to call the server. The WeChat account comes from
 * setWechatUser, or else from the bean itself. Each network call runs on a worker executor and
 * answers on the main thread, where every callback checks the view first, because onDetch may have
 * cleared it.
 */
package com.lorrero.lorrero.module.user.register.v2;

import android.text.TextUtils;

import com.lorrero.base.entity.feed.post.ImageUploadResult;
import com.lorrero.base.entity.user.User;
import com.lorrero.base.entity.user.WechatUser;
import com.lorrero.base.entity.user.register.UserRegisterBean;
import com.lorrero.base.module.rest.Base;
import com.lorrero.base.module.rest.exception.ResponseException;
import com.lorrero.base.module.rest.respository.LorreroApiRepo;
import com.lorrero.base.presenter.BasePresenterImpl;
import com.lorrero.base.util.StringUtils;
import com.lorrero.base.util.ThreadManager;
import com.lorrero.base.util.upyun.LorreroUploadUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.Callable;

import app.context.AppContextHolder;
import app.contract.ProfileView;
import app.user.UserManager;
import app.user.api.UserRegisterApi;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import observer.ResultObserver;
import session.UserSession;

/**
 * Completes a registration from the register draft: the avatar (the WeChat one, downloaded, or a
 * picked picture) is uploaded first, then the user is registered, or, for an account that already
 * exists, its name and avatar are saved. Results go to a ProfileView:
 * onImageLoaded (WeChat avatar downloaded), onRefresh (no avatar yet), showProgress/hideProgress
 * (avatar upload; the screen calls registerUserMsg() when it ends), onUserLoaded (new user
 * registered and signed in), onLoadStart (existing account saved), onError (the server's reason),
 * onLoadEnd (network failure).
 */
public class RegisterPresenterV2 extends BasePresenterImpl {

    /**
     * Null after onDetch; every callback that reaches the screen checks it first.
     */
    private ProfileView view;
    private final UserRegisterApi api;
    /**
     * When set, it is used in registerUserMsg instead of the bean's own WeChat account.
     */
    private WechatUser wechatUser;
    /**
     * The upload source; null, or a file that no longer exists, makes the upload step report
     * onRefresh instead.
     */
    private File avatarFile;
    /**
     * The draft both steps share: kept by the upload step, given its avatar URL by the upload, and
     * read by registerUserMsg, which does nothing while it is null.
     */
    private UserRegisterBean bean;

    public RegisterPresenterV2(ProfileView view) {
        this.view = view;
        api = new LorreroApiRepo().create(UserRegisterApi.class);
    }

    public void setWechatUser(WechatUser wechatUser) {
        this.wechatUser = wechatUser;
    }

    public void setAvatar(File file) {
        this.avatarFile = file;
    }

    /**
     * Fetches the WeChat avatar into the app's cache folder.
     */
    public void downloadWeiXinAvatar(final String url) {
        addTask(Observable.fromCallable(new Callable<File>() {
            @Override
            public File call() throws Exception {
                // The file name is fixed, so each download overwrites the previous one in the
                // cache folder.
                File file = new File(AppContextHolder.getContext().getCacheDir(), "wechat_avatar.jpg");
                InputStream in = new URL(url).openStream();
                FileOutputStream out = new FileOutputStream(file);
                try {
                    // Copies in 8 KB chunks until read returns -1 at the end of the stream.
                    byte[] buffer = new byte[8192];
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                    }
                } finally {
                    in.close();
                    out.close();
                }
                return file;
            }
        })
                .subscribeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResultObserver<File>() {
                    @Override
                    public void onNext(File file) {
                        if (view != null) {
                            view.onImageLoaded(file);
                        }
                    }
                }));
    }

    /**
     * Uploads the chosen avatar, then hands over to registerUserMsg() through hideProgress().
     */
    public void checkAndUploadUserAvatorAndName(UserRegisterBean registerBean) {
        // Stored before the file check, so registerUserMsg can still run after the onRefresh
        // branch, with whatever avatar URL the bean already held.
        this.bean = registerBean;
        if (avatarFile == null || !avatarFile.exists()) {
            if (view != null) {
                view.onRefresh();
            }
            return;
        }
        if (view != null) {
            view.showProgress();
        }
        addTask(new LorreroUploadUtil().getUploadUserAvatarImageObservable(avatarFile.getAbsolutePath(), null)
                .subscribeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResultObserver<ImageUploadResult>() {
                    @Override
                    public void onNext(ImageUploadResult result) {
                        // Host plus path gives the full URL; it must be in the bean before
                        // hideProgress, because that is the screen's cue to call registerUserMsg.
                        bean.setAvatarUrl(result.getUpyunHost() + result.getUrl());
                        if (view != null) {
                            view.hideProgress();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        failed(e);
                    }
                }));
    }

    /**
     * Registers the drafted user (nickname, uploaded avatar, phone or WeChat account), or saves
     * name and avatar of an account that already exists (userid above 0).
     */
    public void registerUserMsg() {
        if (bean == null) {
            return;
        }
        // With neither source set, openId, unionId, token and later sex all go to the server as
        // null.
        WechatUser wx = wechatUser != null ? wechatUser : bean.getWechatUser();
        String openId = wx == null ? null : wx.getOpenid();
        String unionId = wx == null ? null : wx.getUnionId();
        String token = wx == null ? null : wx.getToken();
        // Any id above 0 takes the update branch; 0 or less registers a new account.
        if (bean.getUserid() > 0) {
            addTask(api.updateUserInfo(bean.getNickName(), bean.getUserid(), bean.getAvatarUrl(), openId, unionId, token)
                    .subscribeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new ResultObserver<Base<Boolean>>() {
                        @Override
                        public void onNext(Base<Boolean> result) {
                            User user = UserManager.getInstance().getUser();
                            // Local name and avatar change only when someone is signed in; the
                            // draft is cleared either way, and only on success, so a failed
                            // attempt keeps the draft for a retry.
                            if (user != null) {
                                UserManager.getInstance().setNickname(bean.getNickName());
                                UserManager.getInstance().setAvatar(bean.getAvatarUrl());
                            }
                            UserManager.RegisterDraft.getInstance().clear();
                            if (view != null) {
                                view.onLoadStart();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            failed(e);
                        }
                    }));
            return;
        }
        // A null or empty password sends null rather than the MD5 of an empty string.
        String md5Pwd = TextUtils.isEmpty(bean.getPwd()) ? null : StringUtils.getMD5(bean.getPwd());
        Integer sex = wx == null ? null : wx.getLorreroGender();
        addTask(api.register(bean.getNickName(), bean.getAvatarUrl(), emptyToNull(bean.getZone()), emptyToNull(bean.getPhone()),
                md5Pwd, openId, unionId, token, sex)
                .subscribeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResultObserver<Base<User>>() {
                    @Override
                    public void onNext(Base<User> result) {
                        User user = result.getData();
                        // The user is saved to the session before the draft is cleared and the
                        // screen is told, so the session already holds it when onUserLoaded runs.
                        UserSession.getInstance().saveUser(user);
                        UserManager.RegisterDraft.getInstance().clear();
                        if (view != null) {
                            view.onUserLoaded(user);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        failed(e);
                    }
                }));
    }

    private static String emptyToNull(String s) {
        return TextUtils.isEmpty(s) ? null : s;
    }

    /**
     * A ResponseException carries the server's reason and goes to onError; any other failure, such
     * as a dropped connection, ends loading through onLoadEnd. Nothing happens once the view is
     * detached.
     */
    private void failed(Throwable e) {
        if (view == null) {
            return;
        }
        if (e instanceof ResponseException) {
            view.onError(e.getMessage());
        } else {
            view.onLoadEnd();
        }
    }

    @Override
    public void onDetch() {
        super.onDetch();
        // Cleared after the base detach, so results that arrive later find no view and are
        // dropped.
        view = null;
    }
}
