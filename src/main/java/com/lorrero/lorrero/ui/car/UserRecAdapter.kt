/*
 * Adapter that lists users with VerticalRecUserViewHolder in a single view type. Despite the
 * FeedBean type parameter, its items are User objects supplied through addItems.
 */
package com.lorrero.lorrero.ui.car

import android.app.Activity
import android.view.ViewGroup
import com.lorrero.base.entity.feed.FeedBean
import com.lorrero.base.entity.user.User
import com.lorrero.user.ui.recommend.VerticalRecUserViewHolder

@Suppress("UNCHECKED_CAST")
internal class UserRecAdapter(activity: Activity) : RecAdapterInter<FeedBean, VerticalRecUserViewHolder>(activity) {

    override fun addItems(dataList: List<Any>) {
        if (dataList.size > 0) {
            // Appends after the current end and notifies only the new range: 6 existing plus 2 new
            // gives inserts at positions 6 and 7. An empty list changes nothing.
            val count = items.size
            items.addAll(dataList as MutableList<User>)
            notifyItemRangeInserted(count, dataList.size)
        }
    }

    override fun clearItems() {
        items.clear()
        notifyDataSetChanged()
    }

    private var items: MutableList<User> = mutableListOf()

    override fun onBindItemViewHolder(holder: VerticalRecUserViewHolder, position: Int) {
        holder.bindUser(items[position])
    }

    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): VerticalRecUserViewHolder {
        return VerticalRecUserViewHolder(parent, layoutInflater);
    }

    override fun getItemViewCount(): Int {
        return items.size
    }

    override fun getItemType(position: Int): Int {
        return 0
    }
}
