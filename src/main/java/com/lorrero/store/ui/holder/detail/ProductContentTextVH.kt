/*
 * Shows one text paragraph from a product's rich content. Each TextContentItem carries the
 * paragraph and its vertical padding, and bindView applies the size, text and padding. Text
 * selection is configured once when the holder is created.
 */
package com.lorrero.store.ui.holder.detail

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.lorrero.base.entity.feed.ArticleContentBean
import com.lorrero.base.ui.adapter.CommonViewHolder
import com.lorrero.base.util.DensityUtils
import com.lorrero.base.widget.selectTextview.SelectableTextHelper
import com.lorrero.store.R

class ProductContentTextVH(parent: ViewGroup, layoutInflater: LayoutInflater) :
    CommonViewHolder<ProductContentTextVH.TextContentItem>(
        layoutInflater.inflate(R.layout.item_product_detail_content_text, parent, false)
    ) {
    class TextContentItem(val articleContent: ArticleContentBean) {
        /**
         * 8 dp converted to pixels once per item; bindView uses it as both top and bottom padding
         * and keeps the row's own left and right padding.
         */
        val padding = DensityUtils.dp2px(8f).toInt()
    }

    private val textView: TextView? = itemView.findViewById(R.id.textview_product_content_text)

    /**
     * Selection colours and cursor handles are attached once per holder, not per bind, so
     * rebinding only swaps the text.
     */
    init {
        SelectableTextHelper.Builder(textView)
            .setSelectedColor(itemView.context.resources.getColor(R.color.color_AFE1F4))
            .setCursorHandleSizeInDp(20f)
            .setCursorHandleColor(itemView.context.resources.getColor(R.color.color_037BFF)).build()
    }

    override fun bindView(t: TextContentItem) {
        super.bindView(t)
        // The content's textSize is applied as a TextView size in sp. The safe calls skip binding
        // if the layout has no such text view.
        textView?.textSize = t.articleContent.textSize.toFloat()
        textView?.text = t.articleContent.value
        itemView.setPadding(itemView.paddingLeft, t.padding, itemView.paddingRight, t.padding)
    }
}
