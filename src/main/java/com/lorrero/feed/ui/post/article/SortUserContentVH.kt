/*
 * Lets the sort list reuse the itemView of an existing EditUserContentVH, so sorting shows the
 * same view as editing. Binding runs the base binding, then delegates to bindArticleContent.
 */
package com.lorrero.feed.ui.post.article

import com.lorrero.feed.bean.multiedit.EditMultiContentBean

class SortUserContentVH(editUserContentVH: EditUserContentVH) : SortBaseHolder<SortUserContentVH.MultiContentItem>(editUserContentVH.itemView) {

    private var userContentVH : EditUserContentVH = editUserContentVH

    override fun bindView(item: MultiContentItem) {
        super.bindView(item)
        userContentVH.bindArticleContent(item.editMultiContentBean)
    }

    class MultiContentItem(editMultiContentBean: EditMultiContentBean) : SortBaseHolder.SortItemData(editMultiContentBean)
}
