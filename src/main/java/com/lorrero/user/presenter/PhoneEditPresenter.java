/*
 * Sends a phone-number change to the settings API on a background executor and delivers the
 * outcome to PhoneEditView on the main thread. The locally held phone and zone change only after
 * the server reports success, so a failed request leaves the stored number unchanged. onDetch
 * clears the view so late results are ignored.
 */
package com.lorrero.user.presenter;

import app.user.UserManager;

import app.user.api.UserSettingsApi;

import com.lorrero.base.module.rest.Base;
import com.lorrero.base.module.rest.respository.LorreroApiRepo;
import com.lorrero.base.presenter.BasePresenterImpl;
import com.lorrero.base.util.ThreadManager;

import com.lorrero.user.view.PhoneEditView;

import observer.ResultObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class PhoneEditPresenter extends BasePresenterImpl {

    private PhoneEditView view;
    private UserSettingsApi api;

    public PhoneEditPresenter(PhoneEditView view) {
        this.view = view;
        this.api = new LorreroApiRepo().create(UserSettingsApi.class);
    }

    /**
     * Parameters are final because the anonymous observer captures them for use in onNext.
     */
    public void changePhone(final String phone, final String zone) {
        addTask(api.updatePhone(phone, zone, 1)
                .subscribeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResultObserver<Base<Object>>() {

                    @Override
                    public void onNext(Base<Object> base) {
                        // setPhoneAndZone takes zone first and phone second, the reverse of this
                        // method's parameter order.
                        UserManager.getInstance().setPhoneAndZone(zone,phone);
                        if (null != view) {
                            view.onPhoneUpdated();
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Base error handling runs before the view's failure callback.
                        super.onError(throwable);
                        if (null != view) {
                            view.onPhoneUpdateFail(throwable);
                        }
                    }
                }));
    }

    @Override
    public void onDetch() {
        // Nulling view after the base teardown makes both callbacks skip the view once detached.
        super.onDetch();
        this.view = null;
    }
}
