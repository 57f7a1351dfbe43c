/*
 * Shows a picture tag as one horizontal row made of a point icon, a line icon and a text label,
 * ordered by the bean's left or right direction. setPicTag rebuilds the row and hides it, then
 * setTagViewInitPosition places it so the point lands on the bean's absolute or ratio coordinates
 * inside the parent, and shows it. Touch events go first to a TagViewController, and when it
 * reports a position change, savePicTagRatioParam writes the point's new x and y ratios back into
 * the bean. A single tap routes to a detail page for the title, while a double tap flips the
 * direction, rebuilds the row and saves the ratios again.
 */
package com.lorrero.base.widget.tag

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.RequiresApi
import com.lorrero.base.R
import com.lorrero.base.module.rest.services.LorreroRouter
import com.lorrero.base.util.DensityUtils
import com.keven.ripple.ripple.RippleCreator

/**
 * 文字Tag
 */
class PicTextTagView : LinearLayout, TagViewController.OnTagClickListener {

    //----Style start ------------------------------------------------------
    //文字去背景的大小
    var textPaddingLeftRight = DensityUtils.dp2px(9f).toInt()
    /**
     * Both paddings are converted from dp to whole pixels here and are only applied to the label
     * on the next setPicTag call.
     */
    var textPaddingTopBottom = DensityUtils.dp2px(5f).toInt()

    //文字的大小
    var textSize = 12
    //文字的颜色
    var textViewColor = 0

    //底部端点图标
    lateinit var pointDrawable: Drawable
    //底部线条图标
    lateinit var lineDrawable: Drawable

    //----Style end ------------------------------------------------------

    //本地存储的底部坐标图标的Imageview
    lateinit var pointImageView: ImageView
    //本地的标签文字
    lateinit var tagTextView: TextView

    /**
     * Created in init; its position-change hook saves the ratios, and its click listener is this
     * view.
     */
    lateinit var mTagViewController: TagViewController

    /**
     * The two constructors that call super run init, and the two shorter ones delegate to the
     * three-argument one, so init runs exactly once per instance.
     */
    @RequiresApi(21)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context) : this(context, null, 0)

    /**
     * Must run before setPicTag or any touch handling because it fills every lateinit field; the
     * point and text views created here are reused by every setPicTag call.
     */
    open fun init(context: Context) {
        mTagViewController = object : TagViewController(this) {
            override fun onTagViewPoistionChange() {
                savePicTagRatioParam()
            }
        }

        mTagViewController.mTagClickListener = this

        textViewColor = resources.getColor(R.color.color_FFFFFF)

        pointDrawable = resources.getDrawable(R.drawable.pic_tag_point_drawable)

        lineDrawable = resources.getDrawable(R.drawable.pic_tag_line_drawable)

        orientation = LinearLayout.HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL

        pointImageView = ImageView(context)
        tagTextView = TextView(context)

        // The ripple background is built once and applied only to the label, so the point and line
        // icons get no pressed look.
        val pressedBackgroundDrawable = RippleCreator.Builder(context)
                .setFillColor(R.color.color_80000000)
                .setCornerRadius(50)
                .setStrokeWidth(1)
                .setStrokeColor(R.color.color_FFFFFF)
                .setRippleColor(R.color.color_4D000000)
                .setSelectedColor(R.color.black_item_select)
                .build()

        pressedBackgroundDrawable.into(tagTextView)
    }

    /**
     * Does nothing when the view's tag is not a PicTextTagBean or its title is null or empty;
     * otherwise it routes to tagDetail with the title passed as name.
     */
    override fun onTagClick(view: View?) {
        if (tag is PicTextTagBean){
            val picTag = tag as PicTextTagBean
            val title = picTag.title

            if (title == null || title.isEmpty()) return

            LorreroRouter().build("tagDetail")
                    .with("name", title)
                    .go(context)
        }
    }

    /**
     * Returns false and changes nothing when no PicTextTagBean is set; a direction that is neither
     * LEFT nor RIGHT is kept as it is, but the row is still rebuilt and shown.
     */
    override fun onTagDoubleClick():Boolean{
        if (tag !is PicTextTagBean)
            return false

        val picTag = tag as PicTextTagBean
        if(picTag.direction == PicTextTagBean.PicTagDirection.RIGHT_DIRECTION.tag){
            picTag.direction = PicTextTagBean.PicTagDirection.LEFT_DIRECTION.tag
        } else if (picTag.direction == PicTextTagBean.PicTagDirection.LEFT_DIRECTION.tag) {
            picTag.direction = PicTextTagBean.PicTagDirection.RIGHT_DIRECTION.tag
        }

        setPicTag(picTag)

        // setPicTag hid the view and no repositioning follows here, so it is shown again at its
        // current x and y.
        visibility = VISIBLE

        savePicTagRatioParam()

        return true
    }

    var moveX = 0f
    var moveY = 0f

    /**
     * Reused by getLocationOnScreen in savePicTagRatioParam; index 0 holds the screen x and index
     * 1 holds the screen y.
     */
    var tagViewGroupLocation = IntArray(2)
    var pointViewGroupLocation = IntArray(2)
    var coverViewGroupLocation = IntArray(2)

    fun setPicTag(picTag: PicTextTagBean) {
        // The bean is stored as the View tag, which the click, double-click and positioning
        // methods read back.
        tag = picTag

        visibility = INVISIBLE//等位置设置完成后重新展示

        // Clearing first stops the reused point and text views from being added twice, because
        // addView throws for a child that already has a parent.
        removeAllViews()

        //标签点的显示
        pointImageView.setImageDrawable(pointDrawable)

        //连接线条的显示
        val otherIcon = ImageView(context)
        // A new line icon is made on each call, while the point and text views are reused.
        otherIcon.setImageDrawable(lineDrawable)

        //文字显示
        tagTextView.setPadding(textPaddingLeftRight, textPaddingTopBottom, textPaddingLeftRight, textPaddingTopBottom)
        tagTextView.setTextColor(textViewColor)
        // The one-argument setTextSize takes scaled pixels, so textSize 12 gives 12sp.
        tagTextView.setTextSize(textSize.toFloat())
        tagTextView.gravity = Gravity.CENTER
        tagTextView.text = picTag.title

        //Tag View依照左右方向决定添加的view和顺序
        if (picTag.direction == PicTextTagBean.PicTagDirection.LEFT_DIRECTION.tag) {//向左
            // LEFT puts the point first, then the line, then the label, and each later child
            // overlaps its left neighbour by 2 px through a negative margin.
            addView(pointImageView)
            (pointImageView.layoutParams as LinearLayout.LayoutParams).leftMargin = 0

            addView(otherIcon)
            val otherIconParams = otherIcon.layoutParams as LinearLayout.LayoutParams
            otherIconParams.leftMargin = -2
            otherIcon.layoutParams = otherIconParams

            addView(tagTextView)
            val tagTextParams = tagTextView.layoutParams as LinearLayout.LayoutParams
            tagTextParams.leftMargin = -2
            tagTextView.layoutParams = tagTextParams
        } else {//向右(default
            // Any other direction value gets the mirror order of label, line and point, with the
            // same 2 px overlaps.
            addView(tagTextView)
            val tagTextParams = tagTextView.layoutParams as LinearLayout.LayoutParams
            tagTextParams.leftMargin = 0
            tagTextView.layoutParams = tagTextParams

            addView(otherIcon)
            val otherIconParams = otherIcon.layoutParams as LinearLayout.LayoutParams
            otherIconParams.leftMargin = -2
            otherIcon.layoutParams = otherIconParams

            addView(pointImageView)
            val pointParams = pointImageView.layoutParams as LinearLayout.LayoutParams
            pointParams.leftMargin = -2
            pointImageView.layoutParams = pointParams
        }

    }

    /**
     * 设置标签点到选中物件的坐标比例（x，y范围都是0-1）
     * 1、tagView自身的高度（setTagViewInitPosition方法中使用）
     * 2、tagPoint相对于tagView的位置
     *
     * */
    private fun savePicTagRatioParam() {
        // Returns without any change when no bean is set or the view has no parent.
        val picTag = tag

        if (picTag !is PicTextTagBean) return

        val displayViewGroup = parent

        if(displayViewGroup == null) return
        displayViewGroup as ViewGroup
        val displayViewWidth = displayViewGroup.getWidth()
        val displayViewHeight = displayViewGroup.getHeight()


        displayViewGroup.getLocationOnScreen(coverViewGroupLocation)
        this.getLocationOnScreen(tagViewGroupLocation)
        pointImageView.getLocationOnScreen(pointViewGroupLocation)

        //设置坐标比例参数
        val tagViewX = (tagViewGroupLocation[0] - coverViewGroupLocation[0]).toDouble()
        val tagViewY = (tagViewGroupLocation[1] - coverViewGroupLocation[1]).toDouble()


        // yRatio uses the row's vertical centre; for example, y 300 in a parent 1000 px tall with
        // a row height of 40 gives (300 + 20) / 1000 = 0.32.
        val picTagYRelatedToDispayView = (tagViewY + (height / 2.0))
        picTag.yRatio = picTagYRelatedToDispayView / displayViewHeight

        if (picTag.direction == PicTextTagBean.PicTagDirection.LEFT_DIRECTION.tag ) {//tagline在左边
            // 是指点point的x坐标
            val picTagXRelatedToDispayView = (tagViewX + pointImageView.height / 2.0)
            // With the point at the left end, x is the row's left edge plus half the point image's
            // height; for example, x 100, height 20 and parent width 500 give 110 / 500 = 0.22.
            picTag.xRatio = picTagXRelatedToDispayView / displayViewWidth
        } else {//tagline在右边（默认)
            //指点的点point的x坐标
            val picTagXRelatedToDispayView = (tagViewX + this.width - pointImageView.height / 2.0)
            // With the point at the right end, x is measured back from the row's right edge by
            // half the point image's height.
            picTag.xRatio = picTagXRelatedToDispayView / displayViewWidth
        }
    }

    /**
     * Does the reverse of savePicTagRatioParam: it uses x and y scaled from the original picture
     * size when they are zero or more, and the saved ratios times the parent size when they are
     * negative.
     */
    fun setTagViewInitPosition() {
        val picTag = tag
        if (picTag !is PicTextTagBean) return


        //若此view还未计算完成，重新设置
        if (width == 0 || height == 0) {
            // Retries every 500 ms with no limit for as long as either size is still zero.
            postDelayed({ setTagViewInitPosition() }, 500)
            return
        }
        val displayViewGroup = parent

        if (displayViewGroup == null) {
            // Uses the same unlimited 500 ms retry while the view is not attached to a parent.
            postDelayed({ setTagViewInitPosition() }, 500)
            return
        }
        displayViewGroup as ViewGroup
        // These map original picture pixels onto the parent's current size, and the absolute x and
        // y are multiplied by them.
        val wScale = displayViewGroup.getWidth() / picTag.picOrignalWidth
        val hScale = displayViewGroup.height / picTag.picOrignalHeight

        var tagViewX:Float
        var tagViewY:Float
        //根据文件解析出来的坐标设置
        if (picTag.direction == PicTextTagBean.PicTagDirection.LEFT_DIRECTION.tag) {//tagline在左边
            // The point sits at the left, so the row moves left by half the point width; for
            // example, parent width 500, xRatio 0.22 and point width 20 give 110 - 10 = 100.
            tagViewX = if (picTag.x < 0) {
                (displayViewGroup.width * picTag.xRatio - pointImageView.width / 2f).toFloat()
            } else {
                (picTag.x * wScale).toFloat() - pointImageView.width / 2f
            }
        } else {//右边(default direction)
            // The point sits at the right end, so the row width is subtracted and half the point
            // width is added back.
            tagViewX = if (picTag.x < 0) {
                (displayViewGroup.width * picTag.xRatio - this.width + pointImageView.width / 2f).toFloat()
            } else {
                (picTag.x * wScale).toFloat() - width + pointImageView.width / 2f
            }
        }
        // The row's vertical centre lands on the target; for example, yRatio 0.32, parent height
        // 1000 and row height 40 give 320 - 20 = 300.
        tagViewY = if (picTag.y < 0) {
            (displayViewGroup.height * picTag.yRatio - height / 2f).toFloat()
        } else {
            (picTag.y * hScale).toFloat() - height / 2f
        }



        this.x = tagViewX
        this.y = tagViewY
        // This undoes the INVISIBLE set by setPicTag now that the position is final.
        this.alpha = 1f
        this.visibility = VISIBLE

    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // The controller sees every event first, and LinearLayout's own handling runs only when
        // the controller does not consume it.
        var consume = mTagViewController.handleTouchEvent(event)

        if(!consume){
            return super.onTouchEvent(event)
        }
        return consume
    }

    ///////////////////////////////////////////////////////////////////////////
    // 提供方法
    ///////////////////////////////////////////////////////////////////////////

    fun setClickMode(isClickMode: Boolean) {
        mTagViewController.setClickMode(isClickMode)
    }

    fun setOnTagMoveListener(listener: TagViewController.OnTagMoveListener?) {
        // A null listener is stored as it is.
        mTagViewController.mTagMoveListener = listener
    }

}
