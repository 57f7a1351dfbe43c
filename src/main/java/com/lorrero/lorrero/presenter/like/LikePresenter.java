package com.lorrero.lorrero.presenter.like;

import com.lorrero.base.module.rest.Base;
import com.lorrero.base.module.rest.respository.LorreroApiRepo;
import com.lorrero.base.presenter.BasePresenterImpl;
import com.lorrero.base.util.ThreadManager;
import com.lorrero.lorrero.bean.LikeListResponse;

import app.contract.LikeListCallback;

import likeapi.LikeApi;

import java.util.List;

import ka.g_2;

import observer.ResultObserver;

/**
 * 点赞
 */
public class LikePresenter extends BasePresenterImpl {

    private LikeApi likeApi;
    private LikeListCallback view;

    public LikePresenter(LikeListCallback view) {
        this.view = view;
        likeApi = new LorreroApiRepo().create(LikeApi.class);
    }

    /**
     * targetId is handed back with both the result and the error, so the view can match a response
     * to the item that asked for it. timeStamp goes to getLikes unchanged.
     */
    public void loadLikes(final int targetId, int timeStamp){
        addTask(likeApi.getLikes(targetId, timeStamp)
                .J(wa.a_2.b(ThreadManager.getInstance().newCarebenExecutorService()))
                .E(wa.a_2.b(ThreadManager.getInstance().newCarebenExecutorService()))
                .C(new g_2<Base<LikeListResponse>, List<LikeListResponse.LikeBean>>() {
                    @Override
                    public List<LikeListResponse.LikeBean> apply(Base<LikeListResponse> likeListResponseBase) throws Exception {
                        // Unwraps the envelope, so the observer receives only the like list and
                        // never the Base wrapper.
                        return likeListResponseBase.getData().getLikes();
                    }
                })
                .E(ha.a_2.a())
                .K(new ResultObserver<List<LikeListResponse.LikeBean>>() {
                    @Override
                    public void onNext(List<LikeListResponse.LikeBean> likeBeans) {
                        view.onLikeListSuccess(likeBeans, targetId);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        view.onLikeListError(throwable, targetId);
                    }
                }));
    }

    @Override
    public void onDetch() {
        // Clears the view so the presenter no longer keeps the detached view reachable.
        super.onDetch();
        view = null;
    }
}
