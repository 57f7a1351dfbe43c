/*
 * Handles the detail screen's network work. countPlay increments the play count through a Retrofit
 * Call, and loadRecommendVideoList fetches suggestions through an RxJava chain. That chain's
 * subscription is kept so that onDetach can dispose it and stop delivery to a detached screen;
 * countPlay's Call is not stored. Results reach the view only while one is attached.
 */
package com.lorrero.video.presenter;

import com.lorrero.base.entity.video.VideoItem;
import com.lorrero.base.module.rest.Base;
import com.lorrero.base.module.rest.BaseCallback;
import com.lorrero.base.module.rest.RestCallback;
import com.lorrero.base.module.rest.respository.LorreroApiRepo;
import com.lorrero.base.module.rest.respository.LorreroWxApiRepo;
import com.lorrero.base.presenter.SimpleObserver;
import com.lorrero.base.util.ThreadManager;
import com.lorrero.video.model.rest.services.VideoService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * Holds two instances of the same service interface: one for the main API host and one built from
 * LorreroWxApiRepo for recommendations.
 */
public class VideoDetailPresenter implements VideoDetailContract.Presenter {

    private VideoDetailContract.View view;

    private VideoService videoService;

    private VideoService recVideoService;

    /**
     * Holds the latest recommendation subscription. Each loadRecommendVideoList call replaces it,
     * so onDetach disposes only the newest one.
     */
    SimpleObserver<List<VideoItem>> loadRecomObsever;

    public VideoDetailPresenter(VideoDetailContract.View view) {
        this.view = view;
        this.videoService = new LorreroApiRepo().create(VideoService.class);
        recVideoService = new LorreroWxApiRepo().create(VideoService.class);
    }

    @Override
    public void onAttach(VideoDetailContract.View view) {
        this.view = view;
    }

    @Override
    public void onDetach() {
        this.view = null;
        if (loadRecomObsever != null) {
            loadRecomObsever.dispose();
        }
    }

    @Override
    public void countPlay(int videoId) {
        // Errors are ignored here, so a failed increment leaves the view's count unchanged.
        videoService.countVideo(videoId, "play", "increase")
                .enqueue(new RestCallback<>(new BaseCallback<Integer>() {
                    @Override
                    public void onError(String message) {

                    }

                    @Override
                    public void onSuccess(Integer data) {
                        if (view != null) {
                            view.newPlayCount(data);
                        }
                    }
                }));
    }


    public void loadRecommendVideoList(int videoId, int num) {
        // subscribeOn and the first observeOn each wrap the executor returned by
        // newCarebenExecutorService through Schedulers.from. The request runs on one executor and
        // the unwrapping map on the other. The results then switch to the Android main thread
        // before the observer touches the view.
        loadRecomObsever = recVideoService.loadRecommendVideoList(videoId, num)
                .subscribeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
                .observeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
                .map(new Function<Base<List<VideoItem>>, List<VideoItem>>() {
                    @Override
                    public List<VideoItem> apply(Base<List<VideoItem>> listBase) throws Exception {
                        // Unwraps the Base envelope. RxJava 2 rejects null from map, so a response
                        // without data ends in onError rather than onNext.
                        return listBase.getData();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new SimpleObserver<List<VideoItem>>() {
                    @Override
                    public void onNext(List<VideoItem> data) {
                        if (view != null) {
                            view.onLoadRecomVideoListSuc(data);
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (view != null) {
                            view.onLoadRecomVideoListFail(e);
                        }
                    }
                });
    }


}
