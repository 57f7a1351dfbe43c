/*
 * Draws a TextView whose corners are cut round by RoundViewHelper, which also builds its
 * background from styled attributes.
 */
package com.lorrero.base.widget.round

import android.content.Context
import android.graphics.Canvas
import android.os.Build
import android.util.AttributeSet
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.annotation.RequiresApi

/**
 * TextView背景圆角和 锯齿
 */
open class RoundTextView : TextView {

    /**
     * Set in init, which each constructor calls, so it exists before the first draw.
     */
    lateinit var roundViewHelper: RoundViewHelper

    constructor(context: Context) : this(context, null, 0)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context, attrs)
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        init(context, attrs)
    }

    private fun init(context: Context, attrs: AttributeSet?) {
        roundViewHelper = RoundViewHelper(context, attrs, this)
    }

    /**
     * The order matters. The helper opens an offscreen layer, the text view paints into it, and
     * the four corner paths then erase its corners with their DST_OUT paint. Only after that does
     * the restore composite the trimmed layer. Drawing the corners before super.draw would leave
     * nothing to erase.
     */
    override fun draw(canvas: Canvas) {
        roundViewHelper.dispatchDraw(canvas)
        super.draw(canvas)
        // 处理锯齿,一像素误差
        roundViewHelper.drawTopLeft(canvas)
        roundViewHelper.drawTopRight(canvas)
        roundViewHelper.drawBottomLeft(canvas)
        roundViewHelper.drawBottomRight(canvas)
        // 恢复 RoundViewHelper.dispatchDraw 中保存的图层
        canvas.restore()
    }

    fun setBackgroundColorId(@ColorRes backgroundColorId: Int) {
        roundViewHelper.setBackgroundColorId(backgroundColorId)
    }

    /**
     * 设置四个角的弧度
     *
     * @param radius 半径
     */
    fun setRadius(radius: Float) {
        roundViewHelper.setRadius(radius)
    }
}
