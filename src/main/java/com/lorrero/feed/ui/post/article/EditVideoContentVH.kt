/*
 * Holder for a video entry in the editable article list. It inflates its own layout, and on each
 * bind it sizes the cover image from the screen width and loads the item's cover at exactly that
 * size.
 */
package com.lorrero.feed.ui.post.article

import android.view.LayoutInflater
import android.view.ViewGroup
import com.lorrero.base.entity.feed.ArticleContentBean
import com.lorrero.base.util.ScreenUtils
import com.lorrero.base.widget.LoadUriSimpleDraweeView
import com.lorrero.feed.R
import com.lorrero.feed.bean.multiedit.EditContentBaseItem
import com.lorrero.feed.bean.multiedit.EditMultiContentBean
import com.lorrero.feed.ui.post.EditContentBaseVH

class EditVideoContentVH(parent: ViewGroup, layoutInflater: LayoutInflater) : EditContentBaseVH<EditVideoContentVH.VideoItem2>(layoutInflater.inflate(R.layout.item_edit_video_content_layout, parent, false)) {

    override fun bindView(t: VideoItem2) {
        super.bindView(t)
        bindVideoCover(t.mEditMultiContentBean)
    }

    fun bindVideoCover(articleContentBean: ArticleContentBean) {
        // The available width is the screen width minus base_padding on both sides. For example, a
        // 1080 px screen with 16 px padding gives 1048.
        val screenWidth = ScreenUtils.getScreenWidth(itemView.context) - (itemView.context.resources.getDimension(R.dimen.base_padding) * 2)
        val params = itemView.findViewById<LoadUriSimpleDraweeView>(R.id.simpledraweeview_video_cover).layoutParams
        params.width = screenWidth.toInt()
        // Height keeps a 600:400 ratio. For example, 400 * 1048 / 600 = 698.67, which is truncated
        // to 698.
        params.height = (400 * screenWidth / 600).toInt()
        itemView.findViewById<LoadUriSimpleDraweeView>(R.id.simpledraweeview_video_cover).layoutParams = params
        // Passing the computed size lets the image load match the laid-out cover.
        itemView.findViewById<LoadUriSimpleDraweeView>(R.id.simpledraweeview_video_cover).setImageWithSize(articleContentBean.cover, params.width, params.height)
    }

    class VideoItem2(editMultiContentBean: EditMultiContentBean) : EditContentBaseItem(editMultiContentBean, true)

}
