/*
 * Holder for the product guide title row in feed detail; it only inflates its layout and binds
 * nothing itself, so what it shows comes from the layout and the base class.
 */
package com.lorrero.feed.ui.feed.detail.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.lorrero.base.entity.feed.FeedBean
import com.lorrero.base.ui.holder.BaseHolderItem
import com.lorrero.feed.R
import com.lorrero.feed.ui.feed.list.holder.FeedLinearItemBaseVH
import app.feedtype.FeedType2

class FeedDetailProductTitleVH(parent:ViewGroup, layoutInflater: LayoutInflater) : FeedLinearItemBaseVH<FeedDetailProductTitleVH.TitleItem>(layoutInflater.inflate(R.layout.item_feed_detail_product_guide_title_layout,parent,false))  {
    /**
     * Passes a FeedBean and its FeedType2 row type to BaseHolderItem.
     */
    class TitleItem(feedBean:FeedBean,feedItemType: FeedType2) :BaseHolderItem<FeedBean,FeedType2>(feedBean,feedItemType)
}
