/*
 * Binds a sport event feed row, showing the cover, title, preformatted time, address and event
 * icon, and opens the feed detail on click. Both lateinit fields of SportEventItem, time and
 * feedBean, must be set before bindView, or reading them throws.
 */
package com.lorrero.feed.ui.feed.list.holder

import android.view.View
import android.widget.TextView
import com.lorrero.base.entity.feed.FeedBean
import com.lorrero.base.utils.OnSlowClickListener
import com.lorrero.base.widget.LoadUriSimpleDraweeView
import com.lorrero.base.widget.sportEvent.SportEventIconView
import com.lorrero.feed.R

open class SportEventVH protected constructor(itemView: View) : FeedLinearItemBaseVH<SportEventVH.SportEventItem>(itemView), OnSlowClickListener {
    override fun bindView(t: SportEventItem) {
        super.bindView(t)
        itemView.setOnClickListener(this)
        itemView.findViewById<LoadUriSimpleDraweeView>(R.id.loadurisimpledraweeview_sport_event_cover).setImageSize640Webp(t.feedBean.coverImageUrlString)
        itemView.findViewById<TextView>(R.id.textview_sport_event_title).text = t.feedBean.title
        itemView.findViewById<TextView>(R.id.textview_sport_event_time).text = t.time
        // Falls back to an empty string when the event has no address info or no display name.
        itemView.findViewById<TextView>(R.id.textview_sport_event_location).text =
                (t.feedBean.sport_event.addressInfo?.getShowAddressName()?:"")

        itemView.findViewById<SportEventIconView>(R.id.sporteventiconview_in_feed_list).setSportEvent(t.feedBean.sport_event)
    }

    /**
     * Explicitly calls the default onClick of OnSlowClickListener; the navigation itself lives in
     * onSlowClick.
     */
    override fun onClick(v: View?) {
        super<OnSlowClickListener>.onClick(v)
    }
    override fun onSlowClick(v: View?) {
        getObject()!!.feedBean.gotoFeedDetail(itemView.context)
    }

    class SportEventItem() {
        lateinit var time: String
        lateinit var feedBean: FeedBean
    }
}
