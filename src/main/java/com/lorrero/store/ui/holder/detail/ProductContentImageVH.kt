/*
 * Shows one picture from a product's rich content, sized to the screen width before it loads. A
 * downloaded file is handed to an UpdateImageView through Glide. An optional caption appears under
 * the picture. A click either opens the picture's link or opens the photo viewer over all images
 * of the article, starting at this one.
 */
package com.lorrero.store.ui.holder.detail

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.context.AppContextHolder
import com.lorrero.base.ui.preview.MultiAlbumConvertHelper
import com.lorrero.base.bean.Size
import com.lorrero.base.entity.feed.ArticleContentBean
import com.lorrero.base.module.rest.services.LorreroRouter
import com.lorrero.base.module.rest.services.URLRouter
import com.lorrero.base.ui.adapter.CommonViewHolder
import com.lorrero.base.ui.preview.largeImage.UpdateImageView
import com.lorrero.base.ui.preview.largeImage.UpdateImageViewTarget
import com.lorrero.base.util.JsonUtil
import com.lorrero.base.util.ScreenUtils
import com.lorrero.store.R
import com.bumptech.glide.request.transition.Transition
import com.bumptech.glide.Glide
import java.io.File

class ProductContentImageVH(parent: ViewGroup, layoutInflater: LayoutInflater) :
    CommonViewHolder<ProductContentImageVH.ImageContentItem>(
        layoutInflater.inflate(R.layout.item_pro_detail_image_layout, parent, false)
    ), View.OnClickListener {

    /**
     * Carries the whole image list of the article along with this one entry, so a click can open
     * the full album positioned at this picture.
     */
    class ImageContentItem(
        val imageList : List<ArticleContentBean>,
        val articleContent: ArticleContentBean
    ) {
        val size: Size

        /**
         * Computed once when the item is built, scaling the picture to full screen width while
         * keeping its aspect ratio. For example, a 1080 px screen and an 800×600 picture give 1080
         * × 600 / 800 = 810 px of height.
         */
        init {
            val displayWidth = ScreenUtils.getScreenWidth(AppContextHolder.getContext())
            size = Size(
                displayWidth,
                displayWidth * articleContent.picHeigh / articleContent.picWidth
            )
        }
    }

    /**
     * One target per holder is reused on every bind; Glide clears the earlier request on the same
     * target when a new one starts, so a recycled row does not later receive an older row's file.
     */
    private val imageTarget = ImageReadyTarget(itemView.findViewById(R.id.updateimageview_pro_content_pic))

    private class ImageReadyTarget(view: View) :
        UpdateImageViewTarget(view as UpdateImageView) {
        // Makes the view visible only once the downloaded file has arrived, then lets the base
        // target display it.
        override fun onResourceReady(resource: File, transition: Transition<in File>?) {
            getView().visibility = View.VISIBLE
            super.onResourceReady(resource, transition)
        }
    }

    override fun bindView(t: ImageContentItem) {
        super.bindView(t)
        val articleContentBean: ArticleContentBean = t.articleContent
        val size = t.size
        val imageView: UpdateImageView = itemView.findViewById(R.id.updateimageview_pro_content_pic)

        // Applies the precomputed size before the download starts, so the row already has its
        // final height while the image is still loading.
        val layoutParams = imageView.layoutParams
        layoutParams.height = size.height
        layoutParams.width = size.width
        imageView.layoutParams = layoutParams
        Glide.with(itemView.context).downloadOnly()
            .load(articleContentBean.src)
            .into(imageTarget)

        // Both branches set visibility explicitly because a recycled row may come from an item
        // whose caption state differed.
        if(articleContentBean.desc.isNullOrEmpty()) {
            itemView.findViewById<LinearLayout>(R.id.linearlayout_pro_content_pic_desc).visibility = View.GONE
        } else {
            itemView.findViewById<LinearLayout>(R.id.linearlayout_pro_content_pic_desc).visibility = View.VISIBLE
            val descView: TextView = itemView.findViewById(R.id.textview_pro_content_pic_desc)
            descView.text = articleContentBean.desc
        }
        itemView.setOnClickListener(this)
    }

    override fun onClick(view: View?) {
        // 点击图片有链接直接跳转
        val imageList = getObject().imageList
        val articleContent = getObject().articleContent
        // A link takes precedence; the photo viewer opens only when the link is null or empty.
        if (!articleContent.link.isNullOrEmpty()) {
            URLRouter.openUrl(getObject().articleContent.link, itemView.context, null)
        } else {
            if (imageList != null) {
                val list = MultiAlbumConvertHelper.convertArticle2photoList(imageList)
                val info = JsonUtil.instance2JsonStr(list)
                val content = getObject().articleContent
                // Uses the first photo whose album contains this entry's src. If none matches, the
                // position stays 0 and the viewer opens at the first photo.
                var positon = 0
                for (i in list.indices) {
                    if (list[i].album.contains(content.src)) {
                        positon = i
                        break
                    }
                }
                LorreroRouter().build("photo_view")
                    .with("photo_info", info)
                    .with("photo_posotion", positon)
                    .go(itemView.context)
            }
        }
    }
}
