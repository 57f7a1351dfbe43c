/*
 * Fetches the like list for one target through LikeService and hands it to a LikeListCallback.
 * loadLikes runs the request and the unwrapping on ThreadManager executor threads, then switches
 * to the Android main thread before calling the callback. Every result or error is tagged with the
 * targetId that was asked for. onDetch drops the callback reference after the base class detach.
 */
package com.lorrero.lorrero.presenter.like;

import com.lorrero.base.module.rest.Base;
import com.lorrero.base.module.rest.respository.LorreroApiRepo;
import com.lorrero.base.presenter.BasePresenterImpl;
import com.lorrero.base.util.ThreadManager;
import com.lorrero.lorrero.bean.LikeListResponse;

import app.contract.LikeListCallback;

import com.lorrero.lorrero.model.rest.like.LikeService;

import java.util.List;

import io.reactivex.functions.Function;

import observer.ResultObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 点赞
 */
public class LikePresenter extends BasePresenterImpl {

    /**
     * Created once in the constructor from a LorreroApiRepo; each loadLikes call issues a fresh
     * request through it.
     */
    private LikeService likeApi;
    private LikeListCallback view;

    public LikePresenter(LikeListCallback view) {
        this.view = view;
        likeApi = new LorreroApiRepo().create(LikeService.class);
    }

    /**
     * timeStamp goes straight to getLikeList. targetId is final so the anonymous observer can send
     * it back, which lets the caller tell responses for different targets apart.
     */
    public void loadLikes(final int targetId, int timeStamp){
        addTask(likeApi.getLikeList(targetId, timeStamp)
                .subscribeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
                .observeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
                .map(new Function<Base<LikeListResponse>, List<LikeListResponse.LikeBean>>() {
                    @Override
                    public List<LikeListResponse.LikeBean> apply(Base<LikeListResponse> likeListResponseBase) throws Exception {
                        // Unwraps the Base envelope to the bare list of LikeBean. This still runs
                        // on the worker executor, before the switch to the main thread.
                        return likeListResponseBase.getData().getLikes();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResultObserver<List<LikeListResponse.LikeBean>>() {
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
        super.onDetch();
        view = null;
    }
}
