/*
 * Shows a product guide feed item: the first product's image, name and price, plus a note when the
 * feed holds several products. ProductGuideBean works these values out once at construction from
 * the feed's product list, and bindView only copies them into views. The view is its own click
 * listener from init; a click opens the feed detail when there are several products and the single
 * product's page otherwise.
 */
package com.lorrero.feed.ui.feed.list.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.feedtype.FeedType2
import com.lorrero.base.entity.feed.FeedBean
import com.lorrero.base.entity.store.ProductBean
import com.lorrero.base.util.FontUtil
import com.lorrero.base.widget.LoadUriSimpleDraweeView
import com.lorrero.feed.R
import com.lorrero.feed.ui.feed.list.PaddedFeedHolder

class FeedProductGuideVH(parent: ViewGroup, layoutInflater: LayoutInflater) : FeedLinearItemBaseVH<FeedProductGuideVH.ProductGuideBean>(layoutInflater.inflate(R.layout.item_feed_product_guide_layout, parent, false)), View.OnClickListener {

    override fun bindView(baseItemBean: ProductGuideBean) {
        super.bindView(baseItemBean)
        itemView.findViewById<TextView>(R.id.textview_product_guide_name).setText(baseItemBean.title)
        itemView.findViewById<TextView>(R.id.textview_product_price).setText(baseItemBean.price)
        itemView.findViewById<TextView>(R.id.textview_product_price).setTypeface(FontUtil.getTradeGothicLTBold(itemView.context))
        itemView.findViewById<LoadUriSimpleDraweeView>(R.id.imageview_product_pic).setImageSize200Webp(baseItemBean.productImage)
        itemView.findViewById<TextView>(R.id.textview_product_count_in_follow).text = baseItemBean.followText
    }

    override fun onClick(v: View) {
        // More than one product opens the feed detail with the flag true; otherwise the product's
        // page opens, and with no products product is null so the click does nothing.
        val productList = getObject().objectBean.products
        if (productList.size > 1) {
            getObject().objectBean.gotoFeedDetail(itemView.context, true)
        } else {
            getObject().product?.gotoProductDetail(itemView.context)
        }
    }

    init {
        itemView.setOnClickListener(this)
    }

    /**
     * Built with PRODUCT_GUIDE_TYPE; every text field starts empty and stays empty when the feed
     * has no products.
     */
    class ProductGuideBean(feedBean: FeedBean) : PaddedFeedHolder<FeedBean, FeedType2>(feedBean, FeedType2.PRODUCT_GUIDE_TYPE) {
        var productImage: String?
            private set
        var price: String?
            private set
        var title: String?
            private set
        var followText: String?
            private set
        var product: ProductBean? = null
            private set

        init {
            productImage = ""
            price = ""
            title = ""
            followText = ""
            val productList = feedBean.products
            // Only the first product is shown. A list of 3 gives that product's image, price after
            // the currency sign, title, and a follow text holding the count 3; a list of 1 leaves
            // the follow text empty.
            if (null != productList && productList.isNotEmpty()) {
                val product = productList[0]
                productImage = product.productFirstImage
                this.product = product
                price = "¥ " + this.product?.price
                title = this.product?.title
                val followedCount = productList.size
                if (followedCount > 1) {
                    followText = "等 " + followedCount + " 件商品"
                } else {
                    followText = ""
                }
            }
        }
    }
}
