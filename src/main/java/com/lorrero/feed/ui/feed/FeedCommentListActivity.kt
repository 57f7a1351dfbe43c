/*
 * Shows the comment list for one feed item on top of MultiCommentActivity, which obtains its
 * presenter and adapter through the create methods. onCreate injects the router params, then
 * requests page 0 with 20 items. Later pages come from the base class through loadMoreComment.
 * Every page result returns through the presenter callback, which clears the adapter for page 0
 * and appends otherwise. objectId, objectUserId and commentType describe new comments to the base,
 * and canChangeCommentList filters comment events down to this feed.
 */
package com.lorrero.feed.ui.feed

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.ToastUtils
import com.lorrero.base.entity.comment.CommentBean
import com.lorrero.base.entity.comment.typeEnum.CommentType
import com.lorrero.base.ui.comment.MultiCommentActivity
import com.lorrero.base.ui.comment.MultiCommentAdapter
import com.lorrero.base.ui.comment.holder.DetailCommentSeparatorVH
import com.lorrero.base.ui.comment.holder.DetailCommentTitleVH
import com.lorrero.base.ui.holder.BaseHolderItem
import com.lorrero.base.ui.holder.BaseVH
import com.lorrero.feed.R
import com.lorrero.feed.presenter.FeedMultiCommentPresenter
import app.callback.CommentCallback
import com.lorrero.base.event.OnCommentEvent
import com.chenenyu.router.Router
import com.chenenyu.router.annotation.InjectParam
import com.chenenyu.router.annotation.Route
import session.UserSession

/**
 * Describe: 发现评论列表
 */
@Route("feed_comment_list")
class FeedCommentListActivity : MultiCommentActivity<FeedCommentListActivity.FeedCommentListAdapter, FeedMultiCommentPresenter>() {


    /**
     * feedId is filled from the "id" extra by Router.injectParams; 0 means the extra was absent.
     */
    @InjectParam(key = "id")
    var feedId = 0

    @InjectParam(key = "uid")
    var uid: Int = 0

    /**
     * 判断评论事件是否属于当前动态
     */
    override fun canChangeCommentList(onCommentEvent: OnCommentEvent): Boolean {
        val comment = onCommentEvent.commentBean
        // Both checks must pass. A comment whose objectId equals feedId but whose objectType is
        // not a feed type is ignored.
        return comment.objectId == feedId && CommentType.isCommentInFeed(comment.objectType)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must come before the feedId check, because the fields stay 0 until the injector
        // sets them.
        Router.injectParams(this)
        if (feedId == 0) {
            finish()
        }

        setContentView(R.layout.activity_feed_comment_list)

        // The loading view is shown here and dismissed by whichever callback answers the
        // first-page request below.
        showLoading()

        //加载第一页评论
        commentPresenter?.loadComments(0, 20, feedId)
    }

    override fun createCommentPresenter(): FeedMultiCommentPresenter {
        return FeedMultiCommentPresenter(object : CommentCallback() {
            override fun onCommentsLoaded(data: List<CommentBean>, page: Int) {
                super.onCommentsLoaded(data, page)
                // The pull-to-refresh or load-more indicator is stopped for every page, whether
                // the load succeeded or failed.
                pullloadmorerecyclerview?.setPullLoadMoreCompleted()
                dismissMiddleView()
                //第一页清空list
                if (page == 0) adapterInterface?.clearAll()
                // Because page 0 clears first, a refresh replaces the list, while page 2 adds to
                // the end of it.
                adapterInterface?.appendComments(data)
            }

            override fun onPageError(error: Throwable, page: Int) {
                super.onPageError(error, page)
                pullloadmorerecyclerview?.setPullLoadMoreCompleted()
                dismissMiddleView()
                //第一页显示重试界面
                if (page == 0 && (adapterInterface?.comments == null || adapterInterface?.comments?.isEmpty()!!)) {
                    // The retry view appears only when page 0 fails with an empty or null list. A
                    // failed refresh over existing comments, or a failed page 3, shows a short
                    // toast and keeps the list.
                    showRetryView()
                    return
                }
                ToastUtils.showShort(R.string.load_more_fail)
            }

            override fun onCommentAdded(comment: CommentBean) {
                super.onCommentAdded(comment)
                // This only dismisses the loading view; the callback does not touch the list here.
                dismissMiddleView()
            }

            override fun onError(error: Throwable) {
                super.onError(error)
                dismissMiddleView()
            }
        })
    }


    override fun createCommentAdapter(): FeedCommentListAdapter {
        return FeedCommentListAdapter(this)
    }

    override val objectId: Int
        get() = feedId

    override val objectUserId: Int
        get() = uid

    override val commentType: Int
        get() {
        // When a reply target is set, the new comment uses the FORUM_POST_REPLY tag; otherwise it
        // uses FEED_COMMENT.
        return if (bottomAddCommentHelper?.getReplyComment() == null)
            CommentType.FEED_COMMENT.tag
        else
            CommentType.FORUM_POST_REPLY.tag
    }

    override fun initLiveData() {
        super.initLiveData()
    }

    override fun onAddComment(addComment: CommentBean, addText: String?, addUserIdList: List<Int>) {
        super.onAddComment(addComment, addText, addUserIdList)
        // The tracking event is sent after the base class has handled the new comment.
        UserSession.getInstance().trackEvent("post_comment", "detail")
    }


    /**
     * This adapter collapses separator rows to height 0 and hides the top separator of title rows.
     */
    class FeedCommentListAdapter(activity: Activity) : MultiCommentAdapter(activity) {

        override fun onBindItemViewHolder(holder: BaseVH<*>, position: Int) {
            super.onBindItemViewHolder(holder, position)
            if (holder is DetailCommentSeparatorVH) {
                val layoutParams: ViewGroup.LayoutParams? = holder.itemView.layoutParams
                // If the item view has no layout params yet, the separator keeps its height.
                if (layoutParams != null) {
                    layoutParams.height = 0
                    holder.itemView.layoutParams = layoutParams
                }
            } else if (holder is DetailCommentTitleVH) {

                holder.topSeparator.visibility = View.GONE
            }
        }
    }

    /**
     * Later pages use the same presenter call as the first page, so results arrive in
     * onCommentsLoaded with this page number.
     */
    override fun loadMoreComment(page: Int, pageSize: Int) {
        commentPresenter?.loadComments(page, pageSize, feedId)
    }
}
