package com.lorrero.feed.ui.feed.detail.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.lorrero.base.ui.adapter.CommonViewHolder
import com.lorrero.feed.R

/**
 * The title row above the related posts at the end of a post detail.
 */
class FeedDetailRelvantTitleVH(parent: ViewGroup, layoutInflater: LayoutInflater) :
    CommonViewHolder<FeedDetailRelvantTitleVH.RelevantTitleItem>(layoutInflater.inflate(R.layout.item_feed_detail_relevant_title, parent, false)) {

    class RelevantTitleItem
}
