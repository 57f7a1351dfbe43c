package com.lorrero.user.presenter;

import com.lorrero.base.module.rest.Base;
import com.lorrero.base.module.rest.respository.LorreroWxApiRepo;
import com.lorrero.base.presenter.BasePresenterImpl;
import com.lorrero.base.util.ThreadManager;

import app.user.api.UserQueryApi;

import callback.UserProfileCallback;

import ha.a_2;

import observer.ResultObserver;

public class UserApiiPresenterV2 extends BasePresenterImpl {


    private UserProfileCallback view;
    private UserQueryApi api;
    private boolean isRequesting = false;

    public UserApiiPresenterV2(UserProfileCallback view) {
        this.view = view;
        this.api = new LorreroWxApiRepo().create(UserQueryApi.class);
    }

    public void loadUserCard(int userId) {
        String html = String.format("https://www.cars.example/card/user/%d", userId);
        addTask(api.createHtmlImage(html, 750)
                .J(wa.a_2.b(ThreadManager.getInstance().newCarebenExecutorService()))
                .E(a_2.a())
                .K(new ResultObserver<Base<String>>() {
                    @Override
                    public void onNext(Base<String> stringBase) {
                        if (view != null) {
                            view.onUserCardSuccess(stringBase.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        if (view != null) {
                            view.onUserCardFail(throwable);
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
