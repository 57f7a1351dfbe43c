/*
 * Lays tag views over a picture. setPicTagList replaces every PicTextTagView and PicProductTagView
 * child with new views built from the given beans and keeps the list for counting and retrieval.
 * creatTagView picks the view type from the bean class, attaches the view before giving it data,
 * positions it and turns on click mode. Any other children of this RelativeLayout are left in
 * place.
 */
package com.lorrero.base.widget.tag

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import androidx.annotation.RequiresApi

open class TagCoverView : RelativeLayout {
    @RequiresApi(21)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context) : this(context, null, 0)


    open fun init(context: Context) {
        // Clipping is turned off so tags can draw past this view's bounds near the edges, and
        // setWillNotDraw(false) lets this view's own drawing run.
        setClipChildren(false)
        setBackgroundColor(Color.TRANSPARENT)
        setWillNotDraw(false)
    }

    private var mPicTagList: MutableList<BaseTagBean> ?= null

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
    }

    open fun setPicTagList(picTagList: MutableList<BaseTagBean>?) {
        //若此view还未计算完成，重新设置
        if (width == 0 && height == 0){
            postDelayed({ setPicTagList(picTagList) }, 500)
            return
        }

        //先清除显示的所有的tag
        var existTagViewList = ArrayList<View>()
        for (i in 0 until (childCount)){
            var childView = getChildAt(i)
            if (childView is PicTextTagView || childView is PicProductTagView){
                existTagViewList.add(childView)
            }
        }

        for (childView in existTagViewList) {
            removeView(childView)
        }

        // A null list clears the shown tags and the kept list.
        if (picTagList == null) {
            mPicTagList = null
            return
        }

        // The caller's list is kept by reference, so later changes to it show up in the counts and
        // in getPicTagList.
        mPicTagList = picTagList

        //显示子View
        for (picTag in mPicTagList!!) {
            creatTagView(picTag)
        }

        requestLayout()
    }

    /**
     * Returns null and adds nothing for any other BaseTagBean subtype.
     */
    open fun creatTagView(picTag: BaseTagBean) : View? {
        if (picTag is PicTextTagBean){
            val picTextTagView = PicTextTagView(context)
            // The view is added before it is positioned because setTagViewInitPosition needs a
            // parent; without one it would keep retrying every 500 ms.
            addView(picTextTagView)

            picTextTagView.setPicTag(picTag)
            picTextTagView.setTagViewInitPosition()
            picTextTagView.setClickMode(true)

            return picTextTagView
        } else if(picTag is PicProductTagBean){
            val picProductTagView = PicProductTagView(context)

            addView(picProductTagView)
            picProductTagView.setProduct(picTag)
            picProductTagView.setTagViewInitPosition()
            picProductTagView.setClickMode(true)

            return picProductTagView
        }

        return null
    }

    /**
     * Counts over the kept list rather than the child views, and returns zero when no list is set.
     */
    fun getPicProductTagCount():Int{
        var count = 0
        for (picTag in (mPicTagList?: ArrayList<BaseTagBean>())){
            if (picTag is PicProductTagBean)
                count++
        }

        return count
    }

    fun getPicTextTagCount():Int{
        var count = 0
        for (picTag in (mPicTagList?: ArrayList<BaseTagBean>())){
            if (picTag is PicTextTagBean)
                count++
        }

        return count
    }

    /**
     * Returns the same list instance given to setPicTagList, or null.
     */
    fun getPicTagList(): MutableList<BaseTagBean>? {
        return mPicTagList
    }
}
