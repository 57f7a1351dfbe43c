/*
 * Shows one product in the feed detail product guide. bindView fills the cover, name, price and
 * feed count from the ProductBean held by ProductItem, then registers this holder as the row's
 * click listener. onClick reads the bound item again and opens its product detail.
 */
package com.lorrero.feed.ui.feed.detail.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.feedtype.FeedType2
import com.lorrero.base.entity.store.ProductBean
import com.lorrero.base.ui.holder.BaseHolderItem
import com.lorrero.base.util.FontUtil
import com.lorrero.feed.R
import com.lorrero.feed.ui.feed.list.holder.FeedLinearItemBaseVH
import kotlinx.android.synthetic.main.item_feed_detail_product_guide_layout.view.*

class FeedDetailProductVH(parent:ViewGroup, layoutInflater: LayoutInflater) : FeedLinearItemBaseVH<FeedDetailProductVH.ProductItem>(layoutInflater.inflate(R.layout.item_feed_detail_product_guide_layout,parent,false)),View.OnClickListener  {
    class ProductItem(productBean:ProductBean,feedItemType: FeedType2) :BaseHolderItem<ProductBean,FeedType2>(productBean,feedItemType)

    override fun bindView(baseItemBean: ProductItem) {
        super.bindView(baseItemBean)
        val productBean = baseItemBean.objectBean
        itemView.simpledraweeview_product_cover_in_feed_detail.setImageSize320Webp(productBean.productFirstImage)
        itemView.textview_product_name_in_feed_detail.text = productBean.title
        /**
         * The yen sign is joined to the price exactly as stored, with no formatting.
         */
        itemView.textview_product_price_in_feed_detail.text = "￥"+productBean.price
        itemView.textview_product_price_in_feed_detail.typeface = FontUtil.getTradeGothicLTBold(itemView.context)
        /**
         * A feedCount of 3 gives "3个本友说", while zero or less gives empty text.
         */
        itemView.textview_feed_count.text = if(productBean.feedCount > 0) productBean.feedCount.toString()+"个本友说" else ""
        /**
         * The listener is set again on every bind, but it is always this same holder.
         */
        itemView.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // getObject returns the item bound at click time, so a recycled row opens the product it
        // shows now.
        val productBean = getObject().objectBean
        productBean.gotoProductDetail(itemView.context)
    }
}
