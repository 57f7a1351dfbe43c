/*
 * Adapter factory that answers each createVH request with a new GirdTagItemViewHolder. It is built
 * from the same parent and inflater that the adapter passes in.
 */
package com.lorrero.lorrero.ui.feed

import android.view.LayoutInflater
import android.view.ViewGroup
import com.lorrero.base.ui.adapter.CommonRVAdapterV2
import com.lorrero.base.ui.adapter.CommonViewHolder
import com.lorrero.lorrero.ui.feed.holder.discover.GirdTagItemViewHolder

class GirdTagItemFactory : CommonRVAdapterV2.ViewHolderCreator() {

    override fun createVH(
        parent: ViewGroup,
        layoutInflater: LayoutInflater
    ): CommonViewHolder<*>? {
        return GirdTagItemViewHolder(parent, layoutInflater)
    }

}
