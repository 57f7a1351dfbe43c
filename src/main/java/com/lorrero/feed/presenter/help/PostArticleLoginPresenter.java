/*
 * Asks the FeedApi loginEditor endpoint whether the given url may be opened for article editing,
 * and reports the answer to a CarSerieFeedListener. The request runs on a ThreadManager executor,
 * the reply is handled on the main thread, and onDetch drops the view reference.
 */
package com.lorrero.feed.presenter.help;

import app.callback.CarSerieFeedListener;
import app.feed.api.FeedApi;

import com.lorrero.base.module.rest.Base;
import com.lorrero.base.module.rest.respository.LorreroApiRepo;
import com.lorrero.base.presenter.BasePresenterImpl;
import com.lorrero.base.util.ThreadManager;

import io.reactivex.android.schedulers.AndroidSchedulers;

import observer.ResultObserver;
import io.reactivex.schedulers.Schedulers;

public class PostArticleLoginPresenter extends BasePresenterImpl {
    private CarSerieFeedListener view;
    private FeedApi api;

    public PostArticleLoginPresenter(CarSerieFeedListener view) {
        this.view = view;
        LorreroApiRepo apiRepo = new LorreroApiRepo();
        api = apiRepo.create(FeedApi.class);
    }

    public void checkArticleEditLogin(String url) {
        addTask(api.loginEditor(url).subscribeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
            .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResultObserver<Base<Boolean>>() {
                    @Override
                    public void onNext(Base<Boolean> booleanBase) {
                        // Only a true data value calls onLoginArticleEditSuc; a false reply leaves
                        // the view with no callback at all.
                        if (booleanBase.getData()) {
                            view.onLoginArticleEditSuc();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.onLoginArticleEditFail(e);
                    }
                }));
    }

    @Override
    public void onDetch() {
        super.onDetch();
        view = null;
    }
}
