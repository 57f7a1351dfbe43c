/*
 * Supplies ItemVideoHelper with the items it works over, read from the container's adapter on each
 * call instead of from the adapter given at construction.
 */
package com.lorrero.feed.ui.feed.list.linear

import androidx.recyclerview.widget.RecyclerView
import com.lorrero.feed.ui.feed.list.FeedItemAdapter
import com.lorrero.itemvideo.helper.ItemVideoHelper

class AdapterListVideoHelper(private val recyclerView: RecyclerView, private val container: FeedLinearItemAdapterContainer, adapter: FeedItemAdapter) : ItemVideoHelper(recyclerView, adapter) {
    override fun getListItems(): List<*> {
        val adapter = container.adapter
        // A missing adapter or null data gives a new empty list, so callers never get null.
        return adapter?.getData() ?: ArrayList<Any>()
    }
}
