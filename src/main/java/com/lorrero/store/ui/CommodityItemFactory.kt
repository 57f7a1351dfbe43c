/*
 * Creates a CommodityViewHolder for each row of a CommonRVAdapterV2; UserCommodityListFragment
 * registers it for ProductBean items, so every product in that adapter is drawn by
 * CommodityViewHolder.
 */
package com.lorrero.store.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import com.lorrero.base.ui.adapter.CommonRVAdapterV2
import com.lorrero.base.ui.adapter.CommonViewHolder
import com.lorrero.store.ui.holder.CommodityViewHolder

class CommodityItemFactory internal constructor() : CommonRVAdapterV2.ViewHolderCreator() {
    override fun createVH(
        parent: ViewGroup,
        layoutInflater: LayoutInflater
    ): CommonViewHolder<*> {
        return CommodityViewHolder(parent, layoutInflater)
    }
}
