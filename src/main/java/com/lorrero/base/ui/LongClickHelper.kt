/*
 * Turns a view's raw touch stream into a long-press callback. attachLongClick installs a
 * LongPressTouchListener as the view's touch listener. Each press posts a delayed runnable to the
 * given Handler, and lifting, cancelling or moving too far removes it. The runnable reaches the
 * OnLongClickListener only if the delay passes first.
 */
package com.lorrero.base.ui

import android.os.Handler
import android.view.MotionEvent
import android.view.View

class LongClickHelper {


    companion object LongClickAttacher {
        fun attachLongClick(
            handler: Handler, longClickView: View,
            longPressDelay: Long, onLongClickLis: View.OnLongClickListener?
        ) {
            longClickView.setOnTouchListener(
                LongPressTouchListener(
                    handler,
                    longPressDelay,
                    onLongClickLis,
                    longClickView
                )
            )
        }

        /**
         * Returning true from onTouch consumes every event, so the view's own onTouchEvent no
         * longer runs for the attached view.
         */
        class LongPressTouchListener(
            private var handler: Handler,
            private var longPressDelay: Long,
            private var listener: View.OnLongClickListener?,
            private var longClickView: View
        ) : View.OnTouchListener {

            private var downX = 0
            private var downY = 0
            /**
             * Raw pixel distance from the down point on either axis. For example, down at
             * (100,100) and a move to (160,100) differs by 60, which is over 50, so the long press
             * is cancelled.
             */
            private val touchSlop = 50


            private fun performLongClick(
                onLongClickListener: View.OnLongClickListener?, view: View
            ) {
                // The boolean the listener returns is ignored.
                onLongClickListener?.onLongClick(view)
            }

            private val longPressRunnable =
                Runnable { performLongClick(listener, longClickView) }

            override fun onTouch(view: View, event: MotionEvent): Boolean {
                val x = event.x.toInt()
                val y = event.y.toInt()
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        // Clearing first keeps a runnable still pending from an earlier press from
                        // firing twice.
                        handler.removeCallbacks(longPressRunnable)
                        downX=x
                        downY=y
                        handler.postDelayed(
                            longPressRunnable, longPressDelay
                        )
                    }
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> handler.removeCallbacks(
                        longPressRunnable
                    )
                    MotionEvent.ACTION_MOVE ->
                        if (Math.abs(downX - x) > touchSlop
                            || Math.abs(downY - y) > touchSlop
                        ) {
                            handler.removeCallbacks(longPressRunnable)
                        }
                }
                return true
            }
        }

    }

}
