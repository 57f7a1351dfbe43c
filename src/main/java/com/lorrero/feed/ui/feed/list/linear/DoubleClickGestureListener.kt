/*
 * Forwards double taps from a GestureDetector to the tips view as a like.
 */
package com.lorrero.feed.ui.feed.list.linear

import android.view.GestureDetector
import android.view.MotionEvent

class DoubleClickGestureListener(private val tipsView: FollowFeedFragment.DoubleClickTipsView) : GestureDetector.SimpleOnGestureListener() {

    /**
     * Claiming each down event keeps the gesture flowing to the detector.
     */
    override fun onDown(e: MotionEvent): Boolean {
        return true
    }

    override fun onDoubleTap(e: MotionEvent): Boolean {
        tipsView.triggerAddLike()
        return true
    }


}
