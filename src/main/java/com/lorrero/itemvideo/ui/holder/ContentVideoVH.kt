/*
 * Holds the views of one video list item and sizes its video area to match the bound item's aspect
 * ratio. Either constructor finds the player, its container, cover and progress bar, tags the item
 * view with this holder and makes the item as tall as the screen is wide. setBaseItemBean then
 * stores the bean, pushes cover and duration to the player and calls setItemWidth with the stored
 * width. setItemWidth reshapes the container and lets the item wrap it. The nested bean keeps the
 * dimensions that drive this sizing and updates them when the player reports a new video size.
 */
package com.lorrero.itemvideo.ui.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.SeekBar

import app.context.AppContextHolder
import com.lorrero.base.util.ScreenUtils
import com.lorrero.itemvideo.R
import com.lorrero.videoplayer.video_player_manager.widget.ExpendableVideoPlayerView
import com.facebook.drawee.view.SimpleDraweeView

class ContentVideoVH<T : ExpendableVideoPlayerView> {

    lateinit var itemView: View
    lateinit var expendableVideoPlayerView: T
    lateinit var containerView: RelativeLayout
    lateinit var mCoverView: SimpleDraweeView
    private val video_progress : SeekBar

    var contentVideoItem: ContentVideoItemBean? = null

    var parentWidth: Int = 0

    /**
     * The container is resized before the data source is set, and the progress bar is reset
     * because a reused holder may show an earlier item's position.
     */
    fun setBaseItemBean(contentVideoItem: ContentVideoItemBean) {
        this.contentVideoItem = contentVideoItem
        expendableVideoPlayerView.setCover(contentVideoItem.cover)
        video_progress.progress = 0
        // The Long literal widens the product before the call, so a duration of 15 is passed as
        // 15000 without Int overflow.
        expendableVideoPlayerView.setDuration(contentVideoItem.duration * 1000L)
        // This runs after the bean is stored, because setItemWidth returns early while
        // contentVideoItem is null.
        setItemWidth(parentWidth)
        contentVideoItem.setVideoDataSource(expendableVideoPlayerView, contentVideoItem.mVideoUrl)
    }

    constructor(parent: ViewGroup, layoutInflater: LayoutInflater) {
        parentWidth = parent.width
        itemView = layoutInflater.inflate(R.layout.content_video_item_layout, parent, false)
        expendableVideoPlayerView = itemView.findViewById(R.id.expendablevideoplayerview_content_video)
        containerView = expendableVideoPlayerView.findViewById(R.id.video_play_video_layout)
        mCoverView = expendableVideoPlayerView.findViewById(R.id.imageview_cover)
        video_progress = expendableVideoPlayerView.findViewById(R.id.video_progress)
        expendableVideoPlayerView.setNormalRatio(false)
        // Code that holds only the item view can get this holder back from its tag.
        itemView.tag = this
        val layoutParams = itemView.layoutParams
        layoutParams.height = ScreenUtils.getScreenWidth(parent.context)
    }

    constructor(itemView: View) {
        this.itemView = itemView
        expendableVideoPlayerView = itemView.findViewById(R.id.expendablevideoplayerview_content_video)
        containerView = expendableVideoPlayerView.findViewById(R.id.video_play_video_layout)
        mCoverView = expendableVideoPlayerView.findViewById(R.id.imageview_cover)
        video_progress = expendableVideoPlayerView.findViewById(R.id.video_progress)
        expendableVideoPlayerView.setNormalRatio(false)
        itemView.tag = this
        val layoutParams = itemView.layoutParams
        layoutParams.height = ScreenUtils.getScreenWidth(itemView.context)
        // The field is still 0 here, so this constructor always sizes against the screen width.
        if (parentWidth == 0)
            parentWidth = ScreenUtils.getScreenWidth(itemView.context)
    }

    /**
     * The width is stored even when no bean is bound, so a later setBaseItemBean reuses it. If
     * either dimension is 0, the container keeps its current size.
     */
    fun setItemWidth(itemWidth: Int) {
        parentWidth = itemWidth
        if (contentVideoItem == null) {
            return
        }
        var width = contentVideoItem!!.width
        var height = contentVideoItem!!.height
        if (height > 0 && width > 0) {
            //如果原视频是宽>高
            if (width > height) {
                var fl = containerView.layoutParams
                fl.width = parentWidth
                // Landscape example: 1080 / 1920 * 1080 = 607.5, which truncates to a 607 px tall
                // container.
                fl.height = (parentWidth.toFloat() / width.toFloat() * height.toFloat()).toInt()
                containerView.layoutParams = fl
            } else {
                var fl = containerView.layoutParams
                fl.width = parentWidth
                // Integer math multiplies before it divides, so a 1080 x 1920 portrait video gives
                // 1080 * 1920 / 1080 = 1920 px.
                fl.height = parentWidth * height / width
                containerView.layoutParams = fl
            }
        }
        val lp = itemView.layoutParams
        // WRAP_CONTENT replaces the screen-width height set in the constructor, so the container's
        // computed height decides the item height.
        lp?.width = ViewGroup.LayoutParams.MATCH_PARENT
        lp?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        itemView.layoutParams = lp
    }

    open  class ContentVideoItemBean : BaseVideoItem {

        lateinit var cover: String

        var width: Int = 0
        var height: Int = 0
        var duration: Int = 0

        constructor(videoUrl: String, cover: String, width: Int, height: Int, duration: Int) {
            mVideoUrl = videoUrl
            this.cover = cover
            this.width = width
            this.height = height

            // A missing dimension falls back to the screen width, so a bean with both values at 0
            // is laid out as a square.
            if (width == 0)
                this.width = ScreenUtils.getScreenWidth(AppContextHolder.getContext())
            if (height == 0)
                this.height = ScreenUtils.getScreenWidth(AppContextHolder.getContext())

            this.duration = duration
        }

        /**
         * The new size is only stored here. It changes the layout the next time setItemWidth runs.
         */
        override fun onVideoSizeChangedMainThread(width: Int, height: Int) {
            super.onVideoSizeChangedMainThread(width, height)
            this.width = width
            this.height = height
        }
    }
}
