/*
 * Fetches pages of 20 videos from followed authors at an offset the caller supplies; the presenter
 * keeps no offset of its own. At most one request is pending, and calls made meanwhile are
 * ignored. Each result or error is passed back with its start so the view can place it.
 */
package com.lorrero.video.presenter;

import com.lorrero.base.entity.video.VideoItem;
import com.lorrero.base.module.rest.Base;
import com.lorrero.base.module.rest.BaseCallback;
import com.lorrero.base.module.rest.RestCallback;
import com.lorrero.base.module.rest.respository.LorreroApiRepo;
import com.lorrero.video.model.rest.services.VideoService;

import java.util.List;

import retrofit2.Call;

public class VideoFollowPresenter implements VideoFollowContract.Presenter {

    private VideoFollowContract.View view;

    private VideoService videoService;

    private Call<Base<List<VideoItem>>> videoCall;

    private int backup = 20;

    public VideoFollowPresenter(VideoFollowContract.View view) {
        this.view = view;
        this.videoService = new LorreroApiRepo().create(VideoService.class);
    }

    @Override
    public void onAttach(VideoFollowContract.View view) {
        this.view = view;
    }

    @Override
    public void onDetach() {

        this.view = null;
    }

    /**
     * start is final so that both callbacks can report the offset this request used, even if later
     * calls pass other values.
     */
    @Override
    public void getVideos(final int start) {
        if (videoCall == null) {
            videoCall = videoService.getFollowingVideos(start, 20);
            videoCall.enqueue(new RestCallback<>(new BaseCallback<List<VideoItem>>() {
                @Override
                public void onError(String message) {
                    // Cleared before the view check so that a later getVideos can run even when no
                    // view is attached.
                    videoCall = null;
                    if (view == null) {
                        return;
                    }
                    view.onError(message, start);
                }

                @Override
                public void onSuccess(List<VideoItem> data) {
                    videoCall = null;
                    if (view == null) {
                        return;
                    }
                    view.showVideos(data, start);
                }
            }));
        }
    }
}
