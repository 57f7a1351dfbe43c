/*
 * Pairs the push settings view with its presenter. The view receives a loaded PushSet in
 * onSuccess, and the outcome of each switchSet toggle, keyed by item name and status, in
 * onSwitchSuccess or onSwitchfail with a message.
 */
package com.lorrero.lorrero.module.settings.push;

import com.lorrero.lorrero.base.BasePresenter;
import com.lorrero.base.ui.BaseView;
import com.lorrero.user.bean.PushSet;

interface PushContract {
    interface View extends BaseView {
        void onSuccess(PushSet pushSet);

        void onSwitchSuccess(String itemName, int status);

        void onSwitchfail(String itemName, int status, String message);
    }

    interface Presenter extends BasePresenter<PushContract.View> {
        void switchSet(String itemName, int status);

        public void switchList();
    }
}
