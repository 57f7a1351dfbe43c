/*
 * Extends GridView so that it measures to the full height of all its rows instead of scrolling
 * itself, which suits placing it inside a scrolling parent.
 */
package com.lorrero.store.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.GridView

class TotalGridView : GridView {

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {}


    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Int.MAX_VALUE shr 2 is the largest size that fits MeasureSpec's size bits, and AT_MOST
        // lets the grid grow as tall as its content needs.
        val expandSpec = View.MeasureSpec.makeMeasureSpec(Int.MAX_VALUE shr 2, View.MeasureSpec.AT_MOST)
        super.onMeasure(widthMeasureSpec, expandSpec)
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

}
