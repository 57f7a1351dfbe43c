/*
 * Shows a video from a product's rich content inside a VideoViewHolder with gesture control turned
 * off. VideoContentItem passes the url, cover, size and duration to the base ContentVideoItem and
 * also builds a VideoItem. When the player is a VideoDetailVideoView, attaching or loading hands
 * it that VideoItem with the autoplay setting. Any other player type falls back to the base
 * behaviour.
 */
package com.lorrero.store.ui.holder.detail

import android.view.LayoutInflater
import android.view.ViewGroup
import com.lorrero.base.entity.feed.ArticleContentBean
import com.lorrero.base.entity.video.VideoItem
import com.lorrero.base.ui.adapter.CommonViewHolder
import com.lorrero.store.R
import com.lorrero.videoplayer.video_player_manager.widget.ExpendableVideoPlayerView
import com.lorrero.videoplayer.video_player_manager.widget.VideoDetailVideoView
import app.video.item.VideoViewHolder
import session.UserSession

class ProductContentVideoVH(
    parent: ViewGroup, layoutInflater: LayoutInflater
) : CommonViewHolder<ProductContentVideoVH.VideoContentItem>(
    layoutInflater.inflate(R.layout.product_content_video_item_layout, parent, false)
) {
    private val videoView: VideoViewHolder<VideoDetailVideoView> =
        VideoViewHolder(itemView)

    init {
        // Set once per holder, so every video bound into it keeps gesture control disabled.
        videoView.playerView.setCanGestureControl(false)
    }

    /**
     * The duration is converted with toInt(), so any fractional part is dropped both here and in
     * the VideoItem.
     */
    class VideoContentItem(articleContentBean: ArticleContentBean) : VideoViewHolder.ContentVideoItem(
        articleContentBean.url,
        articleContentBean.cover,
        articleContentBean.picWidth,
        articleContentBean.picHeigh,
        articleContentBean.duration.toInt()
    ) {
        /**
         * Read from the session once, when the item is created, so a later change to the setting
         * only affects items built afterwards.
         */
        private val autoPlay = UserSession.getInstance().isVideoAutoPlayEnabled
        private val videoItem: VideoItem = VideoItem()

        /**
         * Fills the VideoItem from the same content entry as the base constructor, so both paths
         * play the same url, cover and duration; qualities are only available through the
         * VideoItem.
         */
        init {
            videoItem.cover = articleContentBean.cover
            videoItem.playUrl = articleContentBean.url
            videoItem.duration = articleContentBean.duration.toInt()
            videoItem.qualities = articleContentBean.qualities
        }

        /**
         * Both overrides give a VideoDetailVideoView the prepared VideoItem and ignore the base
         * url path; any other player keeps the inherited handling.
         */
        override fun attachPlayer(currentVideoView: ExpendableVideoPlayerView) {
            if (currentVideoView is VideoDetailVideoView) {
                currentVideoView.setCurrentVideoItem(videoItem, autoPlay)
            } else {
                super.attachPlayer(currentVideoView)
            }
        }

        override fun loadVideo(
            currentVideoView: ExpendableVideoPlayerView,
            videoUrl: String
        ) {
            if (currentVideoView is VideoDetailVideoView) {
                currentVideoView.setCurrentVideoItem(videoItem, autoPlay)
            } else {
                super.loadVideo(currentVideoView, videoUrl)
            }
        }
    }

    override fun bindView(t: VideoContentItem) {
        super.bindView(t)
        videoView.bind(t)
    }
}
