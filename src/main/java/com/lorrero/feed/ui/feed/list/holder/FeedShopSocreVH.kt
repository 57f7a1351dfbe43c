/*
 * Shows an offline shop's score card in the linear feed through a ShopScoreItemView. On each bind
 * the item view's display switches are set first and the shop is passed last. ShopScoreBean wraps
 * the shop and gives no feed type.
 */
package com.lorrero.feed.ui.feed.list.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.lorrero.base.entity.feed.enumType.FeedType
import com.lorrero.base.entity.store.offline.OffLineShop
import com.lorrero.feed.R
import com.lorrero.feed.ui.feed.list.PaddedFeedHolder
import com.lorrero.feed.widget.ShopScoreItemView

class FeedShopSocreVH(parent: ViewGroup, layoutInflater: LayoutInflater) : FeedLinearItemBaseVH<FeedShopSocreVH.ShopScoreBean>(layoutInflater.inflate(R.layout.item_shop_score_msg_in_feed_layout, parent, false)) {

    override fun bindView(t: ShopScoreBean) {
        super.bindView(t)
        // Star rating, location and tags are turned on, the subtitle off, and showOnlyStar on.
        itemView!!.findViewById<ShopScoreItemView>(R.id.shopscoreitemview_in_feed_linear_list).showRateStar = true
        itemView!!.findViewById<ShopScoreItemView>(R.id.shopscoreitemview_in_feed_linear_list).showSubTitle = false
        itemView!!.findViewById<ShopScoreItemView>(R.id.shopscoreitemview_in_feed_linear_list).showLocation = true
        itemView!!.findViewById<ShopScoreItemView>(R.id.shopscoreitemview_in_feed_linear_list).showTagsView = true
        itemView!!.findViewById<ShopScoreItemView>(R.id.shopscoreitemview_in_feed_linear_list).showOnlyStar = true
        // Hands over the shop after the switches above are set.
        itemView!!.findViewById<ShopScoreItemView>(R.id.shopscoreitemview_in_feed_linear_list).setShop(t.shop)
    }

    /**
     * The shop is both the holder's object and the shop field; the type argument is null.
     */
    class ShopScoreBean(val shop: OffLineShop) : PaddedFeedHolder<OffLineShop, FeedType>(shop, null)
}
