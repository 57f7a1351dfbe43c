package com.lorrero.lorrero.user.register;

import com.lorrero.base.ui.BaseView;
import com.lorrero.lorrero.base.BasePresenter;
import com.lorrero.lorrero.user.login.LoginPresenter;

import java.io.File;

/**
 * Registration after the phone is verified (or with a WeChat account): password, avatar and
 * nickname, then the account is created and logged in.
 */
interface RegisterContract {

    interface View extends BaseView {
        void onRegistered();
    }

    interface Presenter extends BasePresenter<View> {
        void setPhone(String zone, String phone);

        void setPassword(String password);

        void setAvatar(File avatar);

        void setWechatUser(LoginPresenter.WechatUser wechatUser);

        void register(String nickname);
    }
}
