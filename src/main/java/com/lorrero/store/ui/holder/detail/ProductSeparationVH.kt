/*
 * Renders a fixed separator row between product detail sections; SeparationItem holds no data, so
 * binding does nothing beyond the base class.
 */
package com.lorrero.store.ui.holder.detail

import android.view.LayoutInflater
import android.view.ViewGroup
import com.lorrero.base.ui.adapter.CommonViewHolder
import com.lorrero.store.R

class ProductSeparationVH(parent: ViewGroup, layoutInflater: LayoutInflater) :
    CommonViewHolder<ProductSeparationVH.SeparationItem>(
        layoutInflater.inflate(R.layout.item_pro_detail_separation_layout, parent, false)
    ) {

    class SeparationItem

    override fun bindView(t: SeparationItem?) {
        super.bindView(t)
    }
}
