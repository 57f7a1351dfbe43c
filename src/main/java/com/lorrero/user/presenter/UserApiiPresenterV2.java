/*
 * Asks UserQueryApi, built from LorreroWxApiRepo, to render a user's card page into an image, and
 * hands the resulting string to UserView. The request is subscribed on a fresh executor and
 * observed on the main thread. Success and failure both reach the view only while it is attached,
 * since onDetch clears it.
 */
package com.lorrero.user.presenter;

import com.lorrero.base.module.rest.Base;
import com.lorrero.base.module.rest.respository.LorreroWxApiRepo;
import com.lorrero.base.presenter.BasePresenterImpl;
import com.lorrero.base.util.ThreadManager;

import app.user.api.UserQueryApi;

import com.lorrero.user.view.UserView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import observer.ResultObserver;
import io.reactivex.schedulers.Schedulers;

public class UserApiiPresenterV2 extends BasePresenterImpl {


    private UserView view;
    private UserQueryApi api;
    private boolean isRequesting = false;

    public UserApiiPresenterV2(UserView view) {
        this.view = view;
        this.api = new LorreroWxApiRepo().create(UserQueryApi.class);
    }

    public void loadUserCard(int userId) {
        // %d places the integer id at the end of a fixed card address, so userId 42 makes the
        // address end in /user/42.
        String html = String.format("https://www.cars.example/card/user/%d", userId);
        // The address and the number 750 are passed together to createHtmlImage, and the task is
        // registered with addTask.
        addTask(api.createHtmlImage(html, 750)
                .subscribeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResultObserver<Base<String>>() {
                    @Override
                    public void onNext(Base<String> stringBase) {
                        if (view != null) {
                            // Passes the response's data string, the rendered result, to the view
                            // unchanged.
                            view.createSnapShotSuc(stringBase.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        if (view != null) {
                            view.createSnapShotFail(throwable);
                        }
                    }
                }));
    }


    @Override
    public void onDetch() {
        // The base teardown runs before view is cleared, and the callbacks check for null
        // afterwards.
        super.onDetch();
        this.view = null;
    }
}
