/*
 * Shows a PGC video feed entry as an inline player inside a list row. PgcVideoItem is built once
 * per feed entry and precomputes the player width, a 16:9 height, corner radius, background color
 * and a PgcVideoPlayerBinder that carries the chosen play URL. bindView then applies these values
 * to a VideoViewHolder and to its rounded container. The item also implements ListItem and passes
 * visibility activation calls on to the binder. Tapping the row opens the feed detail.
 */
package com.lorrero.feed.ui.feed.list.holder

import android.graphics.Bitmap
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.context.AppContextHolder
import app.feedtype.FeedType2
import app.video.item.VideoViewHolder
import com.lorrero.base.entity.feed.FeedBean
import com.lorrero.base.entity.video.VideoItem
import com.lorrero.base.util.DensityUtils
import com.lorrero.base.util.ImageUtilsV2
import com.lorrero.base.util.ScreenUtils
import com.lorrero.base.widget.RoundAngleFrameLayout
import com.lorrero.feed.R
import com.lorrero.feed.ui.feed.list.PaddedFeedHolder
import com.lorrero.videoplayer.video_player_manager.widget.ExpendableVideoPlayerView
import com.lorrero.videoplayer.video_player_manager.widget.VideoDetailVideoView
import com.lorrero.videoplayer.visibility_utils.items.ListItem
import session.UserSession

class PGCVideoVH(parent: ViewGroup, layoutInflater: LayoutInflater) : FeedLinearItemBaseVH<PGCVideoVH.PgcVideoItem>(
        layoutInflater.inflate(R.layout.item_feed_pgc_video_layout, parent, false)) , View.OnClickListener {

    init {
        itemView.setOnClickListener(this)
    }

    private val videoPlayerHolder = VideoViewHolder<VideoDetailVideoView>(itemView)
    val containerLayout = itemView.findViewById<RoundAngleFrameLayout>(R.id.framelayout_pgc_video_container)

    /**
     * This block must follow the videoPlayerHolder declaration, because Kotlin runs property
     * initializers and init blocks in source order. It turns off gesture control and sharing on
     * the player and sets a play button bitmap decoded at 34dp.
     */
    init {
        videoPlayerHolder.playerView.canGestureControl = false
        videoPlayerHolder.playerView.couldShare = false
        val playBtnDrawable = ImageUtilsV2.decodeResBitmap(R.drawable.icon_pgc_video_play, DensityUtils.dp2px(34f).toInt(), Bitmap.CompressFormat.PNG)
        videoPlayerHolder.playerView.playBtnPic = playBtnDrawable
    }


    /**
     * All sizes arrive precomputed on the item, so the holder only copies them. The container gets
     * the same width that is passed to resize, so the rounded frame matches the player.
     */
    override fun bindView(baseItemBean: PgcVideoItem) {
        super.bindView(baseItemBean)

        itemView.setBackgroundColor(baseItemBean.backgroundColor)
        var playerView = videoPlayerHolder.playerView
        // Only list rows, and not detail pages, set notControlInSmallSize on the player.
        if(!baseItemBean.isInDetail){
            playerView.notControlInSmallSize = true
        }
        videoPlayerHolder.resize(baseItemBean.width)
        videoPlayerHolder.bind(baseItemBean.playerConfig)
        containerLayout.setRadius(baseItemBean.cornerRadius)
        // layoutParams can be null before the view has a parent; in that case the container width
        // is left as it is.
        containerLayout.layoutParams?.let {
            it.width = baseItemBean.width
            containerLayout.layoutParams = it
        }
    }

    /**
     * getObject() and objectBean are both forced with !!, so if either is null the click throws a
     * NullPointerException.
     */
    override fun onClick(v: View?) {
        getObject()!!.objectBean!!.gotoFeedDetail(itemView.context)
    }

    class PgcVideoItem(feedBean: FeedBean, isInDetail : Boolean) : PaddedFeedHolder<FeedBean, FeedType2>(feedBean, FeedType2.PGC_VIDEO_TYPE)
            , ListItem {
        val isInDetail = isInDetail
        /**
         * The autoplay setting is read once when the item is constructed, so a later change
         * affects only items created after it.
         */
        val isAutoPlay = UserSession.getInstance().isVideoAutoPlayEnabled()
        val width : Int
        private val height : Int
        val cornerRadius : Float
        val backgroundColor : Int
        val playerConfig : VideoViewHolder.ContentVideoItem

        init {
            val video = feedBean.video
            val fullWidth = ScreenUtils.getFullScreenWidth(AppContextHolder.getContext())
            // Detail mode uses the full screen width, black background and square corners. List
            // mode subtracts base_padding on both sides. For example, a 1080px screen with 30px
            // padding gives width 1020 and height (1020*0.5625).toInt() = 573, with 8dp corners on
            // a transparent background.
            if(isInDetail){
                width = fullWidth
                // 16:9 video height
                height = (width*0.5625f).toInt()
                cornerRadius = 0f
                backgroundColor = Color.BLACK
            }else{
                width = fullWidth - (AppContextHolder.getContext().resources.getDimension(R.dimen.base_padding)*2).toInt()
                height = (width*0.5625f).toInt()
                cornerRadius = DensityUtils.dp2px(8f)
                backgroundColor = Color.TRANSPARENT
            }
            val qualities = video.qualities
            val defaultPlayUrl = video.playUrl
            // getPlayQuality returns a URL and quality pair built from the qualities list and the
            // default playUrl. Only the URL is passed on to the binder.
            val urlQualityPair  =  VideoDetailVideoView.getPlayQuality(qualities, defaultPlayUrl)
            val playUrl = urlQualityPair.first
            val quality = urlQualityPair.second
            playerConfig  = PgcVideoPlayerBinder(playUrl, video, this, video.cover, width, height, video.duration)
        }

        /**
         * The ListItem visibility callbacks are forwarded unchanged to playerConfig.
         */
        override fun deactivate(currentView: View, position: Int) {
            playerConfig.deactivate(currentView, position)
        }

        override fun getVisibilityPercents(view: View): Int {
            return playerConfig.getVisibilityPercents(view)
        }

        override fun setActive(newActiveView: View, position: Int) {
            playerConfig.setActive(newActiveView, position)
        }

        /**
         * Both attach and load are overridden so that a VideoDetailVideoView receives the whole
         * VideoItem and the autoplay flag rather than only a URL. Any other player view type keeps
         * the base ContentVideoItem behaviour.
         */
        class PgcVideoPlayerBinder(val playUrl : String, val video : VideoItem, val pgcItem: PgcVideoItem,coverUrl : String, width : Int, height : Int, durationMS : Int) : VideoViewHolder.ContentVideoItem(playUrl,coverUrl, width, height, durationMS){
            override fun attachPlayer(currentVideoView: ExpendableVideoPlayerView) {
                if(currentVideoView is VideoDetailVideoView){
                    currentVideoView.setCurrentVideoItem(video, pgcItem.isAutoPlay)
                }else{
                    super.attachPlayer(currentVideoView)
                }
            }

            override fun loadVideo(currentVideoView: ExpendableVideoPlayerView, videoUrl: String) {
                if(currentVideoView is VideoDetailVideoView){
                    currentVideoView.setCurrentVideoItem(video, pgcItem.isAutoPlay)
                }else{
                    super.loadVideo(currentVideoView, videoUrl)
                }
            }
        }
    }
}
