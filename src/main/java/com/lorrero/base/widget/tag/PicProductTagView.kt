/*
 * Shows one product tag over a picture; it can be dragged or tapped. The bound PicProductTagBean
 * lives in the view's tag, and setProduct must run first, because placing, saving and tapping do
 * nothing without it. Touches go to a TagViewController first. When the controller reports a move,
 * the view's new centre is written back into the bean as fractions of the parent's size.
 * setTagViewInitPosition does the reverse.
 */
package com.lorrero.base.widget.tag

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.annotation.RequiresApi

import com.lorrero.base.R
import com.lorrero.base.widget.LoadUriSimpleDraweeView
import com.lorrero.base.widget.VerticalTextView

/**
 * 用于显示商品标签的 tag view
 */
class PicProductTagView : FrameLayout, TagViewController.OnTagClickListener {

    lateinit var mTagViewController: TagViewController
    lateinit var containerView: View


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
        containerView = LayoutInflater.from(context).inflate(R.layout.pic_product_tag_layout, this, true)
        // The controller calls this subclass hook after a move, so the bean follows the drag.
        mTagViewController = object : TagViewController(this) {
            override fun onTagViewPoistionChange() {
                saveTagViewPosition()
            }
        }
        mTagViewController.mTagClickListener = this
    }


    private fun saveTagViewPosition() {
        if (this.tag != null && this.tag is PicProductTagBean) {
            val picProduct = this.tag as PicProductTagBean
            if (parent != null) {
                val parent = parent as ViewGroup
                // Int division halves the size, so a view at x 100 with width 81 has its centre at
                // 140.
                val tagCenterX = x + this.width / 2
                val tagCenterY = y + this.height / 2

                // A centre at 270 in a parent 1080 wide stores 0.25; a parent of size 0 gives
                // Infinity or NaN.
                picProduct.centerXRatio = tagCenterX / parent.width
                picProduct.centerYRatio = tagCenterY / parent.height
            }
        }
    }


    override fun onTagDoubleClick(): Boolean {
        return false
    }


    override fun onTagClick(view: View?) {
        if (this.tag == null) {
            return
        }

        if (this.tag is PicProductTagBean) {
            val picProduct = this.tag as PicProductTagBean
            picProduct.goToDetail(context)
        }
    }

    /**
     * The controller gets the event first, and FrameLayout handles it only if the controller did
     * not consume it.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        var hasHandle = mTagViewController.handleTouchEvent(event)
        if (!hasHandle) {
            hasHandle = super.onTouchEvent(event)
        }
        return hasHandle
    }


    /**
     * 设置标签view是否可被移动/点击
     * @param b true：标签主题点击跳转 false：标签主题可移动
     */
    fun setClickMode(b: Boolean) {
        mTagViewController.setClickMode(b)
    }

    /**
     * 设置标签view移动监听器
     * @param listener
     */
    fun setOnTagMoveListener(listener: TagViewController.OnTagMoveListener?) {
        mTagViewController.mTagMoveListener = listener
    }

    /**
     * Puts the bean in the view's tag and fills the image, name and article number from it.
     */
    fun setProduct(productTagBean: PicProductTagBean) {
        this.tag = productTagBean
        containerView.findViewById<LoadUriSimpleDraweeView>(R.id.loadurisimpledraweeview_product_cover).setImageSize200Webp(productTagBean.imageUrl)
        containerView.findViewById<TextView>(R.id.textview_product_name).text = productTagBean.title
        containerView.findViewById<VerticalTextView>(R.id.textview_product_code_num).text = productTagBean.articleNo
    }

    /**
     * 设置tag view在父view中的具体位置
     */
    fun setTagViewInitPosition() {
        if (this.tag == null || this.tag !is PicProductTagBean) {
            return
        }
        // The view stays transparent until it is placed, so it never shows at its default spot.
        this.alpha = 0f
        val picTagBean = this.tag as PicProductTagBean
        // Checks again every 200 ms until the view has a size and a parent; each call posts at
        // most one check.
        if (this.width == 0 || this.height == 0 || parent == null) {   //延迟设置，等待view绘制完毕
            postDelayed({ setTagViewInitPosition() }, 200)
            return
        }
        val parent = parent as ViewGroup
        // This reverses saveTagViewPosition: a ratio of 0.25 in a parent 1080 wide, with a view
        // 200 wide, gives x = 270 − 100 = 170.
        val tagX = picTagBean.centerXRatio * parent.width - this.width / 2
        val tagY = picTagBean.centerYRatio * parent.height - this.height / 2
        this.x = tagX
        this.y = tagY
        this.alpha = 1f
        this.visibility = View.VISIBLE
    }
}
