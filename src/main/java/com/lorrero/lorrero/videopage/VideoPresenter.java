/*
 * Backs the video page with asynchronous REST calls through VideoService and local state held in
 * FavoriteRepo and WatchedRepo. Each callback reports to the view only while one is attached
 * between onAttach and onDetach. The fetch and collect calls are kept in fields, and a new request
 * is ignored while one is in flight. The count calls are fire and forget. A successful collect
 * updates the local repo, notifies the view and then sends the matching count change.
 */
package com.lorrero.lorrero.videopage;

import com.lorrero.base.module.rest.BaseCallback;
import com.lorrero.lorrero.model.DataCenter;
import com.lorrero.lorrero.model.repository.FavoriteRepo;
import com.lorrero.lorrero.model.repository.WatchedRepo;
import com.lorrero.lorrero.model.rest.RestCallback;
import com.lorrero.lorrero.model.rest.RestClient;
import com.lorrero.base.module.rest.Base;
import com.lorrero.base.entity.video.VideoItem;
import com.lorrero.lorrero.model.rest.service.VideoService;

import retrofit2.Call;

public class VideoPresenter implements VideoContract.Presenter {
    private VideoContract.View view;
    private VideoService videoService;
    private Call<Base<Object>> collectCall;
    private Call<Base<VideoItem>> videoCall;
    private FavoriteRepo repo;
    /**
     * Action values sent with collectVideo for collecting and uncollecting.
     */
    private static final String CONFIRM = "confirm";
    private static final String CANCEL = "cancel";

    VideoPresenter(VideoContract.View view) {
        this.view = view;
        videoService = RestClient.getInstance().createRESTfulService(VideoService.class);
        repo = FavoriteRepo.getInstance();
    }

    @Override
    public void onAttach(VideoContract.View view) {
        this.view = view;
    }

    @Override
    public void onDetach() {
        this.view = null;
    }

    @Override
    public void getVideoInfo(int videoId) {
        // If a fetch is already in flight this does nothing. Both callbacks clear videoCall, so a
        // later call can start a new fetch.
        if (videoCall == null) {
            videoCall = videoService.getVideoInfo(videoId);
            videoCall.enqueue(new RestCallback<>(new BaseCallback<VideoItem>() {
                @Override
                public void onError(String errorMessage) {
                    videoCall = null;
                    if (view != null) {
                        view.onError(errorMessage);
                    }
                }

                @Override
                public void onSuccess(VideoItem result) {
                    videoCall = null;
                    if (view != null) {
                        view.showVideoInfo(result);
                    }
                }
            }));
        }
    }

    @Override
    public boolean isVideoCollected(int videoId) {
        return repo.isVideoCollected(videoId);
    }

    @Override
    public void collectVideo(final int videoId, final boolean collect) {
        // Without a login no request is made, and the view is asked to prompt instead.
        if (!DataCenter.getInstance().isLogin()) {
            view.gotoLogin();
        } else {
            // A second collect click while a request is pending is ignored, so only the value from
            // the first click is sent.
            if (collectCall == null) {
                collectCall = videoService.collectVideo(videoId, collect ? CONFIRM : CANCEL);
                collectCall.enqueue(new RestCallback<>(new BaseCallback<Object>() {
                    @Override
                    public void onError(String errorMessage) {
                        collectCall = null;
                        if (view != null) {
                            view.onError(errorMessage);
                        }
                    }

                    @Override
                    public void onSuccess(Object result) {
                        collectCall = null;
                        // Local state changes only after the server succeeds. The count change
                        // follows: collect true sends "increase", false sends "decrease".
                        repo.videoCollected(videoId, collect);
                        if (view != null) {
                            view.onVideoCollected(collect);
                        }
                        countCollect(videoId, collect);
                    }
                }));
            }
        }
    }

    @Override
    public void countShare(int id) {
        // Share count failures are ignored; on success the new total is passed to the view.
        Call<Base<Integer>> call = videoService.countVideo(id, "share", "increase");
        call.enqueue(new RestCallback<>(new BaseCallback<Integer>() {
            @Override
            public void onError(String errorMessage) {

            }

            @Override
            public void onSuccess(Integer result) {
                if (view != null) {
                    view.newShareCount(result);
                }
            }
        }));
    }

    @Override
    public void countCollect(int id, boolean collected) {
        Call<Base<Integer>> call = videoService.countVideo(id, "collect", collected ? "increase" : "decrease");
        call.enqueue(new RestCallback<>(new BaseCallback<Integer>() {
            @Override
            public void onError(String errorMessage) {

            }

            @Override
            public void onSuccess(Integer result) {
                if (view != null) {
                    view.newCollectCount(result);
                }
            }
        }));
    }

    @Override
    public void countPlay(int id) {
        // Marks the video watched locally before the request is sent, whatever its outcome.
        // VideoActivity reads WatchedRepo before calling this.
        WatchedRepo.getInstance().watchVideo(id);
        Call<Base<Integer>> call = videoService.countVideo(id, "play", "increase");
        call.enqueue(new RestCallback<>(new BaseCallback<Integer>() {
            @Override
            public void onError(String errorMessage) {

            }

            @Override
            public void onSuccess(Integer result) {
                if (view != null) {
                    view.newPlayCount(result);
                }
            }
        }));
    }
}
