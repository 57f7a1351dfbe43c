/*
 * Shows a white-tinted like icon that pops in with a scale animation each time a like is triggered
 * and hides itself again when the animation ends. addFeedLike restarts the animation on every
 * call, but it sends the like request only when the feed is not already liked. OnAnimaListener
 * lets a host follow the start and end of each run.
 */
package com.lorrero.feed.widget.feedDetail

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import androidx.annotation.RequiresApi
import com.lorrero.base.entity.feed.FeedBean
import com.lorrero.base.util.ImageUtilsV2
import com.lorrero.feed.R
import session.UserSession

/**
 * 添加喜欢的动画显示Item布局
 */
class FeedAddLikeAnimView : ImageView {

    @JvmOverloads
    constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
    ) : super(context, attrs, defStyleAttr)

    @RequiresApi(21)
    constructor(
        context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes)

    var mOnAnimaListener: OnAnimaListener? = null

    init {
        init(context)
    }

    /**
     * Tints the liked icon white once at construction, and the view keeps whatever visibility its
     * layout gives it until the first animation starts.
     */
    fun init(context: Context) {
        setScaleType(ScaleType.FIT_CENTER)
        setImageDrawable(
            ImageUtilsV2.tintDrawable(
                resources.getDrawable(R.drawable.icon_liked),
                ColorStateList.valueOf(resources.getColor(R.color.color_FFFFFF))
            )
        )
    }

    /**
     * 添加喜欢点击事件
     */
    fun addFeedLike(feedBean: FeedBean) {
        // Clearing first cancels any running animation, so repeated taps restart it from the
        // beginning.
        clearAnimation()
        startAnimation(createAnim())
        // The animation plays even for a feed that is already liked; only the request is skipped.
        if (!feedBean.isAddLike) {
            UserSession.getFeedRPC().addFeedLike(feedBean)
        }
    }

    /***
     * 给图标添加放大缩小动画的效果
     */
    fun createAnim(): Animation {
        // Each call loads a fresh Animation from the resource and attaches its own listener, which
        // makes the icon visible at the start and invisible at the end.
        val animation = AnimationUtils.loadAnimation(context, R.anim.addlike_scale_anim)
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
                visibility = View.VISIBLE
                mOnAnimaListener?.onAnimStart()
            }
            override fun onAnimationEnd(animation: Animation?) {
                visibility = View.INVISIBLE
                mOnAnimaListener?.onAnimEnd()
            }
            override fun onAnimationRepeat(animation: Animation?) {
            }
        })
        return animation
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops any running animation and hides the icon when the view leaves the window, so it is
        // not left showing mid-run.
        this.clearAnimation()
        visibility = View.INVISIBLE
    }

    interface OnAnimaListener{
        fun onAnimStart()
        fun onAnimEnd()
    }
}
