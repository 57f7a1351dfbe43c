/*
 * Binds an article feed item in the linear feed: title, cover, a line with view count and post
 * time, and an optional star rating. The item becomes its own click listener at bind time, and a
 * click opens the detail page of the bound feed.
 */
package com.lorrero.feed.ui.feed.list.holder

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.feedtype.FeedType2
import com.lorrero.base.entity.feed.FeedBean
import com.lorrero.base.ui.holder.BaseHolderItem
import com.lorrero.base.util.DateUtils
import com.lorrero.base.util.StringUtils
import com.lorrero.base.widget.LoadUriSimpleDraweeView
import com.lorrero.base.widget.SimpleRatingBar
import com.lorrero.feed.R
import java.util.Date

class ArticleVH protected constructor() : FeedLinearItemBaseVH<ArticleVH.ArticleBean>(null), View.OnClickListener {
    override fun bindView(feedItemBean: ArticleBean) {
        super.bindView(feedItemBean)
        // Set on every bind; onClick reads getObject(), so it acts on the item bound last.
        itemView.setOnClickListener(this)
        val feedBean = feedItemBean.objectBean
        val coverUrl = feedBean.article_thumbnail
        val title = feedBean.title
        itemView.findViewById<TextView>(R.id.textview_article_title).text = title
        itemView.findViewById<LoadUriSimpleDraweeView>(R.id.loadurisimpledraweeview_article_cover).setImageSize640Webp(coverUrl)
        // add_time is taken as seconds and converted to Long before the multiply by 1000, so large
        // second values do not overflow Int when turned into milliseconds for Date.
        itemView.findViewById<TextView>(R.id.textview_read_count_and_post_time).text = StringUtils.numString(feedBean.view_count) + " " + itemView.resources.getString(R.string.read_text) + " \u00b7 " + DateUtils.getTimeStringOfDate(Date(feedBean.add_time.toLong() * 1000))
        // A rating of 0 or below hides the whole rating container; otherwise a five star bar shows
        // the rating. Both branches set visibility because the view can be reused.
        if (feedBean.rating_star <= 0) {
            itemView.findViewById<LinearLayout>(R.id.user_rate_shop_container).visibility = View.GONE
        } else {
            itemView.findViewById<LinearLayout>(R.id.user_rate_shop_container).visibility = View.VISIBLE
            itemView.findViewById<SimpleRatingBar>(R.id.simpleratingbar_in_feed_article).setNumberOfStars(5)
            itemView.findViewById<SimpleRatingBar>(R.id.simpleratingbar_in_feed_article).setRating(feedBean.rating_star.toFloat())
        }
    }

    override fun onClick(v: View) {
        val feedBean = getObject().objectBean
        feedBean.gotoFeedDetail(itemView.context)
    }

    class ArticleBean protected constructor() : BaseHolderItem<FeedBean, FeedType2>(null, null)
}
