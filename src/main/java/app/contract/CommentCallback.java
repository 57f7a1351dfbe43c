package app.contract;

import com.lorrero.base.entity.comment.CommentBean;
import com.lorrero.lorrero.bean.ReplyListResponse;

import java.util.List;

/**
 * Results of the reply presenters (ReplyDetailPresenter, ReplyListPresenter). Every callback is
 * empty, so a screen overrides only those of the presenter it uses.
 */
public abstract class CommentCallback {

    public void onLikeChanged(int commentId, boolean like) {
    }

    public void onFollowChanged(int userId, boolean follow) {
    }

    public void onCommentSuccess(CommentBean comment) {
    }

    public void onCommentError(Throwable throwable) {
    }

    public void onPostSuccess(CommentBean comment) {
    }

    public void onPostError(Throwable throwable) {
    }

    public void onCommentListSuccess(List<CommentBean> comments, int commentId) {
    }

    public void onCommentListError(Throwable throwable, int commentId) {
    }

    public void onReplyListSuccess(List<ReplyListResponse.ReplyBean> replies, int start) {
    }

    public void onReplyListError(Throwable throwable, int start) {
    }
}
