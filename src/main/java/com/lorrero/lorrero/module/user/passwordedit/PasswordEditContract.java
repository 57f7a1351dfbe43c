/*
 * Links the password-change screen to its presenter: the presenter takes the current and the new
 * password, and the view receives success or an inherited error callback.
 */
package com.lorrero.lorrero.module.user.passwordedit;

import com.lorrero.base.ui.ErrorCallback;

import com.lorrero.lorrero.base.BasePresenter;

public interface PasswordEditContract {
    interface View extends ErrorCallback{
       void onSuccess();
    }

    interface Presenter extends BasePresenter<View>{
       void updatePassword(String currPass,String newPass);
    }
}
