/*
 * Sends the phone, zone and MD5 of the chosen password through UserService.bindPhone and reports
 * the result to the view as onError or onBindSuccess. The call field is an in-flight guard: a
 * bindPhone made while a request is pending is dropped. Each callback clears the field before
 * notifying the view, which may be null after onDetach.
 */
package com.lorrero.lorrero.user.phonebinding;

import com.lorrero.base.util.StringUtils;
import com.lorrero.base.module.rest.BaseCallback;
import com.lorrero.lorrero.model.rest.RestCallback;
import com.lorrero.lorrero.model.rest.RestClient;
import com.lorrero.base.module.rest.Base;
import com.lorrero.lorrero.model.rest.service.UserService;

import retrofit2.Call;

public class PhoneBindPresenter implements PhoneBindingContract.Presenter{
    private UserService userService;
    private Call<Base<Object>> call;
    private PhoneBindingContract.View view;

    public PhoneBindPresenter(PhoneBindingContract.View view) {
        this.view = view;
        userService = RestClient.getInstance().createRESTfulService(UserService.class);
    }

    @Override
    public void onAttach(PhoneBindingContract.View view) {

    }

    @Override
    public void onDetach() {
        view = null;
    }

    @Override
    public void bindPhone(String phone, String zone, String password) {
        if (call == null) {
            call = userService.bindPhone(phone,zone, StringUtils.getMD5(password));
            call.enqueue(new RestCallback<Object>(new BaseCallback<Object>() {
                @Override
                public void onError(String msg) {
                    call = null;
                    if (view != null){
                        view.onError(msg);
                    }
                }

                @Override
                public void onSuccess(Object o) {
                    call = null;
                    if (view != null) {
                        view.onBindSuccess();
                    }
                }
            }));
        }
    }
}
