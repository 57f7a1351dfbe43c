/*
 * Adapter that holds ProfileSuipaiHolder.ProfileSuipaiItem entries and binds each to an
 * ImageVideoFeedVH in a single view type. Although the class is declared over FeedBean, its list
 * is typed by that item class, so addItems expects that element type.
 */
package com.lorrero.lorrero.ui.car

import android.app.Activity
import android.view.ViewGroup
import com.lorrero.base.entity.feed.FeedBean
import com.lorrero.feed.ui.feed.list.grid.holder.ImageVideoFeedVH
import com.lorrero.feed.ui.profile.holder.ProfileSuipaiHolder

@Suppress("UNCHECKED_CAST")
internal class ImageVideoRecAdapter(activity: Activity) : RecAdapterInter<FeedBean, ImageVideoFeedVH>(
    activity) {
    private var items: MutableList<ProfileSuipaiHolder.ProfileSuipaiItem> = mutableListOf()

    private val spanCache: MutableMap<Int, IntArray> = hashMapOf()

    override fun addItems(dataList: List<Any>) {
        if (dataList.size > 0) {
            val count = items.size
            items.addAll(dataList as MutableList<ProfileSuipaiHolder.ProfileSuipaiItem>)
            // New rows are appended after the current end: with 10 items and 4 added, positions 10
            // to 13 are inserted.
            notifyItemRangeInserted(count, dataList.size)
        }
    }

    override fun onBindItemViewHolder(holder: ImageVideoFeedVH, position: Int) {
        holder.bindView(items[position])
    }

    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): ImageVideoFeedVH {
        return ImageVideoFeedVH(parent, layoutInflater);
    }

    override fun getItemViewCount(): Int {
        return items.size
    }

    override fun getItemType(position: Int): Int {
        return 0
    }

    override fun clearItems() {
        items.clear()
        notifyDataSetChanged()
    }
}
