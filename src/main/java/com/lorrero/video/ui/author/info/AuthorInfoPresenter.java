/*
 * Loads an author's videos twenty at a time through VideoService and hands each page to the
 * attached view. At most one request is kept in call. The start field counts the items received so
 * far and is the offset for the next page. A refresh sets start back to zero and keeps the old
 * value in restore, so onRefreshFailure can put it back.
 */
package com.lorrero.video.ui.author.info;

import com.lorrero.base.entity.video.VideoItem;
import com.lorrero.base.module.rest.Base;
import com.lorrero.base.module.rest.BaseCallback;
import com.lorrero.base.module.rest.RestCallback;
import com.lorrero.base.module.rest.respository.LorreroApiRepo;
import com.lorrero.video.model.rest.services.VideoService;

import java.util.List;

import retrofit2.Call;

public class AuthorInfoPresenter implements AuthorInfoContract.Presenter {

    private Call<Base<List<VideoItem>>> call;

    private int start = 0;
    private int restore;

    private VideoService videoService;

    private AuthorInfoContract.View view;

    public AuthorInfoPresenter(AuthorInfoContract.View view) {
        this.view = view;
        videoService = new LorreroApiRepo().create(VideoService.class);
    }

    @Override
    public void onAttach(AuthorInfoContract.View view) {
        this.view = view;
    }

    @Override
    public void onDetach() {
        view = null;
    }

    @Override
    public void getAuthorVideos(int authorId) {
        // A request made while another is still pending is dropped.
        if (call != null) {
            return;
        }
        call = videoService.getAuthorVideos(authorId, start, 20);
        call.enqueue(new RestCallback<>(new BaseCallback<List<VideoItem>>() {
            @Override
            public void onError(String message) {
                call = null;
                if (view == null) {
                    return;
                }
                view.onError(message);
            }

            @Override
            public void onSuccess(List<VideoItem> videoItems) {
                call = null;
                if (view == null) {
                    return;
                }
                // The offset grows by the page size, for example 0, then 20, then 40. It stays the
                // same when no view is attached.
                start += videoItems.size();
                view.showAuthorVideos(videoItems);
            }
        }));
    }

    @Override
    public void refresh(int authorId) {
        restore = start;
        start = 0;
        if (call != null) {
            // Cancel the pending page and clear call, so the guard in getAuthorVideos lets the
            // refresh request through with offset zero.
            call.cancel();
            call = null;
        }
        getAuthorVideos(authorId);
    }

    @Override
    public void onRefreshFailure() {
        start = restore;
    }

}
