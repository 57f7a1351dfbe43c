/*
 * Adapter listener attached in createAdapter: on every bind it marks the bottom user row
 * full-span, and its other callbacks do nothing.
 */
package com.lorrero.user.ui.medal

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.lorrero.base.ui.adapter.CommonRVAdapterV2
import com.lorrero.base.ui.adapter.CommonViewHolder

// Lets the bottom user-info item span all columns of the staggered grid.
internal class StaggeredSpanListener : CommonRVAdapterV2.AdapterListener {
    override fun onItemBind(holder: CommonViewHolder<*>, position: Int) {
        val itemView = holder.itemView
        val layoutParams = itemView.layoutParams
        // Only takes effect when the list uses a staggered grid layout manager.
        if (layoutParams is StaggeredGridLayoutManager.LayoutParams) {
            // Set on every bind, so a recycled view that is not the bottom row is reset to a
            // single column.
            layoutParams.isFullSpan = holder is MedalListFragment.BottomHolder
            // Reassigning the params asks the view to lay out again with the new span.
            itemView.layoutParams = layoutParams
        }
    }

    override fun onItemViewType(position: Int) {}
    override fun onViewHolderCreated(holder: CommonViewHolder<*>?) {}
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {}
}
