package com.lorrero.feed.ui.feed.detail.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.lorrero.base.ui.adapter.CommonViewHolder
import com.lorrero.feed.R

/**
 * The empty first row of a post detail list, which keeps the content clear of the top bar; the
 * article preview sets its height to 0.
 */
class FeedDetailMarginTopVH(parent: ViewGroup, layoutInflater: LayoutInflater) :
    CommonViewHolder<FeedDetailMarginTopVH.MarginTopItem>(layoutInflater.inflate(R.layout.item_feed_detail_margin_top, parent, false)) {

    class MarginTopItem
}
