package com.lorrero.lorrero.model.rest;

import com.lorrero.base.entity.user.User;
import com.lorrero.base.module.rest.BaseCallback;
import com.lorrero.base.module.rest.RestCallback;
import com.lorrero.base.module.rest.respository.LorreroApiRepo;
import com.lorrero.base.rpc.RpcService;
import com.lorrero.lorrero.model.rest.helper.NotificationPushHelper;
import com.lorrero.user.model.UserProfileDataCenter;
import com.lorrero.user.model.rest.services.UserService;
import com.lorrero.video.model.rest.respository.AuthorRepo;

import session.UserSession;

public class DataCenter {
    private static final String USER_FILE_NAME = "user" ;


    /**
     * The holder class is loaded on the first call, so the instance is created lazily and exactly
     * once.
     */
    public static DataCenter getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private DataCenter() {
    }

    public void login(User mUser) {
        // The user is stored before IM and push start, so that delayed setup can read it.
        UserProfileDataCenter.getInstance().setUser(mUser);
        UserProfileDataCenter.getInstance().updateInfoWithUser(mUser);
        //登录成功之后，初始化混合推送，IM等
        UserProfileDataCenter.getInstance().delayInitIMAndPush();
        UserProfileDataCenter.getInstance().loginYouZan(mUser.getId());

        //config thirdPartyservice
        if (mUser != null && mUser.getId() != 0) {
            RpcService.getMainRPC().setBuglyUserId(mUser.getId());
            RpcService.getMainRPC().configThirdPartyWithUserName(mUser.getNickname());
        }
    }

    /**
     * A forced logout (the session is already gone) clears the local user data without asking the
     * server.
     */
    public void logout(boolean loginForce) {

        if (!loginForce) {
            LorreroApiRepo lorreroApiRepo = new LorreroApiRepo();
            UserService userService = lorreroApiRepo.create(UserService.class);
            int UID = RpcService.getUserRPC().getUserUid();
            // Local user data is cleared only after the server call returns, on either success or
            // error.
            userService.logout(UID).enqueue(new RestCallback<>(new BaseCallback<Object>() {
                @Override
                public void onError(String errorMsg) {
                    clearUserMsg();
                }

                @Override
                public void onSuccess(Object data) {
                    clearUserMsg();
                }
            }));
        } else {
            clearUserMsg();
        }
    }

    /**
     * Clears the register data, the profile, the session the running app reads (UserManager, whose
     * user the request cookies come from) and the author cache, then shuts down IM and push.
     */
    private void clearUserMsg() {
        //把注册时候的数据情况掉
        UserProfileDataCenter.RegisterHelper.getInstance().clearRegisterMsg();
        //把用户信息情况掉
        UserProfileDataCenter.getInstance().clearUserMsg();
        UserSession.getInstance().clearSession();
        //清空用户信息
        AuthorRepo.getInstance().clear();
        //deinit pushHelper
        NotificationPushHelper.deinitIM();
        NotificationPushHelper.deinitUpush();
    }

    private static class SingletonHolder {
        private static final DataCenter INSTANCE = new DataCenter();
    }
}
