/*
 * Shows a tribe's cover as a Fresco drawee, falling back to a centre-cropped placeholder, and
 * routes taps on it. setTribe stores the bean and loads its cover. The "updata_tribe" observer
 * registered in init copies a newer cover into that same stored bean and calls setTribe again.
 * isClick2Detail chooses whether a tap opens the tribe detail screen or a photo viewer on the
 * cover.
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

import com.facebook.drawee.drawable.ScalingUtils

import com.facebook.drawee.generic.GenericDraweeHierarchy

import app.event.TribeUpdateEvent

import com.lorrero.base.ui.preview.MultiAlbumConvertHelper

class TribeCoverView : LoadUriSimpleDraweeView, OnSlowClickListener {
    private var tribe: TribeBean? = null
    /**
     * Read at tap time, so changing it after binding takes effect on the next click.
     */
    var isClick2Detail = true

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )

    constructor(
        context: Context, attrs: AttributeSet, defStyleAttr: Int,
        defStyleRes: Int
    ) : super(
        context, attrs, defStyleAttr,
        defStyleRes
    )

    constructor(context: Context, hierarchy: GenericDraweeHierarchy) : super(context, hierarchy)


    /**
     * Forces centre-crop scaling and installs the default placeholder only when none is configured
     * yet, so a placeholder set in XML or by a caller is kept. The hierarchy is then written back
     * to apply the changes.
     */
    private fun setDefaultCover() {
        val hierarchy = hierarchy
        hierarchy.setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
        if (!hierarchy.hasPlaceholderImage()) {
            hierarchy.setPlaceholderImage(R.drawable.pic_default_bg, ScalingUtils.ScaleType.CENTER_CROP)
        }
        this.hierarchy = hierarchy
    }

    /**
     * Registers the click listener and the update observer against the given context.
     */
    override fun init(context: Context) {
        super.init(context)
        setDefaultCover()
        setOnClickListener(this)
        LiveDataBus.observe(
            context,
            "updata_tribe",
            TribeUpdateEvent::class.java,
            object : BaseLiveObserver<TribeUpdateEvent>() {
                override fun onEventReceived(upDateTribeEvent: TribeUpdateEvent) {
                    // Only updates for the tribe being shown are applied, because the ids must
                    // match. The cover is written into the stored bean object itself, so other
                    // holders of the same bean see the new cover too.
                    if (tribe != null && upDateTribeEvent.tribe != null) {
                        if (tribe != null && tribe!!.id == upDateTribeEvent.tribe!!.id) {
                            if (tribe != null) {
                                tribe!!.cover = upDateTribeEvent.tribe!!.cover
                            }
                            setTribe(tribe)
                        }
                    }
                }
            })
    }


    override fun onSlowClick(v: View?) {
        tribe?.let {
            if (isClick2Detail) {
                LorreroRouter().build("tribeDetail")
                    .with("id", tribe!!.id)
                    .go(context)
            } else {
                // The photo viewer receives the cover as a JSON list of photo entries and opens at
                // index 0.
                val photoInfoList = MultiAlbumConvertHelper.convertPicUrl2photoList(it.cover)
                val photoInfos: String = JsonUtil.instance2JsonStr(photoInfoList)
                LorreroRouter().build("photo_view")
                    .with("photo_info", photoInfos)
                    .with("photo_posotion", 0)
                    .go(this@TribeCoverView.getContext())
            }
        }
    }

    /**
     * A null tribe leaves no cover to load, so only the default placeholder settings are applied.
     */
    fun setTribe(tribe: TribeBean?) {
        this.tribe = tribe
        if (tribe != null) {
            setImageWebp(tribe.cover)
        } else {
            setDefaultCover()
        }
        postInvalidate()
    }
}
