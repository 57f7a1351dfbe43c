/*
 * Header row for a TribeBean that binds the tribe to an avatar view and a name view from the
 * item_correlation_series_item layout; the avatar's tap-through to tribe detail is switched off.
 */
package com.lorrero.tribe.ui

import android.view.LayoutInflater
import android.view.ViewGroup

import com.lorrero.base.entity.tribe.TribeBean
import com.lorrero.base.ui.adapter.CommonViewHolder
import com.lorrero.tribe.R
import com.lorrero.tribe.widget.TribeAvatorView
import com.lorrero.tribe.widget.TribeNameTextView

class TribeHeadVH(parent: ViewGroup, layoutInflater: LayoutInflater): CommonViewHolder<TribeBean>(layoutInflater.inflate(R.layout.item_correlation_series_item, parent, false)) {
    override fun bindView(`object`: TribeBean) {
        super.bindView(`object`)
        itemView.findViewById<TribeAvatorView>(R.id.tribe_avator_view).setTribe(`object`)
        itemView.findViewById<TribeAvatorView>(R.id.tribe_avator_view).isClick2Detail = false
        itemView.findViewById<TribeNameTextView>(R.id.tribe_name_textview).setTribe(`object`)
    }
}
