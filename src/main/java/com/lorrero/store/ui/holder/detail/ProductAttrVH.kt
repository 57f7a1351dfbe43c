/*
 * Shows one product attribute as a name and value pair. AttrItem wraps a ProductBean.AttrValue,
 * and bindView copies its value and its attr's name into two text views.
 */
package com.lorrero.store.ui.holder.detail

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.lorrero.base.entity.store.ProductBean
import com.lorrero.base.ui.adapter.CommonViewHolder
import com.lorrero.store.R

class ProductAttrVH(parent: ViewGroup, layoutInflater: LayoutInflater) :
    CommonViewHolder<ProductAttrVH.AttrItem>(
        layoutInflater.inflate(R.layout.item_pro_detail_attr_layout, parent, false)
    ) {

    class AttrItem(val attrValue: ProductBean.AttrValue)

    override fun bindView(item: AttrItem?) {
        super.bindView(item)
        val attrValueView: TextView = itemView.findViewById(R.id.textview_pro_attr_value)
        /**
         * A null item, attrValue or attr sets null text, which clears whatever a previous binding
         * left.
         */
        attrValueView.text = item?.attrValue?.value
        val attrNameView: TextView = itemView.findViewById(R.id.textview_pro_attr_name)
        attrNameView.text = item?.attrValue?.attr?.name
    }
}
