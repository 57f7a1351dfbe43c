/*
 * Loads an author's videos in pages of 20 over REST, keeping the offset of the next page in start.
 * Only one request runs at a time, because getAuthorVideos does nothing while call is set. refresh
 * rewinds to offset 0 but saves the old offset, so onRefreshFailure can put it back.
 */
package com.lorrero.lorrero.author.info;

import com.lorrero.base.module.rest.BaseCallback;
import com.lorrero.lorrero.model.rest.RestCallback;
import com.lorrero.lorrero.model.rest.RestClient;
import com.lorrero.base.module.rest.Base;
import com.lorrero.base.entity.video.VideoItem;
import com.lorrero.lorrero.model.rest.service.VideoService;

import java.util.List;

import retrofit2.Call;

public class AuthorInfoPresenter implements AuthorInfoContract.Presenter {

    private AuthorInfoContract.View view;
    private VideoService videoService;
    /**
     * Offset of the next page. It grows by the size of each page delivered to a view.
     */
    private int start = 0;
    private Call<Base<List<VideoItem>>> call;
    /**
     * Offset saved by refresh. For example, after two pages of 20, refresh saves 40 and a failed
     * refresh restores it.
     */
    private int restore;


    AuthorInfoPresenter(AuthorInfoContract.View v) {
        view = v;
        videoService = RestClient.getInstance().createRESTfulService(VideoService.class);
    }

    @Override
    public void onAttach(AuthorInfoContract.View v) {
        view = v;
    }

    @Override
    public void onDetach() {
        view = null;
    }

    @Override
    public void getAuthorVideos(int authorId) {
        if (call == null) {
            call = videoService.getAuthorVideos(authorId, start, 20);
            call.enqueue(new RestCallback<>(new BaseCallback<List<VideoItem>>() {
                @Override
                public void onError(String s) {
                    call = null;
                    if (view != null) view.onError(s);
                }

                @Override
                public void onSuccess(List<VideoItem> list) {
                    call = null;
                    // The offset moves only when a view receives the page, so a page that arrives
                    // after onDetach would be fetched again at the same offset.
                    if (view != null) {
                        start += list.size();
                        view.showAuthorVideos(list);
                    }
                }
            }));
        }
    }

    @Override
    public void refresh(int authorId) {
        restore = start;
        start = 0;
        // Drops any page request in flight and clears call, so the guard in getAuthorVideos lets
        // the refresh request start.
        if (call != null) {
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
