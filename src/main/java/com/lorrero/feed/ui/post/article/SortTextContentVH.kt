/*
 * Shows one text block of the article as a fixed-size card in the sort list. Its width fills the
 * screen minus the side padding, and its height keeps a 202:670 ratio. Empty text shows a grey
 * hint instead.
 */
package com.lorrero.feed.ui.post.article

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import app.context.AppContextHolder
import com.lorrero.base.util.ScreenUtils
import com.lorrero.feed.R
import com.lorrero.feed.bean.multiedit.EditMultiContentBean

class SortTextContentVH(parent: ViewGroup, layoutInflater: LayoutInflater) : SortBaseHolder<SortTextContentVH.MultiContentItem>(
    layoutInflater.inflate(
            R.layout.item_sort_text_content_layout,
            parent,
            false
    )
) {

    init {

        //固定长宽比，敲定长宽比为 202：670
        //控件宽为屏幕宽度减去两侧边距
        val itemWidth = ScreenUtils.getScreenWidth(AppContextHolder.getContext()) - (AppContextHolder.getContext()
                .resources.getDimension(R.dimen.base_padding).toInt() * 2)
        //控件高
        val itemHeight = itemWidth * 202 / 670

        val textViewParams = itemView.findViewById<TextView>(R.id.textview_content_text).layoutParams
        textViewParams.width = itemWidth
        textViewParams.height = itemHeight
        itemView.findViewById<TextView>(R.id.textview_content_text).layoutParams = textViewParams
    }

    /**
     * Both branches set colour and text, since a reused holder may still carry the other state. A
     * null or empty value counts as empty.
     */
    override fun bindView(item: MultiContentItem) {
        super.bindView(item)
        if (item.editMultiContentBean.value.isNullOrEmpty()) {
            itemView.findViewById<TextView>(R.id.textview_content_text)
                .setTextColor(itemView.context.resources.getColor(R.color.color_999999))
            itemView.findViewById<TextView>(R.id.textview_content_text)
                .text = itemView.context.getString(R.string.please_input_article_content_hint)
        } else {
            itemView.findViewById<TextView>(R.id.textview_content_text)
                .setTextColor(itemView.context.resources.getColor(R.color.color_333333))
            itemView.findViewById<TextView>(R.id.textview_content_text)
                .text = item.editMultiContentBean.value
        }

    }

    /**
     * Wraps the bean so the base holder can keep it as its sort data.
     */
    class MultiContentItem(editMultiContentBean: EditMultiContentBean) : SortBaseHolder.SortItemData(editMultiContentBean)
}
