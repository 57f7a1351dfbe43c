/*
 * Sortable image row. The image is sized to the screen width minus two base paddings, with its
 * height at 24/67 of the width. On each bind, showPicPath is loaded through Glide as a File into
 * one target per holder, and that target makes the view visible when the file arrives.
 */
package com.lorrero.feed.ui.post.article

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.context.AppContextHolder
import com.lorrero.base.ui.preview.largeImage.UpdateImageView
import com.lorrero.base.ui.preview.largeImage.UpdateImageViewTarget
import com.lorrero.base.util.ScreenUtils
import com.lorrero.feed.R
import com.lorrero.feed.bean.multiedit.EditMultiContentBean
import com.bumptech.glide.Glide
import com.bumptech.glide.request.transition.Transition
import java.io.File

class SortImageContentVH(parent: ViewGroup, layoutInflater: LayoutInflater):SortBaseHolder<SortImageContentVH.SortImageContentData>(layoutInflater.inflate(R.layout.item_sort_image_content_layout,parent,false)) {
    private val imageTarget :SortImageTarget

    init{
        // The padding is truncated to an int before it is doubled. For example, a 1080 screen with
        // 15.5 padding gives 1080 − 30 = 1050 for the width, and 1050 × 24 / 67 = 376 for the
        // height after integer division.
        val mImageWidth = (ScreenUtils.getScreenWidth(AppContextHolder.getContext()) - AppContextHolder.getContext().getResources().getDimension(R.dimen.base_padding).toInt() * 2).toInt()
        val mImageHeight = mImageWidth * 24 / 67

        val mLayoutParams = itemView.findViewById<UpdateImageView>(R.id.updateimageview_image).layoutParams
        mLayoutParams.width = mImageWidth
        mLayoutParams.height = mImageHeight
        itemView.findViewById<UpdateImageView>(R.id.updateimageview_image).layoutParams = mLayoutParams

        // FIT_XY stretches the image to the fixed box, ignoring its own aspect ratio.
        itemView.findViewById<UpdateImageView>(R.id.updateimageview_image).gifImageView.scaleType = ImageView.ScaleType.FIT_XY
        // Created once and reused on every bind, so Glide replaces the earlier request on this
        // target whenever the row is rebound.
        imageTarget = SortImageTarget(itemView.findViewById(R.id.updateimageview_image))
    }

    override fun bindView(t: SortImageContentData) {
        super.bindView(t)
        val editMultiContentBean = t.editMultiContentBean
        Glide.with(itemView.context).asFile().load(editMultiContentBean.showPicPath).into(imageTarget)
    }

    class SortImageTarget : UpdateImageViewTarget {
        constructor(imagePreView: View) : super(imagePreView as UpdateImageView)
        override fun onResourceReady(resource: File, transition: Transition<in File>?) {
            // The view is made visible before the base target handles the file.
            getView().visibility = View.VISIBLE
            super.onResourceReady(resource, transition)
        }
    }

    class SortImageContentData(editMultiContentBean: EditMultiContentBean):SortItemData(editMultiContentBean)
}
