/*
 * A FrameLayout that draws its children and then paints a half circle notch into its left and
 * right edges, giving a ticket-like cut. The notches use missingCornerColor, black by default,
 * which setMissionCornerColor replaces. All drawing happens in dispatchDraw inside one saved
 * layer.
 */
package com.lorrero.feed.ui.feed.list.grid.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.FrameLayout

class TicketLikeSeparator : FrameLayout {
    /**
     * Fill colour of both notches, read on each draw.
     */
    private var missingCornerColor = Color.BLACK

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun dispatchDraw(canvas: Canvas) {
        val clearPaint = Paint()
        clearPaint.setColor(missingCornerColor)
        clearPaint.setAntiAlias(true)
        // The layer covers the whole canvas; children and notches are drawn into it and composited
        // back at restore.
        canvas.saveLayer(RectF(0f, 0f, canvas.width.toFloat(), canvas.height.toFloat()),
                clearPaint, Canvas.ALL_SAVE_FLAG)
        super.dispatchDraw(canvas)
        // Half the height, so each notch is a half circle as tall as the view; a view 20 px tall
        // gets notches 10 px deep.
        val radius: Float = (canvas.getHeight() / (2.0)).toFloat()
        val viewHeight = canvas.getHeight().toFloat()
        val viewWidth = canvas.getWidth().toFloat()
        // 绘制左侧凹陷形状
        val leftPath = Path()
        leftPath.moveTo(0f, 0f)
        leftPath.lineTo(0f, viewHeight)
        val leftArcRect = RectF(-radius, 0f, radius, viewHeight)
        // The oval is centred on the left edge; starting at its bottom and sweeping back through
        // its right side to the top gives the half disc inside the view.
        leftPath.arcTo(leftArcRect, 90f, -180f)
        leftPath.close()
        canvas.drawPath(leftPath, clearPaint)

        // 绘制右侧凹陷形状
        val rightPath = Path()
        rightPath.moveTo(viewWidth, viewHeight)
        rightPath.lineTo(viewWidth, 0f)
        val rightArcRect = RectF(viewWidth - radius, 0f, viewWidth + radius, viewHeight)
        // The oval is centred on the right edge; starting at its top and sweeping through its left
        // side to the bottom gives the inner half disc.
        rightPath.arcTo(rightArcRect, -90f, -180f)
        rightPath.close()
        canvas.drawPath(rightPath, clearPaint)
        canvas.restore()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
    }

    /**
     * Stores the colour used for the notches on later draws.
     */
    fun setMissionCornerColor(color: Int) {
        missingCornerColor = color
        requestLayout()
    }
}
