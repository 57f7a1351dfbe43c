/*
 * Holds and binds one image cell of the feed image grid, turning touches into calls on the shared
 * ImageActionListener. Taps on the image go through a GestureDetector: a confirmed single tap
 * reports onImageClick and a double tap reports onImageLike, both with adapterPosition, while a
 * click on the mark text reports onImageDetail. bind applies one FeedImageSetting: it loads the
 * picture, sets corner radii, shows or hides the mark, and sizes the container either by a fixed
 * dp size or by a dimension ratio. While the cell is attached to a window it watches the host
 * lifecycle, and on destroy it drops its listener so further input reaches nobody.
 */
package com.lorrero.feed.ui.feed.list.holder

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.RecyclerView
import com.lorrero.base.bean.Size
import com.lorrero.base.util.DensityUtils
import com.lorrero.base.widget.LoadUriSimpleDraweeView
import com.lorrero.base.widget.RoundAngleFrameLayout
import com.lorrero.base.widget.RoundConstraintLayout
import com.lorrero.base.widget.round.RoundViewHelper
import com.lorrero.feed.R

class NormalFeedImageVH(itemView: View) : RecyclerView.ViewHolder(itemView) {

    companion object {
        /**
         * Forwards a mark text click as onImageDetail for this cell's adapter position; nothing
         * happens when no listener is set.
         */
        private fun NormalFeedImageVH.onMarkClick(it: View) {
            clickListener?.onImageDetail(adapterPosition)
        }

        /**
         * Lets the lifecycle observer clear the listener through the private close.
         */
        fun NormalFeedImageVH.clearClickListenerOf() {
            close()
        }

        fun NormalFeedImageVH.getGestureDetectorOf(): GestureDetector {
            return gestureDetector
        }
    }

    private fun close() {
        clickListener = null
    }

    /**
     * 让这个holder感知 context 的生命周期
     */
    private fun initLiveData(context: Context) {
        // Only a Context that is itself a LifecycleOwner, such as an activity, gets observed; any
        // other context leaves the listener in place.
        if (context is LifecycleOwner) {
            val observer = object : LifecycleObserver {
                @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
                fun destory(owner: LifecycleOwner) {
                    clearClickListenerOf()
                }
            }
            // The observer is added on attach and removed on detach, so a recycled cell that is
            // off screen is not registered with the lifecycle.
            itemView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    context.lifecycle.addObserver(observer)
                }

                override fun onViewDetachedFromWindow(v: View) {
                    context.lifecycle.removeObserver(observer)
                }
            })
        }
    }

    val container: RoundConstraintLayout =
        itemView.findViewById(R.id.item_feed_normal_feed_image_container)

    private val image: LoadUriSimpleDraweeView =
        itemView.findViewById(R.id.item_feed_normal_feed_image)

    private val markContainer: RoundAngleFrameLayout =
        itemView.findViewById(R.id.item_feed_normal_feed_image_mark_view_container)

    private val markText: TextView = itemView.findViewById(R.id.item_feed_normal_feed_image_mark_view)

    /**
     * Keeps the last bound setting; each bind overwrites it.
     */
    private var setting: FeedImageSetting? = null

    /**
     * Assigned by the adapter when the holder is created and nulled on lifecycle destroy; every
     * callback goes through a safe call, so with a null listener input is ignored.
     */
    var clickListener: NormalFeedImagesVHAdapter.ImageActionListener? = null

    private val gestureListener = object : GestureDetector.SimpleOnGestureListener() {
        // Returning true for the down event lets the detector receive the rest of the gesture,
        // which it needs to tell a single tap from a double tap.
        override fun onDown(e: MotionEvent?): Boolean {
            return true
        }

        override fun onSingleTapConfirmed(e: MotionEvent?): Boolean {
            clickListener?.onImageClick(adapterPosition)
            return true
        }

        override fun onDoubleTap(e: MotionEvent?): Boolean {
            clickListener?.onImageLike(adapterPosition)
            return true
        }
    }

    private val gestureDetector: GestureDetector =
        GestureDetector(itemView.context, gestureListener)

    init {
        // The listener returns the detector's result, so the image consumes the event whenever the
        // detector handles it.
        image.setOnTouchListener { _, event ->
            getGestureDetectorOf().onTouchEvent(event)
        }
        markText.setOnClickListener { onMarkClick(it) }
        initLiveData(itemView.context)
    }

    fun bind(setting: FeedImageSetting) {
        this.setting = setting

        image.setImageSize320Webp(setting.url)

        container.roundViewHelper.setCornerSetting(setting.corner)

        // A null or empty mark hides the whole mark container with GONE; a non-empty mark gets 6dp
        // rounding on its top-left and bottom-right corners.
        val currentMark = setting.markText
        if (!currentMark.isNullOrEmpty()) {
            markContainer.visibility = View.VISIBLE
            markContainer.roundViewHelper.setTopLeftRadius(DensityUtils.dp2px(6f))
            markContainer.roundViewHelper.setBottomRightRadius(DensityUtils.dp2px(6f))
            markText.text = setting.markText
        } else {
            markContainer.visibility = View.GONE
        }

        val currentSize = setting.size
        // With a size, both dp values are converted to pixels for the container; without one, the
        // height is set to 0 and the width to match parent, so the dimension ratio below decides
        // the height.
        if (currentSize != null) {
            val layoutParams = container.layoutParams
            if (layoutParams != null) {
                layoutParams.height = DensityUtils.dp2px(currentSize.height.toFloat()).toInt()
                layoutParams.width = DensityUtils.dp2px(currentSize.width.toFloat()).toInt()
                container.layoutParams = layoutParams
            }
        } else {
            container.layoutParams?.let {
                it.height = 0
                it.width = ViewGroup.LayoutParams.MATCH_PARENT
                container.layoutParams = it
            }
        }

        // The cast to ConstraintLayout.LayoutParams assumes the container sits in a
        // ConstraintLayout; a Float ratio such as 1.5f is written as the string "1.5".
        val currentRatio = setting.ratioHW
        if (currentRatio != null) {
            // 情况一，拥有现有的宽高比
            container.layoutParams?.let {
                (it as ConstraintLayout.LayoutParams).dimensionRatio = currentRatio.toString()
                container.layoutParams = it
            }
        } else {
            // 情况二， 占满栏目宽度，将比率改回 1:1，避免复用问题。
            container.layoutParams?.let {
                (it as ConstraintLayout.LayoutParams).dimensionRatio = "1:1"
                container.layoutParams = it
            }
        }

    }

    /**
     * 每一张小图的配置
     * @param size 展示 size
     * @param ratioHW 宽高比，对于需要保持宽度拉伸的页面设置该项，则 size为空
     * @param markText 底边是否要有遮罩
     */
    class FeedImageSetting(val url: String, val size: Size?, val ratioHW: Float?, val corner: RoundViewHelper.CornerSetting, val markText: String?)
}
