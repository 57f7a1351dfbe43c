/*
 * Loads one video's comments from ReplyService 20 at a time and toggles likes on them. start is
 * the offset of the next page and grows by the size of each page received; getComments does
 * nothing while call is pending, so only one page request runs at a time. refresh cancels any
 * pending page, sets the offset to 0 and saves the old offset in backup so a failed refresh can
 * restore it, and isRefreshing decides whether a result replaces or extends the list. thumbup
 * allows one like request at a time and changes the comment's liked state and count only after the
 * server answers true.
 */
package com.lorrero.lorrero.videopage;

import com.lorrero.base.module.rest.BaseCallback;
import com.lorrero.lorrero.model.DataCenter;
import com.lorrero.lorrero.model.rest.RestCallback;
import com.lorrero.lorrero.model.rest.RestClient;
import com.lorrero.base.module.rest.Base;
import com.lorrero.lorrero.model.rest.bean.Comment;
import com.lorrero.lorrero.model.rest.service.ReplyService;

import java.util.List;

import retrofit2.Call;

public class CommentPresenter implements CommentContract.Presenter {

    private ReplyService service;
    private CommentContract.View view;
    /**
     * Offset of the next page; it advances by the number of comments received, not by a fixed 20.
     */
    private int start = 0;
    private Call<Base<List<Comment>>> call;
    private boolean isRefreshing;
    /**
     * Offset saved by refresh, and put back into start if the refresh request fails.
     */
    private int backup;
    private Call<Base<Boolean>> thumbCall;

    public CommentPresenter(CommentContract.View view) {
        this.view = view;
        service = RestClient.getInstance().createRESTfulService(ReplyService.class);
    }

    @Override
    public void onAttach(CommentContract.View view) {

    }

    @Override
    public void onDetach() {
        view = null;
    }

    @Override
    public void getComments(int videoId) {
        if (call == null) {
            // For example, after two full pages start is 40, so this asks for comments 40 onward,
            // 20 at most.
            call = service.getVideoReplies(videoId, start, 20);
            call.enqueue(new RestCallback<>(new BaseCallback<List<Comment>>() {
                @Override
                public void onError(String msg) {
                    call = null;
                    if (view != null) {
                        if (isRefreshing) {
                            // If a refresh fails after 40 comments were shown, start goes back to
                            // 40 and the shown list stays, so paging goes on where it left off.
                            start = backup;
                            isRefreshing = false;
                            view.onRefreshFailed();
                        } else {
                            view.onError(msg);
                        }
                    }
                }

                @Override
                public void onSuccess(List<Comment> list) {
                    call = null;
                    if (view != null) {
                        // Because refresh set start to 0, a refreshed page of 20 leaves start at
                        // 20; start only advances while a view is attached.
                        start += list.size();
                        if (isRefreshing) {
                            view.showFreshComments(list);
                            isRefreshing = false;
                        } else {
                            view.showComments(list);
                        }
                    }
                }
            }));
        }
    }

    @Override
    public void refresh(int videoId) {
        isRefreshing = true;
        backup = start;
        start = 0;
        if (call != null) {
            // A pending page is cancelled and cleared so that getComments below sends the refresh
            // request instead of returning early.
            call.cancel();
            call = null;
        }
        getComments(videoId);
    }

    @Override
    public void thumbup(final Comment comment) {
        if (!DataCenter.getInstance().isLogin()) {
            // When the user is not logged in, the view is asked to prompt for login and no request
            // is sent.
            view.showLoginTip();
            return;
        }
        // A tap made while another like request is pending is ignored.
        if (thumbCall == null) {
            // The action follows the comment's current state: "cancel" if it is already liked,
            // otherwise "like".
            thumbCall = service.likeReply(comment.getId(), comment.isLiked() ? "cancel" : "like");
            thumbCall.enqueue(new RestCallback<>(new BaseCallback<Boolean>() {
                @Override
                public void onError(String msg) {
                    thumbCall = null;
                    if (view != null) {
                        view.onThumbupError(comment);
                    }
                }

                @Override
                public void onSuccess(Boolean aBoolean) {
                    thumbCall = null;
                    // Only a true answer changes the comment; for example, liked false with 5
                    // likes becomes liked true with 6, and undoing it goes back to 5.
                    if (view != null && aBoolean) {
                        comment.setLiked(!comment.isLiked());
                        if (comment.isLiked()) {
                            comment.setLikeCount(comment.getLikeCount() + 1);
                        } else {
                            comment.setLikeCount(comment.getLikeCount() - 1);
                        }
                        view.onThumbup(comment);
                    }
                }
            }));
        }
    }
}
