/*
 * Pages through the user's favorite videos over the REST video service, 20 per request, and keeps
 * no more than one request in flight. getFavoriteVideos appends from the current offset. refresh
 * cancels any pending request, restarts the offset at zero and sends the result to the refresh
 * callbacks. If the refresh fails, the old offset is restored so that paging can carry on where it
 * left off.
 */
package com.lorrero.lorrero.user.favorite;

import com.lorrero.base.module.rest.BaseCallback;
import com.lorrero.lorrero.model.rest.RestCallback;
import com.lorrero.lorrero.model.rest.RestClient;
import com.lorrero.base.module.rest.Base;
import com.lorrero.base.entity.video.VideoItem;
import com.lorrero.lorrero.model.rest.service.VideoService;

import java.util.List;

import retrofit2.Call;

public class FavoritePresenter implements FavoriteContract.Presenter{

    private FavoriteContract.View view;

    private VideoService videoService;

    /**
     * The request in flight, or null when idle; while it is set, further getFavoriteVideos calls
     * are ignored.
     */
    private Call<Base<List<VideoItem>>> call;

    private int start = 0;
    /**
     * Offset saved by refresh, put back if the refresh request fails.
     */
    private int backup;
    private boolean isRefreshing;

    FavoritePresenter(FavoriteContract.View view){
        this.view = view;
        videoService = RestClient.getInstance().createRESTfulService(VideoService.class);
    }

    @Override
    public void onAttach(FavoriteContract.View view) {
        this.view = view;
    }

    @Override
    public void onDetach() {
        this.view = null;
    }

    @Override
    public void getFavoriteVideos() {
        if (call == null){
            final Call<Base<List<VideoItem>>> current = videoService.getFavoriteVideos(start, 20);
            call = current;
            current.enqueue(new RestCallback<>(new BaseCallback<List<VideoItem>>() {

                @Override
                public void onError(String msg) {
                    // Drops results from a request that refresh has already replaced, so a stale
                    // response cannot move the offset or reach the view.
                    if (call != current) return;
                    call = null;
                    if (view!=null){
                        if (isRefreshing){
                            view.onRefreshFailure();
                            isRefreshing = false;
                            start = backup;
                        }else{
                            view.onError(msg);
                        }
                    }

                }

                @Override
                public void onSuccess(List<VideoItem> data) {
                    if (call != current) return;
                    call = null;
                    // The offset grows by the number of items received, for example from 20 to 40
                    // after a full page, even when no view is attached.
                    start += data.size();
                    if (view != null){
                        if (isRefreshing){
                            view.onRefreshVideos(data);
                            isRefreshing = false;
                        }else{
                            view.onLoadVideos(data);
                        }
                    }

                }
            }));
        }
    }

    @Override
    public void refresh() {
        // Cancels first, because getFavoriteVideos would skip the new request while the old call
        // is still set.
        if (call != null){
            call.cancel();
            call = null;
        }
        backup = start;
        start = 0;
        isRefreshing = true;
        getFavoriteVideos();
    }
}
