/*
 * Binds a vote feed item: its picture through Glide, its title, and a summary of the vote.
 * showVoteDetails is public so VoteEventObserver can refresh the summary when a vote event
 * arrives, without a full rebind. A click opens the feed's detail page.
 */
package com.lorrero.feed.ui.feed.list.holder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.context.AppContextHolder
import app.feedtype.FeedType2
import com.lorrero.base.entity.feed.FeedBean
import com.lorrero.base.ui.holder.BaseHolderItem
import com.lorrero.feed.R
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.Glide

class FeedVoteVH protected constructor() : FeedLinearItemBaseVH<FeedVoteVH.FeedVoteBean>(null), View.OnClickListener {

    class FeedVoteBean protected constructor() : BaseHolderItem<FeedBean, FeedType2>(null, null) {
        lateinit var feed: FeedBean
            private set
    }

    val drawableCache: RequestOptions? = null

    override fun onClick(v: View) {
        val feedBean = getObject().feed
        feedBean.gotoFeedDetail(itemView.context)
    }

    override fun bindView(baseItemBean: FeedVoteBean) {
        super.bindView(baseItemBean)
        Glide.with(itemView.context).load(baseItemBean.feed.article_thumbnail).apply { drawableCache }.into(itemView.findViewById<ImageView>(R.id.imageview_vote_pic))
        itemView.findViewById<TextView>(R.id.textview_vote_title).text = baseItemBean.feed.title
        showVoteDetails(baseItemBean.feed)
    }

    fun showVoteDetails(feed: FeedBean) {
        // The top option's share is scaled by 100 and truncated to a whole percent; 0.456 shows as
        // 45. With no vote the text is 0.
        itemView.findViewById<TextView>(R.id.textview_vote_precent).text = (feed.vote?.let { (it.getMostVotePrecent() * 100).toInt() } ?: 0).toString()
        // Total votes fall back to 0 when the feed has no vote; resources come from the app-wide
        // context.
        itemView.findViewById<TextView>(R.id.textview_vote_count).text = AppContextHolder.getContext().resources.getString(R.string.vote_people_count, feed.vote?.totalVotes ?: 0)
        val maxVoteCarOption = feed.vote?.getMaxVoteCarOption()
        // With no vote or no leading option, a prompt text shows instead of an option name.
        if (null == maxVoteCarOption) {
            itemView.findViewById<TextView>(R.id.textview_vote_car_name).text = AppContextHolder.getContext().resources.getString(R.string.please_click_vote_and_view)
        } else {
            itemView.findViewById<TextView>(R.id.textview_vote_car_name).text = maxVoteCarOption.name
        }
    }
}
