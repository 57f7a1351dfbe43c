/*
 * Pairs the WeChat binding presenter with its screen: the presenter starts bind and unbind
 * requests and reports each outcome through View's success callbacks or the inherited error
 * callback.
 */
package com.lorrero.lorrero.module.user.accountsecurity;

import com.lorrero.base.ui.ErrorCallback;

import com.lorrero.lorrero.base.BasePresenter;

/**
 * 描述：绑定相关
 */
public interface BindingContract {

    interface Presenter extends BasePresenter<View> {
        /**
         * 解绑微信
         */
        void unbindWechat();

        /**
         * 绑定微信
         */
        void bindWechat();

        /**
         * 是否微信已绑定
         * @return 如果微信已绑定返回true，否则返回false
         */
        boolean isWechatBinded();
    }

    interface View extends ErrorCallback {
        void onUnbindSuccess();
        void onBindSuccess();
    }
}
