/*
 * Builds the header card shown above a category's feed list from a single FeedBean. The cover,
 * avatar, reply count, title and user name are all filled once at construction, and a tap on the
 * card opens the feed's detail. The layout is inflated without being attached, so the caller must
 * add headView to a parent itself.
 */
package com.lorrero.feed.ui.categories

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.lorrero.base.entity.feed.FeedBean
import com.lorrero.base.widget.LoadUriSimpleDraweeView
import com.lorrero.base.widget.UserNameTextView
import com.lorrero.base.widget.UserSimpleDraweeView
import com.lorrero.feed.R

class CategoryHeadView(parent: ViewGroup, layoutInflater: LayoutInflater, private val feed: FeedBean) : View.OnClickListener {
    /**
     * Because attachToRoot is false, parent only supplies layout params here.
     */
    val headView: View = layoutInflater.inflate(R.layout.item_sub_category_head_layout, parent, false)

    init {
        headView.findViewById<LoadUriSimpleDraweeView>(R.id.loadurisimpledraweeview_in_categroy_head)
                .setImageWebp(feed.coverImageUrlString)
        headView.findViewById<UserSimpleDraweeView>(R.id.usersimpledraweeview_in_categroy_head)
                .setUser(feed.user)
        headView.findViewById<TextView>(R.id.textview_comment_count_in_categroy_head)
                .text = feed.reply_count.toString()
        headView.findViewById<TextView>(R.id.textview_feed_title_in_categroy_head)
                .text = feed.shareTitle
        headView.findViewById<UserNameTextView>(R.id.textview_user_name_in_categroy_head)
                .setUser(feed.user)
        // The listener covers the whole card rather than a single child view.
        headView.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        feed.gotoFeedDetail(v?.context)
    }

}
