/*
 * Shows one comment with its paged replies underneath, and lets its author pin or unpin it from a
 * share dialog. onCreate calls getComments with the injected type and id. onPostSuccess then
 * receives the main comment, puts it in the adapter as the header and requests the first 20
 * replies, which replace or extend the list depending on offset. The adapter's current comment is
 * state shared by nearly every method here: event observers, load-more, keyboard handling and the
 * object getters all read it, and most return early while it is still null.
 */
package com.lorrero.lorrero.ui.comment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.ToastUtils;
import com.lorrero.base.entity.comment.CommentBean;
import com.lorrero.base.entity.comment.typeEnum.CommentType;
import com.lorrero.base.liveData.BaseLiveObserver;
import com.lorrero.base.liveData.LiveDataBus;
import com.lorrero.base.module.rest.exception.ResponseException;
import com.lorrero.base.ui.comment.MultiCommentActivity;
import com.lorrero.base.util.AppUtils;
import com.lorrero.base.util.share.ShareDialogV2;
import com.lorrero.base.util.share.ShareTool;
import com.lorrero.lorrero.presenter.comment.ReplyDetailPresenter;
import com.lorrero.ucrop.R;
import com.chenenyu.router.Router;
import com.chenenyu.router.annotation.InjectParam;
import com.chenenyu.router.annotation.Route;

import java.util.List;

import app.context.AppContextHolder;

import app.contract.CommentCallback;

import com.lorrero.base.event.OnCommentEvent;
import app.event.CommentTopEvent;

import session.UserSession;

/**
 * 评论详情页
 */
@Route("reply_detail")
public class ReplyDetailActivity extends MultiCommentActivity<ReplyDetailAdapter, ReplyDetailPresenter> implements View.OnClickListener {


    /**
     * Filled from the reply_id extra by Router.injectParams in onCreate; stays 0 if the extra is
     * absent.
     */
    @InjectParam(key = "reply_id")
    int replyId;

    /**
     * Filled from reply_type. It is passed to getComments, copied onto the loaded main comment,
     * and decides whether replies are re-tagged as forum post replies.
     */
    @InjectParam(key = "reply_type")
    int replyType;

    /**
     * Set by a matching add event in the comment_change observer and cleared after the next
     * successful list load, so only that one load scrolls.
     */
    boolean isCommentChangeLoad;//评论改变后加载完成会滚动到底部

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before getComments below, otherwise replyType and replyId would still be 0.
        Router.injectParams(this);
        setContentView(R.layout.activity_reply_detail);
        // Every callback of the presenter created below calls dismissMiddleView.
        showLoading();
        getCommentPresenter().getComments(replyType, replyId);
        setTopBarTitle("评论详情");
    }

    @NonNull
    @Override
    protected ReplyDetailAdapter createCommentAdapter() {
        return new ReplyDetailAdapter(this);
    }

    @Override
    protected ReplyDetailPresenter createCommentPresenter() {
        // Each callback first calls the CommentCallback method it overrides, then updates this
        // screen's views.
        return new ReplyDetailPresenter(new CommentCallback() {

            @Override
            public void onLikeChanged(int commentId, boolean like) {
                super.onLikeChanged(commentId, like);
                dismissMiddleView();
            }

            @Override
            public void onFollowChanged(int userId , boolean follow) {
                super.onFollowChanged(userId, follow);
                dismissMiddleView();
            }

            @Override
            public void onCommentSuccess(CommentBean comment) {
                super.onCommentSuccess(comment);
                dismissMiddleView();

            }

            @Override
            public void onCommentError(Throwable ex) {
                super.onCommentError(ex);
                dismissMiddleView();
            }

            @Override
            public void onPostSuccess(CommentBean commentBean) {
                super.onPostSuccess(commentBean);
                // Setting the header also stores it as the adapter's current comment, which
                // loadMoreComment, the observers and the object getters depend on.
                getAdapterInterface().setHeaderComment(commentBean);
                // Requests the first page with offset 0 and limit 20, so onCommentListSuccess
                // clears old reply rows before it appends.
                getCommentPresenter().loadReplies(0, 20, commentBean.getId());
                // The adapter holds this same object, so getCommentType later returns replyType.
                commentBean.setObjectType(replyType);
                dismissMiddleView();

                getPullloadmorerecyclerview().setPullLoadMoreCompleted();

                getBottomAddCommentHelper().getContainerLayout().setVisibility(View.VISIBLE);
                View v = findViewById(R.id.tv_feed_detail);
                // The more-options view is shown only for a main comment the current user posted;
                // otherwise its listener is removed as well, so a hidden view cannot open the
                // dialog.
                if(commentBean.isMainComment() && commentBean.isMyPost()){
                    v.setVisibility(View.VISIBLE);
                    v.setOnClickListener(ReplyDetailActivity.this);
                } else {
                    v.setVisibility(View.GONE);
                    v.setOnClickListener(null);
                }
            }

            @Override
            public void onPostError(Throwable ex) {
                super.onPostError(ex);
                // A ResponseException closes the screen, while any other failure offers a retry.
                if (ex instanceof ResponseException) {
                    ReplyDetailActivity.this.finish();
                } else {
                    showRetryView();
                }
                dismissMiddleView();
            }

            @Override
            public void onCommentListSuccess(List<CommentBean> comments, int offset) {
                super.onCommentListSuccess(comments, offset);
                // Replies under a feed comment are re-tagged with the forum post reply type before
                // they are shown.
                if (CommentType.isCommentInFeed(replyType)) {
                    for (CommentBean bean : comments) {
                        bean.setObjectType(CommentType.FORUM_POST_REPLY.getTag());
                    }
                }
                // Offset 0 is a fresh first page, so existing reply rows are cleared; the
                // adapter's removeCommentItems puts the header back.
                if (offset == 0) {
                    getAdapterInterface().removeCommentItems();
                }
                getAdapterInterface().appendComments(comments);
                dismissMiddleView();
                getPullloadmorerecyclerview().setPullLoadMoreCompleted();

                if(isCommentChangeLoad){
                    // Scrolls toward the end of the list so a reply added through comment_change
                    // comes into view.
                    getPullloadmorerecyclerview().getRecyclerView().smoothScrollToPosition(getAdapterInterface().getItemCount());
                }
                isCommentChangeLoad = false;
            }

            @Override
            public void onCommentListError(Throwable ex, int offset) {
                super.onCommentListError(ex, offset);
                // Only a failed first page switches to the retry view; a failed later page leaves
                // the rows already shown.
                if (offset == 0) {
                    showRetryView();
                }
                dismissMiddleView();
            }

        });
    }


    @Override
    public void loadMoreComment(int offset, int limit) {
        // Does nothing until the main comment has loaded, because replies are fetched by its id.
        if (getAdapterInterface() == null) return;
        CommentBean mainCommentBean = getAdapterInterface().getCurrentComment();
        if (mainCommentBean == null) return;
        ReplyDetailPresenter presenter = getCommentPresenter();
        presenter.loadReplies(offset, limit, mainCommentBean.getId());
    }

    @Override
    protected int getCommentType() {
        // These three getters read the current comment without a null check, so they assume
        // onPostSuccess has already run.
        return getAdapterInterface().getCurrentComment().getObjectType();
    }

    @Override
    protected int getObjectId() {
        return getAdapterInterface().getCurrentComment().getObjectId();
    }

    @Override
    protected int getObjectUserId() {
        return getAdapterInterface().getCurrentComment().getObjectUserId();
    }


    @Override
    protected void initLiveData() {
        super.initLiveData();
        LifecycleOwner owner = AppUtils.findContextLifeOwner(this);
        //监听评论改变
        LiveDataBus.observeOwner(owner, "comment_change", OnCommentEvent.class, new BaseLiveObserver<OnCommentEvent>() {
            @Override
            public void onEventReceived(@NonNull OnCommentEvent changeEvent) {
                // Ignores events until the main comment is known, and also ignores events about
                // any other comment.
                if (getAdapterInterface() == null || getAdapterInterface().getCurrentComment() == null) {
                    return;
                }
                if (changeEvent.getCommentBean().getId() != getAdapterInterface().getCurrentComment().getId()) {
                    return;
                }
                // Type 2 closes the screen because the comment it shows is gone. Type 1 makes the
                // next list load scroll to the end.
                if (changeEvent.getOperationType() == 2) {
                    //删除评论
                    finish();
                } else if (changeEvent.getOperationType() == 1) {
                    //新增
                    isCommentChangeLoad = true;
                }
            }
        });
        LiveDataBus.observeOwner(owner, "set_comment_top", CommentTopEvent.class, new BaseLiveObserver<CommentTopEvent>() {
            @Override
            public void onEventReceived(@NonNull CommentTopEvent topEvent) {
                ReplyDetailAdapter adapter = getAdapterInterface();
                if(adapter == null){
                    return;
                }
                CommentBean commentBean = adapter.getCurrentComment();
                if(commentBean == null){
                    return;
                }
                if(commentBean.getId()!=topEvent.getCommentId()){
                    return;
                }
                // Skips the update when the pin state already matches, which avoids redrawing the
                // header for nothing.
                if(commentBean.isTopComment() == topEvent.isTop()){
                    return;
                }
                setMainCommentStickyTop(topEvent.isTop());
            }
        });
    }
    //评论置顶成功是，改变回复详情的置顶状态
    private void setMainCommentStickyTop(boolean isTop){

        ReplyDetailAdapter adapter = getAdapterInterface();
        if(adapter == null){
            return;
        }
        CommentBean commentBean = adapter.getCurrentComment();
        if(commentBean == null){
            return;
        }

        commentBean.setTopComment(isTop);
        // Position 0 is the header row that setHeaderComment inserts, so only that row is rebound.
        adapter.notifyItemChanged(0);
    }
    @Override
    protected boolean canChangeCommentList(OnCommentEvent eventData) {
        // Accepts a comment event when the new comment replies to the main comment or to a reply
        // already listed. For example, replyToId 57 is accepted if the main comment or any listed
        // reply has id 57.
        boolean handEvent = false;
        CommentBean data = eventData.getCommentBean();
        if (getAdapterInterface() != null && getAdapterInterface().getCurrentComment() != null) {
            if (data.getReplyToId() == getAdapterInterface().getCurrentComment().getId()) {
                handEvent = true;
            } else {
                for (CommentBean commentBean : getAdapterInterface().getComments()) {
                    if (commentBean.getId() == data.getReplyToId()) {
                        handEvent = true;
                        break;
                    }
                }
            }
        }
        return handEvent;
    }



    @Override
    public void onAddComment(@NonNull CommentBean replayComment, @Nullable String content, @NonNull List<Integer> relatedIds) {
        super.onAddComment(replayComment, content, relatedIds);
        // Logged only after the base class has handled the submission.
        UserSession.getMainRPC().logFirebaseEvent("post_comment", "commentDetail");
    }

    @Override
    public void retry() {
        super.retry();
    }

    @Override
    public void onKeybroadShow() {
        if (getAdapterInterface() == null) return;
        // With no reply target chosen, the reply defaults to the main comment. If the current user
        // wrote it, a toast is shown, the keyboard is hidden and the base handling is skipped.
        if (getBottomAddCommentHelper().getReplyComment() == null) {
            if(getAdapterInterface()!= null && getAdapterInterface().getCurrentComment()!=null){
                if(getAdapterInterface().getCurrentComment().getUser().getId() == UserSession.getUserManager().getUser().getId()){
                    ToastUtils.showShort(R.string.can_not_comment_myself);
                    getBottomAddCommentHelper().hideKeyboard();
                    return;
                } else {
                    //not receiver is me
                    getBottomAddCommentHelper().setReplyComment(getAdapterInterface().getCurrentComment());
                }
            }
        }
    super.onKeybroadShow();
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()){
            case R.id.tv_feed_detail:
                final CommentBean comment = getAdapterInterface().getCurrentComment();
                if(comment != null){
                    // Extra item tag 1 is the unpin entry and tag 2 is the pin entry; the listener
                    // below maps the chosen tag to setCommentTop with false or true.
                    ShareDialogV2.Builder builder = ShareTool.shareComment(comment);
                    if(comment.isTopComment()) {
                        builder.addExtraItem(R.drawable.ico_feed_unsticky, AppContextHolder.getContext().getString(R.string.unsticky_text), 1);
                    } else {
                        builder.addExtraItem(R.drawable.ico_feed_sticky, AppContextHolder.getContext().getString(R.string.sticky_text), 2);
                    }
                    builder.setOnExtraItemClickListener(new ShareDialogV2.OnExtraItemClickListener() {
                        @Override
                        public void onExtraItemClicked(Dialog dialog, @Nullable View view, Integer selItem) {
                            dialog.dismiss();
                            if(selItem == 1){//取消置顶
                                // Uses the comment captured when the dialog opened, so the request
                                // targets the comment the menu was shown for.
                                showProgress("");
                                getCommentPresenter().setCommentTop(comment.getId(),false);
                            } else if(selItem == 2){
                                showProgress("");
                                getCommentPresenter().setCommentTop(comment.getId(),true);
                            }

                        }
                    });
                    builder.build(ReplyDetailActivity.this).show();
                }
                break;
        }
    }
}
