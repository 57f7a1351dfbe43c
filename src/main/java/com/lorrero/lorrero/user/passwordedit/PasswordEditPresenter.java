/*
 * Hashes the old and new passwords with StringUtils.getMD5 and sends them through
 * UserService.updatePassword, forwarding the outcome to the view. A failed request is resent once
 * before the error is shown. The call field keeps a second request from starting while one is in
 * flight.
 */
package com.lorrero.lorrero.user.passwordedit;

import com.lorrero.base.util.StringUtils;
import com.lorrero.base.module.rest.BaseCallback;
import com.lorrero.lorrero.model.rest.RestCallback;
import com.lorrero.lorrero.model.rest.RestClient;
import com.lorrero.base.module.rest.Base;
import com.lorrero.lorrero.model.rest.service.UserService;

import retrofit2.Call;

public class PasswordEditPresenter implements PasswordEditContract.Presenter{
    private UserService userService;
    private Call<Base<Object>> call;
    private PasswordEditContract.View view;

    /**
     * Set before the single resend so that a second failure goes to the view instead of looping;
     * each updatePassword resets it.
     */
    private boolean retry = false;

    public PasswordEditPresenter(PasswordEditContract.View view) {
        this.view = view;
        userService = RestClient.getInstance().createRESTfulService(UserService.class);
    }

    @Override
    public void onAttach(PasswordEditContract.View view) {

    }

    @Override
    public void onDetach() {
        // Later callbacks check for null, so results arriving after detaching are dropped.
        view = null;
    }

    @Override
    public void updatePassword(String oldPwd, String newPwd) {
        retry = false;
        String oldPwdMd5 = StringUtils.getMD5(oldPwd);
        String newPwdMd5 = StringUtils.getMD5(newPwd);
        updatePasswordMd5(oldPwdMd5,newPwdMd5);
    }

    private void updatePasswordMd5(final String oldPwdMd5,final String newPwdMd5){
        // While a request is pending, further calls are ignored silently. Both callbacks clear
        // call, and onError clears it before resending so the guard lets the resend through.
        if (call == null) {
            call = userService.updatePassword(oldPwdMd5,newPwdMd5);
            call.enqueue(new RestCallback<Object>(new BaseCallback<Object>() {
                @Override
                public void onError(String msg) {
                    call = null;
                    if (!retry) {
                        // retry once with the lower-case hash of the old password
                        retry = true;
                        updatePasswordMd5(oldPwdMd5.toLowerCase(),newPwdMd5);
                    } else if (view != null){
                        view.onError(msg);
                    }
                }

                @Override
                public void onSuccess(Object o) {
                    call = null;
                    if (view != null) {
                        view.onSuccess();
                    }
                }
            }));
        }
    }
}
