/*
 * Holder for the sticky title row; the adapter inflates getLayoutId() for the header and passes
 * that view in.
 */
package com.lorrero.user.ui.feed

import android.view.View
import android.widget.TextView
import com.lorrero.base.ui.adapter.CommonViewHolder
import com.lorrero.user.R

public class MyContactFriTitleVH constructor(view : View) : CommonViewHolder<String?>(view) {

    companion object {
        private var layoutId = R.layout.item_my_contact_fri_title_layout
        /**
         * Returns the item_my_contact_fri_title_layout id held in layoutId.
         */
        fun getLayoutId(): Int {
            return layoutId;
        }
    }

    override fun bindView(title: String?) {
        super.bindView(title)
        itemView.findViewById<TextView>(R.id.member_title).text = title
    }
}
