/*
 * Binds a topic's head item from a single FeedBean: cover image, share title, author avatar and
 * name, and, for vote-type feeds, a vote container plus a formatted total vote count. Clicking the
 * row opens the feed's detail.
 */
package com.lorrero.feed.ui.topic

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.lorrero.base.entity.feed.FeedBean
import com.lorrero.base.entity.feed.enumType.FeedType
import com.lorrero.base.ui.adapter.CommonViewHolder
import com.lorrero.base.utils.OnSlowClickListener
import com.lorrero.base.widget.LoadUriSimpleDraweeView
import com.lorrero.base.widget.UserNameTextView
import com.lorrero.base.widget.UserSimpleDraweeView
import com.lorrero.feed.R

class TopicChoseHeadItemHolder constructor(parent: ViewGroup, layoutInflater: LayoutInflater) : CommonViewHolder<TopicChoseHeadItemHolder.TopicChoseHeadItemData>(layoutInflater.inflate(R.layout.topic_detail_chose_head_layout, parent, false)), OnSlowClickListener {

    override fun bindView(topicChoseHeadItemData: TopicChoseHeadItemData) {
        super.bindView(topicChoseHeadItemData)
        val feedBean = topicChoseHeadItemData.getFeed()
        // Both vote views are set in each branch because holders are reused; GONE on the non-vote
        // path also removes their space from the layout.
        if (feedBean.type == FeedType.VOTE_TYPE.tag) {
            itemView.findViewById<LinearLayout>(R.id.vote_cente_container).visibility = View.VISIBLE
            itemView.findViewById<TextView>(R.id.textview_vote_count).visibility = View.VISIBLE
            // totalVotes fills the vote_people_count_1 format string, and feedBean.vote is read
            // only on this vote-type path.
            itemView.findViewById<TextView>(R.id.textview_vote_count).text = itemView.context.resources.getString(R.string.vote_people_count_1, feedBean.vote.totalVotes)
        } else {
            itemView.findViewById<LinearLayout>(R.id.vote_cente_container).visibility = View.GONE
            itemView.findViewById<TextView>(R.id.textview_vote_count).visibility = View.GONE
        }
        itemView.findViewById<LoadUriSimpleDraweeView>(R.id.loadurisimpledraweeview_cover_in_head_chose).setImageSize1080Webp(feedBean.coverImageUrlString)
        itemView.findViewById<TextView>(R.id.textview_feed_title).text = feedBean.shareTitle
        itemView.findViewById<UserSimpleDraweeView>(R.id.usersimpledraweeview_user_avator).setUser(feedBean.user)
        itemView.findViewById<UserNameTextView>(R.id.textview_user_name).setUser(feedBean.user)
    }

    override fun onSlowClick(view: View?) {
        getObject().getFeed().gotoFeedDetail(view?.context)
    }


    /**
     * Wraps one non-null FeedBean, so bindView and onSlowClick read it without null checks.
     */
    class TopicChoseHeadItemData(feed: FeedBean) {
        private val feedBean: FeedBean

        init {
            this.feedBean = feed
        }

        fun getFeed(): FeedBean {
            return feedBean
        }


    }

    /**
     * The whole row is clickable, with the holder itself handling clicks through onSlowClick.
     */
    init {
        itemView.setOnClickListener(this)
    }
}
