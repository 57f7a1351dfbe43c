/*
 * Shows the star rating a feed gives a shop, and opens the feed's detail page when the row is
 * tapped. Clicks go through OnSlowClickListener, and navigation happens in onSlowClick using the
 * currently bound item.
 */
package com.lorrero.feed.ui.feed.list.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.lorrero.base.entity.feed.FeedBean
import com.lorrero.base.entity.feed.enumType.FeedType
import com.lorrero.base.utils.OnSlowClickListener
import com.lorrero.base.widget.SimpleRatingBar
import com.lorrero.feed.R
import com.lorrero.feed.ui.feed.list.PaddedFeedHolder

class UserRateShopVH(parent: ViewGroup, layoutInflater: LayoutInflater) : FeedLinearItemBaseVH<UserRateShopVH.RateShopItemBean>(
    layoutInflater.inflate(R.layout.item_user_rate_shop_in_feed_list_layout,parent,false)
), OnSlowClickListener {

    init{
        // The whole row is the click target.
        itemView.setOnClickListener(this)
    }

    class RateShopItemBean(feedBean: FeedBean) : PaddedFeedHolder<FeedBean, FeedType>(feedBean, null) {
        val feedBean = feedBean

    }

    override fun bindView(t: RateShopItemBean) {
        super.bindView(t)
        // The star count is reset to 5 on every bind before the rating is applied.
        itemView.findViewById<SimpleRatingBar>(R.id.simpleratingbar_in_user_rate).numberOfStars = 5
        itemView.findViewById<SimpleRatingBar>(R.id.simpleratingbar_in_user_rate).rating = t.feedBean.rating_star.toFloat()
    }

    override fun onClick(view: View?) {
        // Explicitly uses OnSlowClickListener's default onClick, which leads to onSlowClick below.
        super<OnSlowClickListener>.onClick(view)
    }

    override fun onSlowClick(view: View?) {
        getObject().feedBean.gotoFeedDetail(view?.context)
    }
}
