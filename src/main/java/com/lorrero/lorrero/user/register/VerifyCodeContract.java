package com.lorrero.lorrero.user.register;

import com.lorrero.base.ui.BaseView;
import com.lorrero.lorrero.base.BasePresenter;

/**
 * Phone verification shared by registration, password reset and the phone screens: check the
 * number with the server, send the SMS code, verify it.
 */
public interface VerifyCodeContract {

    interface View extends BaseView {
        void onPhoneExist(boolean exist);

        void onCodeSent(String zone, String phone);

        void onCodeVerified(String zone, String phone);

        void showProgress();
    }

    interface Presenter extends BasePresenter<View> {
        void checkIfPhoneExist(String zone, String phone);

        void getVerifyCode();

        void submitVerifyCode(String code);
    }
}
