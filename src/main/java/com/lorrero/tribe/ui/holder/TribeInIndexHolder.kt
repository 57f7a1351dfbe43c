package com.lorrero.tribe.ui.holder

import android.view.View
import android.widget.TextView
import com.lorrero.base.entity.tribe.TribeBean
import com.lorrero.tribe.R
import com.lorrero.tribe.widget.TribeAvatorView
import com.lorrero.tribe.widget.TribeNameTextView

/**
 * The views of one tribe row in a list of the user's tribes: avatar, name, member count and an
 * action view the row's owner listens to.
 */
class TribeInIndexHolder(private val itemView: View) {

    fun getActionView(): View = itemView.findViewById(R.id.textview_tribe_action)

    fun bindTribe(tribe: TribeBean) {
        itemView.findViewById<TribeAvatorView>(R.id.tribeavatorview_in_index).setTribe(tribe)
        itemView.findViewById<TribeNameTextView>(R.id.tribenametextview_in_index).setTribe(tribe)
        itemView.findViewById<TextView>(R.id.textview_tribe_member_count).text =
            itemView.resources.getString(R.string.people_count, tribe.total_member)
    }

    companion object {
        val LAYOUT_RES = R.layout.item_tribe_in_index_layout
    }
}
