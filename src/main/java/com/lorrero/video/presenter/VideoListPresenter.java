/*
 * Loads category videos in pages of 20, with the offset in start and at most one pending request.
 * refresh saves the current offset in restore, restarts from 0, and cancels any pending request
 * before loading; restore puts the saved offset back. Each success adds its batch size to start
 * while a view is attached.
 */
package com.lorrero.video.presenter;

import com.lorrero.base.entity.video.VideoItem;
import com.lorrero.base.module.rest.Base;
import com.lorrero.base.module.rest.BaseCallback;
import com.lorrero.base.module.rest.RestCallback;
import com.lorrero.base.module.rest.respository.LorreroApiRepo;
import com.lorrero.base.rpc.RpcService;
import com.lorrero.video.model.rest.services.VideoService;

import java.util.List;

import retrofit2.Call;

public class VideoListPresenter implements VideoListContract.Presenter {

    private boolean isLogin;

    /**
     * start is the next offset. restore holds start's value from just before the latest refresh,
     * for example 60 after three pages of 20.
     */
    private int start = 0, restore;

    private VideoListContract.View view;

    private VideoService videoService;

    private Call<Base<List<VideoItem>>> videoCall;

    public VideoListPresenter(VideoListContract.View view) {
        this.view = view;
        this.videoService = new LorreroApiRepo().create(VideoService.class);
        this.isLogin = RpcService.getUserRPC().isLogin();
    }

    @Override
    public void onAttach(VideoListContract.View view) {
        this.view = view;
    }

    @Override
    public void onDetach() {
        this.view = null;
    }


    @Override
    public void getVideos(int categoryId) {
        if (videoCall == null) {
            videoCall = videoService.getVideoList(start, 20, categoryId);
            videoCall.enqueue(new RestCallback<>(new BaseCallback<List<VideoItem>>() {
                @Override
                public void onError(String message) {
                    videoCall = null;
                    if (view == null) {
                        return;
                    }
                    view.onError(message);
                }

                @Override
                public void onSuccess(List<VideoItem> data) {
                    videoCall = null;
                    if (view == null) {
                        return;
                    }
                    start = start + data.size();
                    view.showVideos(data);
                }
            }));
        }
    }

    @Override
    public void refresh(int categoryId) {
        restore = start;
        start = 0;
        // Cancelling and clearing the pending request lets getVideos below start a fresh first
        // page instead of being skipped.
        if (videoCall != null) {
            videoCall.cancel();
            videoCall = null;
        }
        getVideos(categoryId);
    }

    @Override
    public void restore() {
        // Brings back the offset saved by refresh; before any refresh, restore is 0.
        start = restore;
    }
}
