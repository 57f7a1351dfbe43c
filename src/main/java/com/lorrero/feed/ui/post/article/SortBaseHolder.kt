/*
 * Base holder for rows in a drag-sortable list: a row is dimmed to 0.7 alpha while it is being
 * dragged and returns to full opacity when released. SortItemData wraps the EditMultiContentBean
 * that every sortable row binds.
 */
package com.lorrero.feed.ui.post.article

import android.view.View
import com.lorrero.base.ui.adapter.CommonViewHolder
import com.lorrero.base.widget.recyclerview.sort.SortRecyclerViewHolderHelper
import com.lorrero.feed.bean.multiedit.EditMultiContentBean

/**
 * 排序item的基础类型
 */
open class SortBaseHolder<T>(view: View) :
    CommonViewHolder<T>(view), SortRecyclerViewHolderHelper.IItemTouchHelperViewHolder {

    override fun onItemSelected() {
        itemView.alpha = 0.7F
    }

    override fun onItemClear() {
        itemView.alpha = 1.0F
    }

    open class SortItemData(val editMultiContentBean: EditMultiContentBean)

}
