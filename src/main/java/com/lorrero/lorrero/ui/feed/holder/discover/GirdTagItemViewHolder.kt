/*
 * Binds a TagBean into a grid cell and tints a cover overlay with a gradient taken from the cover
 * image's colours. bindView hides the overlay and starts loading the cover with coverLoadListener.
 * When the final image is an open bitmap, Palette runs asynchronously, and onGenerated paints a
 * muted-swatch gradient on the overlay and makes it visible. Taps record the discover source in
 * UserSession and open the tag detail route by name. Long presses open a share dialog for the
 * bound tag.
 */
package com.lorrero.lorrero.ui.feed.holder.discover

import android.graphics.Color
import android.graphics.drawable.Animatable
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.palette.graphics.Palette
import com.lorrero.base.entity.tag.TagBean
import com.lorrero.base.module.rest.services.LorreroRouter
import com.lorrero.base.ui.adapter.CommonViewHolder
import com.lorrero.base.util.DensityUtils
import com.lorrero.base.util.share.ShareTool
import com.lorrero.base.widget.LoadUriSimpleDraweeView
import com.lorrero.lorrero.R
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.imagepipeline.image.CloseableBitmap
import com.facebook.imagepipeline.image.ImageInfo
import com.facebook.imagepipeline.image.CloseableImage
import session.UserSession

class GirdTagItemViewHolder(parent: ViewGroup, layoutInflater: LayoutInflater):CommonViewHolder<TagBean>(layoutInflater.inflate(R.layout.holder_gird_tag,parent,false)),View.OnClickListener, Palette.PaletteAsyncListener, View.OnLongClickListener {
    override fun onGenerated(palette: Palette?) {
        if (null==palette){
            return
        }
        // Only the muted swatch is used. If the palette has none, the overlay keeps the alpha 0
        // that bindView set.
        val lightSwatch: Palette.Swatch? =palette?.mutedSwatch
        lightSwatch?.also {
            val gradientDrawable=GradientDrawable()
            // With BOTTOM_TOP orientation, the swatch colour sits at the bottom edge and fades to
            // transparent at the top, with 4dp rounded corners.
            gradientDrawable.colors= intArrayOf( lightSwatch.rgb,Color.TRANSPARENT)
            gradientDrawable.orientation=GradientDrawable.Orientation.BOTTOM_TOP
            gradientDrawable.cornerRadius= DensityUtils.dp2px(4f)
            itemView.findViewById<View>(R.id.transluction_cover).alpha=1f
            itemView.findViewById<View>(R.id.transluction_cover).background=gradientDrawable
        }
    }

    override fun bindView(t: TagBean) {
        super.bindView(t)
        // Resetting alpha on every bind keeps a recycled cell from showing the previous tag's
        // overlay until the new palette arrives.
        itemView.findViewById<View>(R.id.transluction_cover).alpha=0f
        itemView.findViewById<LoadUriSimpleDraweeView>(R.id.loadurisimpledraweeview_gird_tag_cover).setImageSize640Webp(t.cover,coverLoadListener,null)
        itemView.findViewById<TextView>(R.id.textview_gird_tag_title).text=t.name
        itemView.findViewById<TextView>(R.id.textview_gird_tag_gilf).text=t.active_text

    }
    init {
        itemView.setOnClickListener(this)
        itemView.setOnLongClickListener(this)
    }

    override fun onClick(v: View?) {
        // The session key records "tag" before navigating; the topic cell writes "topic" under the
        // same key.
        UserSession.getInstance().putString("navigation_from_discover","tag")
        LorreroRouter().build("tagDetail").with("name",getObject().name).go(v?.context)
    }

    /**
     * A property initializer runs during construction, so this listener exists before any bindView
     * call passes it to the cover loader.
     */
    private val coverLoadListener=object:BaseControllerListener<ImageInfo>(){
        override fun onFinalImageSet(
            id: String?,
            imageInfo: ImageInfo?,
            animatable: Animatable?
        ) {
            super.onFinalImageSet(id, imageInfo, animatable)
            // A final image that is not a CloseableBitmap skips the palette step, so the overlay
            // stays hidden for that bind.
            val bitmapImage=imageInfo as? CloseableBitmap ?: return
            // A palette is computed only from a bitmap that is still open. The result comes back
            // through onGenerated on this holder, unless the holder has been bound to another tag.
            if (!bitmapImage.isClosed){
                val boundTag=getObject()
                Palette.from(bitmapImage.underlyingBitmap).generate { palette ->
                    if (getObject()===boundTag) onGenerated(palette)
                }
            }
        }
    }

    override fun onLongClick(v: View?): Boolean {
        ShareTool.shareTag(getObject()).build(itemView.context).show()
        // Returning true consumes the long press, so the tap handler does not also open the tag
        // detail.
        return true
    }
}
