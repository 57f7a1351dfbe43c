/*
 * A CommonRVAdapterV2 view-holder creator that returns ReTweetInfoVH holders when the adapter asks
 * for one.
 */
package com.lorrero.feed.ui.feed.list.linear

import android.view.LayoutInflater
import android.view.ViewGroup
import com.lorrero.base.ui.adapter.CommonRVAdapterV2
import com.lorrero.base.ui.adapter.CommonViewHolder
import com.lorrero.feed.ui.feed.list.holder.ReTweetInfoVH

class ReTweetInfoVHFactory: CommonRVAdapterV2.ViewHolderCreator() {

    /**
     * Each call passes the parent and inflater to a newly built ReTweetInfoVH.
     */
    override fun createVH(parent: ViewGroup, layoutInflater: LayoutInflater): CommonViewHolder<*> {
        return ReTweetInfoVH(parent, layoutInflater)
    }
}
