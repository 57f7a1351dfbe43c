/*
 * Loads videos for a tag 20 at a time from VideoService and passes them to the attached view.
 * start holds the offset of the next page and grows only after a successful response while a view
 * is attached. taggedVideosCall marks a request in flight. onDetach clears the view, so results
 * that arrive afterwards are dropped.
 */
package com.lorrero.lorrero.videopage;

import com.lorrero.base.module.rest.BaseCallback;
import com.lorrero.lorrero.model.rest.RestCallback;
import com.lorrero.lorrero.model.rest.RestClient;
import com.lorrero.base.module.rest.Base;
import com.lorrero.base.entity.video.VideoItem;
import com.lorrero.lorrero.model.rest.service.VideoService;

import java.util.List;

import retrofit2.Call;

public class TaggedVideoPresenter implements TaggedVideoContract.Presenter {
    private TaggedVideoContract.View view;
    private VideoService videoService;
    private int start = 0;
    private Call<Base<List<VideoItem>>> taggedVideosCall;

    public TaggedVideoPresenter(TaggedVideoContract.View view) {
        this.view = view;
        videoService = RestClient.getInstance().createRESTfulService(VideoService.class);
    }

    @Override
    public void onAttach(TaggedVideoContract.View view) {
        this.view = view;
    }

    @Override
    public void onDetach() {
        this.view = null;
    }

    @Override
    public void getTaggedVideos(String tag) {
        // Only one request runs at a time: a call made while one is pending is ignored, not
        // queued. Both callbacks clear the field so the next call can go out.
        if (this.taggedVideosCall == null) {
            taggedVideosCall = videoService.searchVideoByTag(tag, start, 20);
            taggedVideosCall.enqueue(new RestCallback<>(new BaseCallback<List<VideoItem>>() {
                @Override
                public void onError(String msg) {
                    taggedVideosCall = null;
                    if (view != null) {
                        view.onError(msg);
                    }
                }

                @Override
                public void onSuccess(List<VideoItem> list) {
                    taggedVideosCall = null;
                    if (view != null) {
                        // For example, two full pages move start from 0 to 40. An error leaves
                        // start unchanged, so the same page is asked for again.
                        start += list.size();
                        view.showTaggedVideos(list);
                    }
                }
            }));
        }

    }
}
