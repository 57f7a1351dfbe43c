/*
 * Shows a video feed item in the grid by reusing the article card layout and its holder, with an
 * extra tag label added in code. The init block builds a rounded tag view, inserts it into the
 * message container and relabels the type badge as video. bindView lets the article holder fill
 * the card from articleItem first. It then overwrites the title and cover with the video's own
 * values, so the order of those calls matters.
 */
package com.lorrero.feed.ui.feed.list.grid.holder

import com.lorrero.base.entity.feed.FeedBean
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.lorrero.base.entity.video.VideoItem
import com.lorrero.base.util.DensityUtils
import com.lorrero.base.widget.LoadUriSimpleDraweeView
import com.lorrero.base.widget.RoundAngleLinearLayout
import com.lorrero.base.widget.round.RoundTextView
import com.lorrero.feed.R

class PGCVideoItemVH(view: View) : GridBaseVH<PGCVideoItemVH.PGCVideoItemBean>(view) {
    /**
     * Wraps this same itemView, so both holders change one view tree.
     */
    private val articleHolder: GirdArticleVH
    private val tagView: RoundTextView

    constructor(parent: ViewGroup, layoutInflater: LayoutInflater) : this(layoutInflater.inflate(GirdArticleVH.LAYOUT_ID, parent, false))

    init {
        articleHolder = GirdArticleVH(itemView)
        tagView = RoundTextView(itemView.context)
        tagView.setPadding(DensityUtils.dp2px(7f).toInt(), DensityUtils.dp2px(2f).toInt(), DensityUtils.dp2px(7f).toInt(), DensityUtils.dp2px(2f).toInt())
        tagView.setBackgroundColorId(R.color.color_f0f0f0)
        tagView.setRadius(DensityUtils.dp2px(11f))
        tagView.setTextSize(10f)
        tagView.setTextColor(itemView.context.getResources().getColor(R.color.color_666666))
        // Index 1 puts the tag right after the container's first child. addView gives it the
        // container's default layout params, and the cast below relies on those being LinearLayout
        // params.
        articleHolder.itemView.findViewById<RoundAngleLinearLayout>(R.id.roundanglelinearlayout_msg_container).addView(tagView, 1)
        val params = tagView.layoutParams as LinearLayout.LayoutParams
        params.topMargin = DensityUtils.dp2px(6f).toInt()
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        tagView.setLayoutParams(params)
        articleHolder.itemView.findViewById<RoundTextView>(R.id.imageview_feed_type).setText(itemView.getContext().getString(R.string.video_feed))
    }

    override fun bindView(t: PGCVideoItemBean) {
        super.bindView(t)
        // With no video on the feed, binding stops after the base bind, and the card views are
        // left untouched.
        val videoItem: VideoItem = t.feedBean.video ?: return
        articleHolder.bindView(t.articleItem)
        tagView.setText(t.title)
        // Runs after articleHolder.bindView so the video title and cover replace what the article
        // binding set.
        articleHolder.itemView.findViewById<TextView>(R.id.textview_feed_title).setText(videoItem.title)
        articleHolder.itemView.findViewById<LoadUriSimpleDraweeView>(R.id.loadurisimpledraweeview_cover).setImageSize320Webp(videoItem.cover)
    }

    /**
     * Carries the feed, the prepared data for the reused article holder, and the tag text.
     */
    class PGCVideoItemBean(
        feedBean: FeedBean,
        val articleItem: GirdArticleVH.ArticleItemBean,
        val title: SpannableStringBuilder
    ) : GridBaseVH.FeedItem(feedBean)
}
