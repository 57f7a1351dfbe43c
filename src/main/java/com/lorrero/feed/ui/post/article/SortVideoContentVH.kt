/*
 * Lets the sort list reuse the itemView of an existing EditVideoContentVH. Binding runs the base
 * binding, then delegates to bindVideoCover so the video cover is shown while sorting.
 */
package com.lorrero.feed.ui.post.article

import com.lorrero.feed.bean.multiedit.EditMultiContentBean

class SortVideoContentVH(editVideoContentVH: EditVideoContentVH) : SortBaseHolder<SortVideoContentVH.MultiContentItem>(editVideoContentVH.itemView) {



    private var videoContentVH: EditVideoContentVH = editVideoContentVH

    override fun bindView(item: MultiContentItem) {
        super.bindView(item)
        videoContentVH.bindVideoCover(item.editMultiContentBean)
    }

    class MultiContentItem(editMultiContentBean: EditMultiContentBean) : SortBaseHolder.SortItemData(editMultiContentBean)

}
