/*
 * Shows an offline shop header in feed detail. init hides the score view's rating stars and
 * subtitle and sets the click listener once. bindView hands the shop to that view, and a slow
 * click opens a web route whose URL is built from the shop's encodeId.
 */
package com.lorrero.feed.ui.feed.detail.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.feedtype.FeedType2
import com.lorrero.base.entity.store.offline.OffLineShop
import com.lorrero.base.module.rest.services.LorreroRouter
import com.lorrero.base.ui.holder.BaseHolderItem
import com.lorrero.base.utils.OnSlowClickListener
import com.lorrero.feed.R
import com.lorrero.feed.ui.feed.list.holder.FeedLinearItemBaseVH
import kotlinx.android.synthetic.main.item_shop_head_feed_detail.view.*

class FeedDetailQuestionHeadVH(parent:ViewGroup, layoutInflater: LayoutInflater) : FeedLinearItemBaseVH<FeedDetailQuestionHeadVH.ShopItem>(layoutInflater.inflate(R.layout.item_shop_head_feed_detail,parent,false)),OnSlowClickListener  {
    class ShopItem(offLineShop:OffLineShop, feedItemType: FeedType2) :BaseHolderItem<OffLineShop,FeedType2>(offLineShop,feedItemType)
    init {
        itemView.shopscoreitemview_in_feed_detail.showRateStar = false
        itemView.shopscoreitemview_in_feed_detail.showSubTitle = false
        itemView.setOnClickListener(this)
    }
    override fun bindView(t: ShopItem) {
        super.bindView(t)
        itemView.shopscoreitemview_in_feed_detail.setShop(t.objectBean)
    }

    override fun onSlowClick(v: View?) {
        // The encodeId replaces %s in the shop URL template, so an encodeId of "abc" ends the path
        // with "/shop/abc".
        val url = String.format("https://shop.example/shop/%s",getObject().objectBean.encodeId)
        // A null view gives a null context to go.
        LorreroRouter().build("web").with("url", url).go(v?.context)
    }
}
