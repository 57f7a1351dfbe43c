/*
 * Builds a WishUserVH whenever the adapter set up in WishListFragment needs a new holder for a
 * User row.
 */
package com.lorrero.sportevent.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import com.lorrero.base.ui.adapter.CommonRVAdapterV2
import com.lorrero.base.ui.adapter.CommonViewHolder

class WishUserVHFactory : CommonRVAdapterV2.ViewHolderCreator() {
    override fun createVH(parent: ViewGroup, layoutInflater: LayoutInflater): CommonViewHolder<*>? {
        return WishListFragment.WishUserVH(parent, layoutInflater)
    }
}
