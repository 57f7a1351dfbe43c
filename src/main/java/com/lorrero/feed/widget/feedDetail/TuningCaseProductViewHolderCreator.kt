/*
 * Supplies the adapter with a product row that reuses FeedDetailProductVH and changes only its
 * cover image, giving it 14 dp of margin above and below.
 */
package com.lorrero.feed.widget.feedDetail

import android.view.LayoutInflater
import android.view.ViewGroup
import com.lorrero.base.ui.adapter.CommonRVAdapterV2
import com.lorrero.base.ui.adapter.CommonViewHolder
import com.lorrero.base.util.DensityUtils
import com.lorrero.base.widget.LoadUriSimpleDraweeView
import com.lorrero.feed.R
import com.lorrero.feed.ui.feed.detail.holder.FeedDetailProductVH

class TuningCaseProductViewHolderCreator: CommonRVAdapterV2.ViewHolderCreator(){
    override fun createVH(parent: ViewGroup, layoutInflater: LayoutInflater): CommonViewHolder<*>? {
        val feedDetailProductVH = FeedDetailProductVH(parent, layoutInflater)
        val productCoverView = feedDetailProductVH.itemView.findViewById<LoadUriSimpleDraweeView>(R.id.simpledraweeview_product_cover_in_feed_detail)
        // The cast assumes the cover's parent gives it margin layout params; any other params type
        // throws ClassCastException here.
        val layoutParam: ViewGroup.MarginLayoutParams =
                productCoverView.layoutParams as ViewGroup.MarginLayoutParams
        layoutParam.topMargin = DensityUtils.dp2px(14f).toInt()
        layoutParam.bottomMargin = DensityUtils.dp2px(14f).toInt()
        // The params are assigned back so that the view lays itself out again and the new margins
        // take effect.
        productCoverView.layoutParams = layoutParam
        return feedDetailProductVH
    }
}
