/*
 * Shows a feed's comment list as one row of the feed detail screen. The constructor inflates the
 * row, and init finds the DetailCommentListView, clears backgrounds when that view reports a black
 * background style, and wires its "view more" callback. bindView then pushes the reply count,
 * comments, and title and input visibility from CommentData into the same view each time the row
 * is bound.
 */
package com.lorrero.feed.ui.feed.detail.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.context.AppContextHolder
import com.lorrero.base.entity.comment.CommentBean
import com.lorrero.base.entity.feed.FeedBean
import com.lorrero.base.entity.feed.enumType.FeedType
import com.lorrero.base.module.rest.services.LorreroRouter
import com.lorrero.feed.R
import com.lorrero.feed.ui.feed.list.holder.FeedLinearItemBaseVH
import com.lorrero.feed.widget.feedDetail.DetailCommentListView
import kotlinx.android.synthetic.main.item_comment_list_in_feed_detail.view.*

class FeedDetailCommentVH(parent:ViewGroup,layoutInflater: LayoutInflater) : FeedLinearItemBaseVH<FeedDetailCommentVH.CommentData>(layoutInflater.inflate(R.layout.item_comment_list_in_feed_detail,parent,false))  {
    // Both visibility flags default to true, so the title and input show unless the caller passes
    // false.
    class CommentData(var feed:FeedBean?, var commentList:List<CommentBean>?, var showCommentTitle:Boolean = true, var showCommnetInput:Boolean = true)
    val commentListView: DetailCommentListView
    override fun bindView(t: CommentData) {
        super.bindView(t)
        // With a null feed, binding stops before anything is set, so the list view keeps whatever
        // an earlier bind left in it.
        val feed = t.feed?:return
        itemView.detailcommentlistview_in_feed_detail.setCommentCount(feed.reply_count)
        // The comments are copied into a mutable list, and a null commentList is passed on as
        // null.
        itemView.detailcommentlistview_in_feed_detail.addCommentList(t.commentList?.toMutableList())
        itemView.detailcommentlistview_in_feed_detail.showCommemtInput(t.showCommnetInput)
        itemView.detailcommentlistview_in_feed_detail.showCommentTitle(t.showCommentTitle)
        // Only question feeds replace the empty-state tip; other types keep the view's own default
        // text.
        if(feed.type == FeedType.QUESTION_TYPE.tag){
            itemView.detailcommentlistview_in_feed_detail.setNoCommentTips(itemView.context.getString(R.string.no_answer_tips))
        }
        val params = itemView.detailcommentlistview_in_feed_detail.layoutParams
        // Setting layoutParams again, even with the same object, makes the view request a new
        // layout pass after its content changed above.
        itemView.detailcommentlistview_in_feed_detail.layoutParams = params

        val lp = itemView.layoutParams
        // The item view may have no layout params before it is attached, so reassignment is
        // skipped in that case.
        if (lp != null) {
            itemView.layoutParams = lp
        }
    }

    init {
        commentListView = itemView.findViewById<View>(R.id.detailcommentlistview_in_feed_detail) as DetailCommentListView
        // The background check runs once at construction, not on each bind.
        if (commentListView.isBlackBackgroundStyle) {
            itemView.setBackgroundColor(AppContextHolder.getContext().resources.getColor(R.color.transparent))
            itemView.findViewById<View>(R.id.view_divide).setBackgroundColor(AppContextHolder.getContext().resources.getColor(R.color.transparent))
        }
        commentListView.onCommentListViewClickListener = object : DetailCommentListView.OnCommentListViewClickListener {
            override fun onViewMoreClicked(view: View?) {
                // The feed is read from the currently bound data when the click happens, so
                // navigation uses the latest bind and does nothing if that feed is null.
                val feed = getObject().feed?:return
                LorreroRouter().build("feed_comment_list").with("id", feed.id).with("uid", feed.uid).go(itemView.context)
            }
        }
    }
}
