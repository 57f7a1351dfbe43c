/*
 * Loads pages of 20 videos from the REST service, keeping the offset of the next page in start,
 * which grows by the number of items each answer delivers. At most one request is tracked in
 * videoCall: getVideos does nothing while one is pending, and each callback returns early unless
 * its own call is still current, so a request replaced by refresh can never deliver. refresh saves
 * the offset in restore and restarts at 0, and the view calls restore() when that refresh fails.
 * It also remembers the login state so checkDataSet can redraw watched marks when it changes.
 */
package com.lorrero.lorrero.main;

import com.lorrero.base.module.rest.BaseCallback;
import com.lorrero.lorrero.model.DataCenter;
import com.lorrero.lorrero.model.repository.WatchedRepo;
import com.lorrero.lorrero.model.rest.RestCallback;
import com.lorrero.lorrero.model.rest.RestClient;
import com.lorrero.base.module.rest.Base;
import com.lorrero.base.entity.video.VideoItem;
import com.lorrero.lorrero.model.rest.service.VideoService;

import java.util.HashSet;
import java.util.List;

import retrofit2.Call;

class VideoPresenter implements VideoContract.Presenter
{
    /**
     * Offset passed to the next getVideoList request.
     */
    private int start = 0;

    /**
     * Offset saved by refresh so a failed refresh can return to it.
     */
    private int restore;

    private VideoService videoService;

    private Call<Base<List<VideoItem>>> videoCall;
    private VideoContract.View view;

    /**
     * Login state seen at creation or at the last change; compared in checkDataSet.
     */
    private boolean isLogin;

    VideoPresenter(VideoContract.View view)
    {
        this.view = view;
        videoService = RestClient.getInstance().createRESTfulService(VideoService.class);
        isLogin = DataCenter.getInstance().isLogin();
    }

    @Override
    public void onAttach(VideoContract.View view)
    {

        this.view = view;
    }

    @Override
    public void onDetach()
    {
        this.view = null;
    }

    @Override
    public void checkDataSet()
    {
        // Acts only on a change: logging in first fetches the watched ids and then redraws,
        // logging out redraws at once.
        if (isLogin != DataCenter.getInstance().isLogin())
        {

            isLogin = DataCenter.getInstance().isLogin();
            if (isLogin)
            {

                WatchedRepo.getInstance().fetchWatchedVideos(new BaseCallback<HashSet<Integer>>()
                {
                    @Override
                    public void onError(String msg)
                    {
                    }

                    @Override
                    public void onSuccess(HashSet<Integer> integers)
                    {
                        if (view != null) view.notifyDataSetChanged();
                    }
                });
            }
            else if (view != null)
            {
                view.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void getVideos(int id)
    {
        // Ignores calls while a request is pending, e.g. when the next page is asked for twice
        // before the first answer.
        if (videoCall == null)
        {
            // With start 40 this asks for items at offset 40, 20 of them, in category id.
            final Call<Base<List<VideoItem>>> call = videoService.getVideoList(start, 20, id);
            videoCall = call;
            videoCall.enqueue(new RestCallback<>(new BaseCallback<List<VideoItem>>()
            {
                @Override
                public void onError(String msg)
                {
                    // Compares with the captured call, so the answer of a request cancelled or
                    // replaced by refresh changes no state.
                    if (videoCall != call) return;
                    videoCall = null;

                    if (view != null)
                    {
                        view.onError(msg);
                    }
                }

                @Override
                public void onSuccess(List<VideoItem> videoItems)
                {
                    if (videoCall != call) return;
                    videoCall = null;
                    if (view != null)
                    {
                        // The offset advances only when a view takes the page; with no view
                        // attached the page is dropped and the same offset is requested again
                        // later.
                        start += videoItems.size();
                        view.showVideos(videoItems);
                    }
                }
            }));
        }
    }

    @Override
    public void refresh(int id)
    {
        // For example start 60 becomes restore 60 and start 0; if the refresh fails restore() sets
        // start back to 60 so paging continues after the rows still shown.
        restore = start;
        start = 0;
        if (videoCall != null)
        {
            // The pending page is cancelled and forgotten so getVideos below is not blocked by it.
            videoCall.cancel();
            videoCall = null;
        }
        getVideos(id);
    }

    @Override
    public void restore()
    {
        start = restore;
    }
}
