/*
 * Shows a sport event feed item in the grid by inflating the image-video feed layout and
 * delegating to ImageVideoFeedVH. bindView lets that holder bind the profile item first, then
 * overrides parts of it: a fixed sport event label, the cover from the feed thumbnail, and a wish
 * count subtitle shown only when there is a count.
 */
package com.lorrero.feed.ui.feed.list.grid.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.lorrero.base.entity.feed.FeedBean
import com.lorrero.base.entity.sportEvent.SportEventBean
import com.lorrero.base.widget.LoadUriSimpleDraweeView
import com.lorrero.feed.R
import com.lorrero.feed.ui.profile.holder.ProfileSuipaiHolder

class SportEventGridVH(parent: ViewGroup, layoutInflater: LayoutInflater) : GridBaseVH<SportEventGridVH.SportEventGridBean>(layoutInflater.inflate(ImageVideoFeedVH.layoutId, parent, false)) {
    /**
     * Shares this itemView, so the views it exposes are the ones changed in bindView.
     */
    private val imageVideoHolder: ImageVideoFeedVH

    init {
        imageVideoHolder = ImageVideoFeedVH(itemView)
    }

    override fun bindView(t: SportEventGridBean) {
        super.bindView(t)
        imageVideoHolder.bindView(t.profileItem)
        val bean = t.sportEvent

        // These overrides must follow imageVideoHolder.bindView, or that bind would replace them.
        imageVideoHolder.suipaiHolder.articleText?.setVisibility(View.VISIBLE)
        imageVideoHolder.suipaiHolder.articleText?.setText(itemView.getContext().getString(R.string.feed_sport_event))

        val picView: LoadUriSimpleDraweeView? = imageVideoHolder.suipaiHolder.picView
        picView?.setImageSize320Webp(t.feed.article_thumbnail)
        // A count of 0 or below hides the subtitle; a count of 3 shows it with 3 formatted into
        // the string. Both branches set visibility because the view can be reused for another
        // item.
        if (bean.wishCount > 0) {
            imageVideoHolder.subtitleView?.setVisibility(View.VISIBLE)
            imageVideoHolder.subtitleView?.setText(itemView.getContext().getString(R.string.wish_sport_event_count_text, bean.wishCount))
        } else {
            imageVideoHolder.subtitleView?.setVisibility(View.GONE)
        }
    }

    class SportEventGridBean(
        val feed: FeedBean,
        val profileItem: ProfileSuipaiHolder.ProfileSuipaiItem,
        val sportEvent: SportEventBean
    ) : GridBaseVH.FeedItem(feed)
}
