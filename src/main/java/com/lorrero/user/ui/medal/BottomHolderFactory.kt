/*
 * Supplies the adapter with a creator that builds the user-info bottom holder for items of type
 * User.
 */
package com.lorrero.user.ui.medal

import android.view.LayoutInflater
import android.view.ViewGroup

import com.lorrero.base.ui.adapter.CommonRVAdapterV2
import com.lorrero.base.ui.adapter.CommonViewHolder

class BottomHolderFactory : CommonRVAdapterV2.ViewHolderCreator() {
    override fun createVH(parent: ViewGroup, layoutInflater: LayoutInflater): CommonViewHolder<*> {
        return MedalListFragment.BottomHolder(parent, layoutInflater)
    }
}
