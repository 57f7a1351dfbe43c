/*
 * Adapter that keeps a growing list of feed entries and binds each one to a profile-style article
 * holder in a single view type. The load-more base class drives it through addItems and
 * clearItems.
 */
package com.lorrero.lorrero.ui.car

import android.app.Activity
import android.view.ViewGroup
import com.lorrero.base.entity.feed.FeedBean
import com.lorrero.feed.ui.profile.holder.ProfileArticleHolder

@Suppress("UNCHECKED_CAST")
internal class ArticleRecAdapter(activity: Activity) : RecAdapterInter<FeedBean, ProfileArticleHolder>(
    activity) {
    private var items: MutableList<FeedBean> = mutableListOf()
    override fun addItems(dataList: List<Any>) {
        if (dataList.size > 0) {
            val count = items.size
            // Existing rows stay put and only the new range is announced: with 5 items and 3
            // added, positions 5 to 7 are inserted.
            items.addAll(dataList as MutableList<FeedBean>)
            notifyItemRangeInserted(count, dataList.size)
        }
    }

    override fun onBindItemViewHolder(holder: ProfileArticleHolder, position: Int) {
        holder.bindFeed(items.get(position))
    }

    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): ProfileArticleHolder {
        return ProfileArticleHolder(parent, layoutInflater);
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
