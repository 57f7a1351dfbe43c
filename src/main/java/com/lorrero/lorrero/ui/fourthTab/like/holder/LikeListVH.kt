/*
 * Renders one like-notification row: who liked it, what was liked and when, and where a tap leads.
 * bindView shows up to three liker nicknames plus the total count and picks a content widget by
 * object type. Posts show a title or cover thumbnail, replies show the comment text, garages show
 * a cover, and any other type hides the row. onSlowClick reads the bound object through getObject.
 * A tap on the title or thumbnail opens the liked content, while a tap elsewhere on the row
 * serializes the bean and opens the like_user_list screen.
 */
package com.lorrero.lorrero.ui.fourthTab.like.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.context.AppContextHolder
import com.lorrero.base.entity.comment.typeEnum.CommentType
import com.lorrero.base.entity.feed.enumType.FeedType
import com.lorrero.base.entity.like.typeEnum.LikeType
import com.lorrero.base.module.rest.services.LorreroRouter
import com.lorrero.base.ui.adapter.CommonViewHolder
import com.lorrero.base.util.DateUtils
import com.lorrero.base.util.ImageUtils
import com.lorrero.base.util.JsonUtil
import com.lorrero.base.utils.OnSlowClickListener
import com.lorrero.base.widget.LoadUriSimpleDraweeView
import com.lorrero.lorrero.R
import com.lorrero.lorrero.bean.LikeListResponse
import java.text.ParseException
import java.text.SimpleDateFormat

class LikeListVH(parent: ViewGroup, layoutInflater: LayoutInflater) : CommonViewHolder<LikeListResponse.LikeBean>(layoutInflater.inflate(R.layout.like_list_item_layout, parent, false)),
    OnSlowClickListener {

    /**
     * Expected shape of updated_at; text that does not match falls back to the raw string in
     * bindView.
     */
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")

    init {

        // The title and thumbnail get their own listener so onSlowClick can tell them apart from a
        // tap on the rest of the row by view id.
        itemView.findViewById<LoadUriSimpleDraweeView>(R.id.idSdvVideo).setOnClickListener(this)
        itemView.findViewById<TextView>(R.id.idTvVedeoTitle).setOnClickListener(this)

        itemView.setOnClickListener(this)
    }


    override fun bindView(item: LikeListResponse.LikeBean) {
        super.bindView(item)
        // Holders are reused, so visibility is reset here, since an earlier bind of an unknown
        // type may have hidden the row.
        itemView.setVisibility(View.VISIBLE)
        val userList = item.getUsers()
        // Names at most three likers, joined with 、. For example, users A, B, C and D with count 4
        // give "A、B、C 等 4 人", and users A and B with count 2 give "A、B 等 2 人".
        var length = 3
        if (userList.size < 3) {
            length = userList.size
        }
        val sb = StringBuilder()
        for (i in 0 until length) {
            sb.append(userList[i].nickname)
            if (i != length - 1) {
                sb.append("、")
            }
        }
        itemView.findViewById<TextView>(R.id.like_user_name).text = sb.toString() + " 等 " + item.count + " 人"
        // Both content widgets start hidden, and each type branch below turns on only the one it
        // fills.
        itemView.findViewById<TextView>(R.id.idTvVedeoTitle).visibility = View.GONE
        itemView.findViewById<LoadUriSimpleDraweeView>(R.id.idSdvVideo).visibility = View.GONE
        // The label depends on whether a comment is attached; the garage branch overwrites it
        // later.
        if (this.getObject().getComment() != null) {
            val comment_text = AppContextHolder.getContext().getString(R.string.like_to_your_comment)
            itemView.findViewById<TextView>(R.id.textview_comment_to).text = comment_text
        } else {
            val comment_text = AppContextHolder.getContext().getString(R.string.like_to_your_feed)
            itemView.findViewById<TextView>(R.id.textview_comment_to).text = comment_text
        }
        if (item.getObjectType() == LikeType.FORUM_POST.tag) {
            if (!item.getFeed().isOriginal) {
                itemView.findViewById<TextView>(R.id.idTvVedeoTitle).text = itemView.getContext().getResources().getString(R.string
                        .not_support_feed)
                itemView.findViewById<TextView>(R.id.idTvVedeoTitle).visibility = View.VISIBLE
            } else {
                // The ARTICLE, DISCUSS, VOTE and TUNING_CASE feed types show their title; every
                // other original post shows a thumbnail of its cover image.
                if (item.getFeed().getType() == FeedType.ARTICLE_TYPE.tag || item.getFeed().getType() == FeedType
                                .DISCUSS_TYPE.tag || item.getFeed().getType() == FeedType.VOTE_TYPE.tag
                                || item.getFeed().type == FeedType.TUNING_CASE_TYPE.tag) {
                    itemView.findViewById<TextView>(R.id.idTvVedeoTitle).text = item.getFeed().getTitle()
                    itemView.findViewById<TextView>(R.id.idTvVedeoTitle).visibility = View.VISIBLE
                } else {
                    itemView.findViewById<LoadUriSimpleDraweeView>(R.id.idSdvVideo).setImageURI(ImageUtils.withThumbnail(item.getFeed().getCoverImageUrlString
                    ()))
                    itemView.findViewById<LoadUriSimpleDraweeView>(R.id.idSdvVideo).visibility = View.VISIBLE
                }
            }
        } else if (item.getObjectType() == LikeType.FORUM_POST_REPLY.tag || item.getObjectType() == LikeType.VIDEO_REPLY
                .tag) {
            itemView.findViewById<TextView>(R.id.idTvVedeoTitle).text = item.getComment().message
            itemView.findViewById<TextView>(R.id.idTvVedeoTitle).visibility = View.VISIBLE
        } else if (item.getObjectType() == LikeType.GARAGE.tag) {
            val tip = AppContextHolder.getContext().getString(R.string.like_garages)
            itemView.findViewById<TextView>(R.id.textview_comment_to).text = tip
            itemView.findViewById<LoadUriSimpleDraweeView>(R.id.idSdvVideo).setImageURI(ImageUtils.withThumbnail(item.getGarageBean().defaultCover
            ))
            itemView.findViewById<LoadUriSimpleDraweeView>(R.id.idSdvVideo).visibility = View.VISIBLE
        } else {
            // Unknown object types hide the whole row, but the time below is still parsed and set.
            itemView.setVisibility(View.GONE)
        }
        // Shows the time text from DateUtils when updated_at matches the pattern; on a
        // ParseException the raw updated_at string is shown instead.
        try {
            val time = dateFormat.parse(item.getUpdated_at())
            val showTime = DateUtils.getTimeStringOfDate(time)
            itemView.findViewById<TextView>(R.id.textview_time).text = showTime
        } catch (e: ParseException) {
            itemView.findViewById<TextView>(R.id.textview_time).text = item.getUpdated_at() + ""
        }

    }

    override fun onSlowClick(v: View?) {
        if (v != null && v.id == R.id.idTvVedeoTitle || (v != null && v.id == R.id.idSdvVideo)) {
            if (this.getObject() != null && this.getObject()!!.getObjectType() == LikeType.FORUM_POST.tag) {
                if (this.getObject() != null && this.getObject()!!.getFeed() != null) {
                    this.getObject()!!.getFeed().gotoFeedDetail(itemView.getContext())
                }
            } else if (this.getObject() != null && this.getObject()!!.getObjectType() == LikeType.GARAGE.tag) {
                LorreroRouter().build("car").with("car_garages_id", this.getObject()!!.getObjectId
                ()).go(itemView.getContext())
            } else if (this.getObject() != null && this.getObject()!!.getObjectType() == LikeType.FORUM_POST_REPLY.tag ||
                    this.getObject() != null && this.getObject()!!.getObjectType() == LikeType.VIDEO_REPLY.tag
            ) {

                // Both reply types open reply_detail with the FEED_COMMENT type tag, VIDEO_REPLY
                // included.
                LorreroRouter().build("reply_detail")
                    .with("reply_id", this.getObject()!!.getObjectId())
                    .with("reply_type", CommentType.FEED_COMMENT.tag)
                    .go(itemView.getContext())
            }

        } else {
            // Serializes the whole bound bean; LikeUserListActivity parses it back from the same
            // "like_json" key.
            LorreroRouter().build("like_user_list").with("like_json", JsonUtil.instance2JsonStr(this
                    .getObject())).go(v?.getContext())
        }
    }

}
