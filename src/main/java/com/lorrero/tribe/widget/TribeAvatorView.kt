/*
 * A tribe avatar that loads the tribe's image and opens either the tribe's detail page or a
 * full-size photo view when tapped. setTribe stores the bean and loads its avatar, or falls back
 * to the default placeholder when given null. init applies the center-crop placeholder, registers
 * the click listener, and subscribes to "updata_tribe" events. When such an event carries the same
 * tribe id, its avatar is copied into the held bean and reloaded, so every view showing that tribe
 * refreshes.
 */
package com.lorrero.tribe.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.lorrero.base.entity.tribe.TribeBean
import com.lorrero.base.liveData.BaseLiveObserver
import com.lorrero.base.liveData.LiveDataBus
import com.lorrero.base.module.rest.services.LorreroRouter
import com.lorrero.base.util.JsonUtil
import com.lorrero.base.utils.OnSlowClickListener
import com.lorrero.base.widget.LoadUriSimpleDraweeView
import com.lorrero.tribe.R
import app.event.TribeUpdateEvent
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.imagepipeline.image.ImageInfo
import com.facebook.drawee.drawable.ScalingUtils
import com.facebook.drawee.generic.GenericDraweeHierarchy
import com.lorrero.base.ui.preview.MultiAlbumConvertHelper

class TribeAvatorView : LoadUriSimpleDraweeView, OnSlowClickListener {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes)

    constructor(context: Context, hierarchy: GenericDraweeHierarchy) : super(context, hierarchy)

    private fun setDefaultAvatar() {
        val hierarchy = this.hierarchy
        hierarchy.setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
        // Sets the default placeholder only when none is already configured, so a placeholder set
        // beforehand is kept.
        if (!hierarchy.hasPlaceholderImage()) {
            hierarchy.setPlaceholderImage(R.drawable.pic_userhead_60, ScalingUtils.ScaleType.CENTER_CROP)
        }
        // Writes the modified hierarchy back so the scale type and placeholder take effect.
        setHierarchy(hierarchy)
    }

    override fun init(context: Context) {
        super.init(context)
        setDefaultAvatar()
        setOnClickListener(this)
        LiveDataBus.observe(context, "updata_tribe",
                TribeUpdateEvent::class.java, object : BaseLiveObserver<TribeUpdateEvent>() {
            override fun onEventReceived(upDateTribeEvent: TribeUpdateEvent) {
                val updated = upDateTribeEvent.tribe
                tribe?.let {
                    if (it.id == updated?.id) {
                        // Mutates the held bean in place, so any list item sharing this instance
                        // sees the new avatar too.
                        it.avatar = updated?.avatar
                        setTribe(tribe)
                    }
                }
            }
        })
    }

    private var tribe: TribeBean? = null
    /**
     * Defaults to opening the tribe detail; set it to false to open the avatar in the photo viewer
     * instead.
     */
    var isClick2Detail = true

    override fun onClick(v: View?) {
        super.onClick(v)
    }

    override fun onSlowClick(view: View?) {
        tribe?.let {
            if (isClick2Detail) {
                LorreroRouter().build("tribeDetail")
                        .with("id", tribe!!.id)
                        .go(context)
            } else {
                LorreroRouter().build("photo_view")
                        .with("photo_info", JsonUtil.instance2JsonStr(MultiAlbumConvertHelper.convertPicUrl2photoList(it.avatar)))
                        .with("photo_posotion", 0)
                        .go(context)
            }
        }
    }

    fun setTribe(tribe: TribeBean?) {
        setTribe(tribe, null)
    }

    fun setTribe(tribe: TribeBean?, listener: BaseControllerListener<ImageInfo>?) {
        this.tribe = tribe
        if (tribe != null) {
            // Requests the avatar through setImageSize320Webp; the listener may be null, and the
            // third argument is always null.
            setImageSize320Webp(tribe.avatar, listener, null)
        } else {
            setDefaultAvatar()
        }
        // postInvalidate requests a redraw and may be called off the UI thread.
        postInvalidate()
    }

}
