/*
 * Pairs the phone-binding presenter, which takes phone, zone and password, with a view told when
 * binding succeeds.
 */
package com.lorrero.lorrero.user.phonebinding;

import com.lorrero.lorrero.base.BasePresenter;
import com.lorrero.base.ui.BaseView;

public interface PhoneBindingContract {
    interface Presenter extends BasePresenter<View>{
        void bindPhone(String phone,String zone,String password);
    }
    interface View extends BaseView{
        void onBindSuccess();
    }
}
