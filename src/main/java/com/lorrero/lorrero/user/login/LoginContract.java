/*
 * Defines the two halves of the login screen: the view that receives results, and the presenter
 * that runs phone or WeChat login.
 */
package com.lorrero.lorrero.user.login;

import com.lorrero.lorrero.base.BasePresenter;
import com.lorrero.base.ui.BaseView;

interface LoginContract {
    interface View extends BaseView {
        void loginSuccess();
        void showRegisterWithWechat(LoginPresenter.WechatUser wechatUser);
    }

    interface Presenter extends BasePresenter<View> {
        void loginWithPhone(String countryCode, String phone, String password);

        void loginWithWechat();
    }
}
