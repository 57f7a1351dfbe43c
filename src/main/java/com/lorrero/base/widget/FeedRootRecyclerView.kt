/*
 * Extends BetterRecyclerView with requestDisallowInterceptTouchEvent emptied, so child requests to
 * block interception are ignored instead of reaching the superclass.
 */
package com.lorrero.base.widget

import android.content.Context
import android.util.AttributeSet

open class FeedRootRecyclerView : BetterRecyclerView {
    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
            context, attrs, defStyle)

    override fun requestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
}
