/*
 * Pairs the password-change presenter, which takes old and new passwords, with a view notified on
 * success.
 */
package com.lorrero.lorrero.user.passwordedit;

import com.lorrero.lorrero.base.BasePresenter;
import com.lorrero.base.ui.BaseView;

public interface PasswordEditContract {
    interface Presenter extends BasePresenter<View>{
        void updatePassword(String oldPwd,String newPwd);
    }
    interface View extends BaseView{
        void onSuccess();
    }
}
