/*
 * Gives a view a long press with a chosen delay by replacing its touch listener. ACTION_DOWN posts
 * a runnable on the given handler to fire after delayMillis. ACTION_UP, ACTION_CANCEL, or a move
 * more than 50 pixels from the down point on either axis cancels it. The listener consumes every
 * event, so the view's own click and long-click handling never receives touches.
 */
package com.lorrero.base.ui

import android.os.Handler
import android.view.MotionEvent
import android.view.View

class LongClickUtils {

    companion object{
        private val TAG = "LongClickUtils"
        fun setLongClick(
            handler: Handler,
            longClickView: View, delayMillis: Long,
            longClickListener: View.OnLongClickListener?
        ) {
            // Replaces any touch listener already set on the view; with a null longClickListener,
            // touches are still consumed but nothing fires.
            longClickView.setOnTouchListener(object : View.OnTouchListener {
                private var mLastMotionX: Int = 0
                private var mLastMotionY: Int = 0
                private val TOUCH_MAX = 50
                private val r = Runnable {
                    if (longClickListener != null) {
                        longClickListener!!.onLongClick(longClickView)
                    }
                }

                override fun onTouch(v: View, event: MotionEvent): Boolean {
                    val x = event.x.toInt()
                    val y = event.y.toInt()
                    when (event.action) {
                        MotionEvent.ACTION_DOWN -> {
                            // Removing before posting keeps at most one pending long press per
                            // view.
                            handler.removeCallbacks(r)
                            mLastMotionX = x
                            mLastMotionY = y
                            handler.postDelayed(r, delayMillis)
                        }

                        MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> handler.removeCallbacks(r)

                        // The distance is measured from the down point. A down at (100,100) moving
                        // to (140,160) has a y distance of 60, over 50, so it cancels; moving to
                        // (140,140) keeps the press pending.
                        MotionEvent.ACTION_MOVE -> if (Math.abs(mLastMotionX - x) > TOUCH_MAX || Math.abs(
                                mLastMotionY - y
                            ) > TOUCH_MAX
                        ) {
                            handler.removeCallbacks(r)
                        }
                    }

                    return true
                }
            })
        }
    }

}
