/*
 * Cuts rounded corners into a view and builds its background. Corner radii and the colour
 * resources come from RoundAngleLayout attributes, and each corner falls back to the shared radius
 * attribute. The owning view calls dispatchDraw to open a layer, draws itself, calls the four
 * corner methods to erase a wedge outside a quarter circle at each corner, then restores the
 * canvas. The background setters rebuild a RippleCreator background that uses only the top-left
 * radius, while the corner setters change only the drawn mask.
 */
package com.lorrero.base.widget.round

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

import androidx.annotation.ColorRes

import com.lorrero.base.R
import com.lorrero.base.util.DensityUtils

import com.keven.ripple.ripple.RippleCreator

class RoundViewHelper {

    private val mRoundView: View
    private val roundPaint: Paint
    private val imagePaint: Paint
    //四个角
    private var topLeftRadius: Float = 0f
    private var topRightRadius: Float = 0f
    private var bottomLeftRadius: Float = 0f
    private var bottomRightRadius: Float = 0f

    /**
     * These hold colour resource ids, not colour values; both default to the transparent resource.
     */
    @ColorRes private var backgroundColorId = R.color.color_transparent
    @ColorRes private var stokenColorId = R.color.color_transparent
    /**
     * Holds the attribute dimension after DensityUtils.pxTodp, but setStokenWidth stores its
     * argument unconverted.
     */
    private var stokenWidth = 0

    /**
     * A holder for four corner radii in pixels; the one-argument constructor gives every corner
     * the same value.
     */
    class CornerSetting {
        var topLeftPx = 0f
        var topRightPx = 0f
        var bottomLeftPx = 0f
        var bottomRightPx = 0f

        constructor()
        constructor(topLeft: Float, topRight: Float, bottomLeft: Float, bottomRight: Float) {
            this.topLeftPx = topLeft
            this.topRightPx = topRight
            this.bottomLeftPx = bottomLeft
            this.bottomRightPx = bottomRight
        }

        constructor(radius: Float) {
            this.topLeftPx = radius
            this.topRightPx = radius
            this.bottomLeftPx = radius
            this.bottomRightPx = radius
        }
    }

    /**
     * Returns a new object each call, so changing it has no effect until it is passed to
     * setCornerSetting.
     */
    fun cornerSetting(): CornerSetting {
        return CornerSetting(topLeftRadius, topRightRadius, bottomLeftRadius, bottomRightRadius)
    }


    constructor(context: Context, attrs: AttributeSet?, roundView: View) {
        this.mRoundView = roundView
        // Without this, a view that skips drawing would never reach the corner masking.
        roundView.setWillNotDraw(false)
        if (attrs != null) {
            val ta = context.obtainStyledAttributes(attrs, R.styleable.RoundAngleLayout)
            // Example: radius=8dp with topLeftRadius=0 gives a square top-left corner and 8dp on
            // the other three.
            val radius = ta.getDimension(R.styleable.RoundAngleLayout_radius, 0f)
            topLeftRadius = ta.getDimension(R.styleable.RoundAngleLayout_topLeftRadius, radius)
            topRightRadius = ta.getDimension(R.styleable.RoundAngleLayout_topRightRadius, radius)
            bottomLeftRadius = ta.getDimension(R.styleable.RoundAngleLayout_bottomLeftRadius, radius)
            bottomRightRadius = ta.getDimension(R.styleable.RoundAngleLayout_bottomRightRadius, radius)
            backgroundColorId = ta.getResourceId(R.styleable.RoundAngleLayout_backgroundColor, R.color.color_transparent)
            stokenColorId = ta.getResourceId(R.styleable.RoundAngleLayout_stokenColor, R.color.color_transparent)
            stokenWidth = DensityUtils.pxTodp(ta.getDimension(R.styleable.RoundAngleLayout_stokenWidth, 0f))
            ta.recycle()
        }
        roundPaint = Paint()
        roundPaint.color = Color.WHITE
        roundPaint.isAntiAlias = true
        roundPaint.style = Paint.Style.FILL
        // Under DST_OUT only the source alpha counts, so this opaque fill clears the layer
        // wherever a corner path covers it.
        roundPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
        imagePaint = Paint()
        imagePaint.xfermode = null
        setBg()
    }

    /**
     * Example with topLeftRadius 10: the path runs from (0,10) to (0,0) to (10,0). It then arcs
     * counter-clockwise on the circle in (0,0,20,20) back to (0,10), covering the 10 by 10 square
     * minus the quarter disc.
     */
    fun drawTopLeft(canvas: Canvas) {
        if (topLeftRadius > 0) {
            val path = Path()
            path.moveTo(0f, topLeftRadius)
            path.lineTo(0f, 0f)
            path.lineTo(topLeftRadius, 0f)
            path.arcTo(RectF(0f, 0f, topLeftRadius * 2, topLeftRadius * 2), -90f, -90f)
            path.close()
            canvas.drawPath(path, roundPaint)
        }
    }

    /**
     * This mirrors drawTopLeft at the right edge: the arc runs from (width, r) up to (width-r, 0).
     * It reads the view's current width, so it gives the right shape only after layout.
     */
    fun drawTopRight(canvas: Canvas) {
        if (topRightRadius > 0) {
            val width = mRoundView.width
            val path = Path()
            path.moveTo((width - topRightRadius).toFloat(), 0f)
            path.lineTo(width.toFloat(), 0f)
            path.lineTo(width.toFloat(), topRightRadius)
            path.arcTo(RectF((width - 2 * topRightRadius).toFloat(), 0f, width.toFloat(), (2 * topRightRadius).toFloat()), 0f, -90f)
            path.close()
            canvas.drawPath(path, roundPaint)
        }
    }

    /**
     * The same wedge at the bottom-left: the arc goes from the bottom point (r, height) round to
     * the left point (0, height-r).
     */
    fun drawBottomLeft(canvas: Canvas) {
        if (bottomLeftRadius > 0) {
            val height = mRoundView.height
            val path = Path()
            path.moveTo(0f, (height - bottomLeftRadius).toFloat())
            path.lineTo(0f, height.toFloat())
            path.lineTo(bottomLeftRadius, height.toFloat())
            path.arcTo(RectF(0f, (height - 2 * bottomLeftRadius).toFloat(), (2 * bottomLeftRadius).toFloat(), height.toFloat()), 90f, 90f)
            path.close()
            canvas.drawPath(path, roundPaint)
        }
    }

    /**
     * The bottom-right wedge runs from (width-r, height) to the corner, up to (width, height-r),
     * then along the arc back to the bottom point.
     */
    fun drawBottomRight(canvas: Canvas) {
        if (bottomRightRadius > 0) {
            val height = mRoundView.height
            val width = mRoundView.width
            val path = Path()
            path.moveTo((width - bottomRightRadius).toFloat(), height.toFloat())
            path.lineTo(width.toFloat(), height.toFloat())
            path.lineTo(width.toFloat(), (height - bottomRightRadius).toFloat())
            path.arcTo(RectF((width - 2 * bottomRightRadius).toFloat(), (height - 2 * bottomRightRadius).toFloat(), width.toFloat(), height.toFloat()), 0f, 90f)
            path.close()
            canvas.drawPath(path, roundPaint)
        }
    }

    /**
     * Opens a layer the size of the canvas. One canvas.restore must balance it after the corners
     * are drawn, as RoundTextView.draw does.
     */
    fun dispatchDraw(canvas: Canvas) {
        canvas.saveLayer(RectF(0f, 0f, canvas.width.toFloat(), canvas.height.toFloat()), imagePaint, Canvas.ALL_SAVE_FLAG)
    }

    fun setBackgroundColorId(@ColorRes backgroundColorId: Int) {
        this.backgroundColorId = backgroundColorId
        RippleCreator.Builder(mRoundView.context).backgroundColor(this.backgroundColorId).radius(DensityUtils.pxTodp(topLeftRadius))
            .pressedColor(R.color.color_4D000000)
            .selectedColor(R.color.black_item_select)
            .strokeColor(this.stokenColorId)
            .strokeWidth(this.stokenWidth)
            .build().applyTo(mRoundView)
    }


    /**
     * Builds the background from the current colour ids, the stroke width and the top-left radius
     * passed through DensityUtils.pxTodp, then hands it to applyTo on the view. The other three
     * radii are not used here.
     */
    fun setBg() {
        RippleCreator.Builder(mRoundView.context).backgroundColor(this.backgroundColorId).radius(DensityUtils.pxTodp(topLeftRadius))
            .pressedColor(R.color.color_4D000000)
            .selectedColor(R.color.black_item_select)
            .strokeColor(this.stokenColorId)
            .strokeWidth(this.stokenWidth)
            .build().applyTo(mRoundView)
    }


    /**
     * 设置四个角的弧度
     *
     * @param radius 半径
     */
    fun setRadius(radius: Float) {
        topLeftRadius = radius
        topRightRadius = radius
        bottomLeftRadius = radius
        bottomRightRadius = radius
        // Only this setter and the colour and stroke setters rebuild the background; the
        // per-corner setters below skip it.
        setBg()
        mRoundView.requestLayout()
    }

    /**
     * Replaces only the masked corners; the background keeps the radius it was last built with.
     */
    fun setCornerSetting(cornerSetting: CornerSetting) {
        topLeftRadius = cornerSetting.topLeftPx
        topRightRadius = cornerSetting.topRightPx
        bottomLeftRadius = cornerSetting.bottomLeftPx
        bottomRightRadius = cornerSetting.bottomRightPx
        mRoundView.requestLayout()
        mRoundView.invalidate()
    }

    fun setTopLeftRadius(topLeftRadius: Float) {
        this.topLeftRadius = topLeftRadius
        mRoundView.requestLayout()
        mRoundView.invalidate()
    }

    fun setTopRightRadius(topRightRadius: Float) {
        this.topRightRadius = topRightRadius
        mRoundView.requestLayout()
        mRoundView.invalidate()
    }

    fun setBottomLeftRadius(bottomLeftRadius: Float) {
        this.bottomLeftRadius = bottomLeftRadius
        mRoundView.requestLayout()
        mRoundView.invalidate()
    }

    fun setBottomRightRadius(bottomRightRadius: Float) {
        this.bottomRightRadius = bottomRightRadius
        mRoundView.requestLayout()
        mRoundView.invalidate()
    }

    fun setStokenColorId(@ColorRes stokenColorId: Int) {
        this.stokenColorId = stokenColorId
        RippleCreator.Builder(mRoundView.context).backgroundColor(this.backgroundColorId).radius(DensityUtils.pxTodp(topLeftRadius))
            .pressedColor(R.color.color_4D000000)
            .selectedColor(R.color.black_item_select)
            .strokeColor(this.stokenColorId)
            .strokeWidth(this.stokenWidth)
            .build().applyTo(mRoundView)
    }

    fun setStokenWidth(stokenWidth: Int) {
        this.stokenWidth = stokenWidth
        RippleCreator.Builder(mRoundView.context).backgroundColor(this.backgroundColorId).radius(DensityUtils.pxTodp(topLeftRadius))
            .pressedColor(R.color.color_4D000000)
            .selectedColor(R.color.black_item_select)
            .strokeColor(this.stokenColorId)
            .strokeWidth(this.stokenWidth)
            .build().applyTo(mRoundView)
    }
}
