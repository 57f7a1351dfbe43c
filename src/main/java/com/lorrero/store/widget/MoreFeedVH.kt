/*
 * Shows a fixed-label tile in a product list that opens the bound product's detail screen when
 * tapped. The text view is styled and sized as a square once, in the constructor, from the screen
 * width. The click listener is attached again on each bind.
 */
package com.lorrero.store.widget

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.lorrero.base.entity.store.ProductBean
import com.lorrero.base.ui.adapter.CommonViewHolder
import com.lorrero.base.util.ScreenUtils
import com.lorrero.store.R

class MoreFeedVH(parent: ViewGroup, layoutInflater: LayoutInflater) :
    CommonViewHolder<ProductBean>(layoutInflater.inflate(R.layout.item_more_video_layout, parent, false)),
    View.OnClickListener {

    init {
        itemView.findViewById<TextView>(R.id.textview_view_more).run {
            text = "查看全部"
            setTextColor(parent.context.resources.getColor(R.color.color_333333))
            setBackgroundColor(parent.context.resources.getColor(R.color.color_FAFAFA))
            textSize = 14F
            layoutParams.apply {
                // Each side is 24/75 of the screen width with integer division, e.g. a 1080 px
                // screen gives 25920/75 = 345 px.
                width = ScreenUtils.getScreenWidth(parent.context)*24/75
                height = ScreenUtils.getScreenWidth(parent.context)*24/75
            }.run {
                layoutParams = this
            }
        }
    }
    override fun onClick(view: View?) {
        // The listener is attached only in bindView, so a tap can only come after a product has
        // been bound.
        getObject().gotoProductDetail(itemView.context)
    }

    override fun bindView(bean: ProductBean) {
        super.bindView(bean)
        itemView.setOnClickListener(this)
    }
}
