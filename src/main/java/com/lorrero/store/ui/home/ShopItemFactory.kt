/*
 * Creates CagetoryShopListFragment.ShopItemViewHolder rows; the fragment's createAdapter registers
 * it for ShopItemData, so every shop row in that adapter is built here.
 */
package com.lorrero.store.ui.home

import android.view.LayoutInflater
import android.view.ViewGroup
import com.lorrero.base.ui.adapter.CommonRVAdapterV2
import com.lorrero.base.ui.adapter.CommonViewHolder

class ShopItemFactory internal constructor() : CommonRVAdapterV2.ViewHolderCreator() {
    override fun createVH(
        parent: ViewGroup,
        layoutInflater: LayoutInflater
    ): CommonViewHolder<*> {
        return CagetoryShopListFragment.ShopItemViewHolder(parent, layoutInflater)
    }
}
