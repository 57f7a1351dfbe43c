/*
 * Binds a brand logo URL string into the grid feed's bottom logo image at the 320 WebP size. Both
 * itemView and the view lookup are null-safe, so a missing view does nothing.
 */
package com.lorrero.feed.ui.feed.list.holder

import com.lorrero.base.ui.adapter.CommonViewHolder
import com.lorrero.base.widget.LoadUriSimpleDraweeView
import com.lorrero.feed.R

class ProductBrandLogoVH protected constructor() : CommonViewHolder<String>(null) {
    override fun bindView(logoURL: String) {
        val draweeView = itemView?.findViewById<LoadUriSimpleDraweeView>(R.id.image_view_item_grid_feed_bottom_brand_logo)
        draweeView?.setImageSize320Webp(logoURL)

    }

    companion object {
        private val layoutRes = R.layout.item_grid_feed_bottom_brand_logo
    }
}
