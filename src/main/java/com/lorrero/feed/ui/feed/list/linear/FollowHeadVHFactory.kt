/*
 * A CommonRVAdapterV2 view-holder creator for the FollowHeadVH class nested inside
 * FollowFeedFragment.
 */
package com.lorrero.feed.ui.feed.list.linear

import android.view.LayoutInflater
import android.view.ViewGroup
import com.lorrero.base.ui.adapter.CommonRVAdapterV2
import com.lorrero.base.ui.adapter.CommonViewHolder

class FollowHeadVHFactory: CommonRVAdapterV2.ViewHolderCreator() {

    /**
     * Every call builds a new nested FollowHeadVH from the parent and inflater.
     */
    override fun createVH(parent: ViewGroup, layoutInflater: LayoutInflater): CommonViewHolder<*> {
        return FollowFeedFragment.FollowHeadVH(parent, layoutInflater)
    }
}
