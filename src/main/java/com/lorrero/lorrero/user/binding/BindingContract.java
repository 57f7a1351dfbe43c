/*
 * Links the binding screen to its presenter: the view receives bind and unbind successes, with
 * errors arriving through BaseView's onError, and the presenter exposes the bound state and both
 * actions.
 */
package com.lorrero.lorrero.user.binding;

import com.lorrero.lorrero.base.BasePresenter;
import com.lorrero.base.ui.BaseView;

public interface BindingContract {

    interface View extends BaseView {
        void onBindSuccess();
        void onUnbindSuccess();
    }

    interface Presenter extends BasePresenter<View> {
        boolean isBinding();
        void bindWechat();
        void unbindWechat();
    }

}
