package com.lorrero.tribe.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.lorrero.base.ui.adapter.CommonViewHolder
import com.lorrero.tribe.R

/**
 * Shows a section title string in a single text view. The view constructor wraps an existing view,
 * which lets the adapter bind the sticky header view it inflated from getLayout. The other
 * constructor inflates the same layout for a normal row.
 */
class TribeMemberTitleVH : CommonViewHolder<String> {
    constructor(view: View) : super(view)

    constructor(parent: ViewGroup, layoutInflater: LayoutInflater) : this(layoutInflater.inflate(itemLayout, parent, false))

    override fun bindView(obj: String?) {
        super.bindView(obj)
        itemView.findViewById<TextView>(R.id.tribe_member_title).text = obj
    }

    companion object {
        private val itemLayout = R.layout.item_tribe_member_title_layout

        fun getLayout():Int{
            return itemLayout;
        }
    }
}
