/*
 * Defines a callback for comment operations whose hooks all have empty bodies, so a caller
 * overrides only the events it needs: start and finish, paged loading, adding, liking, unliking,
 * reporting, and load, page or reply errors.
 */
package app.callback;

import com.lorrero.base.entity.comment.CommentBean;

import java.util.List;

public abstract class CommentCallback {
    public CommentCallback(){}
    public void onError(Throwable throwable) {
    }

    public void onCommentAdded(CommentBean comment) {
    }

    public void onCommentsLoaded(List<CommentBean> comments, int page) {
    }

    public void onPageError(Throwable throwable, int page) {
    }

    public void onStart() {

    }

    public void onFinish() {

    }

    public void onReplyError(CommentBean comment, Throwable throwable) {

    }

    public void onCommentLiked(CommentBean comment) {
    }

    public void onCommentUnliked(CommentBean comment) {
    }

    public void onCommentReported(CommentBean comment) {
    }
}
