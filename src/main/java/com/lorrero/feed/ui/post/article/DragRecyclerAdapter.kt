/*
 * A RecyclerView adapter, built through the common adapter builder, whose rows can be reordered by
 * drag. The IItemTouchHelperAdapter callback onItemMove swaps two entries in the backing data list
 * and notifies the move. Every holder bound by the adapter is also passed to the shared
 * sortHelper.
 */
package com.lorrero.feed.ui.post.article

import android.content.Context
import com.lorrero.base.ui.adapter.CommonRVAdapterV2
import com.lorrero.base.ui.adapter.CommonViewHolder
import com.lorrero.base.widget.recyclerview.sort.SortRecyclerViewHolderHelper
import java.util.Collections

class DragRecyclerAdapter(builder: DragRecyclerAdapter.Builder) : CommonRVAdapterV2(builder), SortRecyclerViewHolderHelper.IItemTouchHelperAdapter {

    val sortHelper = SortRecyclerViewHolderHelper()

    override fun onItemMove(fromPosition: Int, toPosition: Int) {
        // keep the swap target inside the data range
        val toPos = if (toPosition > getDataCount() - 1) {
            getDataCount() - 1
        } else {
            toPosition
        }
        // This swaps the two entries rather than removing one and inserting it. A jump of several
        // positions therefore exchanges only the two end rows.
        Collections.swap(getData(), fromPosition, toPos)
        notifyItemMoved(fromPosition, toPos)
    }

    /**
     * Dismiss gestures are ignored, and the data is left unchanged.
     */
    override fun onItemDismiss(position: Int) {
    }

    override fun onBindViewHolder(holder: CommonViewHolder<*>, position: Int) {
        super.onBindViewHolder(holder, position)
        // The helper sees each holder only after the normal bind has filled it.
        sortHelper.binderViewHolder(holder)
    }

    class Builder(context: Context) : CommonRVAdapterV2.Builder<DragRecyclerAdapter>(context) {
        override fun createAdapter(): DragRecyclerAdapter {
            return DragRecyclerAdapter(this)
        }
    }

    companion object {
        fun newBuilder(context: Context): Builder {
            return Builder(context)
        }
    }

}
