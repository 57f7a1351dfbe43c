/*
 * RecyclerView adapter for the garage sort list with drag reordering. Every bound holder is
 * registered with dragHelper, and moves come back through onItemMove, which swaps two entries in
 * the data and notifies the move. SortGarageVH shows each garage's year and name and dims itself
 * while it is dragged.
 */
package com.lorrero.garage.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.lorrero.base.entity.garage.GarageBean
import com.lorrero.base.ui.adapter.CommonRVAdapterV2
import com.lorrero.base.ui.adapter.CommonViewHolder
import com.lorrero.base.widget.recyclerview.sort.SortRecyclerViewHolderHelper
import com.lorrero.base.widget.round.RoundTextView
import com.lorrero.garage.R
import java.util.Collections

class SortGarageAdapter constructor(builder: SortGarageAdapter.Builder) : CommonRVAdapterV2(builder), SortRecyclerViewHolderHelper.IItemTouchHelperAdapter {

    var dragHelper = SortRecyclerViewHolderHelper()
        private set

    class Builder(context: Context) : CommonRVAdapterV2.Builder<SortGarageAdapter>(context) {

        override fun createAdapter(): SortGarageAdapter {
            return SortGarageAdapter(this)
        }
    }


    /**
     * This is a swap, not a shift; the items in between stay put. With A,B,C,D (dataCount 4), a
     * move from 1 to 6 becomes 1 to 3 and gives A,D,C,B.
     */
    override fun onItemMove(fromPosition: Int, toPosition: Int) {
        // the swap target is clamped to the last item
        Collections.swap(data,fromPosition,if(toPosition>dataCount-1) dataCount-1 else toPosition)
        notifyItemMoved(fromPosition,if(toPosition>dataCount-1) dataCount-1 else toPosition)

    }

    override fun onItemDismiss(position: Int) {
    }

    override fun onBindViewHolder(holder: CommonViewHolder<*>, position: Int) {
        super.onBindViewHolder(holder, position)
        dragHelper.binderViewHolder(holder)
    }

    companion object

    class SortGarageVH : CommonViewHolder<GarageBean>, SortRecyclerViewHolderHelper.IItemTouchHelperViewHolder {

        constructor(parent: ViewGroup, layoutInflater: LayoutInflater) : super(layoutInflater.inflate(R.layout.item_sort_garage_layout, parent, false))

        override fun bindView(t: GarageBean) {
            super.bindView(t)
            itemView.findViewById<RoundTextView>(R.id.textview_garage_year).text =t.car.year
            itemView.findViewById<TextView>(R.id.textview_garage_name).text =t.car.name
        }

        /**
         * Dimmed to 70% opacity while the item is dragged; onItemClear restores full opacity.
         */
        override fun onItemSelected() {
            itemView.setAlpha(0.7f)

        }

        override fun onItemClear() {
            itemView.setAlpha(1f)
        }
    }

}
