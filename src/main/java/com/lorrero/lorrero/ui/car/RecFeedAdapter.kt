package com.lorrero.lorrero.ui.car

import android.app.Activity
import android.view.ViewGroup
import com.lorrero.base.entity.feed.FeedBean
import com.lorrero.feed.ui.feed.list.grid.holder.ImageVideoFeedVH
import com.lorrero.feed.ui.profile.holder.ProfileSuipaiHolder

private class RecFeedAdapter(activity: Activity) :
    RecAdapterInter<FeedBean, ImageVideoFeedVH>(activity) {

    /**
     * Items are ProfileSuipaiItem even though the adapter's type argument is FeedBean.
     */
    private var feedList: MutableList<ProfileSuipaiHolder.ProfileSuipaiItem> = mutableListOf()
    val indexMap: MutableMap<Int, IntArray> = HashMap()

    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): ImageVideoFeedVH {
        return ImageVideoFeedVH(parent, layoutInflater)
    }

    override fun getItemType(position:Int): Int {
        return 0
    }

    override fun onBindItemViewHolder(holder: ImageVideoFeedVH, position: Int) {
        holder.bindView(feedList.get(position))
    }

    override fun getItemViewCount(): Int {
        return feedList.size
    }

    /**
     * An empty list is ignored. Elements must be ProfileSuipaiItem; the cast is unchecked, so
     * other types fail only at bind time.
     */
    override fun addItems(dataList: List<Any>) {
        if (dataList.size > 0) {
            val position = feedList.size
            feedList.addAll(dataList as List<ProfileSuipaiHolder.ProfileSuipaiItem>)
            notifyItemRangeInserted(position, dataList.size)
        }
    }

    override fun clearItems() {
        feedList.clear()
        notifyDataSetChanged()
    }

}
