/*
 * View holder creator for CommonRVAdapterV2 that returns a new GirdTopicItemViewHolder on every
 * createVH call. The holder is inflated with the adapter's parent and layout inflater.
 */
package com.lorrero.lorrero.ui.feed

import android.view.LayoutInflater
import android.view.ViewGroup
import com.lorrero.base.ui.adapter.CommonRVAdapterV2
import com.lorrero.base.ui.adapter.CommonViewHolder
import com.lorrero.lorrero.ui.feed.holder.discover.GirdTopicItemViewHolder

class GirdTopicItemFactory : CommonRVAdapterV2.ViewHolderCreator() {
    override fun createVH(
        parent: ViewGroup,
        layoutInflater: LayoutInflater
    ): CommonViewHolder<*>? {
        return GirdTopicItemViewHolder(parent, layoutInflater)
    }

}
