/*
 * Binds one FeedBean into a recycled list row, filling the cover, share title, avatar and user
 * name, and opens that feed's detail when the row is tapped. setShowCover has to run before
 * bindView, because bindView reads the flag on each bind to decide whether to shrink the cover
 * icon.
 */
package com.lorrero.feed.ui.categories

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.lorrero.base.entity.feed.FeedBean
import com.lorrero.base.ui.adapter.CommonViewHolder
import com.lorrero.base.widget.UserNameTextView
import com.lorrero.base.widget.UserSimpleDraweeView
import com.lorrero.feed.R
import com.lorrero.feed.widget.FeedCoverView

class CategoryFeedItemHolder(parent: ViewGroup, layoutInflater: LayoutInflater) :
    CommonViewHolder<FeedBean>(layoutInflater.inflate(R.layout.topic_detail_chose_item_layout, parent, false)),
    View.OnClickListener {

    /**
     * Defaults to true. When it is false, every bindView call sets the cover icon's height to
     * zero.
     */
    private var showCover: Boolean = true


    init {
        // The listener is registered once per holder. onClick then reads whichever feed
        // getObject() returns when the tap happens.
        itemView.setOnClickListener(this)
    }


    fun setShowCover(showCover: Boolean) {
        this.showCover = showCover
    }

    override fun onClick(v: View?) {
        getObject().gotoFeedDetail(v?.context)
    }

    override fun bindView(feed: FeedBean) {
        super.bindView(feed)
        if (!showCover) {
            // Collapse the cover icon when covers are hidden
            val layoutParams = itemView.findViewById<FeedCoverView>(R.id.feedcoverview_item_feed_cover)
                .iconView
                .layoutParams
            layoutParams.height=0
            // Assigning the params object back through the setter makes the view request a layout,
            // so the zero height takes effect.
            itemView.findViewById<FeedCoverView>(R.id.feedcoverview_item_feed_cover)
                .iconView
                .layoutParams=layoutParams
        }
        itemView.findViewById<FeedCoverView>(R.id.feedcoverview_item_feed_cover)
            .setFeed(feed)
        itemView.findViewById<TextView>(R.id.textview_feed_content_in_item_feed)
            .text = feed.shareTitle
        itemView.findViewById<UserSimpleDraweeView>(R.id.usersimpledraweeview_user_avator_in_item_feed)
            .setUser(feed.user)
        itemView.findViewById<UserNameTextView>(R.id.textview_user_name_in_item_feed)
            .setUser(feed.user)
    }

}
