/*
 * Creates the row holder for a video detail feed: each createVH call returns a new
 * VideoDetailFragment.RelevantFeedPGCVideoItemVH built from the parent and inflater.
 */
package com.lorrero.video.ui.detail

import android.view.LayoutInflater
import android.view.ViewGroup

import com.lorrero.base.ui.adapter.CommonRVAdapterV2
import com.lorrero.base.ui.adapter.CommonViewHolder

internal class RelevantFeedAdapter  internal constructor() : CommonRVAdapterV2.ViewHolderCreator() {
    override fun createVH(parent: ViewGroup, layoutInflater: LayoutInflater): CommonViewHolder<*> {
        return VideoDetailFragment.RelevantFeedPGCVideoItemVH(parent, layoutInflater)
    }
}
