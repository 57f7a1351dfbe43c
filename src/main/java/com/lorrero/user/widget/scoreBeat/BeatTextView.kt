/*
 * Shows a whole-number percentage as a large number followed by a small "%" sign, bottom-centred
 * over a drawable background. init builds the child views in code: a horizontal LinearLayout
 * aligned to the bottom centre, holding the number TextView and then the "%" TextView. setPrecent
 * afterwards rewrites only the number. A helper can trace a bubble outline with a downward point
 * into a Path, using the current size.
 */
package com.lorrero.user.widget.scoreBeat

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.os.Build
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.RequiresApi
import com.lorrero.base.util.DensityUtils
import com.lorrero.base.util.FontUtil
import com.lorrero.user.R

class BeatTextView : RelativeLayout {
    private lateinit var precentTextView: TextView

    companion object {
        val STROKE_WIDTH = DensityUtils.dp2px(1.5f)
    }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context, attrs)
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        init(context, attrs)
    }

    private fun init(context: Context, attrs: AttributeSet?) {
        setWillNotDraw(false)
        val linearLayout = LinearLayout(context)
        addView(linearLayout)
        linearLayout.setOrientation(LinearLayout.HORIZONTAL)
        // Bottom gravity lines up the 22 sp number and the 10 sp sign on their bottom edges.
        linearLayout.setGravity(Gravity.BOTTOM)
        // The cast holds because addView has just given the LinearLayout generated
        // RelativeLayout.LayoutParams; before addView this would be null.
        val layoutParams = linearLayout.getLayoutParams() as RelativeLayout.LayoutParams
        layoutParams.width = RelativeLayout.LayoutParams.WRAP_CONTENT
        layoutParams.height = RelativeLayout.LayoutParams.WRAP_CONTENT
        layoutParams.bottomMargin = DensityUtils.dp2px(5f).toInt()
        layoutParams.addRule(ALIGN_PARENT_BOTTOM, TRUE)
        layoutParams.addRule(CENTER_HORIZONTAL, TRUE)
        linearLayout.setLayoutParams(layoutParams)

        precentTextView = TextView(context)
        linearLayout.addView(precentTextView)
        precentTextView.setTextSize(22f)
        precentTextView.setText("0")
        precentTextView.setTextColor(resources.getColor(R.color.color_FFFFFF))
        val typeface = FontUtil.getAlibabaPuHuiTiHeavy(context)
        precentTextView.setTypeface(typeface)
        // Non-null only because the TextView was added to linearLayout first; the same order
        // applies to the "%" view.
        val layoutParams1 = precentTextView.getLayoutParams()
        layoutParams1.width = RelativeLayout.LayoutParams.WRAP_CONTENT
        layoutParams1.height = RelativeLayout.LayoutParams.WRAP_CONTENT
        precentTextView.setLayoutParams(layoutParams1)

        val textView1 = TextView(context)
        linearLayout.addView(textView1)
        textView1.setTextSize(10f)
        textView1.setText("%")
        textView1.setTextColor(resources.getColor(R.color.color_FFFFFF))
        textView1.setTypeface(FontUtil.getAlibabaPuHuiTiHeavy(context))
        val layoutParams2 = textView1.getLayoutParams()
        layoutParams2.width = RelativeLayout.LayoutParams.WRAP_CONTENT
        layoutParams2.height = RelativeLayout.LayoutParams.WRAP_CONTENT
        textView1.setLayoutParams(layoutParams2)
        setBackgroundResource(R.drawable.bg_beat_score_precent)
    }

    /**
     * Leaves the path untouched until the view has a size. It traces clockwise from the top
     * centre: across the top, down the right side to tipY, curving into the point at the bottom
     * centre, then up the left side and back. sp is half of sw so a stroke of width sw stays
     * inside the view. With h = 40 the sides end at 30, and the point reaches 40 − sp.
     */
    private fun setPathPoint(path: Path) {
        val w: Int = getWidth()
        val h: Int = getHeight()

        if (h > 0 && w > 0) {
            val r = DensityUtils.dp2px(1.6f)
            val sw = DensityUtils.dp2px(2.5f)

            val sp = sw.div(2)

            val tipY = h * 3 / 4f
            val tipOffset = 2 * sw / 3

            path.moveTo((w / 2f), sp)
            path.lineTo(w - r - sp, sp)
            path.quadTo(
                w - sp, sp,
                w - sp, r + sp
            )
            path.lineTo(w - sp, tipY)
            path.quadTo(
                w - sp - sw, tipY + sw,
                w - sp - tipOffset, tipY + tipOffset
            )
            // Apex of the point at the bottom centre.
            path.lineTo(w.div(2f), h - sp)
            path.lineTo(sp + tipOffset, tipY + tipOffset)
            path.quadTo(
                sw + sp, tipY + sw,
                sp, tipY
            )
            path.lineTo(sp, r + sp)
            path.quadTo(
                sp, r, r + sp, sp
            )
            path.close()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
    }

    /**
     * Expects a fraction; it multiplies by 100 and truncates, so 0.456 shows 45 and 0.999 shows
     * 99.
     */
    fun setPrecent(precent: Float) {
        precentTextView.setText((precent.times(100)).toInt().toString())
    }
}
