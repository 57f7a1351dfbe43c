/*
 * A horizontal row of star ImageViews showing how many of a total are reached. setStarMsg stores
 * the StarBean and calls drawLevelStar, which rounds the reached count to whole stars. If the row
 * already has allStarCount children, drawLevelStar only updates each child's selected state;
 * otherwise it rebuilds the row through addStarView, with sizes that can taper from the middle
 * outward. setDrakMode swaps the selector drawable on existing children, and addStarView reads
 * isDarkMode, so stars built later follow the mode too.
 */
package com.lorrero.base.widget

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.annotation.RequiresApi
import com.lorrero.base.R
import com.lorrero.base.util.DensityUtils

class StarLevelView : LinearLayout {

    /**
     * Pixel size of the middle, largest stars; read only when the row is rebuilt.
     */
    var maxSize = DensityUtils.dp2px(10f).toInt() //最大的尺寸

    /**
     * Left and right margin in pixels for each star, so neighbours sit 2 × margin apart; read only
     * when stars are added.
     */
    var margin = DensityUtils.dp2px(0.5f).toInt() //间隔

    private var mStarBean : StarBean? = null

    private var isDarkMode: Boolean = false

    constructor(context: Context) : this(context, null, 0)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context)
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) :
            super(context, attrs, defStyleAttr, defStyleRes) {
        init(context)
    }

    fun init(context: Context) {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL
    }


    fun setDrakMode(isDarkMode: Boolean) {
        // Returns early when the mode is unchanged, so repeated calls don't reset the drawables.
        if (this.isDarkMode == isDarkMode) return
        this.isDarkMode = isDarkMode
        val childCount = childCount
        for (i in 0 ..< childCount) {
            val childAt = getChildAt(i)
            if (childAt is ImageView) {
                if (isDarkMode) {
                    childAt.setImageResource(R.drawable.level_star_achive_dark_mode_selector)
                } else {
                    childAt.setImageResource(R.drawable.level_star_achive_selector)
                }
            }
        }
    }

    fun setStarMsg(starBean: StarBean, isDrawForAchive: Boolean=true){
        mStarBean = starBean
        drawLevelStar(starBean, isDrawForAchive)
    }

    /**
     * @desc 将多有已达成的设置选中，未到达的设置为未选中
     */

    private fun drawLevelStar(bean: StarBean,isDrawForAchive: Boolean = true){
        // A zero or negative allStarCount ends with an empty row.
        val allStar = bean.allStarCount
        // Holds the 1-based positions of the middle star or stars: a total of 5 gives 3 and 3, and
        // a total of 4 gives 2 and 3.
        val maxSizeIndex = IntArray(2)//可以达到最大值的两个星星
        if(allStar % 2 != 0){
            maxSizeIndex[0] = (allStar + 1)/2
            maxSizeIndex[1] = maxSizeIndex[0]
        }else {
            maxSizeIndex[0] = allStar/2
            maxSizeIndex[1] = maxSizeIndex[0] + 1
        }

        //每颗星星的大小
        val divMaxSize = this.maxSize
        val intervalSize = DensityUtils.dp2px(2f)
        val minSize = DensityUtils.dp2px(4f).toInt()
        var needMarkCount: Int = bean.achiveStarCount.toInt()

        // 是否收到大于0.5的需要增加一个五角星的点亮显示
        if(bean.achiveStarCount * 10f % 10f >= 5){
            needMarkCount ++
        }

        // Reuses the stars when the count matches, without reapplying sizes, so changing maxSize
        // or isDrawForAchive alone takes effect only after a rebuild.
        if(childCount == allStar){
            for(i in 0..< childCount){
                this.getChildAt(i)?.let {
                    if(it is ImageView) {
                        if(i < needMarkCount){
                            it.isSelected = true
                        }else {
                            it.isSelected = false
                        }
                    }
                }
            }
        }else {
            removeAllViews()
            for(i in 0..< allStar){
                var dSize = divMaxSize
                // When isDrawForAchive is false every star keeps divMaxSize; otherwise each star
                // shrinks by intervalSize per step from its nearest middle star, so 5 stars with
                // maxSize 10 and intervalSize 2 give sizes 6, 8, 10, 8, 6.
                if(isDrawForAchive && i != maxSizeIndex[0] - 1 && i != maxSizeIndex[1] - 1){
                    if(i < maxSizeIndex[0] - 1){
                        dSize = (divMaxSize - (maxSizeIndex[0] - 1 - i) * intervalSize).toInt()
                    }else if (i <= maxSizeIndex[1] - 1){
                        dSize = divMaxSize
                    }else {
                        dSize = (divMaxSize -  (i - (maxSizeIndex[1] - 1)) * intervalSize).toInt()
                    }
                }
                // The floor keeps stars far from the middle of a long row from shrinking below 4
                // dp, or to zero or a negative size.
                if(dSize < minSize){
                    dSize = minSize
                }
                addStarView(i < needMarkCount, dSize)
            }
        }
    }

    /**
     * 添加星星
     */
    private fun addStarView(isSelected: Boolean, size: Int) {
        val imageView = ImageView(context)
        imageView.scaleType = ImageView.ScaleType.FIT_XY
        if (isDarkMode) {
            imageView.setImageResource(R.drawable.level_star_achive_dark_mode_selector)
        } else {
            imageView.setImageResource(R.drawable.level_star_achive_selector)
        }
        addView(imageView)
        // addView gives the child default LinearLayout params, which are then cast and resized.
        val lp = imageView.layoutParams as LayoutParams
        lp.width = size
        lp.height = size
        lp.leftMargin = margin
        lp.rightMargin = margin
        imageView.layoutParams = lp
        imageView.isSelected = isSelected
    }

    /**
     * 星星的完成情况
     */
    class StarBean {
        /**
         * 当前达到多少个
         */
        var achiveStarCount:Float = 0f
        /**
         * 当前需要达成所有的star
         */
        var allStarCount:Int = 0
    }
}
