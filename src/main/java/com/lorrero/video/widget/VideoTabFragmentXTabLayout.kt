/*
 * Tab layout that passes only the down event and short taps on to its child tabs. Moves and other
 * ups go only to its own onTouchEvent. A child that received the down is sent a synthetic cancel
 * when the gesture ends without a tap.
 */
package com.lorrero.video.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import com.lorrero.base.widget.customTablayout.CustomXTabLayout

class VideoTabFragmentXTabLayout : CustomXTabLayout {

    var pointX = 0f
    var pointY = 0f
    /**
     * Set by onTouchEvent while an event is dispatched, so dispatchTouchEvent can tell whether a
     * child consumed the event or it fell through to this view.
     */
    private var selfHandled = false
    private var childTouched = false

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context)
    }

    fun init(context: Context) {

    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            pointX = ev.x
            pointY = ev.y
        }
        // Only down events and taps that barely moved reach the children; other gestures end with a cancel
        val tap = ev.action == MotionEvent.ACTION_UP && Math.abs(ev.x - pointX) < 3 && Math.abs(
            ev.y - pointY
        ) < 3
        return if (tap || ev.action == MotionEvent.ACTION_DOWN) {
            selfHandled = false
            super.dispatchTouchEvent(ev)
            if (ev.action == MotionEvent.ACTION_DOWN) childTouched = !selfHandled
            if (!selfHandled) onTouchEvent(ev)
            true
        } else {
            onTouchEvent(ev)
            // A child that took the down gets a cancel in place of a non-tap up or a cancel, so it
            // ends the gesture without seeing that event.
            if (childTouched && (ev.action == MotionEvent.ACTION_UP || ev.action == MotionEvent.ACTION_CANCEL)) {
                val cancel = MotionEvent.obtain(ev)
                cancel.action = MotionEvent.ACTION_CANCEL
                super.dispatchTouchEvent(cancel)
                cancel.recycle()
                childTouched = false
            }
            false
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // Asks every ancestor not to intercept, and this layout itself never intercepts.
        requestDisallowInterceptTouchEvent(true)
        super.onInterceptTouchEvent(ev)
        return false
    }

    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        selfHandled = true
        super.onTouchEvent(ev)
        return true
    }
}
