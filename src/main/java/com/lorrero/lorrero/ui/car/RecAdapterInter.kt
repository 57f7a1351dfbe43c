/*
 * Base for these load-more adapters that adds untyped appending through addItems and a full reset
 * through clearItems.
 */
package com.lorrero.lorrero.ui.car

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import com.lorrero.base.widget.swipeRecycler.LoadMoreAdapter

abstract class RecAdapterInter<T, E : RecyclerView.ViewHolder>(activity: Activity) :
    LoadMoreAdapter<E>(
        activity
    ) {
    abstract fun addItems(dataList: List<Any>)
    abstract fun clearItems()

}
