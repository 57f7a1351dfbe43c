/*
 * Holder typed for String items that inflates item_empty into the parent without attaching it. It
 * adds no binding of its own.
 */
package com.lorrero.lorrero.ui.feed.holder.discover

import android.view.LayoutInflater
import android.view.ViewGroup
import com.lorrero.base.ui.adapter.CommonViewHolder
import com.lorrero.ucrop.R

class EmptyVH(parent: ViewGroup, layoutInflater: LayoutInflater) :
    CommonViewHolder<String>(
        layoutInflater.inflate(
            R.layout.item_empty,
            parent,
            false
        )
    ) {

}
