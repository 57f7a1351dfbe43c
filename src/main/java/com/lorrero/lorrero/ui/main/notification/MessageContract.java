package com.lorrero.lorrero.ui.main.notification;

import com.lorrero.lorrero.base.BasePresenter;
import com.lorrero.base.ui.BaseView;

/**
 * Connection contract for the message screen: the presenter connects or logs out of RongIM, and
 * the view is told which one happened.
 */
public interface MessageContract {

    public interface Presenter extends BasePresenter<View> {
        void connect2RongCloud();
        void logoutRongIM();
    }

    public interface View extends BaseView {
        void onConnected();
        void onLogout();
    }
}
