/*
 * Renders a channel feed row with a cover image, title, type label, rich-text content and optional
 * series name, and opens the feed's detail when clicked through OnSlowClickListener. The row's
 * data object caches how many lines the title and content may use. A global-layout listener
 * measures the title after layout and writes both limits back into that object, and later binds of
 * the same object reuse them instead of the layout defaults. The listener is detached when the
 * lifecycle owner found from the parent's context is destroyed.
 */
package com.lorrero.feed.ui.tag.channel.holder

import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import app.feedtype.FeedType2
import com.lorrero.base.entity.feed.FeedBean
import com.lorrero.base.ui.holder.BaseHolderItem
import com.lorrero.base.util.AppUtils
import com.lorrero.base.utils.OnSlowClickListener
import com.lorrero.base.widget.LoadUriSimpleDraweeView
import com.lorrero.base.widget.round.RoundTextView
import com.lorrero.feed.R
import com.lorrero.feed.ui.feed.list.holder.FeedLinearItemBaseVH

class FeedMediaWithFrameVH constructor(parent: ViewGroup, layoutInflater: LayoutInflater) : FeedLinearItemBaseVH<FeedMediaWithFrameVH.FeedMediaWithFrameData>(
        layoutInflater.inflate(R.layout.item_channel_feed_media_layout, parent, false)), OnSlowClickListener {

    /**
     * Fires on every layout pass of the row but only computes while both cached limits in the
     * bound data are 0, so each data object is measured once; for example a title laid out on 2
     * lines stores titleMaxLines 2 and gives the content maxLines 1, stored as contentMaxLines 1.
     */
    private var layoutListener: ViewTreeObserver.OnGlobalLayoutListener? = object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            if (getObject().titleMaxLines == 0 && getObject().contentMaxLines == 0) {
                // The content gets the lines the title leaves of three
                val titleCount = itemView.findViewById<TextView>(R.id.textview_feed_title).lineCount
                getObject().titleMaxLines = titleCount
                if (titleCount >= 3) {
                    itemView.findViewById<TextView>(R.id.textview_feed_content).maxLines = 0
                } else if (titleCount == 2) {
                    itemView.findViewById<TextView>(R.id.textview_feed_content).maxLines = 1
                } else if (titleCount == 1) {
                    itemView.findViewById<TextView>(R.id.textview_feed_content).maxLines = 2
                } else if (titleCount == 0) {
                    itemView.findViewById<TextView>(R.id.textview_feed_content).maxLines = 3
                }
                // Read back from the view so the data object keeps exactly the limit just applied
                // by the branch above.
                getObject().contentMaxLines = itemView.findViewById<TextView>(R.id.textview_feed_content).maxLines
            }
        }
    }

    /**
     * Captured right after inflation, before any bind changes them, so these hold the layout's own
     * limits and can restore a recycled row whose data has nothing cached.
     */
    private val titleDefaultMaxLines = itemView.findViewById<TextView>(R.id.textview_feed_title).maxLines
    private val contentDefaultMaxLines = itemView.findViewById<TextView>(R.id.textview_feed_content).maxLines

    companion object {
        fun closeHolder(holder: FeedMediaWithFrameVH) {
            holder.close()
        }
    }

    /**
     * Registers click and layout listeners and ties cleanup to the lifecycle owner; if no owner is
     * found, the layout listener is never removed by this class.
     */
    init {
        itemView.setOnClickListener(this)
        itemView.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
        val owner = AppUtils.findContextLifeOwner(parent.context)
        owner?.lifecycle?.addObserver(object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            fun destory(lifecycleOwner: LifecycleOwner) {
                closeHolder(this@FeedMediaWithFrameVH)
            }
        })
    }

    /**
     * Removes the listener from the view tree observer before dropping the reference; reached only
     * through closeHolder when the owner is destroyed.
     */
    private fun close() {
        itemView.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
        layoutListener = null
    }

    /**
     * Applies per-item sizing first: cover width and the message container's left margin come from
     * the data, then line limits come from the cache when titleMaxLines is nonzero, otherwise from
     * the captured defaults.
     */
    override fun bindView(feedMediaWithFrameData: FeedMediaWithFrameData) {
        super.bindView(feedMediaWithFrameData)
        val layoutParams = itemView.findViewById<LoadUriSimpleDraweeView>(R.id.loadurisimpledraweeview_feed_cover).layoutParams
        layoutParams.width = feedMediaWithFrameData.width
        itemView.findViewById<LoadUriSimpleDraweeView>(R.id.loadurisimpledraweeview_feed_cover).layoutParams = layoutParams
        itemView.findViewById<LoadUriSimpleDraweeView>(R.id.loadurisimpledraweeview_feed_cover).setImageSize320Webp(feedMediaWithFrameData.coverImageUrl)
        val lp = itemView.findViewById<RelativeLayout>(R.id.feed_msg_container).layoutParams as ViewGroup.MarginLayoutParams
        lp.leftMargin = feedMediaWithFrameData.leftMargin
        itemView.findViewById<RelativeLayout>(R.id.feed_msg_container).layoutParams = lp
        if (feedMediaWithFrameData.titleMaxLines != 0) {
            itemView.findViewById<TextView>(R.id.textview_feed_title).maxLines = feedMediaWithFrameData.titleMaxLines
            itemView.findViewById<TextView>(R.id.textview_feed_content).maxLines = feedMediaWithFrameData.contentMaxLines
        } else {
            itemView.findViewById<TextView>(R.id.textview_feed_title).maxLines = titleDefaultMaxLines
            itemView.findViewById<TextView>(R.id.textview_feed_content).maxLines = contentDefaultMaxLines
        }
        itemView.findViewById<TextView>(R.id.textview_feed_title).text = feedMediaWithFrameData.title
        itemView.findViewById<RoundTextView>(R.id.textview_feed_type_name).text = feedMediaWithFrameData.typeName
        itemView.findViewById<TextView>(R.id.textview_feed_content).text = feedMediaWithFrameData.content
        // INVISIBLE rather than GONE keeps the series label's space, so the row keeps the same
        // layout with or without a series.
        if (feedMediaWithFrameData.seriesName.isNullOrEmpty()) {
            itemView.findViewById<TextView>(R.id.textview_car_series_name).visibility = View.INVISIBLE
        } else {
            itemView.findViewById<TextView>(R.id.textview_car_series_name).visibility = View.VISIBLE
            itemView.findViewById<TextView>(R.id.textview_car_series_name).text = feedMediaWithFrameData.seriesName
        }
    }

    override fun onSlowClick(view: View?) {
        // Navigates only when the data carries a FeedBean; a null objectBean makes the click do
        // nothing.
        getObject().objectBean?.gotoFeedDetail(view?.context)
    }

    /**
     * Values for one row; only the two line-limit fields can be written from outside, because the
     * layout listener stores measured limits in them, and both start at 0, meaning not yet
     * measured.
     */
    class FeedMediaWithFrameData protected constructor() : BaseHolderItem<FeedBean?, FeedType2?>(null, null) {
        var coverImageUrl: String? = null
            private set
        var title: String? = null
            private set
        var typeName: String? = null
            private set
        var content: Spanned? = null
            private set
        var width = 0
            private set
        var leftMargin = 0
            private set
        var titleMaxLines = 0
        var contentMaxLines = 0
        var seriesName: String? = null
            private set
    }
}
