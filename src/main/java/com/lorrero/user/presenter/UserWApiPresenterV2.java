package com.lorrero.user.presenter;

import com.lorrero.base.entity.user.User;
import com.lorrero.base.module.rest.Base;
import com.lorrero.base.module.rest.respository.LorreroWxApiRepo;
import com.lorrero.base.presenter.BasePresenterImpl;
import com.lorrero.base.util.ThreadManager;

import app.user.api.UserQueryApi;

import callback.UserProfileCallback;

import ha.a_2;

import java.util.List;

import ka.g_2;

import observer.ResultObserver;

/**
 * Offers the same recommended-user paging as UserPresenterV2 and reports to the same callback, but
 * builds its API from LorreroWxApiRepo.
 */
public class UserWApiPresenterV2 extends BasePresenterImpl {

    private UserProfileCallback view;
    private UserQueryApi api;

    private boolean loading;

    public UserWApiPresenterV2(UserProfileCallback view) {
        loading = false;
        this.view = view;
        api = new LorreroWxApiRepo().create(UserQueryApi.class);
    }

    /**
     * The data is unwrapped from Base before the view sees it. page is passed back with both the
     * result and the error.
     */
    public void loadWxUsers(int source, int page){
        addTask(api.recommendUsers(source,page,1)
                .J(wa.a_2.b(ThreadManager.getInstance().newCarebenExecutorService()))
                .E(wa.a_2.b(ThreadManager.getInstance().newCarebenExecutorService()))
                .C(new g_2<Base<List<User>>, List<User>>() {
                    @Override
                    public List<User> apply(Base<List<User>> listBase) throws Exception {
                        return listBase.getData();
                    }
                })
                .E(a_2.a())
                .K(new ResultObserver<List<User>>(){
                    @Override
                    public void onNext(List<User> items) {
                        view.onUsersPageLoaded(items,page);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.onUsersPageError(e,page);
                    }
                }));

    }


    @Override
    public void onDetch() {
        super.onDetch();
        view = null;
    }
}
