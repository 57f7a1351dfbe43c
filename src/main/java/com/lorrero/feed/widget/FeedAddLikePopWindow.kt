/*
 * Shows a small like animation in a transparent 40dp popup over an anchor view. The popup closes
 * itself when the animation ends and passes start and end events on to an optional listener.
 */
package com.lorrero.feed.widget

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.PopupWindow

import com.lorrero.base.entity.feed.FeedBean
import com.lorrero.base.util.DensityUtils
import com.lorrero.feed.widget.feedDetail.FeedAddLikeAnimView

class FeedAddLikePopWindow(context: Context) : PopupWindow(context) {
    private val feedAddLikeAnimView = FeedAddLikeAnimView(context)

    var onAnimaListener: FeedAddLikeAnimView.OnAnimaListener? = null

    init {
        // The inner listener dismisses the popup before calling the outer listener's onAnimEnd, so
        // the outer listener always sees the popup already closed.
        feedAddLikeAnimView.mOnAnimaListener = object : FeedAddLikeAnimView.OnAnimaListener {
            override fun onAnimEnd() {
                dismiss()
                onAnimaListener?.onAnimEnd()
            }

            override fun onAnimStart() {
                onAnimaListener?.onAnimStart()
            }
        }
        contentView = feedAddLikeAnimView
        width = DensityUtils.dp2px(40F).toInt()
        height = DensityUtils.dp2px(40F).toInt()

        this.setBackgroundDrawable(ColorDrawable(0))
    }

    fun addLike(view: View, feed: FeedBean) {
        // showAsDropDown measures from the anchor's bottom-left corner, so these offsets centre
        // the popup on the anchor; for a 100x60 anchor and a 40 popup, x = 50 - 20 = 30 and y =
        // -30 - 20 = -50.
        showAsDropDown(view, view.width / 2 - width / 2, -view.height / 2 - height / 2)
        feedAddLikeAnimView.addFeedLike(feed)
    }

    fun setDrawable(drawable: Drawable) {
        feedAddLikeAnimView.setImageDrawable(drawable)
    }

    fun addLike(view: View, feed: FeedBean, yOff: Int) {
        // Here the popup's top edge starts at the anchor's top edge, shifted down by yOff.
        showAsDropDown(view, view.width / 2 - width / 2, -view.height + yOff)
        feedAddLikeAnimView.addFeedLike(feed)
    }
}
