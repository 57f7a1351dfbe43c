/*
 * Supplies CommonRVAdapterV2 with a RelativeUserVH for each row, and MyFocusListActivity registers
 * it for the User item type.
 */
package com.lorrero.user.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import com.lorrero.base.ui.adapter.CommonRVAdapterV2
import com.lorrero.base.ui.adapter.CommonViewHolder

class RelativeUserVHFactory : CommonRVAdapterV2.ViewHolderCreator(){
    override fun createVH(parent: ViewGroup, layoutInflater: LayoutInflater): CommonViewHolder<*> {
        return RelativeUserVH(parent,  layoutInflater)
    }
}
