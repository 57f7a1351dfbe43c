/*
 * Fetches pages of recommended users through UserQueryApi.recommendUsers. It unwraps the response
 * body on an executor thread and delivers the bare list to UserView on the main thread. Like
 * UserPresenterV2, it clears its view in onDetch.
 */
package com.lorrero.user.presenter;

import com.lorrero.base.entity.user.User;
import com.lorrero.base.module.rest.Base;
import com.lorrero.base.module.rest.respository.LorreroWxApiRepo;
import com.lorrero.base.presenter.BasePresenterImpl;
import com.lorrero.base.util.ThreadManager;

import app.user.api.UserQueryApi;

import com.lorrero.user.view.UserView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import java.util.List;

import io.reactivex.functions.Function;
import observer.ResultObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * Offers the same recommended-user paging as UserPresenterV2 and reports to the same callback, but
 * builds its API from LorreroWxApiRepo.
 */
public class UserWApiPresenterV2 extends BasePresenterImpl {

    private UserView view;
    private UserQueryApi api;

    private boolean loading;

    public UserWApiPresenterV2(UserView view) {
        loading = false;
        this.view = view;
        api = new LorreroWxApiRepo().create(UserQueryApi.class);
    }

    /**
     * The third argument is fixed at 1. page is passed back to both callbacks so the view knows
     * which page arrived or failed.
     */
    public void loadWxUsers(int source, int page){
        addTask(api.recommendUsers(source,page,1)
                .subscribeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
                .observeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
                .map(new Function<Base<List<User>>, List<User>>() {
                    @Override
                    public List<User> apply(Base<List<User>> listBase) throws Exception {
                        return listBase.getData();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResultObserver<List<User>>(){
                    @Override
                    public void onNext(List<User> items) {
                        if (view != null) {
                            view.onloadMoreRecommendUserListSuc(items,page);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (view != null) {
                            view.onloadMoreRecommendUserListFail(e,page);
                        }
                    }
                }));

    }


    @Override
    public void onDetch() {
        super.onDetch();
        view = null;
    }
}
