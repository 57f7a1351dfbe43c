/*
 * Shows a growing list of FeedBean articles in ProfileArticleHolder rows, appending pages through
 * addItems and emptying the list through clearItems.
 */
package com.lorrero.lorrero.ui.car

import android.app.Activity
import android.view.ViewGroup
import com.lorrero.base.entity.feed.FeedBean
import com.lorrero.feed.ui.profile.holder.ProfileArticleHolder

private class RecArticleAdapter(mActivity: Activity) :
    RecAdapterInter<FeedBean, ProfileArticleHolder>(mActivity) {

     private  var recArticleList:MutableList<FeedBean> = mutableListOf()

    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): ProfileArticleHolder {
        return ProfileArticleHolder(parent, layoutInflater)
    }

    override fun onBindItemViewHolder(holder: ProfileArticleHolder, position: Int) {
        holder.bindFeed(recArticleList.get(position))
    }

    override fun getItemType(position:Int): Int {
        // Every row uses one view type.
        return 0
    }

    override fun getItemViewCount(): Int {
        return recArticleList.size
    }

    override fun addItems(dataList: List<Any>) {
        // Empty lists are ignored; otherwise items go after the current last one, e.g. with 10
        // held and 5 added the notification covers positions 10 to 14. The cast is unchecked, so a
        // wrong element type fails only when a row binds.
        if (dataList.size>0){
            val startPosition = recArticleList.size
            recArticleList.addAll(dataList as List<FeedBean>)
            notifyItemRangeInserted(startPosition, dataList.size)
        }
    }

    override fun clearItems() {
        recArticleList.clear()
        notifyDataSetChanged()
    }
}
