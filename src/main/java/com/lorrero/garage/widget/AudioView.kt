package com.lorrero.garage.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import kotlin.math.abs

/**
 * Draws the engine sound's wave as vertical bars, one per byte of the last capture (a null capture
 * clears it).
 */
class AudioView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    View(context, attrs, defStyleAttr) {

    private var waveData: ByteArray? = null
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#9C9C9C")
    }

    fun setWaveData(data: ByteArray?) {
        waveData = data
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val data = waveData ?: return
        if (data.isEmpty() || width == 0) return
        val barWidth = width.toFloat() / data.size
        paint.strokeWidth = maxOf(1f, barWidth / 2)
        val middle = height / 2f
        for (i in data.indices) {
            // at least 1 px, so silence still shows as a line
            val half = maxOf(1f, abs(data[i].toInt()) / 128f * middle)
            val x = i * barWidth + barWidth / 2
            canvas.drawLine(x, middle - half, x, middle + half, paint)
        }
    }
}
