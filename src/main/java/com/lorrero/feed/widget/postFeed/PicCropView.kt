/*
 * Cropping view based on UCropView that starts with no grid, no crop frame and no padding. It
 * shows the grid only while a finger is down or moving, and never in single mode. It claims every
 * touch gesture from its parent, exposes image panning, and reports the overlay's size.
 */
package com.lorrero.feed.widget.postFeed

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import com.lorrero.ucrop.view.UCropView

class PicCropView : UCropView {
    private var isSingleMode = false

    /**
     * Both shorter constructors chain to the three-argument one, so init runs once, after the
     * superclass has built the overlay and image views.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0) {}
    constructor(context: Context) : this(context, null, 0) {}
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
            context, attrs, defStyleAttr) {
        init(context)
    }

    fun init(context: Context) {
        overlayView.isShowCropGrid = false
        overlayView.setPadding(0, 0, 0, 0)
        cropImageView.setPadding(0, 0, 0, 0)
        setShowCropFrame(false)
    }

    fun setSingleMode(isSingleMode: Boolean) {
        this.isSingleMode = isSingleMode
    }

    /**
     * The superclass still handles the gesture, but its result is ignored and true is returned, so
     * this view consumes every gesture. The grid is shown on down or move unless in single mode
     * and hidden on up or any other action. The parent is told on each event not to intercept.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        super.dispatchTouchEvent(ev)
        when (ev?.action) {
            MotionEvent.ACTION_DOWN -> overlayView.isShowCropGrid = !isSingleMode
            MotionEvent.ACTION_MOVE -> if (!overlayView.isShowCropGrid) {
                overlayView.isShowCropGrid = !isSingleMode
            }
            MotionEvent.ACTION_UP -> overlayView.isShowCropGrid = false
            else -> overlayView.isShowCropGrid = false
        }
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(true)
        }
        return true
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        return super.onTouchEvent(event)
    }

    /**
     * After the superclass applies the ratio, the view redraws and again stops the parent from
     * intercepting touches.
     */
    override fun setTargetAspectRatio(targetAspectRatio: Float) {
        super.setTargetAspectRatio(targetAspectRatio)
        postInvalidate()
        requestDisallowInterceptTouchEvent(true)
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(true)
        }
    }

    /**
     * Shifts the image by the given deltas through cropImageView.postTranslate; no bounds are
     * applied in this method.
     */
    fun translate(deltX: Float, deltY: Float) {
        cropImageView.postTranslate(deltX, deltY)
        val maxScale = cropImageView.maxScale
    }

    /**
     * Both getters return the overlay's thisWidth and thisHeight, not this view's own measured
     * size.
     */
    fun getCropFramWidth(): Int {
        return overlayView.thisWidth
    }

    fun getCropFramHeight(): Int {
        return overlayView.thisHeight
    }
}
