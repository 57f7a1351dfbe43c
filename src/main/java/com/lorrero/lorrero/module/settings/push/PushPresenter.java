/*
 * Loads and updates push-notification settings through UserSettingsApi and reports the results to
 * a PushContract.View. Each request type keeps its pending Call in a field, which also acts as a
 * guard: while a call is pending, further calls of the same method are ignored. Both callbacks
 * clear the field before notifying the view. onDetach drops the view so late responses are
 * discarded, and onAttach sets it again.
 */
package com.lorrero.lorrero.module.settings.push;

import com.lorrero.base.module.rest.Base;
import com.lorrero.base.module.rest.BaseCallback;
import com.lorrero.base.module.rest.RestCallback;
import com.lorrero.base.module.rest.respository.LorreroApiRepo;
import com.lorrero.user.bean.PushSet;

import app.user.api.UserSettingsApi;

import retrofit2.Call;

public class PushPresenter implements PushContract.Presenter {
    /**
     * Non-null only while a settings fetch is in flight.
     */
    Call<Base<PushSet>> call;
    Call<Base<Boolean>> callSwitch;
    private PushContract.View view;
    private UserSettingsApi userService;

    public PushPresenter(PushContract.View view) {
        this.view = view;
        userService = new LorreroApiRepo().create(UserSettingsApi.class);
    }

    @Override
    public void onDetach() {
        view = null;
    }

    @Override
    public void switchList() {
        if (call == null) {
            call = userService.getPushSettings();
            call.enqueue(new RestCallback<PushSet>(new BaseCallback<PushSet>() {
                @Override
                public void onSuccess(PushSet pushSet) {
                    call = null;
                    // The view may have been detached while the request was running.
                    if (view != null) {
                        view.onSuccess(pushSet);
                    }
                }

                @Override
                public void onError(String msg) {
                    call = null;
                    if (view != null) {
                        view.onError(msg);
                    }
                }
            }));
        }
    }

    @Override
    public void switchSet(final String key, final int value) {
        if (callSwitch == null) {
            // The key and value are sent as given and echoed back to the view, so it can confirm
            // or revert that one switch.
            callSwitch = userService.setPushNotification(key, value);
            callSwitch.enqueue(new RestCallback<Boolean>(new BaseCallback<Boolean>() {
                @Override
                public void onSuccess(Boolean bool) {
                    callSwitch = null;
                    if (view != null) {
                        // A false response counts as a failure and reports a fixed message instead
                        // of a server one.
                        if (bool) {
                            view.onSwitchSuccess(key, value);
                        } else {
                            view.onSwitchfail(key, value, "设置失败");
                        }
                    }
                }

                @Override
                public void onError(String msg) {
                    callSwitch = null;
                    if (view != null) {
                        view.onSwitchfail(key, value, msg);
                    }
                }
            }));
        }
    }

    @Override
    public void onAttach(PushContract.View view) {
        this.view = view;
    }
}
