/*
 * Renders one profile grid cell for a feed: a thumbnail picture, a video or multi-picture icon,
 * and a text badge, with the picture sized from the item's Size. bindView and a listener on the
 * "forum_post_vote" bus channel both end in showFeedContent. That method first hides every overlay
 * and then turns on only the ones that fit the feed type. When a vote event names the feed held by
 * this cell, its voted option and total are copied into the feed before the cell is redrawn.
 */
package com.lorrero.feed.ui.profile.holder

import android.net.Uri
import android.text.Spanned
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.lorrero.base.bean.Size
import com.lorrero.base.entity.feed.FeedBean
import com.lorrero.base.entity.feed.enumType.FeedType
import com.lorrero.base.liveData.BaseLiveObserver
import com.lorrero.base.liveData.LiveDataBus
import com.lorrero.base.widget.LoadUriSimpleDraweeView
import com.lorrero.feed.R
import com.lorrero.feed.ui.feed.list.grid.holder.GridBaseVH

import app.context.AppContextHolder
import app.event.VoteEvent

class ProfileSuipaiHolder(view: View) : GridBaseVH<ProfileSuipaiHolder.ProfileSuipaiItem>(view) {
    val picView: LoadUriSimpleDraweeView?
    private val multiPicIcon: ImageView?
    val videoIcon: ImageView?
    private val picContainer: ConstraintLayout?
    val articleText: TextView?

    init {
        picView = itemView.findViewById<View>(R.id.simpledraweeview_suipai_pic) as LoadUriSimpleDraweeView?
        multiPicIcon = itemView.findViewById<View>(R.id.imageview_mutil_pic) as ImageView?
        videoIcon = itemView.findViewById<View>(R.id.imageview_video) as ImageView?
        articleText = itemView.findViewById<View>(R.id.imageview_article) as TextView?
        picContainer = itemView.findViewById<View>(R.id.constraintlayout_pic_container) as ConstraintLayout?
        LiveDataBus.observe(itemView.getContext(), "forum_post_vote",
                VoteEvent::class.java, object : BaseLiveObserver<VoteEvent>() {
            override fun onEventReceived(event: VoteEvent) {
                // Reads the item this holder currently holds; events that arrive while it is null
                // are dropped by the check below.
                val tempItem = `object`
                if (tempItem != null && tempItem.feedBean != null) {
                    val tempFeedBean = tempItem.feedBean
                    val voteBean = tempFeedBean.vote
                    // Only the feed with the event's id gets new vote numbers, but the redraw
                    // below runs for every event while an item is held, even when the ids differ.
                    if (tempFeedBean.id == event.feedId) {
                        //need refresh new vote data
                        if (voteBean != null) {
                            voteBean.votedOption = event.votedOption
                            voteBean.totalVotes = event.totalVote
                        }
                    }
                    showFeedContent(tempFeedBean)
                }

            }
        })
    }

    override fun bindView(feedItemBean: ProfileSuipaiItem) {
        super.bindView(feedItemBean)
        showFeedContent(feedItemBean.feedBean)

        // The size is applied only when the picture sits in a RelativeLayout; otherwise the
        // layout's own size stays. For example, Size(160, 240) makes the picture 160 by 240
        // pixels.
        val layoutParams = picView?.getLayoutParams()
        if (layoutParams != null && layoutParams is RelativeLayout.LayoutParams) {
            layoutParams.width = feedItemBean.size.width
            layoutParams.height = feedItemBean.size.height
            picView?.setLayoutParams(layoutParams)
        }
    }

    fun showFeedContent(feedBean: FeedBean) {
        // Holders are reused, so every overlay is hidden first; without this, a video icon from an
        // earlier feed could stay on a picture post.
        videoIcon?.setVisibility(View.GONE)
        multiPicIcon?.setVisibility(View.GONE)
        articleText?.setVisibility(View.GONE)
        //单图/视频(显示图片取值不同)/文章
        if (feedBean.type == FeedType.VIDEO_TYPE.tag && feedBean.contentVideo != null) {
            videoIcon?.setVisibility(View.VISIBLE)
            picView?.setImageSize320Webp(feedBean.contentVideo.cover)
        } else if (feedBean.type == FeedType.PGC_VIDEO_TYPE.tag && feedBean.video != null) {
            videoIcon?.setVisibility(View.VISIBLE)
            picView?.setImageSize320Webp(feedBean.video.cover)
        } else if (feedBean.type == FeedType.TAG_PIC_TYPE.tag) {
            //多图
            val images =
                feedBean.forum_albums
            // A null or empty album list clears the picture. With 3 albums, the first one is shown
            // and the multi-picture icon appears; with 1 album, no icon is shown.
            if (images != null && images.size != 0) {
                val image = images[0]
                picView?.setImageSize320Webp(image.album)
                if (images.size > 1) {
                    multiPicIcon?.setVisibility(View.VISIBLE)
                }
            } else {
                // Passing a null Uri clears whatever image a recycled cell still showed.
                picView?.setImageURI(null as Uri?)
            }
        } else if (feedBean.type == FeedType.ARTICLE_TYPE.tag || feedBean.type == FeedType.TUNING_CASE_TYPE.tag
            || feedBean.type == FeedType.SPORT_EVENT_TYPE.tag
        ) {
            //文章
            articleText?.setVisibility(View.VISIBLE)
            articleText?.setText(feedBean.feedName)
            picView?.setImageSize320Webp(feedBean.article_thumbnail)
        } else if (feedBean.type == FeedType.VOTE_TYPE.tag) {
            //投票
            picView?.setImageSize320Webp(feedBean.article_thumbnail)
        } else {
            picView?.setImageURI(null as Uri?)
        }

        // Any feed with a vote object, whatever its type, ends with the badge visible and showing
        // the vote label, replacing the article name set above.
        val voteBean = feedBean.vote
        if (voteBean != null) {
            articleText?.setVisibility(View.VISIBLE)
            articleText?.setText("投票")
        }
    }


    /**
     * Wraps a feed together with the pixel size that bindView applies. title and describe are
     * worked out once, here, from car_tuning_example and stay null when it is absent. title also
     * stays null when the car name is null or empty; otherwise it is the series label, a
     * full-width colon and the car name.
     */
    class ProfileSuipaiItem(feedBean: FeedBean, val size: Size) : GridBaseVH.FeedItem(feedBean) {
        var title: String? = null
            private set
        var describe: Spanned? = null
            private set

        init {
            val info = feedBean.car_tuning_example
            if (info != null) {
                describe = info.getDescribeContent(true)
                val carName = info.car?.name
                if (!carName.isNullOrEmpty()) {
                    title = ("${AppContextHolder.getContext().getString(R.string.car_series_title)}：$carName")
                }
            }
        }

    }
}
