/*
 * Shows an image sticker inside a parent ViewGroup that the user can drag, pinch to scale and
 * twist to rotate, keeping its geometry in an AddStickerView.AddStickerBean as fractions of the
 * parent size. setStickerBean stores the bean, places the view from its ratios and starts a Glide
 * file load into largeImageViewTarget. When the file arrives, onResourceReady fits the ratios to
 * the image's aspect, or picks defaults, then calls setPosition and rotate. Each touch event goes
 * to the rotation and scale detectors first, and a one-finger drag moves the view only when no
 * gesture has set isHandering. After each move, scale or rotation, checkBorad clamps the position
 * and setPicStickerRatioParam writes position, size and angle back into the bean.
 */
package com.lorrero.feed.widget.postFeed

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.ViewGroup
import android.widget.FrameLayout
import com.blankj.utilcode.util.LogUtils
import com.bumptech.glide.Glide
import com.lorrero.base.ui.preview.largeImage.LargeImageViewTarget
import com.lorrero.base.ui.preview.largeImage.UpdateImageView
import com.lorrero.base.util.AppUtils
import com.lorrero.base.util.ImageUtilsV2
import com.lorrero.base.util.ScreenUtils
import com.lorrero.ucrop.util.RotationGestureDetector
import java.io.File
import kotlin.math.abs
import kotlin.math.pow

/**
 * 帖子图片贴纸类
 */
class StickerPicView : FrameLayout, ScaleGestureDetector.OnScaleGestureListener, RotationGestureDetector.OnRotationGestureListener {

    private val Tag = StickerPicView::class.simpleName
    private lateinit var largeImageViewTarget: LargeImageViewTarget
    private lateinit var rotationGestureDetector: RotationGestureDetector
    /**
     * Drag anchor, in view-local coordinates, recorded on ACTION_DOWN and compared with each later
     * MOVE.
     */
    var moveX = 0f
    var moveY = 0f
    private lateinit var scaleGestureDetector: ScaleGestureDetector
    /**
     * Running rotation angle, applied to the inner image view rather than to this frame.
     */
    private var mDegree = 0f
    /**
     * Set by any scale or rotation callback and by multi-pointer events. It blocks dragging until
     * the next ACTION_DOWN clears it.
     */
    var isHandering = false
    var screenWidth = 0
    var screenHeight = 0
    /**
     * Shared with the caller; onResourceReady and setPicStickerRatioParam overwrite its ratio
     * fields in place.
     */
    private var currentstickerBean: AddStickerView.AddStickerBean? = null
    var onStickerMoveListener: OnStickerMoveListener? = null

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        init(context)
    }

    /**
     * Keeps at least a quarter of the sticker inside the parent on each axis, e.g. width 200 in a
     * 1000-wide parent limits x to between -150 and 950.
     */
    private fun checkBorad() {
        if (parent != null) {
            val parent = parent as ViewGroup

            //最左，负数
            val leftX = -width.toFloat() * 3 / 4

            // 最右
            val rightX = parent.width - width.toFloat() * 1 / 4

            if (x < leftX) {
                x = leftX
            } else {
                if (x > rightX) x = rightX
            }

            //最上，负数
            val dowmY = -height.toFloat() * 3 / 4
            val topY = parent.height - height.toFloat() * 1 / 4

            if (y < dowmY) {
                y = dowmY
            } else {
                if (y > topY) y = topY
            }
        }
    }

    private fun initGesture() {
        rotationGestureDetector = RotationGestureDetector(this)
        scaleGestureDetector = ScaleGestureDetector(context, this)
    }

    /**
     * Adds the finger's offset from the down anchor to the current x/y, which already include
     * translation, and stores the sum as the new translation.
     */
    private fun moveSticker(event: MotionEvent) {
        this.translationX = this.x + (event.x - moveX)
        this.translationY = this.y + (event.y - moveY)
    }

    /**
     * Turns the bean's ratios into pixels, e.g. a 1080-wide parent with widthRatio 0.25 gives 270.
     * If the view is not attached yet, it retries every 500 ms.
     */
    fun setPosition(bean: AddStickerView.AddStickerBean) {
        if (parent != null) {
            val parent = parent as ViewGroup
            val width = parent.width * bean.widthRatio
            val height = parent.height * bean.heightRatio
            x = parent.width * bean.startXRatio
            y = parent.height * bean.startYRatio
            if (width > 0 && height > 0) {
                setViewInfo(width.toInt(), height.toInt())
            } else {
                //未设置宽度
                layoutParams.width = 1
                layoutParams.height = 1
                // Reassigning layoutParams requests a new layout so the changed sizes take effect.
                layoutParams = layoutParams
            }
        } else {
            postDelayed({ setPosition(bean) }, 500)
        }
    }

    fun getStickerBean() = currentstickerBean

    /**
     * Builds the single UpdateImageView child that shows the image; scaling and rotation act on
     * that child, and this frame wraps it.
     */
    fun init(context: Context) {
        // Lets the rotated child draw outside the frame's bounds.
        clipChildren = false
        setBackgroundColor(Color.TRANSPARENT)
        setWillNotDraw(false)
        screenWidth = ScreenUtils.getScreenWidth(context)
        screenHeight = ScreenUtils.getScreenHeight(context)
        var updateImageView = UpdateImageView(context).apply {
            setBackgroundColor(Color.TRANSPARENT)
            setToCrop(false)
        }
        addView(updateImageView)
        // Glide delivers the downloaded file here, and the sticker geometry is settled only after
        // that.
        largeImageViewTarget = object : LargeImageViewTarget(updateImageView) {
            override fun onResourceReady(resource: File, transition: com.bumptech.glide.request.transition.Transition<in File>?) {
                super.onResourceReady(resource, transition)
                // 防止下列代码中空指针
                if (parent != null && currentstickerBean != null) {
                    currentstickerBean!!.imageFilePath = resource.absolutePath
                    val parent = parent as ViewGroup
                    val parentW = parent.width
                    val parentH = parent.height
                    val imageInfo = ImageUtilsV2.getImageInfo(resource.absolutePath)
                    val imageW = imageInfo.width
                    val imageH = imageInfo.height
                    val imageRatio: Float = imageW.toFloat() / imageH
                    if (currentstickerBean!!.widthRatio != 0f && currentstickerBean!!.heightRatio != 0f) {
                        var newW = currentstickerBean!!.widthRatio * parentW
                        var newH = currentstickerBean!!.heightRatio * parentH
                        val stickerRatio = newW / newH
                        // Refits only when the aspect ratios differ by more than 0.1. For example,
                        // a stored 300x300 box (1.0) with a 400x200 image (2.0) keeps the height
                        // and widens to 600.
                        if (abs(stickerRatio - imageRatio) > 0.1) {
                            if (stickerRatio > imageRatio) {
                                newH = newW / imageRatio
                            } else {
                                newW = newH * imageRatio
                            }
                            currentstickerBean!!.widthRatio = newW / parentW
                            currentstickerBean!!.heightRatio = newH / parentH
                            //根据c图片原来的中心点，重新设置资源图的x，y坐标
                            val centerX = this@StickerPicView.x + this@StickerPicView.width / 2
                            val centerY = this@StickerPicView.y + this@StickerPicView.height / 2
                            currentstickerBean!!.startXRatio = (centerX - newW / 2) / parentW
                            currentstickerBean!!.startYRatio = (centerY - newH / 2) / parentH
                            updateImageView.layoutParams.width = newW.toInt()
                            updateImageView.layoutParams.height = updateImageView.layoutParams.width
                            updateImageView.layoutParams = updateImageView.layoutParams
                        }
                    } else {
                        //默认是父视图宽度的 1/4
                        val w = parentW * 0.25f
                        val h = w * imageH / imageW / parentH//高度占父视图高度比例
                        currentstickerBean!!.widthRatio = 0.25f
                        currentstickerBean!!.heightRatio = h
                        currentstickerBean!!.startXRatio = 0.4f
                        currentstickerBean!!.startYRatio = 0.4f
                    }
                    setPosition(currentstickerBean!!)
                    // rotate adds its argument to mDegree, so the stored angle is applied on top
                    // of the current one.
                    rotate(currentstickerBean!!.rotate)
                }
            }
        }
        updateImageView.layoutParams.width = FrameLayout.LayoutParams.MATCH_PARENT
        updateImageView.layoutParams.height = FrameLayout.LayoutParams.MATCH_PARENT
        updateImageView.layoutParams = updateImageView.layoutParams

        initGesture()
    }

    /**
     * Returns false only when the parent is an AddStickerView with canModify off; a detached view
     * counts as modifiable.
     */
    fun isCanModify(): Boolean {
        var isEnalbe = true
        val parent = parent
        if (parent != null) {
            isEnalbe = if (parent is AddStickerView) {
                val stickerContainer = parent as AddStickerView?
                stickerContainer!!.canModify
            } else {
                true
            }
        }
        return isEnalbe
    }

    override fun onRotation(rotationDetector: RotationGestureDetector): Boolean {
        isHandering = true
        LogUtils.d(Tag, "onRotation rotationDetector.angle ==> " + rotationDetector.angle + ")")
        rotate(rotationDetector.angle)
        return true
    }

    /**
     * Squares the scale factor, so 1.1 becomes 1.21 and 0.9 becomes 0.81. Shrinking is always
     * applied, while enlarging stops once the inner view is 5/4 of the screen width or wider.
     */
    override fun onScale(detector: ScaleGestureDetector): Boolean {
        isHandering = true
        LogUtils.d(Tag, "onScale detector.scaleFactor ==> " + detector.scaleFactor)
        if (detector.scaleFactor <= 1) {
            setScale(detector.scaleFactor.toDouble().pow(2.0).toFloat())
        } else {
            if (largeImageViewTarget.view.width < screenWidth * 5 / 4) {
                setScale(detector.scaleFactor.toDouble().pow(2.0).toFloat())
            }
        }
        return true
    }

    override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
        isHandering = true
        return true
    }

    override fun onScaleEnd(detector: ScaleGestureDetector) {
        isHandering = true
        LogUtils.d(Tag, "onScaleEnd detector.scaleFactor ==> " + detector.scaleFactor)
    }

    /**
     * When modifiable, the view moves itself to the front, stops the parent from intercepting and
     * consumes every event; otherwise it falls back to default handling.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (isCanModify()) {
            parent?.bringChildToFront(this)
            parent?.requestDisallowInterceptTouchEvent(true)
            rotationGestureDetector.onTouchEvent(event)
            scaleGestureDetector.onTouchEvent(event)
            // Only a touch not claimed by scale or rotation can move the sticker, and the listener
            // is told before the position changes.
            if (!isHandering) {
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        moveX = event.x
                        moveY = event.y
                    }
                    MotionEvent.ACTION_MOVE -> {
                        onStickerMoveListener?.onStickerMoving(this, event)
                        moveSticker(event)
                        checkBorad()
                        setPicStickerRatioParam()
                    }
                    else -> {
                        onStickerMoveListener?.onStickerMoveFinish(this, event)
                    }
                }
            }
            // This runs after the drag branch, so a DOWN arriving while isHandering is still set
            // from an earlier gesture only records the anchor here, and later MOVE events can
            // drag.
            if (event.action == MotionEvent.ACTION_DOWN) { //按下时重置，isHandering 为true 时无法滑动
                isHandering = false
                moveX = event.x
                moveY = event.y
            }
            // Any event seen with more than one pointer marks the gesture as handled, so dragging
            // stays off until the next ACTION_DOWN.
            if (event.pointerCount > 1 && (event.action != MotionEvent.ACTION_UP || event.action != MotionEvent.ACTION_POINTER_UP || event.action != MotionEvent.ACTION_CANCEL)) {
                isHandering = true
            }

            return true
        }
        return super.onTouchEvent(event)
    }

    //重置旋转角度
    fun reset() {
        // Clears only the stored angle; the image keeps its rotation until rotate is called again.
        mDegree = 0f
    }

    //旋转
    fun rotate(degree: Float) {
        // 原来的角度 + 新的角度
        mDegree += degree
        largeImageViewTarget.view.rotation = mDegree

        invalidate()
        checkBorad()
        setPicStickerRatioParam()
    }

    /**
     * 设置贴纸的坐标，缩放，旋转参数
     */
    fun setPicStickerRatioParam() {
        val parent = parent
        val height = measuredHeight
        val width = measuredWidth
        if (parent is ViewGroup && width > 1 && height > 1 && isCanModify()) {
            val parent = parent as ViewGroup
            val parentW = parent.width
            val parentH = parent.height
            currentstickerBean?.rotate = mDegree
            currentstickerBean?.startXRatio = x / parentW
            currentstickerBean?.startYRatio = y / parentH
            currentstickerBean?.widthRatio = largeImageViewTarget.view.layoutParams.width.toFloat() / parentW
            currentstickerBean?.heightRatio = largeImageViewTarget.view.layoutParams.height.toFloat() / parentH
        } else {
            postDelayed({ setPicStickerRatioParam() }, 500)
        }
    }

    //设置缩放 对应缩放比例
    fun setScale(scale: Float) {

        val innerView = (largeImageViewTarget.view as UpdateImageView)
        val targetView = largeImageViewTarget.view

        val imageH: Int = innerView.imageView.drawable?.intrinsicHeight ?: 0
        val imageW: Int = innerView.imageView.drawable?.intrinsicWidth ?: 0
        val viewW = targetView.width
        val viewH = targetView.height
        if (viewW > 0 && viewH > 0 && imageH > 0 && imageW > 0) {
            val newW: Int = (viewW * scale).toInt()
            val newH = newW * imageH / imageW
            setViewInfo(newW, newH)

            invalidate()
            checkBorad()

            setPicStickerRatioParam()
        }
    }

    fun setStickerBean(stickerTemp: AddStickerView.AddStickerBean) {
        // The bean is stored before positioning, so the load callback and later ratio updates
        // write into this same object.
        this.currentstickerBean = stickerTemp
        this.setPosition(stickerTemp)
        // Skips the Glide request when the hosting activity is already destroyed.
        if (!AppUtils.findContextActivity(context).isDestroyed) {
            val loadSrc = stickerTemp.stickerBean?.image ?: ""
            Glide.with(this).asFile().load(loadSrc).into(largeImageViewTarget)
        }
    }

    /**
     * The outer frame wraps its content while the inner view gets the explicit pixel size. The
     * pivot comes from the frame's last measured size, before the new layout pass.
     */
    fun setViewInfo(newW: Int, newH: Int) {
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT

        largeImageViewTarget!!.view.layoutParams.width = newW
        largeImageViewTarget!!.view.layoutParams.height = newH
        largeImageViewTarget!!.view.layoutParams = largeImageViewTarget!!.view.layoutParams
        pivotX = (measuredWidth / 2).toFloat()
        pivotY = (measuredHeight / 2).toFloat()

        invalidate() //刷新
    }

    /**
     * onStickerMoving fires on each drag MOVE, and onStickerMoveFinish fires for any other action
     * handled while no gesture is active.
     */
    interface OnStickerMoveListener {

        // 贴纸移动中的触发
        fun onStickerMoving(stickerView: StickerPicView, event: MotionEvent)

        // 贴纸松手，移动完成触发
        fun onStickerMoveFinish(stickerView: StickerPicView, event: MotionEvent)
    }

}
