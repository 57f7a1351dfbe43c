/*
 * A CommonRVAdapterV2 view-holder creator that the adapter calls whenever it needs a new
 * InteractVH.
 */
package com.lorrero.feed.ui.feed.list.linear

import android.view.LayoutInflater
import android.view.ViewGroup
import com.lorrero.base.ui.adapter.CommonRVAdapterV2
import com.lorrero.base.ui.adapter.CommonViewHolder
import com.lorrero.feed.ui.feed.list.holder.InteractVH

class InteractVHFactory: CommonRVAdapterV2.ViewHolderCreator() {

    /**
     * Nothing is kept between calls, and each one constructs a new InteractVH.
     */
    override fun createVH(parent: ViewGroup, layoutInflater: LayoutInflater): CommonViewHolder<*> {
        return InteractVH(parent, layoutInflater)
    }
}
