/*
 * Calls the REST registration and user services for the forgot-password flow and reports each
 * result to the attached view. Each operation keeps its own call field, so a repeat request is
 * ignored while the same operation is still pending. Each field is cleared before the view is
 * notified, which lets the view start the operation again right away.
 */
package com.lorrero.lorrero.user.forget;

import com.lorrero.base.util.StringUtils;
import com.lorrero.base.module.rest.BaseCallback;
import com.lorrero.lorrero.model.rest.RestCallback;
import com.lorrero.lorrero.model.rest.RestClient;
import com.lorrero.base.module.rest.Base;
import com.lorrero.lorrero.model.rest.service.RegisterService;
import com.lorrero.lorrero.model.rest.service.UserService;

import retrofit2.Call;

public class PasswordPresenter implements PasswordContract.Presenter {

    private PasswordContract.View view;
    /**
     * Created only on the first phone check, unlike the user service, which the constructor
     * builds.
     */
    private RegisterService registerService;
    private Call<Base<Boolean>> checkCall;
    private UserService userService;
    private Call<Base<Object>> call;

    public PasswordPresenter(PasswordContract.View view){
        this.view = view;
        userService = RestClient.getInstance().createRESTfulService(UserService.class);
    }

    @Override
    public void onAttach(PasswordContract.View view) {
        this.view = view;
    }

    @Override
    public void onDetach() {
        this.view = null;
    }

    @Override
    public void checkIfPhoneExist(String zone, String phone) {
        // Ignores a new check while one is pending; both callbacks clear checkCall so later checks
        // can run.
        if (checkCall == null){
            if (registerService == null){
                registerService = RestClient.getInstance().createRESTfulService(RegisterService.class);
            }
            checkCall = registerService.checkIfPhoneExist(zone, phone);
            checkCall.enqueue(new RestCallback<>(new BaseCallback<Boolean>() {

                @Override
                public void onError(String msg) {
                    checkCall = null;
                    if (view != null){
                        view.onError(msg);
                    }
                }

                @Override
                public void onSuccess(Boolean exist) {
                    checkCall = null;
                    if (view != null){
                        view.onPhoneExist(exist);
                    }
                }
            }));
        }
    }

    @Override
    public void resetPassword(String phone, String zone, String newPwd) {
        if (call == null){
            // Sends the value returned by StringUtils.getMD5 instead of the typed password.
            call = userService.resetPassword(phone, zone, StringUtils.getMD5(newPwd));
            call.enqueue(new RestCallback<>(new BaseCallback<Object>() {

                @Override
                public void onError(String msg) {
                    call = null;
                    if (view != null){
                        view.onError(msg);
                    }
                }

                @Override
                public void onSuccess(Object data) {
                    call = null;
                    if (view != null){
                        view.onSuccess();
                    }
                }
            }));
        }
    }
}
