/*
 * Changes the account password by sending MD5 hashes of the current and the new password. If the
 * first attempt fails, it retries once with the current-password hash lowercased and the new hash
 * unchanged. Only the second failure reaches the view. The single call field blocks overlapping
 * requests while one is running.
 */
package com.lorrero.lorrero.module.user.passwordedit;

import com.lorrero.base.module.rest.Base;
import com.lorrero.base.module.rest.BaseCallback;
import com.lorrero.base.module.rest.RestCallback;
import com.lorrero.base.module.rest.respository.LorreroApiRepo;
import com.lorrero.base.util.StringUtils;

import app.user.api.UserSettingsApi;

import retrofit2.Call;

public class PasswordEditPresenter implements PasswordEditContract.Presenter {

    private PasswordEditContract.View view;
    private UserSettingsApi userService;
    /**
     * Set once the fallback attempt has been made. Each new updatePassword call resets it, so
     * every user action gets exactly one retry.
     */
    private boolean retry = false;
    private Call<Base<Object>> call;

    public PasswordEditPresenter(PasswordEditContract.View view) {
        this.view = view;
        userService = new LorreroApiRepo().create(UserSettingsApi.class);
    }

    @Override
    public void onAttach(PasswordEditContract.View view) {

    }

    @Override
    public void onDetach() {
        this.view = null;
    }

    @Override
    public void updatePassword(String currPass, String newPass) {
        retry = false;
        updatePasswordMd5(StringUtils.getMD5(currPass), StringUtils.getMD5(newPass));
    }

    private void updatePasswordMd5(final String currPass, final String newPass) {
        // A request made while another is running is silently dropped.
        if(call == null) {
            call = userService.updatePassword(currPass, newPass);
            call.enqueue(new RestCallback<>(new BaseCallback<Object>() {
                @Override
                public void onSuccess(Object data) {
                    call = null;
                    if(view != null) view.onSuccess();
                }

                @Override
                public void onError(String error) {
                    // Cleared before the retry, so the recursive updatePasswordMd5 call gets past
                    // the null guard.
                    call = null;

                    if(!retry) {
                        retry = true;
                        // The lowercased current hash is the only thing that changes between the
                        // two attempts.
                        updatePasswordMd5(currPass.toLowerCase(), newPass);
                    } else {
                        if (view != null) view.onError(error);
                    }
                }
            }));
        }
    }
}
