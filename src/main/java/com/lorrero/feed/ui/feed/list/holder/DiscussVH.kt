/*
 * Binds a discussion feed item into the linear feed by showing its title and content; a click
 * opens the feed's detail page.
 */
package com.lorrero.feed.ui.feed.list.holder

import android.view.View
import android.widget.TextView
import app.feedtype.FeedType2
import com.lorrero.base.entity.feed.FeedBean
import com.lorrero.base.ui.holder.BaseHolderItem
import com.lorrero.feed.R

class DiscussVH protected constructor() : FeedLinearItemBaseVH<DiscussVH.DiscussBean>(null), View.OnClickListener {
    override fun bindView(baseItemBean: DiscussBean) {
        super.bindView(baseItemBean)
        itemView.findViewById<TextView>(R.id.textview_discuss_title).setText(baseItemBean.feed.title)
        itemView.findViewById<TextView>(R.id.textview_discuss_content).setText(baseItemBean.feed.content)
    }

    /**
     * Reads the bound item through getObject(), so it opens the feed last passed to bindView.
     */
    override fun onClick(v: View) {
        val feedBean = getObject().feed
        feedBean.gotoFeedDetail(itemView.context)
    }

    class DiscussBean protected constructor() : BaseHolderItem<FeedBean, FeedType2>(null, null) {
        /**
         * Only DiscussBean can assign it; reading it before it is set throws.
         */
        lateinit var feed: FeedBean
            private set
    }
}
