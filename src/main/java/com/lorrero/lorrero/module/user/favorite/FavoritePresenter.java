/*
 * Loads favorite videos from VideoService in pages of 20, with start holding the offset of the
 * next page. Only one request runs at a time: call holds it, and each callback ignores responses
 * from any request that is no longer call. refresh cancels the pending request, saves the offset
 * in backup, reloads from 0, and restores the offset if the refresh fails.
 */
package com.lorrero.lorrero.module.user.favorite;

import com.lorrero.base.entity.video.VideoItem;
import com.lorrero.base.module.rest.Base;
import com.lorrero.base.module.rest.BaseCallback;
import com.lorrero.base.module.rest.RestCallback;
import com.lorrero.base.module.rest.respository.LorreroApiRepo;

import java.util.List;

import retrofit2.Call;
import com.lorrero.lorrero.model.rest.service.VideoService;

public class FavoritePresenter implements FavoriteContract.Presenter {

    private VideoService videoService;

    private FavoriteContract.View view;

    /**
     * The pending request, or null when idle.
     */
    private Call<Base<List<VideoItem>>> call;

    /**
     * Advanced by each page's size; for example, 20 plus a page of 15 gives 35.
     */
    private int start = 0;

    private boolean isRefreshing;

    private int backup;

    public FavoritePresenter(FavoriteContract.View view) {
        this.view = view;
        videoService = new LorreroApiRepo().create(VideoService.class);
    }

    @Override
    public void getFavoriteVideos() {
        // A call made while a request is pending does nothing.
        if (call == null) {
            final Call<Base<List<VideoItem>>> request = videoService.getFavoriteVideos(start, 20);
            call = request;
            call.enqueue(new RestCallback<>(new BaseCallback<List<VideoItem>>() {
                @Override
                public void onSuccess(List<VideoItem> model) {
                    // Drops a response from a request that refresh has since cancelled and
                    // replaced.
                    if (call != request) {
                        return;
                    }
                    call = null;
                    start += model.size();
                    if (view != null) {
                        // The isRefreshing flag set by refresh sends this page to onRefreshVideos
                        // instead of onLoadVideos.
                        if (isRefreshing) {
                            view.onRefreshVideos(model);
                            isRefreshing = false;
                        } else {
                            view.onLoadVideos(model);
                        }
                    }
                }

                @Override
                public void onError(String msg) {
                    if (call != request) {
                        return;
                    }
                    call = null;
                    if (view != null) {
                        if (isRefreshing) {
                            view.onRefreshFailure();
                            isRefreshing = false;
                            // Restores the offset from before the refresh, so the next load
                            // continues the old list.
                            start = backup;
                        } else {
                            view.onError(msg);
                        }
                    }
                }
            }));
        }
    }

    @Override
    public void onDetach() {
        view = null;
    }

    @Override
    public void refresh() {
        if (call != null) {
            call.cancel();
            call = null;
        }
        // The current offset is kept so a failed refresh can go back to it.
        backup = start;
        start = 0;
        isRefreshing = true;
        getFavoriteVideos();
    }

    @Override
    public void onAttach(FavoriteContract.View view) {
        this.view = view;
    }
}
