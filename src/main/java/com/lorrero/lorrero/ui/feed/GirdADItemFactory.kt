/*
 * Creates view holders for a CommonRVAdapterV2 item type. Every createVH call builds a new
 * GirdADItemViewHolder inflated into the parent it is given.
 */
package com.lorrero.lorrero.ui.feed

import android.view.LayoutInflater
import android.view.ViewGroup
import com.lorrero.base.ui.adapter.CommonRVAdapterV2
import com.lorrero.base.ui.adapter.CommonViewHolder
import com.lorrero.lorrero.ui.feed.holder.discover.GirdADItemViewHolder

class GirdADItemFactory : CommonRVAdapterV2.ViewHolderCreator() {
    override fun createVH(
        parent: ViewGroup,
        layoutInflater: LayoutInflater
    ): CommonViewHolder<*> {
        return GirdADItemViewHolder(parent, layoutInflater)
    }

}
