/*
 * Counts consecutive taps on a view and reports each count to a callback once the double-tap
 * timeout has passed. The touch listener records where the press started and drops that record if
 * the finger moves past the touch slop early. On release, it either continues the current tap
 * sequence, when the tap is close in time and place to the previous one, or starts a new sequence.
 * Each accepted release posts a delayed callback with the count at that moment. The callback also
 * gets a flag that is true when tapCount still holds the same value when the callback runs.
 */
package com.lorrero.base.ui

import android.os.Handler
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import kotlin.math.abs

class MultiTapDetector(view: View, callback: (Int, Boolean) -> Unit) {
    private val handler = Handler()
    private val doubleTapTimeout = ViewConfiguration.getDoubleTapTimeout().toLong()
    private val tapTimeout = ViewConfiguration.getTapTimeout().toLong()
    private val longPressTimeout = ViewConfiguration.getLongPressTimeout().toLong()
    private val touchConfig = ViewConfiguration.get(view.context)
    private var tapCount = 0
    /**
     * A time of 0 marks a press that cannot become a tap, either because it was never recorded or
     * because movement or extra pointers cancelled it.
     */
    private var downEvent = TapEvent()
    private var lastTapEvent = TapEvent()

    /**
     * reset clears only time and leaves x and y at their old values, since every check treats a
     * time of 0 as the absence of an event.
     */
    class TapEvent(var time: Long = 0L, var x: Float = 0.0f, var y: Float = 0.0f) {
        fun reset() {
            time = 0
        }

        fun record(motionEvent: MotionEvent) {
            time = motionEvent.eventTime
            x = motionEvent.x
            y = motionEvent.y
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is TapEvent) return false

            if (time != other.time) return false
            if (x.compareTo(other.x) != 0) return false
            if (y.compareTo(other.y) != 0) return false

            return true
        }

        override fun hashCode(): Int {
            var result = time.hashCode()
            result = 31 * result + x.hashCode()
            result = 31 * result + y.hashCode()
            return result
        }

        override fun toString(): String {
            return "Event(time=$time, x=$x, y=$y)"
        }
    }

    init {
        view.setOnTouchListener { v, event ->
            val action = event.action
            when (action) {
                MotionEvent.ACTION_DOWN -> {
                    // A down with more than one pointer clears downEvent, so the matching release
                    // is not counted as a tap.
                    if (event.pointerCount == 1) {
                        downEvent.record(event)
                    } else {
                        downEvent.reset()
                    }
                }

                MotionEvent.ACTION_UP -> {
                    // A release counts only if its press is still recorded and it was held for
                    // less than the long-press timeout.
                    if (downEvent.time > 0L && event.eventTime - event.downTime < longPressTimeout) {
                        // For example, with a 300 ms double-tap timeout, a release 200 ms after
                        // the previous tap and within the slop on both axes raises the count from
                        // 1 to 2. A release 400 ms after it resets the count to 1.
                        if (lastTapEvent.time > 0L &&
                            event.eventTime - lastTapEvent.time < doubleTapTimeout &&
                            abs(event.x - lastTapEvent.x) < touchConfig.scaledDoubleTapSlop &&
                            abs(event.y - lastTapEvent.y) < touchConfig.scaledDoubleTapSlop
                        ) {
                            tapCount++
                        } else {
                            tapCount = 1
                        }
                        lastTapEvent.record(event)

                        // The count is captured per tap, so each delayed callback reports its own
                        // count. It then compares that count with tapCount, which later taps may
                        // have raised by the time the callback runs.
                        val count = tapCount
                        handler.postDelayed({
                            callback(count, count == tapCount)
                        }, doubleTapTimeout)
                    }
                }

                MotionEvent.ACTION_MOVE -> {
                    // A move past the touch slop on either axis cancels the pending tap, but only
                    // within the tap timeout.
                    if (event.eventTime - event.downTime < tapTimeout) {
                        if (abs(event.x - downEvent.x) > touchConfig.scaledTouchSlop ||
                            abs(event.y - downEvent.y) > touchConfig.scaledTouchSlop
                        ) {
                            downEvent.reset()
                        }
                    }
                }
            }
            // Returning true consumes every touch event, so the view's own touch handling never
            // receives them.
            true
        }
    }
}
