package com.lorrero.user.presenter;

import app.user.UserManager;

import app.user.api.UserSettingsApi;

import com.lorrero.base.module.rest.Base;
import com.lorrero.base.module.rest.respository.LorreroApiRepo;
import com.lorrero.base.presenter.BasePresenterImpl;
import com.lorrero.base.util.ThreadManager;

import callback.PhoneEditCallback;

import observer.ResultObserver;

public class PhoneEditPresenter extends BasePresenterImpl {

    private PhoneEditCallback view;
    private UserSettingsApi api;

    public PhoneEditPresenter(PhoneEditCallback view) {
        this.view = view;
        this.api = new LorreroApiRepo().create(UserSettingsApi.class);
    }

    public void changePhone(final String phone, final String zone) {
        addTask(api.updatePhone(zone, phone, 1)
                .J(wa.a_2.b(ThreadManager.getInstance().newCarebenExecutorService()))
                .E(ha.a_2.a())
                .K(new ResultObserver<Base<Object>>() {

                    @Override
                    public void onNext(Base<Object> base) {
                        UserManager.getInstance().setPhoneAndZone(phone,zone);
                        if (null != view) {
                            view.onPhoneEditSuccess();
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        if (null != view) {
                            view.onPhoneEditFail(throwable);
                        }
                    }
                }));
    }

    @Override
    public void onDetch() {
        super.onDetch();
        this.view = null;
    }
}
