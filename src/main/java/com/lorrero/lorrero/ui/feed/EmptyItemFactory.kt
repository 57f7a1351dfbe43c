/*
 * Supplies the view holder for empty entries in a CommonRVAdapterV2 list. Each createVH call
 * inflates a new EmptyVH into the given parent.
 */
package com.lorrero.lorrero.ui.feed

import android.view.LayoutInflater
import android.view.ViewGroup
import com.lorrero.base.ui.adapter.CommonRVAdapterV2
import com.lorrero.base.ui.adapter.CommonViewHolder
import com.lorrero.lorrero.ui.feed.holder.discover.EmptyVH

class EmptyItemFactory : CommonRVAdapterV2.ViewHolderCreator() {

    override fun createVH(
        parent: ViewGroup,
        layoutInflater: LayoutInflater
    ): CommonViewHolder<*>? {
        return EmptyVH(parent, layoutInflater)
    }

}
