/*
 * Lets a tag view be either clicked or dragged around inside its parent, switching between the two
 * with setClickMode. In drag mode the host forwards touch events to handleTouchEvent, which feeds
 * the gesture detector (for double taps), moves the view and then calls the subclass hook
 * onTagViewPoistionChange. In click mode handleTouchEvent declines every event, so taps reach the
 * view's click listener and are passed to mTagClickListener.
 */
package com.lorrero.base.widget.tag

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

abstract class TagViewController(tagView: View) : GestureDetector.OnGestureListener,
    GestureDetector.OnDoubleTapListener, View.OnClickListener {

    var mTagMoveListener:OnTagMoveListener? = null
    var mTagClickListener:OnTagClickListener? = null
    private var mGestureDetector : GestureDetector
    private var mTagView : View = tagView
    /**
     * Starts true while no click listener is attached yet, so nothing reacts to touches or clicks
     * until setClickMode is called.
     */
    private var isClickMode:Boolean = true
    /**
     * Touch position recorded at ACTION_DOWN; moves are measured against it and it is not updated
     * during the drag.
     */
    var moveX = 0f
    var moveY = 0f

    init {
        mGestureDetector = GestureDetector(tagView.context,this)
    }

    /**
     * Shifts the translation by how far the touch has moved from the down point, e.g. down at x=20
     * and move at x=35 adds 15 to translationX.
     */
    private fun moveTag(event: MotionEvent) {
        mTagView.translationX = mTagView.translationX + (event.x - moveX)
        mTagView.translationY = mTagView.translationY + (event.y - moveY)
        // keep the tag inside its parent; vertically it may stick out by half its height
        if (mTagView.parent !=null){
            var parent = mTagView.parent as ViewGroup
            // Horizontal range is 0..parent.width - width, e.g. a 100-wide tag in a 300-wide
            // parent stays within 0..200.
            if (mTagView.x < 0){
                mTagView.x = 0f
            }else if (mTagView.x > parent.width - mTagView.width){
                mTagView.x = parent.width.toFloat() - mTagView.width
            }
            if (mTagView.y < 0 - mTagView.height / 2f){
                mTagView.y = 0 - mTagView.height / 2f
            }else if (mTagView.y > parent.height - mTagView.height / 2){
                mTagView.y = parent.height - mTagView.height / 2f
            }
        }
    }

    fun handleTouchEvent(event: MotionEvent?):Boolean{
        if (event == null) return false
        // Returning false leaves the event to the view's normal click handling.
        if(isClickMode){
            return false
        }
        mGestureDetector.onTouchEvent(event)

        when(event.action){
            MotionEvent.ACTION_MOVE ->{
                if (mTagMoveListener !=null){
                    mTagMoveListener?.onTagMoving(mTagView)
                }
                moveTag(event)
                onTagViewPoistionChange()
            }
            MotionEvent.ACTION_DOWN ->{
                // Stops the parent from taking over the gesture once the drag has started.
                mTagView.parent?.requestDisallowInterceptTouchEvent(true)
                moveX = event.x
                moveY = event.y
            }
            else -> {
                if (mTagMoveListener !=null){
                    mTagMoveListener?.onTagMoveFinish(mTagView)
                }
                moveTag(event)
                onTagViewPoistionChange()
            }
        }
        return true
    }

    abstract fun onTagViewPoistionChange()

    /**
     * Returning true reports the down event as handled.
     */
    override fun onDown(e: MotionEvent?): Boolean {
        return true
    }

    override fun onShowPress(e: MotionEvent?) {
    }

    override fun onSingleTapUp(e: MotionEvent?): Boolean {
        return false
    }

    override fun onScroll(e1: MotionEvent?, e2: MotionEvent?, distanceX: Float, distanceY: Float): Boolean {
        return false
    }

    override fun onLongPress(e: MotionEvent?) {
    }

    override fun onFling(e1: MotionEvent?, e2: MotionEvent?, velocityX: Float, velocityY: Float): Boolean {
        return false
    }

    override fun onSingleTapConfirmed(e: MotionEvent?): Boolean {
        return false
    }

    override fun onDoubleTapEvent(e: MotionEvent?): Boolean {
        return true
    }

    override fun onDoubleTap(e: MotionEvent?): Boolean {
        // Falls back to false when no click listener is set.
        return mTagClickListener?.onTagDoubleClick()?:false
    }

    interface OnTagMoveListener{
        fun onTagMoving(tagView: View)

        fun onTagMoveFinish(tagView: View)
    }

    interface OnTagClickListener{
        fun onTagClick(view: View?)
        fun onTagDoubleClick():Boolean
    }

    override fun onClick(v: View?) {
        mTagClickListener?.onTagClick(v)
    }

    /**
     * Click mode attaches this controller as the view's click listener and detaches the double-tap
     * listener; drag mode does the reverse and makes the view non-clickable.
     */
    fun setClickMode(isClick:Boolean){
        isClickMode = isClick
        if (isClickMode){
            mGestureDetector.setOnDoubleTapListener(null)
            mTagView.setOnClickListener(this)
            mTagView.isClickable = true
        }
        else{
            mGestureDetector.setOnDoubleTapListener(this)
            mTagView.setOnClickListener(null)
            mTagView.isClickable = false
        }
    }
}
