/*
 * Wraps the recommend-video layout in a generic list holder: the constructor inflates
 * RecommendVideoVH.LAYOUT into parent, and each bind hands the bean to one RecommendVideoVH built
 * on that same view.
 */
package com.lorrero.video.ui.detail

import android.view.LayoutInflater
import android.view.ViewGroup
import com.lorrero.base.ui.adapter.CommonViewHolder
import com.lorrero.video.ui.detail.holder.RecommendVideoVH

class UserVideoItem(parent: ViewGroup, layoutInflater: LayoutInflater) :
    CommonViewHolder<RecommendVideoVH.VideoItemBean>(layoutInflater.inflate(RecommendVideoVH.LAYOUT, parent,false)) {
    private val videoHolder = RecommendVideoVH(itemView)

    override fun bindView(t: RecommendVideoVH.VideoItemBean) {
        super.bindView(t)
        videoHolder.setBaseItemBean(t)
    }
}
