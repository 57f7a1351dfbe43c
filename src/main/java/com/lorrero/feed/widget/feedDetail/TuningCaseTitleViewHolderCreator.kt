/*
 * Supplies the adapter with a tuning-case title row by building a new FeedDetailTuningTitleVH for
 * the given parent, with no changes to the created holder.
 */
package com.lorrero.feed.widget.feedDetail

import android.view.LayoutInflater
import android.view.ViewGroup
import com.lorrero.base.ui.adapter.CommonRVAdapterV2
import com.lorrero.base.ui.adapter.CommonViewHolder
import com.lorrero.feed.ui.feed.detail.holder.tuning_case.FeedDetailTuningTitleVH

class TuningCaseTitleViewHolderCreator: CommonRVAdapterV2.ViewHolderCreator(){
    override fun createVH(parent: ViewGroup, layoutInflater: LayoutInflater): CommonViewHolder<*>? {
        return FeedDetailTuningTitleVH(parent, layoutInflater)
    }
}
