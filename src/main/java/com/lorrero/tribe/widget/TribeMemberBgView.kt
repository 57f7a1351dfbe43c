/*
 * Fills the view with a solid four-sided shape whose top edge slopes from the top-left corner down
 * to 40px on the right edge, giving a slanted top. The paint and path are created once in init and
 * reused on every draw. setColor replaces the fill colour and schedules a redraw.
 */
package com.lorrero.tribe.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.os.Build
import android.util.AttributeSet
import android.view.View

import androidx.annotation.ColorInt
import androidx.annotation.RequiresApi

import com.lorrero.tribe.R

class TribeMemberBgView : View {

    lateinit var paint: Paint
    lateinit var path: Path

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context)
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        init(context)
    }

    private fun init(context: Context) {
        // Clears the will-not-draw flag so that onDraw is called for this view.
        setWillNotDraw(false)
        paint = Paint()
        // The starting fill colour comes from resources. setColor can replace it later.
        paint.color = context.resources.getColor(R.color.color_454545)
        paint.style = Paint.Style.FILL
        paint.isAntiAlias = true
        path = Path()
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        val width = width.toFloat()
        val height = height.toFloat()
        // Nothing is drawn until layout has given the view a size.
        if (width > 0 && height > 0) {
            // The shared path is reset on each draw so that points do not pile up across frames.
            path.reset()
            path.moveTo(0F, 0F)
            // The 40 is in raw pixels, not dp. Example: a 300×200 view gives the points (0,0),
            // (300,40), (300,200), (0,200).
            path.lineTo(width, 40F)
            path.lineTo(width, height)
            path.lineTo(0F, height)
            path.close()
            canvas?.drawPath(path, paint)
        }
    }

    fun setColor(@ColorInt color: Int) {
        paint.color = color
        // postInvalidate schedules the redraw and can be called from a non-UI thread.
        postInvalidate()
    }
}
