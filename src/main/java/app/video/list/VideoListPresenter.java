/*
 * The offset grows by the size of each page received and is sent as the start of the next request.
 * refresh resets it to 0 and cancels any outstanding call before loading again. Callbacks clear
 * pendingCall first and then skip view updates once onDetach has dropped the view.
 */
package app.video.list;

import com.lorrero.base.entity.video.VideoItem;
import com.lorrero.base.module.rest.Base;
import com.lorrero.base.module.rest.BaseCallback;
import com.lorrero.base.module.rest.RestCallback;
import com.lorrero.base.module.rest.respository.LorreroApiRepo;

import com.lorrero.lorrero.base.BasePresenter;
import com.lorrero.video.model.rest.services.VideoService;

import retrofit2.Call;

import java.util.List;

/**
 * Pages through an author's videos 20 at a time, with at most one request in flight.
 */
public class VideoListPresenter implements BasePresenter {
    private VideoListView view;
    /**
     * Count of items loaded so far; for example, after pages of 20 and 7 items it is 27, and the
     * next request starts there.
     */
    private int offset = 0;
    private int lastOffset;
    /**
     * Non-null while a request is outstanding; loadVideos does nothing until it is cleared.
     */
    private Call<Base<List<VideoItem>>> pendingCall;
    private VideoService repo;

    public VideoListPresenter(VideoListView view) {
        this.view = view;
        repo = new LorreroApiRepo().create(VideoService.class);
    }

    public void loadVideos(int authorId) {
        if (pendingCall == null) {
            pendingCall = repo.getAuthorVideos(authorId, offset, 20);
            pendingCall.enqueue(new RestCallback<>(new BaseCallback<List<VideoItem>> () {
                @Override
                public void onSuccess(List<VideoItem> itemList) {
                    // Cleared before the view check, so a detached presenter does not stay
                    // blocked.
                    pendingCall = null;
                    if (view == null)
                        return;

                    // A short page, such as 7 items, advances the offset by 7 only.
                    offset += itemList.size();
                    view.showVideos(itemList);
                }

                @Override
                public void onError(String msg) {
                    pendingCall = null;
                    if (view == null)
                        return;

                    view.onError(msg);
                }
            }));
        }
    }

    @Override
    public void onDetach() {
        view = null;
    }

    public void refresh(int authorId) {
        // Saves the offset reached before the reset to 0.
        lastOffset = offset;
        offset = 0;
        // The outstanding page is cancelled and the slot cleared, so loadVideos below starts a new
        // request from offset 0.
        if (pendingCall != null) {
            pendingCall.cancel();
            pendingCall = null;
        }

        loadVideos(authorId);
    }
}
