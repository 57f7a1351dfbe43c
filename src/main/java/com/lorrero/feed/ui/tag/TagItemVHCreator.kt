/*
 * Tells CommonRVAdapterV2 how to build a row, inflating a UserFollowTagListFragment.TagItemVH for
 * each new followed-tag row.
 */
package com.lorrero.feed.ui.tag

import android.view.LayoutInflater
import android.view.ViewGroup
import com.lorrero.base.ui.adapter.CommonRVAdapterV2.ViewHolderCreator
import com.lorrero.base.ui.adapter.CommonViewHolder

internal class TagItemVHCreator : ViewHolderCreator() {

    override fun createVH(parent: ViewGroup, layoutInflater: LayoutInflater): CommonViewHolder<*> {
        return UserFollowTagListFragment.TagItemVH(parent, layoutInflater)
    }
}
