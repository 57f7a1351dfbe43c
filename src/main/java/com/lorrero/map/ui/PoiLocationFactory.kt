/*
 * Creates PoiLocationVH holders; the fragment registers it so the adapter builds PoiLocationItem
 * rows through it.
 */
package com.lorrero.map.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import com.lorrero.base.ui.adapter.CommonRVAdapterV2
import com.lorrero.base.ui.adapter.CommonViewHolder

class PoiLocationFactory : CommonRVAdapterV2.ViewHolderCreator() {
    override fun createVH(
        parent: ViewGroup,
        layoutInflater: LayoutInflater
    ): CommonViewHolder<*> {
        return PoiLocationVH(parent, layoutInflater)
    }
}
