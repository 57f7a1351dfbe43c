/*
 * Shows a feed's cover image filling a rounded layout, with a 15dp badge in the bottom-right
 * corner marking the feed type. The constructors build both child views in init, and setFeed later
 * picks the badge and loads the cover.
 */
package com.lorrero.feed.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout

import com.lorrero.base.entity.feed.FeedBean
import com.lorrero.base.entity.feed.enumType.FeedType
import com.lorrero.base.util.DensityUtils
import com.lorrero.base.widget.LoadUriSimpleDraweeView
import com.lorrero.base.widget.RoundAngleRelativeLayout
import com.lorrero.feed.R

import com.facebook.drawee.drawable.ScalingUtils

class FeedCoverView : RoundAngleRelativeLayout {

    lateinit var loadUriSimpleDraweeView: LoadUriSimpleDraweeView
    lateinit var iconView: ImageView

    constructor(context: Context) : this(context, null, 0)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context)
    }

    /**
     * Each child gets its layout params from addView, so addView must run before getLayoutParams,
     * which can return null for a view with no parent.
     */
    fun init(context: Context) {
        loadUriSimpleDraweeView = LoadUriSimpleDraweeView(context)
        addView(loadUriSimpleDraweeView)
        loadUriSimpleDraweeView.hierarchy.setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
        val layoutParams = loadUriSimpleDraweeView.getLayoutParams()
        layoutParams.width = LayoutParams.MATCH_PARENT
        layoutParams.height = LayoutParams.MATCH_PARENT
        loadUriSimpleDraweeView.setLayoutParams(layoutParams)

        iconView = ImageView(context)
        addView(iconView)
        // This cast only works because addView gave the icon RelativeLayout params generated by
        // this layout.
        val imageLayoutParams = iconView.getLayoutParams() as RelativeLayout.LayoutParams
        imageLayoutParams.width = DensityUtils.dp2px(15.0f).toInt()
        imageLayoutParams.height = DensityUtils.dp2px(15.0f).toInt()
        // These rules and the 4dp margins pin the badge to the bottom-right corner over the cover.
        imageLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE)
        imageLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE)
        imageLayoutParams.rightMargin = DensityUtils.dp2px(4.0f).toInt()
        imageLayoutParams.bottomMargin = DensityUtils.dp2px(4.0f).toInt()
        iconView.setLayoutParams(imageLayoutParams)
    }

    /**
     * The icon is made visible first, so a type that matches a badge undoes an INVISIBLE left by
     * an earlier call. The checks run in order: vote, then PGC or plain video, then article, then
     * multi-picture tag.
     */
    fun setFeed(feed: FeedBean) {
        val type = feed.type
        iconView.visibility = View.VISIBLE
        if (type == FeedType.VOTE_TYPE.tag) {
            iconView.setImageResource(R.drawable.ico_grid_vote)
        } else if (type == FeedType.PGC_VIDEO_TYPE.tag
                || type == FeedType.VIDEO_TYPE.tag) {
            iconView.setImageResource(R.drawable.icon_suipai_video)
        } else if (type == FeedType.ARTICLE_TYPE.tag) {
            iconView.setImageResource(R.drawable.icon_suipai_article)
        } else if (type == FeedType.TAG_PIC_TYPE.tag && feed.forum_albums.size > 1) {
            iconView.setImageResource(R.drawable.icon_mutil_pics)
        } else {
            iconView.visibility = View.INVISIBLE
        }
        // The cover loads in every branch, whether or not a badge is shown.
        loadUriSimpleDraweeView.setImageSize320Webp(feed.coverImageUrlString)
    }
}
