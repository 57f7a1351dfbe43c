/*
 * Sends the two phone-change requests through Retrofit services taken from RestClient. One is a
 * phone-and-password login used as a credential check, and the other is the phone update. Each
 * pending Call is kept in a field, so a repeated request while one is in flight is ignored. Both
 * callbacks clear that field, so a later attempt can run. Results reach the view only while it is
 * attached.
 */
package com.lorrero.lorrero.user.phonedit;

import com.lorrero.base.util.StringUtils;
import com.lorrero.base.module.rest.BaseCallback;
import com.lorrero.lorrero.model.DataCenter;
import com.lorrero.lorrero.model.rest.RestCallback;
import com.lorrero.lorrero.model.rest.RestClient;
import com.lorrero.base.module.rest.Base;
import com.lorrero.base.entity.user.User;
import com.lorrero.lorrero.model.rest.service.LoginService;
import com.lorrero.lorrero.model.rest.service.UserService;

import retrofit2.Call;

public class PhoneEditPresenter implements PhoneEditContract.Presenter {

    private PhoneEditContract.View view;

    private UserService userService;
    private LoginService loginService;

    /**
     * Non-null only while that request is in flight, and it serves as the duplicate guard.
     * updateCall works the same way.
     */
    private Call<Base<User>> checkCall;
    private Call<Base<Object>> updateCall;

    public PhoneEditPresenter(PhoneEditContract.View view) {
        this.view = view;
        loginService = RestClient.getInstance().createRESTfulService(LoginService.class);
        userService = RestClient.getInstance().createRESTfulService(UserService.class);
    }

    @Override
    public void onAttach(PhoneEditContract.View view) {
        this.view = view;
    }

    @Override
    public void onDetach() {
        view = null;
    }

    @Override
    public void checkUserValid(String phone, String zone, String password) {
        if (checkCall == null) {
            // The password is sent as its MD5 digest from StringUtils.getMD5, not as plain text.
            checkCall = loginService.loginByPhone(phone, zone, StringUtils.getMD5(password));
            checkCall.enqueue(new RestCallback<>(new BaseCallback<User>() {
                @Override
                public void onError(String msg) {
                    checkCall = null;
                    if (view != null) {
                        view.onError(msg);
                    }
                }

                @Override
                public void onSuccess(User user) {
                    checkCall = null;
                    if (view != null) {
                        view.onUserValidate();
                    }
                    // The returned user is stored after the view is notified, and it is stored
                    // even when no view is attached.
                    DataCenter.getInstance().updateUser(user);
                }
            }));
        }
    }

    @Override
    public void updatePhone(final String phone, final String zone) {
        if (updateCall == null) {
            updateCall = userService.updatePhone(phone, zone);
            updateCall.enqueue(new RestCallback<>(new BaseCallback<Object>() {
                @Override
                public void onError(String msg) {
                    updateCall = null;
                    if (view != null) {
                        view.onError(msg);
                    }
                }

                @Override
                public void onSuccess(Object object) {
                    updateCall = null;
                    // The stored user is updated before the view is told, so it already holds the
                    // new number when onPhoneUpdated runs.
                    DataCenter.getInstance().updateUserPhone(zone, phone);
                    if (view != null) {
                        view.onPhoneUpdated();
                    }
                }
            }));
        }
    }
}
