/*
 * Shows User rows through VerticalRecUserViewHolder although the type argument is FeedBean; users
 * are appended in pages and removed together with a full refresh.
 */
package com.lorrero.lorrero.ui.car

import android.app.Activity
import android.view.ViewGroup
import com.lorrero.base.entity.feed.FeedBean
import com.lorrero.base.entity.user.User
import com.lorrero.user.ui.recommend.VerticalRecUserViewHolder

private class RecUserAdapter(activity: Activity) :
    RecAdapterInter<FeedBean, VerticalRecUserViewHolder>(activity) {

    /**
     * Holds the users in display order; adapter positions index directly into it.
     */
    private var recUserList: MutableList<User> = mutableListOf()

    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): VerticalRecUserViewHolder {
        return VerticalRecUserViewHolder(parent, layoutInflater)
    }

    override fun onBindItemViewHolder(holder: VerticalRecUserViewHolder, position: Int) {
        holder.bindUser(recUserList.get(position))
    }

    override fun getItemType(position:Int): Int {
        return 0
    }

    override fun getItemViewCount(): Int {
        return recUserList.size
    }

    override fun addItems(dataList: List<Any>) {
        // Elements must be User, since the unchecked cast lets other types fail only in bindUser.
        // Inserting from the old size keeps existing rows in place.
        if (dataList.size>0){
            val startPosition = recUserList.size
            recUserList.addAll(dataList as List<User>)
            notifyItemRangeInserted(startPosition, dataList.size)
        }
    }

    override fun clearItems() {
        recUserList.clear()
        // notifyDataSetChanged is used because every row is removed at once.
        notifyDataSetChanged()
    }

}
