/*
 * Supplies the tag list adapter with TopicDetailFragment.TagListHolder instances, inflated into
 * the given parent, for its string rows.
 */
package com.lorrero.feed.ui.topic

import android.view.LayoutInflater
import android.view.ViewGroup
import com.lorrero.base.ui.adapter.CommonRVAdapterV2
import com.lorrero.base.ui.adapter.CommonViewHolder

class TagHolderFactory : CommonRVAdapterV2.ViewHolderCreator() {
    override fun createVH(parent: ViewGroup, layoutInflater: LayoutInflater): CommonViewHolder<*> {
        return TopicDetailFragment.TagListHolder(parent, layoutInflater)
    }
}
