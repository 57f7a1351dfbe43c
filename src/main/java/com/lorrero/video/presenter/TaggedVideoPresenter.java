/*
 * Loads videos for a tag in pages of 20, tracking the offset in start and keeping at most one
 * request pending; calls made while one is pending are ignored. Each success adds the batch size
 * to start, so repeated calls page forward.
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

public class TaggedVideoPresenter implements TaggedVideoContract.Presenter {

    private TaggedVideoContract.View view;

    private VideoService videoService;

    /**
     * Non-null while a request is pending; both callbacks reset it so that the next
     * getTaggedVideos can run.
     */
    private Call<Base<List<VideoItem>>> taggedVideosCall;

    private int start = 0;

    public TaggedVideoPresenter(TaggedVideoContract.View view) {
        this.view = view;
        this.videoService = new LorreroApiRepo().create(VideoService.class);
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
        if (taggedVideosCall == null) {
            // start is not tied to the tag, so calling with a different tag continues from the
            // previous tag's offset.
            this.taggedVideosCall = this.videoService.searchVideoByTag(tag, start, 20);
            this.taggedVideosCall.enqueue(new RestCallback<>(new BaseCallback<List<VideoItem>>() {
                @Override
                public void onError(String message) {
                    taggedVideosCall = null;
                    if (view == null) {
                        return;
                    }
                    view.onError(message);
                }

                @Override
                public void onSuccess(List<VideoItem> data) {
                    taggedVideosCall = null;
                    if (view == null) {
                        return;
                    }
                    // This line is skipped when no view is attached, so that batch is not counted
                    // and would be fetched again.
                    start = start + data.size();
                    view.showTaggedVideos(data);
                }
            }));
        }
    }
}
