/*
 * Lets CommonRVAdapterV2 build a HotRankItemVH for each User row of the hot-rank list, passing the
 * parent view group and inflater straight through.
 */
package com.lorrero.feed.ui.tag

import android.view.LayoutInflater
import android.view.ViewGroup

import com.lorrero.base.ui.adapter.CommonRVAdapterV2
import com.lorrero.base.ui.adapter.CommonViewHolder

class HotRankViewHolderFactory: CommonRVAdapterV2.ViewHolderCreator(){

    override fun createVH(parent: ViewGroup, layoutInflater: LayoutInflater): CommonViewHolder<*> {
        return UserHotRankInTagFragment.HotRankItemVH(parent, layoutInflater)
    }

}
