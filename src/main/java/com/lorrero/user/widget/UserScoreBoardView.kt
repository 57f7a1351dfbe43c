/*
 * Draws a circular score gauge inside a RelativeLayout: a static 260° arc, a full ring of 96 tick
 * marks, a gradient progress arc and a triangular pointer, with text views for the score, a title,
 * the level name and a level caption. Size-dependent setup waits for the first global layout pass
 * in which the view has a size, then squares the view and builds the gradient, the child views and
 * the arc rectangles, all scaled against a 530-unit design width. setUserScore stores the data,
 * works out the score range and starts a one-second ValueAnimator whose frames drive both the
 * score text and the redraws. When the context is a LifecycleOwner, its ON_DESTROY cancels and
 * drops the animator.
 */
package com.lorrero.user.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PaintFlagsDrawFilter
import android.graphics.Path
import android.graphics.RectF
import android.graphics.SweepGradient
import android.graphics.Typeface
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.RequiresApi
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.blankj.utilcode.util.LogUtils
import com.lorrero.base.entity.user.UserScoreBean
import com.lorrero.base.util.DensityUtils
import com.lorrero.base.util.FontUtil
import com.lorrero.user.R
import app.context.AppContextHolder

/**
 * desc : 用户成就仪表盘自定义View
 */
class UserScoreBoardView : RelativeLayout {

    private var mPaint: Paint? = null
    private var mColorLong = 0//长线刻度颜色
    private var mColorShort = 0//短线刻度颜色
    private var mSecondPointColor: Int = 0//秒针颜色
    private var mDrawFilter: PaintFlagsDrawFilter? = null//抗锯齿
    private var innerCircleColor = resources.getColor(R.color.color_73FFFFFF)//内圆的颜色
    /**
     * Built by the layout listener around the view centre; drawProgress draws nothing while this
     * is still null.
     */
    private var progressColor: SweepGradient? = null //进度条的颜色
    /**
     * Rectangle of the static arc, filled in by addChildView: inset 85/530 of the width on each
     * side, which gives a radius of 180/530.
     */
    private var inerCircleRect: RectF? = null //内圆
    /**
     * Rectangle of the progress arc: inset 60/530 of the width, which gives a radius of 205/530,
     * just outside the static arc.
     */
    private var progressCircleRect: RectF? = null //进度条圈
    /**
     * Distance from the centre to the pointer tip, 240/530 of the width; the pointer's base
     * corners sit 18 px nearer the centre.
     */
    private var progressNavigationRadio: Float = 0f
    private var mSecondPointWidth: Float = 0.toFloat()//秒针宽度
    private var mPointRadius: Float = 0.toFloat()//指针圆角弧度
    private var mPointEndLength: Float = 0.toFloat()//指针末尾到圆心的距离
    private var mRadius: Float = 0.toFloat()//半径
    private var mGoldenListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    private var scoreTextView: TextView? = null
    /**
     * Current animated score; drawProgress turns it into both the arc sweep and the pointer angle.
     */
    private var currentProgressScore: Int = 0
    private var mUserScoreBean: UserScoreBean? = null
    private var mValueAnimator: ValueAnimator? = null
    /**
     * Span of scores that one full 260° sweep stands for; drawProgress divides by 1 instead when
     * this is 0.
     */
    private var scoreRange: Float = 0f//成绩的范围
    /**
     * Created only when the context is a LifecycleOwner; its ON_DESTROY handler calls close.
     */
    private var mLifecycleObserver: LifecycleObserver? = null


    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context, attrs)
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        init(context, attrs)
    }

    /**
     * Order: attributes and the paint first, then the lifecycle hook and the animator, and last
     * the layout listener that defers everything depending on the measured width.
     */
    fun init(context: Context, attrs: AttributeSet?) {
        obtainStyledAttrs(attrs)
        initPaint()
        // The draw filter adds anti-aliasing and bitmap filtering to every paint used on the
        // canvas in onDraw.
        mDrawFilter = PaintFlagsDrawFilter(
                0, Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)

        (context as? LifecycleOwner)?.run {
            lifecycle.run {
                mLifecycleObserver = object : LifecycleObserver {
                    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
                    fun destory(lifecycleOwner: LifecycleOwner) {
                        close()
                    }
                }
                // Added here at construction; onAttachedToWindow adds the same object again and
                // onDetachedFromWindow removes it, so the ON_DESTROY hook follows the view's
                // attachment.
                addObserver(mLifecycleObserver!!)
            }
        }
        mValueAnimator = ValueAnimator()
        mValueAnimator?.run {
            duration = 1000
        }
        // animatedValue is cast to Int, so values must come from setIntValues as in setUserScore;
        // each frame redraws the gauge and writes the same number into the centre text.
        mValueAnimator?.addUpdateListener {
            currentProgressScore = it.animatedValue as Int
            invalidate()
            scoreTextView?.text = currentProgressScore.toString()

            LogUtils.d(TAG, "currentProgressScore===>$currentProgressScore")
        }
        mValueAnimator?.interpolator = AccelerateDecelerateInterpolator()
        // A ViewGroup skips onDraw by default; without this the gauge itself would not be drawn.
        setWillNotDraw(false)
        //监听视图树变化
        mGoldenListener = ViewTreeObserver.OnGlobalLayoutListener {
            val width = width
            val colors = IntArray(4)
            colors[0] = resources.getColor(R.color.color_41FFFD)
            colors[1] = resources.getColor(R.color.color_2D8EFF)
            colors[2] = resources.getColor(R.color.color_2D8EFF)
            colors[3] = resources.getColor(R.color.color_41FFFD)
            // Four evenly spaced colours whose last equals the first, so the sweep is continuous
            // where it wraps at three o'clock; the centre uses the width for both axes because the
            // height is made equal to it.
            progressColor = SweepGradient(width / 2f, width / 2f, colors, null)

            // Inside run the bare width is the local view width declared above, since a local wins
            // over LayoutParams.width; setLayoutParams is the view's own and requests another
            // layout.
            layoutParams.run {
                height = width
                setLayoutParams(layoutParams)
            }
            initView(context)
            postInvalidate()
        }
        //指定监听器
        viewTreeObserver.addOnGlobalLayoutListener(mGoldenListener)
    }


    /**
     * 获取自定义属性
     *
     * @param attrs
     */
    private fun obtainStyledAttrs(attrs: AttributeSet?) {

        // Each default applies when the attribute is absent; the dimension defaults go through
        // dptoPx so they scale with screen density.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.UserScoreBoardView)
        mSecondPointWidth = typedArray.getDimension(R.styleable.UserScoreBoardView_wb_second_pointer_width, dptoPx(2f))
        mPointRadius = typedArray.getDimension(R.styleable.UserScoreBoardView_wb_pointer_corner_radius, dptoPx(10f))
        mPointEndLength = typedArray.getDimension(R.styleable.UserScoreBoardView_wb_pointer_end_length, dptoPx(10f))
        mSecondPointColor = typedArray.getColor(R.styleable.UserScoreBoardView_wb_second_pointer_color, Color.RED)
        mColorLong = typedArray.getColor(R.styleable.UserScoreBoardView_wb_scale_long_color, Color.argb(225, 225, 225, 225))
        mColorShort = typedArray.getColor(R.styleable.UserScoreBoardView_wb_scale_short_color, Color.argb(225, 225, 225, 225))

        typedArray.recycle()
    }

    /**
     * 初始化画笔
     */
    private fun initPaint() {
        // One Paint is shared by all three draw steps, so each step sets its own stroke width,
        // style, shader or colour before drawing.
        mPaint = Paint()
        mPaint?.run {
            isAntiAlias = true//抗锯齿
            isDither = true//防抖动
            strokeCap = Paint.Cap.SQUARE  //绘制弧线的笔帽
        }

    }

    /**
     * 添加子视图
     */
    private fun addChildView(context: Context, width: Int) {
        //获取资产
        val assetManager = AppContextHolder.getContext().assets
        //由asset中获取字体
        val typeface = FontUtil.getBEBASTypeface(context)

        // Every size below is the width parameter scaled from the 530-unit design, e.g. a width of
        // 1060 px gives the title a 294 px top margin; text sizes are converted with
        // DensityUtils.pxTodp and then read by setTextSize as sp.
        scoreTextView = TextView(context)

        scoreTextView?.setTextSize(DensityUtils.pxTodp(width * 12 / 53f).toFloat())//设置大小
        scoreTextView?.setTextColor(resources.getColor(R.color.color_FFFFFF))//设置颜色
        // This id is the anchor that the blue divider is placed BELOW.
        scoreTextView?.id = R.id.score_text_id
        scoreTextView?.setText(" ")
        scoreTextView?.setTypeface(typeface)

        addView(scoreTextView)


        // addView gives the child RelativeLayout.LayoutParams, which is what makes this cast hold.
        val rLayoutParams = scoreTextView?.layoutParams as RelativeLayout.LayoutParams

        rLayoutParams.run {
            addRule(CENTER_IN_PARENT, RelativeLayout.TRUE)
        }


        scoreTextView?.run {
            layoutParams = rLayoutParams
        }


        val titleTextView = TextView(context)

        titleTextView.setTextSize(DensityUtils.pxTodp(width * 2 / 53f).toFloat())//设置大小
        titleTextView.setTextColor(resources.getColor(R.color.color_979797))//设置颜色
        titleTextView.setTypeface(typeface)
        titleTextView.setText(R.string.user_score_title)
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            titleTextView.setLetterSpacing(0.2f)
        }
        addView(titleTextView)

        //给标题设置样式
        val params = titleTextView.layoutParams as RelativeLayout.LayoutParams
        params.run {
            addRule(CENTER_HORIZONTAL, RelativeLayout.TRUE)
            // Places the title 147/530 of the width below the top edge.
            topMargin = (width * 147 / 530f).toInt()
        }

        titleTextView.layoutParams = params

        //分割线
        val topSplitView = View(context)
        topSplitView.setBackgroundColor(resources.getColor(R.color.color_4A90E2))
        // This id is the anchor that the level name and both icons are placed BELOW.
        topSplitView.setId(R.id.score_blue_line_id)
        addView(topSplitView)

        val horizontalLineparams = topSplitView.layoutParams as RelativeLayout.LayoutParams
        //给分割线设置样式

        horizontalLineparams.run {

            // this.width reaches LayoutParams.width while the plain width is the method parameter;
            // height resolves to the params as well.
            this.width = (width * 24 / 530f).toInt()
            height = (width * 4 / 530f).toInt()
            addRule(RelativeLayout.BELOW, R.id.score_text_id)
            addRule(CENTER_HORIZONTAL, RelativeLayout.TRUE)
            topMargin = (width * 22 / 530f).toInt()
        }


        //先添加达到的级别名称控件
        val levelTextView = TextView(context)

        levelTextView.setTextSize(DensityUtils.pxTodp(width * 32 / 530f).toFloat())//设置大小
        // The id that setScroeLevelName looks up and that the two icons sit LEFT_OF and RIGHT_OF.
        levelTextView.setId(R.id.score_legend_text_id)
        levelTextView.setTextColor(resources.getColor(R.color.color_FFFFFF))//设置颜色
        levelTextView.setTypeface(Typeface.DEFAULT_BOLD)
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            levelTextView.setLetterSpacing(0.1f)
        }


        addView(levelTextView)

        val levelTextViewLP = levelTextView.layoutParams as RelativeLayout.LayoutParams

        levelTextViewLP.run {
            addRule(RelativeLayout.BELOW, R.id.score_blue_line_id)
            addRule(CENTER_HORIZONTAL, RelativeLayout.TRUE)
            topMargin = (width * 22 / 530f).toInt()
        }


        levelTextView.layoutParams = levelTextViewLP


        // setUserScore may have run before the first sized layout, when this text view did not yet
        // exist and setScroeLevelName found nothing, so the stored level name is applied here.
        val levelName =
            mUserScoreBean?.level?.let {
                it.name
            } ?: ""
        setScroeLevelName(levelName)


        val leftIcon = ImageView(context)
        leftIcon.setImageResource(R.drawable.icon_legend_left)

        addView(leftIcon)

        val leftIconLayoutParams = leftIcon.layoutParams as RelativeLayout.LayoutParams
        leftIconLayoutParams.run {
            this.width = (width * 12 / 530f).toInt()
            height = (width * 17 / 530f).toInt()
            topMargin = (width * 40 / 530f).toInt()
            rightMargin = (width * 20 / 530f).toInt()
            addRule(RelativeLayout.BELOW, R.id.score_blue_line_id)
            addRule(RelativeLayout.LEFT_OF, R.id.score_legend_text_id)
        }


        val rightIcon = ImageView(context)
        rightIcon.setImageResource(R.drawable.icon_legend_right)

        addView(rightIcon)

        val rightIconLayoutParams = rightIcon.layoutParams as RelativeLayout.LayoutParams
        rightIconLayoutParams.run {

            this.width = (width * 12 / 530f).toInt()
            height = (width * 17 / 530f).toInt()
            topMargin = (width * 40 / 530f).toInt()
            leftMargin = (width * 20 / 530f).toInt()
            addRule(RelativeLayout.BELOW, R.id.score_blue_line_id)
            addRule(RelativeLayout.RIGHT_OF, R.id.score_legend_text_id)
        }


        //绘制标题
        val titleLevel = TextView(context)
        titleLevel.setTextSize(DensityUtils.pxTodp(width * 24 / 530f).toFloat())
        titleLevel.setTypeface(typeface)
        titleLevel.setTextColor(resources.getColor(R.color.color_FFFFFF))//设置颜色
        titleLevel.setText(R.string.user_score_level)
        //根据Android版本设置字间距
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            titleLevel.letterSpacing = 0.1f
        }

        addView(titleLevel)

        val titleLevelParams = titleLevel.layoutParams as RelativeLayout.LayoutParams

        titleLevelParams.run {
            addRule(RelativeLayout.BELOW, R.id.score_legend_text_id)
            addRule(CENTER_HORIZONTAL, RelativeLayout.TRUE)
            topMargin = (width * 12 / 530f).toInt()
        }

        titleLevel.layoutParams = titleLevelParams

        // For a width of 530 px this rectangle spans 85..445 on both axes, a radius of 180 px.
        inerCircleRect = RectF(
                width * 85 / 530f,
                width * 85 / 530f,
                width * 445 / 530f,
                width * 445 / 530f)

        // For a width of 530 px this spans 60..470, a radius of 205 px.
        progressCircleRect = RectF(
                width * 60 / 530f,
                width * 60 / 530f,
                width * 470 / 530f,
                width * 470 / 530f)

        // Puts the pointer tip between the progress arc (205/530) and the view edge (265/530),
        // where the ticks are drawn.
        progressNavigationRadio = width * 240 / 530f


    }


    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        mRadius = Math.min(w, h).toFloat() / 2
        mPointEndLength = mRadius / 6
    }


    /**
     * After this the animator is null, so setUserScore still stores the data and the level name
     * but starts no animation and the score text no longer changes.
     */
    private fun close() {
        mValueAnimator?.cancel()
        mValueAnimator = null
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Registers the observer again when the view is attached again after a detach.
        mLifecycleObserver?.let { (context as? LifecycleOwner)?.lifecycle?.addObserver(it) }
    }

    override fun onDetachedFromWindow() {
        mLifecycleObserver?.let { (context as? LifecycleOwner)?.lifecycle?.removeObserver(it) }
        super.onDetachedFromWindow()
    }

    /**
     * 初始化view
     */
    private fun initView(context: Context) {

        // Global layout can be reported before the view has a size; the listener is removed, and
        // the children added, only once both dimensions are nonzero.
        if (width != 0 && height != 0) {
            viewTreeObserver.removeOnGlobalLayoutListener(mGoldenListener)
            addChildView(context, width)
        }

    }

    /**
     * 绘制进度条
     */
    private fun drawProgress(canvas: Canvas) {

        // Requires the gradient from the layout listener and the rectangle from addChildView.
        if (width > 0
                && progressCircleRect != null
                && progressColor != null
        ) {

            //圆圈进度
            mPaint?.setStrokeWidth(width * 12 / 530f)//设置画笔宽度
            mPaint?.shader = progressColor//设置渐近色

            mPaint?.style = Paint.Style.STROKE //绘制空心圆
            //计算当前进度比例
            val progress = currentProgressScore
                .toFloat()
                .minus(
                    mUserScoreBean?.level?.minScore?.toFloat()
                        ?: 0f
                ) / (if (scoreRange == 0f) 1f
            else
                scoreRange)

            // progress = (currentProgressScore - minScore) / scoreRange; with min 100, range 100
            // and score 150 it is 0.5, a 130° sweep from -220° (lower left) ending at -90°
            // (straight up).
            mPaint?.let {
                canvas.drawArc(
                    progressCircleRect!!,
                    -220f,
                    0 + 260f * progress,
                    false,
                    it
                )
            }

            //圆圈导线
            mPaint?.setStrokeWidth(width * 1 / 530f)//设置画笔宽度
            mPaint?.shader = progressColor//设置渐近色

            mPaint?.style = Paint.Style.FILL
            // The pointer sits at the arc's end: the same start angle plus the same sweep, e.g.
            // -90 when progress is 0.5.
            val xyArray = initNavigationPath((-220 + 260 * progress).toDouble())
            mPaint?.let {
                canvas.drawPath(xyArray, it)
            }
        }


    }


    private fun getXyLocation(xyLength: Array<Double>, angle: Double): Array<Double> {

        // The offsets' signs are dropped here and chosen again from the quadrant of angle.
        val x = Math.abs(xyLength[0])//偏移量
        val y = Math.abs(xyLength[1])

        var xcoor = 0.0
        var ycoor = 0.0
        // Width serves for both axes because the layout listener sets the height equal to the
        // width.
        val center = width.toDouble() / 2.0


        // Over the four ranges the result equals centre minus the raw cos and sin offsets, so an
        // angle of 180 + a lands at canvas angle a; an angle outside -90..270 leaves the point at
        // (0, 0).
        if (angle <= 0 && angle >= -90) {
            //判断第四象限
            xcoor = center - x
            ycoor = center + y

        } else if (angle > 0 && angle <= 90) {
            //判断第三象限
            xcoor = center - x
            ycoor = center - y

        } else if (angle > 90 && angle <= 180) {
            //判断第二象限
            xcoor = center + x
            ycoor = center - y

        } else if (angle > 180 && angle <= 270) {
            //判断第一象限
            xcoor = center + x
            ycoor = center + y

        }





        val xyArray = Array<Double>(2, init = {
            0.0
        })
        xyArray[0] = xcoor
        xyArray[1] = ycoor
        return xyArray

    }

    /**
     * 设置中间显示的成绩级别名称
     */

    fun setScroeLevelName(levelName: String) {

        findViewById<View>(R.id.score_legend_text_id)?.let {
            (it as TextView).setText(levelName)
        }

    }


    /**
     * 由角度计算顶点值
     */
    private fun initNavigationPath(angle: Double): Path {
        // Builds a thin triangle: the tip at progressNavigationRadio on the given canvas angle and
        // the base corners 18 px nearer the centre at ±2°. Angle -90 gives myAngle 90, offsets (0,
        // r) and a tip at (centre, centre - r), straight up.
        val path = Path()

        // One array is reused for the three offset pairs; getXyLocation returns a new array each
        // time, so the earlier results are kept.
        val secondhand = Array<Double>(2, init = {
            0.0
        })
        val myAngle = 180.0f + angle
        //计算左下角的坐标点
        val x1 = (progressNavigationRadio - 18f) *
                Math.cos(Math.toRadians(myAngle - 2))
        val y1 = (progressNavigationRadio - 18f) *
                Math.sin(Math.toRadians(myAngle - 2))
        secondhand[0] = x1
        secondhand[1] = y1
        val leftBottom = getXyLocation(secondhand, myAngle - 2)
        val xLeftBottom = leftBottom[0]
        val yLeftBottom = leftBottom[1]

        //计算最顶点的坐标点
        val x2 = progressNavigationRadio *
                Math.cos(Math.toRadians(myAngle))
        val y2 = progressNavigationRadio *
                Math.sin(Math.toRadians(myAngle))

        secondhand[0] = x2
        secondhand[1] = y2
        val topPoint = getXyLocation(secondhand, myAngle)
        val xTopPoint = topPoint[0]
        val yTopPoint = topPoint[1]

        //计算右下角的坐标点
        val x3 = (progressNavigationRadio - 18f) *
                Math.cos(Math.toRadians(myAngle + 2))
        val y3 = (progressNavigationRadio - 18f) *
                Math.sin(Math.toRadians(myAngle + 2))

        secondhand[0] = x3
        secondhand[1] = y3
        val rightBottomPoint = getXyLocation(secondhand, myAngle + 2)
        val xrightBottomtPoint = rightBottomPoint[0]
        val yrightBottomtPoint = rightBottomPoint[1]

        path.reset()
        path.moveTo(xLeftBottom.toFloat(), yLeftBottom.toFloat())
        path.lineTo(xTopPoint.toFloat(), yTopPoint.toFloat())
        path.lineTo(xrightBottomtPoint.toFloat(), yrightBottomtPoint.toFloat())
        path.close()

        return path
    }


    /**
     * 绘制仪表的刻度
     */
    private fun printScale(canvas: Canvas) {
        // Ticks are drawn from the view's top edge and then the canvas is rotated about the
        // centre, so each tick points towards the centre.
        if (width > 0) {
            with(mPaint) {
                this?.strokeWidth = DensityUtils.dp2px(1f)
                this?.style = Paint.Style.FILL
                this?.shader = null
                //外圆刻度
                for (progress in 0..95) {
                    val lineLength: Int
                    if (progress % 8 == 0) {
                        // Tick lengths are raw pixels and are not scaled with the width the way
                        // the arcs are.
                        lineLength = 20
                        this?.strokeWidth = dptoPx(1.5f)
                        this?.color = mColorLong
                    } else {
                        lineLength = 15//是否到达相应的大刻度，长线否则短线
                        this?.color = mColorShort
                        this?.strokeWidth = DensityUtils.dp2px(1f)
                    }
                    this?.let {
                        canvas.drawLine(
                            width.toFloat() / 2,
                            (0).toFloat(),
                            width.toFloat() / 2, lineLength.toFloat(), it
                        )
                    }

                    // After 96 turns the canvas is back at its starting rotation, which
                    // drawProgress depends on because it runs next on the same canvas.
                    canvas.rotate(3.75f, width.toFloat() / 2, width.toFloat() / 2) //旋转画布

                }
            }
        }
    }


    private fun drawInerCircle(canvas: Canvas) {

        if (width > 0 && inerCircleRect != null) {

            mPaint?.strokeWidth = width * 3 / 530f
            mPaint?.color = innerCircleColor
            mPaint?.shader = null
            mPaint?.style = Paint.Style.STROKE
            mPaint?.let {
                // Same -220° start and 260° sweep as the progress arc, leaving a 100° gap at the
                // bottom.
                canvas.drawArc(inerCircleRect!!, -220f, 260f, false, it)
            }
        }


    }

    private fun dptoPx(value: Float): Float {
        return DensityUtils.dp2px(value)
    }

    private fun sptoPx(value: Int): Float {
        return DensityUtils.sp2px(value.toFloat())
    }

    private fun getScalePx() {

    }

    /**
     * 设置用户成绩
     */
    fun setUserScore(userScoreBean: UserScoreBean) {


        // Only a bean with a different user id is applied; a repeat for the same user changes
        // nothing, and neither does a first bean whose user id is null, since it equals the stored
        // null.
        if (mUserScoreBean?.user?.id != userScoreBean.user?.id) {
            mUserScoreBean = userScoreBean

            // The range is maxScore - minScore, or frameScore - minScore when maxScore is missing
            // or 0; e.g. min 100, no max and frame 180 give 80, so the animation ends at a full
            // 260° sweep.
            scoreRange = if (userScoreBean.level?.maxScore?.toFloat() ?: 0f == 0f) {
                (mUserScoreBean?.user?.frameScore?.toFloat()
                    ?: 0f) - (mUserScoreBean?.level?.minScore?.toFloat() ?: 0f)

            } else {
                (mUserScoreBean?.level?.maxScore?.toFloat()
                    ?: 0f) - (mUserScoreBean?.level?.minScore?.toFloat() ?: 0f)
            }

            //设置中间显示的成绩级别名称
            setScroeLevelName(userScoreBean.level?.let { it.name } ?: "")


            // Animates from the level minimum to the user's score, so the arc grows from an empty
            // sweep; if either is missing, 0 is used in its place.
            mValueAnimator?.setIntValues(
                userScoreBean.level?.let {
                    it.minScore
                } ?: 0,
                userScoreBean.user?.let {
                    it.frameScore
                } ?: 0
            )

            mValueAnimator?.start()
        }

    }

    /**
     * Draw order: the static arc, then the ticks, whose rotations add up to a full turn, then the
     * progress arc and pointer on top with the canvas back in its original rotation.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        //设置抗锯齿paint flag
        canvas.drawFilter = mDrawFilter

        //绘制只有一个圈的圆形
        drawInerCircle(canvas)

        //绘制仪表的刻度文字之类的东西
        printScale(canvas)

        //绘制仪表的进度
        drawProgress(canvas)

    }


    companion object {
        /**
         * Tag for the per-frame log written by the animator listener.
         */
        val TAG: String = UserScoreBoardView::class.java.simpleName
    }


}
