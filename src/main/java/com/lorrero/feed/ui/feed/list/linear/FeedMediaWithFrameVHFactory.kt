/*
 * Registers FeedMediaWithFrameVH, from the tag channel holder package, as a holder type that
 * CommonRVAdapterV2 can create through this creator.
 */
package com.lorrero.feed.ui.feed.list.linear

import android.view.LayoutInflater
import android.view.ViewGroup
import com.lorrero.base.ui.adapter.CommonRVAdapterV2
import com.lorrero.base.ui.adapter.CommonViewHolder
import com.lorrero.feed.ui.tag.channel.holder.FeedMediaWithFrameVH

class FeedMediaWithFrameVHFactory: CommonRVAdapterV2.ViewHolderCreator() {

    /**
     * A fresh FeedMediaWithFrameVH is built on every call from the given parent and inflater.
     */
    override fun createVH(parent: ViewGroup, layoutInflater: LayoutInflater): CommonViewHolder<*> {
        return FeedMediaWithFrameVH(parent, layoutInflater)
    }
}
