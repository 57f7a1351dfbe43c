/*
 * Draws a horizontal score bar as 50 vertical round-capped segments ("lumps") inside a rounded,
 * outlined background, and animates how many of them are filled. Geometry, lump width and
 * gradients are built once by a global-layout listener, after the view first has a nonzero size.
 * onDraw then layers the background fill, the bottom stroke, the outline, all 50 dim lumps and
 * finally the filled lumps. Setting progressPrecent restarts a ValueAnimator from 0 to the target.
 * Its updates store the current fraction, trigger a redraw and report the x of the last filled
 * lump to OnScrollProgressListener. When the hosting lifecycle is destroyed, the animator is
 * cancelled and dropped along with the listener.
 */
package com.lorrero.user.widget.scoreBeat

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import android.os.Build
import android.util.AttributeSet
import android.view.ViewTreeObserver
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import androidx.annotation.RequiresApi
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.lorrero.base.util.AppUtils
import com.lorrero.base.util.DensityUtils
import com.lorrero.user.R

/**
 * 评分 横向进度条
 */
class BeatProgressView : FrameLayout {

    companion object {
        /**
         * Width of both outline strokes; the background rects are inset by half of it.
         */
        val STROKE_WIDTH = DensityUtils.dp2px(2f)
        /**
         * Vertical length of each lump's line; the round caps add half the lump width beyond each
         * end.
         */
        private val PROGRESS_HEIGHT = DensityUtils.dp2px(8.5f)
        /**
         * Number of lumps; the lump width is derived from it so that 50 lumps and 49 equal gaps
         * span the content width.
         */
        private val PROGRESS_COUNT = 50
    }

    /**
     * Callbacks from the fill animation; xPoint is the truncated x, in this view's coordinates, of
     * the centre of the last filled lump.
     */
    interface OnScrollProgressListener {
        fun onFinishScroll(precent: Float,xPoint: Int)

        fun onStartScroll(xPoint: Int)

        fun onCurProgressPrecent(precent: Float, xPoint: Int)
    }

    lateinit var bgPaint: Paint
    private var valueAnimator: ValueAnimator? = null

    lateinit var progressPaint: Paint
    private var progressColor: LinearGradient? = null
    private var bgProgressColor: LinearGradient? = null

    private var bgRect: RectF? = null
    private var bgColor: LinearGradient? = null

    private var stokenColor: LinearGradient? = null

    private var bottomStrokeRect: RectF? = null
    private var bottomStokenColor: LinearGradient? = null

    private lateinit var bgPath: Path
    private lateinit var bgStokenPath: Path
    private lateinit var bgBottomStokenPath: Path

    var onScrollProgressListener: OnScrollProgressListener? = null
    /**
     * Fraction actually drawn, advanced by the animator; progressPrecent holds the target.
     */
    private var curProgressPrecent: Float = 0f
    /**
     * Target fill fraction, expected in 0..1; assigning it restarts the animation from empty even
     * when the value is unchanged.
     */
    var progressPrecent: Float = 0f
        set(value) {
            field = value
            // Reset so that no lumps are filled until the delayed animation starts advancing.
            curProgressPrecent = 0f
            // Cancelling a running animation fires onAnimationCancel and then onAnimationEnd, and
            // each reports onFinishScroll with the new target, since the field is already set.
            valueAnimator?.cancel()
            // Duration scales with the target: 0.5 gives 1000 ms and 1.0 gives 2000 ms. After
            // close() the animator is null, so these calls do nothing and only the redraw remains.
            valueAnimator?.duration = (2000 * value).toLong()
            valueAnimator?.setFloatValues(0f, value)
            valueAnimator?.startDelay = 400
            valueAnimator?.start()
            postInvalidate()
        }

    /**
     * Kept in a field so the listener can unregister itself once the sizes are known.
     */
    private lateinit var mGoldenListener: ViewTreeObserver.OnGlobalLayoutListener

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

    /**
     * Runs on ON_DESTROY of the host lifecycle.
     */
    private fun close() {
        valueAnimator?.cancel()
        valueAnimator = null
        onScrollProgressListener = null
    }

    private fun drawBg(canvas: Canvas?) {
        // strokeWidth is not set here, so the fill's edge uses what the previous frame left: 0 on
        // the first draw and STROKE_WIDTH afterwards.
        bgPaint.style = Paint.Style.FILL_AND_STROKE
        bgPaint.shader = bgColor

        // bgRect stays null until the layout listener has run, so nothing is drawn before then;
        // the corner radius is half the view height.
        bgRect?.also {
            bgPath.reset()
            bgPath.addRoundRect(it, height.toFloat() / 2, height.toFloat() / 2, Path.Direction.CCW)
            canvas?.drawPath(bgPath, bgPaint)
        }
    }

    /**
     * Paints every lump with the flat track shader; drawProgress then overdraws the filled prefix.
     */
    private fun drawBgProgress(canvas: Canvas?) {
        progressPaint.shader = bgProgressColor
        for (index in 0 until PROGRESS_COUNT) {
            drawLump(canvas, index, progressPaint)
        }
    }

    // Center x of the lump at index; lumps are separated by a gap of one lump width
    fun getLumpX(index: Int, lumpWidth: Float): Float =
        index * lumpWidth * 2 + paddingLeft + lumpWidth

    /**
     * Draws one lump as a vertical line, as wide as the paint's strokeWidth, centred vertically.
     * With a height of 40 px and a PROGRESS_HEIGHT of 17 px, the line runs from y 11.5 to 28.5.
     */
    private fun drawLump(canvas: Canvas?, index: Int, paint: Paint) {
        val startPadding = PROGRESS_HEIGHT
        val endPadding = (height - startPadding) / 2
        val startX = getLumpX(index, paint.strokeWidth)
        canvas?.drawLine(startX, endPadding, startX, startPadding + endPadding, paint)
    }

    private fun drawProgress(canvas: Canvas?) {
        progressPaint.shader = progressColor
        // Truncates toward zero, so 0.37 of 50 = 18.5 fills 18 lumps; a fraction of 1 fills all
        // 50.
        val progressCount = (curProgressPrecent * PROGRESS_COUNT).toInt()
        for (index in 0 until progressCount) {
            drawLump(canvas, index, progressPaint)
        }
    }

    private fun drawStoken(canvas: Canvas?) {
        bgPaint.style = Paint.Style.STROKE
        bgPaint.shader = stokenColor
        bgPaint.strokeWidth = STROKE_WIDTH
        bgRect?.also {
            bgStokenPath.reset()
            bgStokenPath.addRoundRect(
                it,
                height.toFloat() / 2,
                height.toFloat() / 2,
                Path.Direction.CCW
            )
            canvas?.drawPath(bgStokenPath, bgPaint)
        }
    }

    /**
     * Same shape as the outline, but on a rect shifted 3 px up. Its shader is transparent down to
     * 55% of the height, so only the lower part shows.
     */
    private fun drwBottomStroke(canvas: Canvas?) {
        bgPaint.style = Paint.Style.STROKE
        bgPaint.shader = bottomStokenColor
        bgPaint.strokeWidth = STROKE_WIDTH
        bottomStrokeRect?.also {
            bgBottomStokenPath.reset()
            bgBottomStokenPath.addRoundRect(
                it,
                height.toFloat() / 2,
                height.toFloat() / 2,
                Path.Direction.CCW
            )
            canvas?.drawPath(bgBottomStokenPath, bgPaint)
        }
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        // Each step paints over the previous one, so the filled lumps must come last.
        drawBg(canvas)
        drwBottomStroke(canvas)
        drawStoken(canvas)
        drawBgProgress(canvas)
        drawProgress(canvas)
    }

    private fun init(context: Context, attrs: AttributeSet?) {
        setWillNotDraw(false)
        progressPaint = Paint()
        progressPaint.isAntiAlias = true
        progressPaint.strokeWidth = 0f
        progressPaint.strokeCap = Paint.Cap.ROUND

        bgPaint = Paint()
        bgPaint.isAntiAlias = true

        bgPath = Path()
        bgStokenPath = Path()
        bgBottomStokenPath = Path()
        // Fires on every layout pass until width and height are both positive, then removes
        // itself; later size changes do not rebuild the rects, shaders or lump width.
        mGoldenListener = ViewTreeObserver.OnGlobalLayoutListener {
            if (width > 0 && height > 0) {
                // Lump and gap widths are equal: content width / 99. With 990 px of content each
                // is 10 px, so lump i is centred at paddingLeft + 20i + 10 and lump 49 at
                // paddingLeft + 990.
                progressPaint.strokeWidth =
                    (this.width - paddingLeft - paddingRight).toFloat() / (PROGRESS_COUNT * 2 - 1)

                // Insetting by half the stroke keeps the outline within the view bounds.
                val padding = STROKE_WIDTH / 2
                bgRect = RectF(padding, padding, width - padding, height - padding)
                bottomStrokeRect =
                    RectF(
                        padding,
                        padding - 3f,
                        width - padding,
                        height - padding - 3f
                    )
                // Horizontal gradient across the full width; each filled lump takes the colour at
                // its own x.
                progressColor = LinearGradient(
                    0f,
                    height / 2f,
                    width.toFloat(),
                    height / 2f,
                    intArrayOf(Color.parseColor("#2E91FF"), Color.parseColor("#40FCFD")),
                    floatArrayOf(0f, 1f),
                    Shader.TileMode.REPEAT
                )
                // Both stops are equal, so the track lumps are one flat colour.
                bgProgressColor = LinearGradient(
                    0f,
                    height / 2f,
                    width.toFloat(),
                    height / 2f,
                    intArrayOf(Color.parseColor("#343649"), Color.parseColor("#343649")),
                    floatArrayOf(0f, 1f),
                    Shader.TileMode.REPEAT
                )
                bottomStokenColor = LinearGradient(
                    this.width / 2f,
                    0f,
                    this.width / 2f,
                    height.toFloat(),
                    intArrayOf(
                        resources.getColor(R.color.color_transparent),
                        resources.getColor(R.color.color_transparent),
                        Color.parseColor("#3B7982")
                    ),
                    floatArrayOf(0f, 0.55f, 1f),
                    Shader.TileMode.REPEAT
                )
                stokenColor = LinearGradient(
                    this.width / 2f,
                    0f,
                    this.width / 2f,
                    height.toFloat(),
                    intArrayOf(
                        Color.parseColor("#313350"),
                        Color.parseColor("#313350")
                    ),
                    floatArrayOf(0f, 0.1f),
                    Shader.TileMode.REPEAT
                )
                bgColor = LinearGradient(
                    this.width / 2f,
                    0f,
                    this.width / 2f,
                    height.toFloat(),
                    intArrayOf(
                        Color.parseColor("#191A26"),
                        Color.parseColor("#191A26")
                    ),
                    floatArrayOf(0f, 0.1f),
                    Shader.TileMode.REPEAT
                )
                viewTreeObserver.removeOnGlobalLayoutListener(mGoldenListener)
            }
        }
        viewTreeObserver.addOnGlobalLayoutListener(mGoldenListener)

        // Created once here; the progressPrecent setter only reconfigures and restarts it.
        valueAnimator = ValueAnimator()
        valueAnimator?.interpolator = AccelerateDecelerateInterpolator()
        valueAnimator?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator?) {
            }

            override fun onAnimationEnd(animation: Animator?) {
                // Reports the x of lump (50 × target) − 1; for a target of 0 the index is −1,
                // which gives paddingLeft minus one lump width.
                onScrollProgressListener?.onFinishScroll(progressPrecent, getLumpX((PROGRESS_COUNT * progressPrecent).toInt() - 1, progressPaint.strokeWidth).toInt())
            }

            override fun onAnimationCancel(animation: Animator?) {
                onScrollProgressListener?.onFinishScroll(progressPrecent, getLumpX((PROGRESS_COUNT * progressPrecent).toInt() - 1, progressPaint.strokeWidth).toInt())
            }

            override fun onAnimationStart(animation: Animator?) {
                // Reports the first lump's centre, paddingLeft plus one lump width.
                onScrollProgressListener?.onStartScroll(getLumpX(0, progressPaint.strokeWidth).toInt())
            }
        })
        valueAnimator?.addUpdateListener {
            val anValue = it?.animatedValue
            if (anValue is Float) {
                curProgressPrecent = anValue
                // Uses the same truncation as drawProgress, so the reported x matches the last
                // lump drawn in the coming frame.
                onScrollProgressListener?.onCurProgressPrecent(anValue, getLumpX((PROGRESS_COUNT * anValue).toInt() - 1, progressPaint.strokeWidth).toInt())
                postInvalidate()
            }
        }

        // Registered only when AppUtils finds a lifecycle owner for the context; otherwise nothing
        // here calls close().
        AppUtils.findContextLifeOwner(context)?.lifecycle?.addObserver(object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            fun destory(lifeOwner: LifecycleOwner) = close()
        })
    }
}
