/*
 * Creates a TribeListFragmentV2.TribeInListVH for each tribe row its adapter asks for, passing the
 * parent and inflater straight through.
 */
package com.lorrero.tribe.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import com.lorrero.base.ui.adapter.CommonRVAdapterV2
import com.lorrero.base.ui.adapter.CommonViewHolder

class TribeInListFactory :CommonRVAdapterV2.ViewHolderCreator(){
    override fun createVH(parent: ViewGroup, layoutInflater: LayoutInflater): CommonViewHolder<*> {
        return TribeListFragmentV2.TribeInListVH(parent,layoutInflater)
    }
}
