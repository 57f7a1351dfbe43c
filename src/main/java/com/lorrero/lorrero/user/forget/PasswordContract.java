/*
 * Pairs the password-reset view with a presenter that checks whether a phone number is registered
 * and resets that number's password.
 */
package com.lorrero.lorrero.user.forget;

import com.lorrero.lorrero.base.BasePresenter;
import com.lorrero.base.ui.BaseView;

public interface PasswordContract {

    interface View extends BaseView{
        void onPhoneExist(boolean exist);

        void onSuccess();
    }

    interface Presenter extends BasePresenter<View>{

        void checkIfPhoneExist(String zone, String phone);

        void resetPassword(String phone, String zone, String newPwd);
    }
}
