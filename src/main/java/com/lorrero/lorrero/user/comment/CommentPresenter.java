/*
 * Pages through the current user's replies 20 at a time using ReplyService, keeping the offset in
 * start. Only one call runs at a time: getMyReplies does nothing while call is non-null. refresh
 * cancels any running call, saves the offset in backup, restarts from 0 and sets isRefreshing. The
 * result then goes to onRepliesRefreshed, or on failure the old offset is restored and
 * onRefreshFailed is reported.
 */
package com.lorrero.lorrero.user.comment;

import com.lorrero.base.module.rest.BaseCallback;
import com.lorrero.lorrero.model.rest.RestCallback;
import com.lorrero.lorrero.model.rest.RestClient;
import com.lorrero.base.module.rest.Base;
import com.lorrero.lorrero.model.rest.bean.Comment;
import com.lorrero.lorrero.model.rest.service.ReplyService;

import java.util.List;

import retrofit2.Call;

public class CommentPresenter implements CommentContract.Presenter {
    private CommentContract.View view;
    private ReplyService replyService;
    private Call<Base<List<Comment>>> call;
    /**
     * Offset of the next page, equal to the number of comments received since the last reset:
     * after two full pages it is 40.
     */
    private int start = 0;
    private boolean isRefreshing;
    /**
     * Offset saved before a refresh, so that a failed refresh can continue paging after the rows
     * still on screen.
     */
    private int backup;

    public CommentPresenter(CommentContract.View view) {
        this.view = view;
        replyService = RestClient.getInstance().createRESTfulService(ReplyService.class);
    }

    @Override
    public void onAttach(CommentContract.View view) {

    }

    @Override
    public void onDetach() {
        this.view = null;
    }

    @Override
    public void getMyReplies() {
        if (call == null) {
            call = replyService.getMyReplies(start, 20);
            call.enqueue(new RestCallback<>(new BaseCallback<List<Comment>>() {
                @Override
                public void onError(String msg) {
                    call = null;
                    if (view != null) {
                        if (isRefreshing) {
                            // Example: the list held 40 rows and refresh set start to 0; this puts
                            // it back to 40, so the next page follows on from the shown rows.
                            start = backup;
                            isRefreshing = false;
                            view.onRefreshFailed();
                        } else {
                            view.onError(msg);
                        }
                    }
                }

                @Override
                public void onSuccess(List<Comment> data) {
                    call = null;
                    if (view != null) {
                        // Advanced by the actual page size: a short page of 7 after 40 gives 47,
                        // and after a refresh start equals the size of the new list.
                        start += data.size();
                        if (isRefreshing) {
                            view.onRepliesRefreshed(data);
                            isRefreshing = false;
                        } else {
                            view.showMyReplies(data);
                        }
                    }
                }
            }));
        }
    }

    @Override
    public void refresh() {
        if (call != null) {
            // The running request is dropped so the refresh starts at once, instead of being
            // ignored by the null check in getMyReplies.
            call.cancel();
            call = null;
        }
        isRefreshing = true;
        backup = start;
        start = 0;
        getMyReplies();
    }


}
