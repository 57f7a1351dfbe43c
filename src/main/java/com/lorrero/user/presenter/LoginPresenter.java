/*
 * Drives the login screen: WeChat authorization through ShareSDK, plus server logins by access
 * token, phone and password, account id, verify code and registration. Each server call is an Rx
 * chain subscribed on a fresh ThreadManager executor, registered with addTask, and delivered to
 * LoginView on the Android main thread. Every server path saves the returned user to UserSession
 * and every view callback is null-checked, so onDetch, which clears view, silences late results.
 * WeChat success instead stores the profile as a registration draft.
 */
package com.lorrero.user.presenter;

import app.user.UserManager;

import app.user.api.UserLoginApi;

import im.ImUserInfoUpdater;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.framework.ShareSDKCallback;
import cn.sharesdk.wechat.friends.Wechat;

import com.lorrero.base.entity.user.User;
import com.lorrero.base.entity.user.WechatUser;
import com.lorrero.base.module.rest.Base;
import com.lorrero.base.module.rest.exception.ResponseException;
import com.lorrero.base.module.rest.respository.LorreroApiRepo;
import com.lorrero.base.presenter.BasePresenterImpl;
import com.lorrero.base.util.StringUtils;
import com.lorrero.base.util.ThreadManager;
import com.lorrero.user.bean.OneKeyLoginUserResponse;
import com.lorrero.user.view.LoginView;


import java.util.HashMap;

import io.reactivex.functions.Function;
import observer.ResultObserver;

import session.UserSession;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class LoginPresenter extends BasePresenterImpl {

    private LoginView view;
    private UserLoginApi api;

    public LoginPresenter(LoginView view) {
        this.view = view;
        // Each presenter builds its own UserLoginApi from a new LorreroApiRepo.
        api = new LorreroApiRepo().create(UserLoginApi.class);
    }

    /**
     * Validity is checked asynchronously. An invalid client reports a not-installed failure with
     * code 0 and stops before any authorization starts.
     */
    public void authorizeWechat() {
        final Platform platform = ShareSDK.getPlatform(Wechat.NAME);
        platform.isClientValid(new ShareSDKCallback<Boolean>() {
            @Override
            public void onCallback(Boolean arg0) {
                if (!arg0) {
                    ResponseException exception = new ResponseException("尚未安装微信", 0);
                    if (view != null) {
                        view.onAuthorWechatFail(exception);
                    }
                    return;
                }
                // Clears any account the platform still holds so a fresh authorization runs. The
                // listener is attached before showUser and authorize so their outcome reaches
                // actionListener.
                platform.removeAccount(true);
                platform.setPlatformActionListener(actionListener);
                platform.showUser(null);
                platform.authorize();
            }
        });
    }

    /**
     * Both subscribeOn and the first observeOn create new executors, so the map step that saves
     * the user runs off the main thread. If data is null, getUser throws inside map, and Rx routes
     * that to onError and onOneKeyLoginFail.
     */
    public void oneKeyLogin(String accessToken) {
        addTask(api.loginWithAccessToken(accessToken)
                .subscribeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
                .observeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
                .map(new Function<Base<OneKeyLoginUserResponse>, OneKeyLoginUserResponse>() {
                    @Override
                    public OneKeyLoginUserResponse apply(Base<OneKeyLoginUserResponse> oneKeyLoginUserResponseBase) throws Exception {
                        User user = oneKeyLoginUserResponseBase.data.getUser();
                        UserSession.getInstance().saveUser(user);
                        return oneKeyLoginUserResponseBase.data;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResultObserver<OneKeyLoginUserResponse>() {

                    @Override
                    public void onNext(OneKeyLoginUserResponse oneKeyLoginBean) {
                        if (view != null) {
                            view.onOneKeyLoginSuc(oneKeyLoginBean);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // The base observer's error handling runs before the view hears of the
                        // failure.
                        super.onError(throwable);
                        if (view != null) {
                            view.onOneKeyLoginFail(throwable);
                        }
                    }
                }));
    }


    /**
     * The anonymous listener reads the presenter's view field at callback time, so after onDetch
     * its callbacks find null and skip the view.
     */
    private PlatformActionListener actionListener = new PlatformActionListener() {
        @Override
        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
            WechatUser weChatUser = new WechatUser();
            PlatformDb platformDb = platform.getDb();
            weChatUser.setAvatar(platformDb.getUserIcon());
            weChatUser.setOpenid(platformDb.getUserId());
            weChatUser.setUnionId(platformDb.get("unionid"));
            weChatUser.setNickname(platformDb.getUserName());
            weChatUser.setToken(platformDb.getToken());
            weChatUser.setCountry(platformDb.get("country"));
            // Only an exact "f" maps to female. Any other value, null included, maps to male, and
            // the constant-first equals keeps null from throwing.
            WechatUser.WechatGenderType wechatGenderType = "f".equals(platformDb.getUserGender()) ? WechatUser.WechatGenderType.SSDKGenderFemale : WechatUser.WechatGenderType.SSDKGenderMale;
            weChatUser.setGender(wechatGenderType.getTag());
            // 保存草稿
            UserManager.RegisterDraft.getInstance().setWechatUser(weChatUser);
            if (view != null) {
                view.onAuthorWechatSuc(weChatUser);
            }
            platform.removeAccount(true);
        }

        @Override
        public void onError(Platform platform, int i, Throwable throwable) {
            platform.removeAccount(true);
            // One specific exception message is turned into the not-installed text. Any other
            // message is passed through as is, even if it is null.
            String msg = "WechatClientNotExistException".equals(throwable.getMessage()) ? "尚未安装微信" : throwable.getMessage();
            ResponseException exception = new ResponseException(msg, 0);
            if (view != null) {
                view.onAuthorWechatFail(exception);
            }
        }

        @Override
        public void onCancel(Platform platform, int i) {
            platform.removeAccount(true);
            ResponseException exception = new ResponseException("授权取消", 0);
            if (view != null) {
                view.onAuthorWechatFail(exception);
            }
        }
    };

    /**
     * The password is MD5-hashed and lower-cased, and a null password is sent as null rather than
     * hashed. With a single observeOn, onNext runs on the main thread and saves the user to both
     * UserSession and UserManager there.
     */
    public void loginWithPassword(String phone, String zone, String passowrd, String checkCode) {
        addTask(api.loginByPhone(phone, zone, passowrd == null ? null : StringUtils.getMD5(passowrd).toLowerCase(), checkCode)
                .subscribeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResultObserver<Base<User>>() {
                    @Override
                    public void onNext(Base<User> userBase) {
                        UserSession.getInstance().saveUser(userBase.getData());
                        UserManager.getInstance().saveLoginUser(userBase.getData());

                        if (view != null) {
                            view.loginSuccess();
                        }
                        // The IM profile update runs after the view has been told of success.
                        ImUserInfoUpdater.update();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        if (view != null) {
                            view.onLoginFial(throwable);
                        }
                    }
                }));
    }

    /**
     * 利用CarebenId登陆
     */
    public void loginByAccount(String lorreroId, String password) {
        // The password goes through getMD5 unchanged in case. The map step saves the user on the
        // background executor before the main-thread callbacks run.
        addTask(api.loginByAccountId(lorreroId, StringUtils.getMD5(password))
                .subscribeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
                .observeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
                .map(new Function<Base<User>, User>() {
                    @Override
                    public User apply(Base<User> userBase) throws Exception {
                        UserSession.getInstance().saveUser(userBase.getData());
                        return userBase.getData();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResultObserver<User>() {

                    @Override
                    public void onNext(User user) {
                        if (view != null) {
                            view.loginSuccess();
                        }
                        ImUserInfoUpdater.update();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        if (view != null) {
                            view.onLoginFial(throwable);
                        }
                    }
                }));
    }

    public void loginByVerifyCode(String mobile, String countryId, String verifyCode) {
        // Sends mobile, countryId and verifyCode through loginByWechat, then follows the same
        // save-in-map, notify-on-main pattern as loginByAccount.
        addTask(api.loginByWechat(mobile, countryId, verifyCode)
                .subscribeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
                .observeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
                .map(new Function<Base<User>, User>() {
                    @Override
                    public User apply(Base<User> userBase) throws Exception {
                        UserSession.getInstance().saveUser(userBase.getData());
                        return userBase.getData();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResultObserver<User>() {

                    @Override
                    public void onNext(User user) {
                        if (view != null) {
                            view.loginSuccess();
                        }
                        ImUserInfoUpdater.update();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        if (view != null) {
                            view.onLoginFial(throwable);
                        }
                    }
                }));
    }

    public void register(String phone, String countryId, String password) {
        // Arguments go to loginByOfficialPhone as countryId, phone, hashed password, which is not
        // the order of this method's parameters. The user is saved to UserSession only, on the
        // main thread.
        addTask(api.loginByOfficialPhone(countryId, phone, StringUtils.getMD5(password))
                .subscribeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResultObserver<Base<User>>() {

                    @Override
                    public void onNext(Base<User> userBase) {
                        UserSession.getInstance().saveUser(userBase.getData());
                        if (view != null) {
                            view.loginSuccess();
                        }
                        ImUserInfoUpdater.update();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        if (view != null) {
                            view.onLoginFial(throwable);
                        }
                    }
                }));
    }

    /**
     * The base teardown runs first, then view is cleared so the null checks in every callback drop
     * results that arrive later.
     */
    @Override
    public void onDetch() {
        super.onDetch();
        this.view = null;
    }


}
