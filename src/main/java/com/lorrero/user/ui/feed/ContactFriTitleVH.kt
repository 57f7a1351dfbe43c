/*
 * Row holder that inflates the title layout and writes the bound string into its title view; a
 * null title leaves that TextView empty.
 */
package com.lorrero.user.ui.feed

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.lorrero.base.ui.adapter.CommonViewHolder
import com.lorrero.user.R

class ContactFriTitleVH constructor(parent: ViewGroup, layoutInflater: LayoutInflater) :
    CommonViewHolder<String?>(layoutInflater.inflate(R.layout.item_add_contact_fri_title_layout, parent, false)) {

    override fun bindView(title: String?) {
        super.bindView(title)
        itemView.findViewById<TextView>(R.id.tribe_member_title).text = title
    }
}
