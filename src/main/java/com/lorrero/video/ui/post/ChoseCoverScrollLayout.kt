/*
 * Draws a horizontal cover picker for a video: a strip of thumbnails fills the width under a
 * dimming overlay, and a square button above them can be tapped into place or dragged. Callers
 * supply frames one at a time through addVideoEditInfo, which stores every frame but draws only a
 * sample of them. The button's x position is mapped to an index over all stored frames. When the
 * chosen frame's url changes, the button loads that image and the listener is notified. initView
 * runs from init and creates the views and the Glide options that the later calls rely on.
 */
package com.lorrero.video.ui.post

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import com.lorrero.base.util.AppUtils
import com.lorrero.base.util.DensityUtils
import com.lorrero.base.utils.AnimationUtil
import com.lorrero.video.R
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.lorrero.videocompress.model.ThumbItem

class ChoseCoverScrollLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0): FrameLayout(context, attrs, defStyleAttr) {

    private lateinit var requestOptions : RequestOptions

    /**
     * Side length in px of each thumbnail and of the button. It is declared before the init block,
     * so initView already sees it set.
     */
    var layoutHeight = DensityUtils.dp2px(62F).toInt()
    /**
     * Together with totalThumstailsCount, this sets the sampling step. Set both before adding
     * frames.
     */
    var bottomThumstailsCount = 1
    var totalThumstailsCount = 1

    /**
     * Holds every frame passed in, drawn or not; selection indexes this list.
     */
    var videoEditIfoList: MutableList<ThumbItem> = mutableListOf()

    fun addVideoEditInfo(videoEditInfo:ThumbItem) {
        videoEditIfoList.add(videoEditInfo)
        // Integer division. With 30 total and 10 bottom, index is 3, so frames 3, 6, 9, … are
        // drawn, giving 10 thumbnails. When total is less than bottom, index is 0 and every frame
        // is drawn.
        val index = totalThumstailsCount/bottomThumstailsCount

        // Only every index-th frame gets a thumbnail in the strip
        if (index == 0 || videoEditIfoList.size%index == 0) {
            val imageView = ImageView(context)
            imageView.scaleType = ImageView.ScaleType.CENTER_CROP
            mLinearLayout.addView(imageView)

            // The params exist only after addView, which is why that call comes first.
            val layoutParams = imageView.layoutParams
            layoutParams.width = layoutHeight
            layoutParams.height = layoutHeight
            imageView.layoutParams = layoutParams
            val activity = AppUtils.findContextActivity(context)
            // The image view is already in the strip at this point, so on this path it stays there
            // without an image.
            if ( activity == null || activity.isDestroyed) {
                return
            }
            Glide.with(activity).load(videoEditInfo.url).apply(requestOptions).into(imageView)
            // Hidden first so the fade-in starts from invisible.
            imageView.setVisibility(View.INVISIBLE)
            AnimationUtil.fadeIn(imageView)
        }
    }

    /**
     * The last selected frame, compared by url in selectCoverByPosition.
     */
    var currentVideoEditInfo : ThumbItem? = null

    interface VideoEditInfoSelectListener {
        fun onVideoEditInfoSelected(videoEditInfo:ThumbItem)
    }

    var mOnVideoEditInfoSelectListener : VideoEditInfoSelectListener ?= null

    private fun selectCoverByPosition() {
        if (videoEditIfoList.isEmpty()) return
        // Maps the button's left edge across its travel range to an index. Width 1000, button 100,
        // x 450, 20 frames: 450 / 900 × 20 = 10. At the far right the result is 20, which is
        // clamped to 19.
        var cur = (mScrollBtn.x / (width - mScrollBtn.width) * videoEditIfoList.size).toInt()
        if (cur > videoEditIfoList.size - 1) {
            cur = videoEditIfoList.size - 1
        }
        if ( cur < 0) {
            cur = 0
        }
        val newCover = videoEditIfoList[cur]
        // The first selection always notifies because the current frame is null. Landing on the
        // same url again neither reloads nor notifies.
        if (newCover.url != currentVideoEditInfo?.url) {
            Glide.with(context).load(videoEditIfoList[cur].url).apply(requestOptions).into(mScrollBtn)
           mOnVideoEditInfoSelectListener?.onVideoEditInfoSelected(newCover)
        }
        currentVideoEditInfo = newCover
    }

    /**
     * Touch x at the last ACTION_DOWN, in the coordinates of whichever view received that event.
     */
    var moveX : Float = 0F

    lateinit var mLinearLayout : LinearLayout

    lateinit var mScrollBtn : ImageView

    init{
        initView(context)
    }

    public fun initView(context: Context) {
        mLinearLayout = LinearLayout(context)
        mLinearLayout.orientation = LinearLayout.HORIZONTAL
        // -1 is MATCH_PARENT, so the strip fills the layout.
        val layoutParams1 = LayoutParams(-1, -1)
        addView(mLinearLayout, layoutParams1)

        // Dimming overlay above the thumbnail strip
        val layout = LinearLayout(context)
        layout.setBackgroundColor(resources.getColor(R.color.color_54000000))
        val layoutParams0 = LayoutParams(-1, -1)
        // Children are added in the order strip, overlay, button, so the button draws on top and
        // the overlay dims only the strip.
        addView(layout, layoutParams0)

        mScrollBtn = ImageView(context)
        mScrollBtn.scaleType = ImageView.ScaleType.CENTER_CROP
        mScrollBtn.setBackgroundResource(R.drawable.video_cover_select_btn_bg)
        val layoutParams = LayoutParams(layoutHeight, layoutHeight)

        addView(mScrollBtn, layoutParams)
        val padding = DensityUtils.dp2px(3F).toInt()

        mScrollBtn.setPadding(padding, padding, padding, padding)

        setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                // A tap on the container centres the button under the finger. Returning true keeps
                // the gesture, but later events here do nothing.
                if (event.action == MotionEvent.ACTION_DOWN) {
                    moveX = event.x
                    mScrollBtn.x = moveX - mScrollBtn.width / 2
                    if (parent != null)
                        selectCoverByPosition()
                }
                return true
            }
        })

        mScrollBtn.setOnTouchListener(object :View.OnTouchListener {
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                when (event.action) {
                    // Records the grab point inside the button.
                    MotionEvent.ACTION_DOWN -> {moveX = event.x
                    }

                    MotionEvent.ACTION_MOVE -> {moveScrollButton(event)
                    }

                    else -> {moveScrollButton(event)
                    }
                }
                return true
            }
        })
        // Requests images at layoutHeight square, matching the views they go into.
        requestOptions = RequestOptions().override(layoutHeight, layoutHeight)
    }

    private fun moveScrollButton(event: MotionEvent) {
        // event.x is relative to the button, so the offset from the grab point moves it. With x
        // 200, grab 30 and event 50, the new position is 220. This equals x only while the
        // button's left edge is 0.
        mScrollBtn.translationX = mScrollBtn.x + (event.x - moveX)

        if (parent != null) {
            // Keeps the button within 0 to width minus its own width, the same range the index
            // mapping uses.
            if (mScrollBtn.x < 0) {
                mScrollBtn.x = 0f
            } else if (mScrollBtn.x > width - mScrollBtn.width) {
                mScrollBtn.x = width.toFloat() - mScrollBtn.width
            }
            selectCoverByPosition()
        }
    }
}
