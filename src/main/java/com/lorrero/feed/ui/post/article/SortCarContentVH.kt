/*
 * Sortable car-content row that reuses an existing EditCarContentVH's view and leaves binding of
 * the content bean to that holder.
 */
package com.lorrero.feed.ui.post.article

import com.lorrero.feed.bean.multiedit.EditMultiContentBean

class SortCarContentVH(private val carContentHolder: EditCarContentVH): SortBaseHolder<SortCarContentVH.SortCarContentData>(carContentHolder.itemView) {
    override fun bindView(t: SortCarContentData) {
        super.bindView(t)
        carContentHolder.bindArticleContent(t.editMultiContentBean)
    }
    class SortCarContentData(editMultiContentBean: EditMultiContentBean):SortItemData(editMultiContentBean)
}
