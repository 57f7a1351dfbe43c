/*
 * Inflates a category header item and binds one feed's cover, author avatar, reply count, title
 * and author name into it. Tapping the item opens that feed's detail. The view is built and bound
 * once, in the constructor, so a change to feed afterwards only affects later clicks.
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

class CategoryHeadHolder(parent: ViewGroup
                         , layoutInflater: LayoutInflater
                        , var feed:FeedBean) : View.OnClickListener {

    /**
     * The view is inflated with attachToRoot false, so the caller must add itemView to a parent
     * itself.
     */
    var itemView: View = layoutInflater.inflate(R.layout.item_sub_category_head_layout, parent, false)

    init {

        (itemView.findViewById(R.id.loadurisimpledraweeview_in_categroy_head) as LoadUriSimpleDraweeView).setImageWebp(feed.coverImageUrlString)

        (itemView.findViewById(R.id.usersimpledraweeview_in_categroy_head) as UserSimpleDraweeView).setUser(feed.user)
        (itemView.findViewById(R.id.textview_comment_count_in_categroy_head) as TextView).text = feed.reply_count.toString()
        (itemView.findViewById(R.id.textview_feed_title_in_categroy_head) as TextView).text = feed.shareTitle
        (itemView.findViewById(R.id.textview_user_name_in_categroy_head) as UserNameTextView).setUser(feed.user)
        itemView.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // v may be null, and in that case a null context is passed on.
        feed.gotoFeedDetail(v?.context)
    }
}
