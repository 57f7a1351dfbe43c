/*
 * Image button that shows and toggles whether one feed is collected. setFeed stores the feed, sets
 * the selected state from isCollected, notifies the listener, and hides the button when
 * canToggleMark is false. A click calls toggleCollect and flips favorites locally. A LiveDataBus
 * observer on "collect_feed" copies favorites from events for the same feed id and re-runs
 * setFeed.
 */
package com.lorrero.feed.widget.collect

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.annotation.RequiresApi
import com.lorrero.base.entity.feed.FeedBean
import com.lorrero.base.liveData.BaseLiveObserver
import com.lorrero.base.liveData.LiveDataBus
import com.lorrero.base.utils.OnSlowClickListener
import com.lorrero.feed.presenter.feed.FeedCollectionPresenter
import app.event.FeedEvent

class FeedCollectBtnView : ImageView, OnSlowClickListener {

    private var feed: FeedBean? = null
    var onFeedCollectionListener: OnFeedCollectionListener? = null

    /**
     * Notified from setFeed on every update, and once more after a click.
     */
    fun interface OnFeedCollectionListener {
        fun onFeedCollectionStatu(isCollected: Boolean)
    }

    /**
     * JvmOverloads also generates the one- and two-argument constructors used by XML inflation.
     * Every constructor registers the bus observer and the click listener.
     */
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        init(context)
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        init(context)
    }

    private fun initLiveDate(context: Context) {
        LiveDataBus.observe(context, "collect_feed", FeedEvent::class.java, object : BaseLiveObserver<FeedEvent>() {
            override fun onEventReceived(feedEvent: FeedEvent) {
                // Events for other feeds are ignored, and before setFeed has run feed is null, so
                // every event is skipped.
                if (feed != null && feedEvent.feed.id == feed!!.id) { //确保是自己 关注的 feed id更新我状态
                    feed!!.favorites = feedEvent.feed.favorites
                    setFeed(feed!!)
                }
            }
        })
    }

    fun init(context: Context) {
        initLiveDate(context)
        setOnClickListener(this)
    }

    override fun onSlowClick(v: View?) {
        if (null == feed) return
        FeedCollectionPresenter(null).toggleCollect(feed!!, null)


        // Local flip: 0 becomes 1 and any other count becomes 0, so favorites of 3 becomes 0.
        if (feed!!.favorites == 0) {
            feed!!.favorites = 1
        } else {
            feed!!.favorites = 0
        }
        setFeed(feed!!)
        onFeedCollectionListener?.onFeedCollectionStatu(feed!!.isCollected)
    }

    fun setFeed(feed: FeedBean) {
        this.feed = feed
        isSelected = feed.isCollected
        onFeedCollectionListener?.onFeedCollectionStatu(isSelected)
        if (feed.canToggleMark()) {
            setVisibility(View.VISIBLE)
        } else {
            setVisibility(View.GONE)
        }
    }

    /**
     * Because setFeed drives isSelected, a state-list drawable set here can show the collected
     * state.
     */
    fun setSelectorDrawable(selectorDrawable: Drawable) {
        setBackground(selectorDrawable)
    }


}
