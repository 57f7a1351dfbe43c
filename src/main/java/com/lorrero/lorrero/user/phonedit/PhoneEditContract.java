/*
 * Declares the phone-change exchange: checkUserValid answers with onUserValidate, updatePhone
 * answers with onPhoneUpdated, and failures go through the base view.
 */
package com.lorrero.lorrero.user.phonedit;

import com.lorrero.lorrero.base.BasePresenter;
import com.lorrero.base.ui.BaseView;

public interface PhoneEditContract {

    interface View extends BaseView {
        void onUserValidate();

        void onPhoneUpdated();
    }

    interface Presenter extends BasePresenter<View> {
        void checkUserValid(String phone, String zone,String password);

        void updatePhone(String phone,String zone);
    }
}
