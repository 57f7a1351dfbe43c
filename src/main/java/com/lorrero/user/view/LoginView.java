/*
 * Supplies optional callbacks for WeChat authorization, one-key login and general login results,
 * each with an empty default body so a subclass overrides only the events it needs.
 */
package com.lorrero.user.view;

import com.lorrero.base.entity.user.WechatUser;
import com.lorrero.base.module.rest.exception.ResponseException;
import com.lorrero.user.bean.OneKeyLoginUserResponse;

public abstract class LoginView {

    public void onAuthorWechatSuc(WechatUser rs){};

    public void onAuthorWechatFail(ResponseException t){};

    public void onOneKeyLoginSuc(OneKeyLoginUserResponse rs){};

    public void onOneKeyLoginFail(Throwable t){};

    public void onLoginFial(Throwable t){};

    public void loginSuccess() {}

}
