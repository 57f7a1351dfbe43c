/*
 * Registered with CommonRVAdapterV2 for VideoItemBean rows, where each createVH call returns a new
 * UserVideoItem built from the parent and inflater.
 */
package com.lorrero.video.ui.detail

import android.view.LayoutInflater
import android.view.ViewGroup

import com.lorrero.base.ui.adapter.CommonRVAdapterV2
import com.lorrero.base.ui.adapter.CommonViewHolder

class UserVideoItemAdapter  internal constructor() : CommonRVAdapterV2.ViewHolderCreator() {
    override fun createVH(parent: ViewGroup, layoutInflater: LayoutInflater): CommonViewHolder<*> {
        return UserVideoItem(parent, layoutInflater)
    }
}
