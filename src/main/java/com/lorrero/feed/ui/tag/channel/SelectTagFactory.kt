/*
 * Lets CommonRVAdapterV2 build a SelectTagVH for each SelectTagItem row that
 * SelectChannelTagListFragment registers, passing parent and inflater through.
 */
package com.lorrero.feed.ui.tag.channel

import android.view.LayoutInflater
import android.view.ViewGroup

import com.lorrero.base.ui.adapter.CommonRVAdapterV2
import com.lorrero.base.ui.adapter.CommonViewHolder

class SelectTagFactory: CommonRVAdapterV2.ViewHolderCreator() {
    override fun createVH(parent: ViewGroup, layoutInflater: LayoutInflater): CommonViewHolder<*> {
        return SelectChannelTagListFragment.SelectTagVH(parent, layoutInflater)
    }

}
