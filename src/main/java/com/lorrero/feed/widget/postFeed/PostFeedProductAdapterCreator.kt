/*
 * Registers the post-feed product row: each call builds a new
 * AddPostProductView.PostFeedProductViewHolder, which AddPostProductView maps to ProductBean
 * items.
 */
package com.lorrero.feed.widget.postFeed

import android.view.LayoutInflater
import android.view.ViewGroup
import com.lorrero.base.ui.adapter.CommonRVAdapterV2
import com.lorrero.base.ui.adapter.CommonViewHolder

class PostFeedProductAdapterCreator : CommonRVAdapterV2.ViewHolderCreator() {
    override fun createVH(parent: ViewGroup, layoutInflater: LayoutInflater): CommonViewHolder<*>? {
        return AddPostProductView.PostFeedProductViewHolder(parent, layoutInflater)
    }

}
