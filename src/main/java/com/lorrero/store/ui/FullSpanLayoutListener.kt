/*
 * Sets the staggered-grid span of each item as it is bound. The brand-list fragment passes it to
 * the adapter with setOnAttachedToRecyclerViewListener. Only onItemBind does work; the other
 * callbacks are empty.
 */
package com.lorrero.store.ui

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.lorrero.base.ui.adapter.CommonRVAdapterV2
import com.lorrero.base.ui.adapter.CommonViewHolder

/**
 * Lets group titles span the whole row of the staggered grid, while brand items take a single column.
 */
class FullSpanLayoutListener : CommonRVAdapterV2.AdapterListener {
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {

    }


    override fun onItemBind(holder: CommonViewHolder<*>?, position: Int) {
        val viewHolderItem = holder?.itemView ?: return
        val layoutParams = viewHolderItem.layoutParams;
        // Only items under a staggered grid layout are changed.
        if (layoutParams is StaggeredGridLayoutManager.LayoutParams) {
            if (holder is ChoseProductCategoryActivity.CategoryGroupTitleVH) {
                layoutParams.isFullSpan = true;
            } else {
                // Set explicitly because recycled params may still hold full span from a title.
                layoutParams.isFullSpan = false;
            }
            // Assigning the params back lets the change take effect.
            viewHolderItem.layoutParams = layoutParams;
        }
    }

    override fun onViewHolderCreated(holder: CommonViewHolder<*>?) {

    }

    override fun onItemViewType(viewType: Int) {
    }
}
