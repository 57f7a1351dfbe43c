package com.lorrero.lorrero.ui.feed.holder.discover

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.lorrero.base.entity.feed.FeedBean
import com.lorrero.base.utils.AnimationUtil
import com.lorrero.lorrero.R

/**
 * The one-time hint over the Discover grid that a card can be long-pressed: the screen is dimmed
 * but for a frame around the given card, with the hint under it. A tap anywhere removes it.
 */
class LongClickTipsView(context: Context) : FrameLayout(context), View.OnClickListener {

    private var feedBean: FeedBean? = null
    private val frameView: View = View(context)
    private val tipView: TextView = TextView(context)

    init {
        setBackgroundColor(resources.getColor(R.color.color_99000000))
        frameView.setBackgroundResource(R.drawable.long_click_tips_frame)
        addView(frameView, LayoutParams(0, 0))
        tipView.setText(R.string.long_click_feed_tips)
        tipView.setTextColor(resources.getColor(R.color.color_FFFFFF))
        tipView.textSize = 15f
        tipView.gravity = Gravity.CENTER
        addView(tipView, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        setOnClickListener(this)
    }

    fun setFeedBean(feedBean: FeedBean?) {
        this.feedBean = feedBean
    }

    /**
     * Puts the frame over the card and the hint below it, once this view is laid out.
     */
    fun setItemView(itemView: View) {
        post {
            val itemLocation = IntArray(2)
            val selfLocation = IntArray(2)
            itemView.getLocationOnScreen(itemLocation)
            getLocationOnScreen(selfLocation)
            val left = itemLocation[0] - selfLocation[0]
            val top = itemLocation[1] - selfLocation[1]
            frameView.layoutParams = LayoutParams(itemView.width, itemView.height).apply {
                leftMargin = left
                topMargin = top
            }
            tipView.layoutParams = (tipView.layoutParams as LayoutParams).apply {
                topMargin = top + itemView.height + resources.getDimensionPixelSize(R.dimen.long_click_tips_margin)
            }
            visibility = View.VISIBLE
        }
    }

    override fun onClick(v: View?) {
        AnimationUtil.fadeOut(this)
        (parent as? ViewGroup)?.removeView(this)
    }
}
