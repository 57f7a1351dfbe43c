/*
 * Shows up to three small rounded grey tag labels in a horizontal, vertically centred row, one
 * label per shop column entry. setOffShopTags first creates three labels if the row has fewer than
 * three children. It then fills the children in order and hides every child that has no matching
 * entry or is not a RoundTextView.
 */
package com.lorrero.feed.widget.shop

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.RequiresApi
import com.lorrero.base.entity.store.offline.OffLineShop
import com.lorrero.base.util.DensityUtils
import com.lorrero.base.widget.round.RoundTextView
import com.lorrero.feed.R

class OffShopTagView:LinearLayout {

    @RequiresApi(21)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) :
            super(context, attrs, defStyleAttr, defStyleRes){
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr){
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context) : this(context, null, 0)

    /**
     * Child i takes the name of entry i. With three labels and five entries, the last two names
     * are not shown. A one-entry list shows the first label and hides the other two, and an empty
     * list hides every child.
     */
    private fun addTagView(columnsList:List<OffLineShop.ColumnsBean>){
        checkTagView()
        for (idx in 0 until childCount){
            val child = getChildAt(idx)
            if (child is RoundTextView){
                child.visibility = View.VISIBLE
                if (idx < columnsList.size){
                    child.text = columnsList[idx].name
                }else{
                    child.visibility = View.GONE
                }
            }else{
                child.visibility = View.GONE
            }

        }
    }

    // Makes sure the tag text views exist before filling them in
    private fun checkTagView(){
        if (childCount < 3){
            // All three labels are appended in one pass, so later calls find enough children and
            // reuse the same views.
            for (i in 0 until 3){
                val textView = RoundTextView(context)
                textView.setPadding(DensityUtils.dp2px(3f).toInt(),DensityUtils.dp2px(1f).toInt(),
                    DensityUtils.dp2px(3f).toInt(),DensityUtils.dp2px(1f).toInt())
                textView.setBackgroundColorId(R.color.color_f0f0f0)
                textView.setRadius(DensityUtils.dp2px(1f))
                textView.setTextColor(resources.getColor(R.color.color_999999))
                textView.textSize = 11f
                textView.setLines(1)
                textView.ellipsize = TextUtils.TruncateAt.END
                addView(textView)
                (textView.layoutParams as LayoutParams).rightMargin = DensityUtils.dp2px(4f).toInt()
            }
        }
    }

    private fun init(context: Context?, attrs: AttributeSet?){
        orientation = LinearLayout.HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
    }

    fun setOffShopTags(columnsList:List<OffLineShop.ColumnsBean>){
        addTagView(columnsList)
    }

}
