/*
 * Lets CommonRVAdapterV2 build HomeChannelFragment.ChannelSeriesVH rows on demand, passing the
 * parent view group and inflater straight to its constructor.
 */
package com.lorrero.feed.ui.tag.channel

import android.view.LayoutInflater
import android.view.ViewGroup

import com.lorrero.base.ui.adapter.CommonRVAdapterV2
import com.lorrero.base.ui.adapter.CommonViewHolder

class ChannelSeriesFactory: CommonRVAdapterV2.ViewHolderCreator() {
    override fun createVH(parent: ViewGroup, layoutInflater: LayoutInflater): CommonViewHolder<*> {
        return HomeChannelFragment.ChannelSeriesVH(parent, layoutInflater)
    }

}
