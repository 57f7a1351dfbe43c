/*
 * Binds a ProductBean into a product list row. The constructor inflates the row, tints it and sets
 * the bold price font once. Each bindView call then fills the image, title and price and registers
 * the holder as the row's click listener. A click reads the holder's current object and either
 * opens the product detail or posts a ProductItemEvent on the "select_product" channel, depending
 * on mode. Callers can change mode at any time before the click.
 */
package com.lorrero.store.ui.holder

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.context.AppContextHolder
import app.event.ProductItemEvent
import com.lorrero.base.entity.store.ProductBean
import com.lorrero.base.liveData.LiveDataBus
import com.lorrero.base.ui.adapter.CommonViewHolder
import com.lorrero.base.util.FontUtil
import com.lorrero.base.util.ViewTintUtil
import com.lorrero.base.widget.LoadUriSimpleDraweeView
import com.lorrero.store.R

class CommodityViewHolder(
    parent: ViewGroup,
    layoutInflater: LayoutInflater
) : CommonViewHolder<ProductBean>(
    layoutInflater.inflate(R.layout.item_product_list_layout, parent, false)
), View.OnClickListener {

    // 1: a click opens the product detail; any other value posts the product as the selected one
    var mode = 1

    /**
     * Works only on the view it is given rather than on itemView directly; bindView passes
     * itemView.
     */
    fun bindProductInfo(
        rootView: View, productBean: ProductBean
    ) {
        val simpleDraweeView: LoadUriSimpleDraweeView =
            rootView.findViewById<View>(R.id.simpledraweeview_product_pic) as LoadUriSimpleDraweeView
        simpleDraweeView.setImageWebp(productBean.productFirstImage)
        val descTv: TextView =
            rootView.findViewById<View>(R.id.textview_product_desc) as TextView
        descTv.text = productBean.title
        val priceTv: TextView =
            rootView.findViewById<View>(R.id.textview_product_price) as TextView
        // A null, empty or exactly "0" price counts as missing. For example, "199" shows as ￥199
        // in dark text, while "" or "0" shows the click-to-get-price string in grey. Both branches
        // set a colour, so a recycled row never keeps the other state's colour.
        if (!TextUtils.isEmpty(productBean.price) && "0" != productBean.price) {
            priceTv.text = "￥${productBean.price}"
            priceTv.setTextColor(
                AppContextHolder.getContext().resources.getColor(R.color.color_333333)
            )
        } else {
            priceTv.text = AppContextHolder.getContext().resources.getString(R.string.click_to_get_price)
            priceTv.setTextColor(
                AppContextHolder.getContext().resources.getColor(R.color.color_B8B8B8)
            )
        }

        // Registered on every bind, but it is the same holder each time, so onClick always acts on
        // whatever object was bound last.
        rootView.setOnClickListener(this)
    }

    /**
     * Runs once per holder, so the tint and typeface stay in place across rebinding; binding only
     * changes text and colour.
     */
    init {
        ViewTintUtil.setViewtint(itemView)
        val typeFace = FontUtil.getTradeGothicLTBold(itemView.context)
        (itemView.findViewById<View>(R.id.textview_product_price) as TextView).typeface = typeFace
    }

    override fun onClick(view: View?) {
        if (mode == 1)
            getObject().gotoProductDetail(itemView.context)
        else {
            LiveDataBus.getInstance().getTypedChannel(
                "select_product",
                ProductItemEvent::class.java
            ).postValue(ProductItemEvent(getObject()))
        }
    }

    override fun bindView(t: ProductBean) {
        super.bindView(t)
        bindProductInfo(itemView, t)
    }
}
