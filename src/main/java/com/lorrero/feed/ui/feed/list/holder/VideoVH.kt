/*
 * Displays a feed's video inline, with different sizing for feed lists and for the detail screen.
 * VideoItemBean computes the width, corner radius, background, control flag and play URL once per
 * feed. bindView applies these to the shared VideoViewHolder and its container. The bean also
 * implements ListItem and forwards visibility, activate and deactivate callbacks to its
 * ContentVideoItem, so a list visibility helper can drive playback per item.
 */
package com.lorrero.feed.ui.feed.list.holder

import android.graphics.Bitmap
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.context.AppContextHolder
import app.feedtype.FeedType2
import app.video.item.VideoViewHolder
import com.lorrero.base.entity.feed.FeedBean
import com.lorrero.base.util.DensityUtils
import com.lorrero.base.util.ImageUtilsV2
import com.lorrero.base.util.ScreenUtils
import com.lorrero.base.utils.OnSlowClickListener
import com.lorrero.base.widget.RoundAngleFrameLayout
import com.lorrero.feed.R
import com.lorrero.feed.ui.feed.list.PaddedFeedHolder
import com.lorrero.videoplayer.video_player_manager.widget.ExpendableVideoPlayerView
import com.lorrero.videoplayer.video_player_manager.widget.VideoDetailVideoView
import com.lorrero.videoplayer.visibility_utils.items.ListItem

class VideoVH(parent: ViewGroup, layoutInflater: LayoutInflater) : FeedLinearItemBaseVH<VideoVH.VideoItemBean>(
    layoutInflater.inflate(R.layout.content_video_item_layout,parent,false)
), OnSlowClickListener {



    private val playerHolder: VideoViewHolder<ExpendableVideoPlayerView>
    val videoContainer:RoundAngleFrameLayout

    init{
        itemView.setOnClickListener(this)
        playerHolder = VideoViewHolder(itemView)
        videoContainer = itemView.findViewById(R.id.framelayout_video_container)

        // Gesture control is turned off for this embedded player.
        playerHolder.playerView.canGestureControl = false

        // The play button bitmap is decoded once per holder at 34dp and reused across binds.
        val bitmap = ImageUtilsV2.decodeResBitmap(
            R.drawable.icon_pgc_video_play,
            DensityUtils.dp2px(34f).toInt(),
            Bitmap.CompressFormat.PNG
        )
        playerHolder.playerView.setPlayBtnPic(bitmap)
    }

    override fun bindView(feedItemBean: VideoItemBean) {
        super.bindView(feedItemBean)
        playerHolder.playerView.setNotControlInSmallSize(feedItemBean.notControlInSmallSize)
        // The player and the container both get the computed width, so the player fills the
        // container.
        playerHolder.resize(feedItemBean.videoWidth)

        videoContainer.layoutParams?.let {
            it.width = feedItemBean.videoWidth
            videoContainer.layoutParams = it
        }

        itemView.setBackgroundColor(feedItemBean.backgroundColor)
        videoContainer.setRadius(feedItemBean.cornerRadius)
        playerHolder.bind(feedItemBean.videoInfo)

        (videoContainer.layoutParams as? FrameLayout.LayoutParams)?.let {
            if(feedItemBean.inDetail){
                it.gravity = Gravity.CENTER_HORIZONTAL
            }else{
                it.gravity = Gravity.LEFT
            }
            videoContainer.layoutParams = it
        }

    }

    class VideoItemBean(feedBean: FeedBean, isInDetail: Boolean) : PaddedFeedHolder<FeedBean, FeedType2>(feedBean,
        FeedType2.VIDEO_TYPE
    ), ListItem {
        val videoWidth:Int
        val cornerRadius:Float
        val inDetail:Boolean
        val backgroundColor:Int
        val videoInfo: VideoViewHolder.ContentVideoItem
        val notControlInSmallSize:Boolean

        init{
            val videoWidth = feedBean.contentVideo.width
            val videoHeight = feedBean.contentVideo.height
            this.inDetail = isInDetail
            if(isInDetail){
                // Landscape videos, or videos with unknown dimensions, take the full screen width.
                // Portrait videos take two thirds, for example 720 on a 1080px screen.
                this.videoWidth = if(videoWidth == 0 || videoHeight == 0 || videoWidth > videoHeight){
                    ScreenUtils.getScreenWidth(AppContextHolder.getContext())
                }else{
                    ScreenUtils.getScreenWidth(AppContextHolder.getContext()) * 2 / 3 }
                    cornerRadius = 0f
                    notControlInSmallSize = false
                    backgroundColor = Color.BLACK
            }else{
                // Aspect ratio is height over width, clamped to at most 1.4. A zero width gives
                // Infinity, which is clamped to 1.4; 0/0 gives NaN, which fails every comparison
                // and ends up at maxWidth.
                val rate = (feedBean.contentVideo.height.toFloat()) / (feedBean.contentVideo.width)
                var tempRate =
                    when{
                        rate > 1.4f -> 1.4f
                        rate < 3f/7 -> 3f / 7f
                        else -> rate
                    }
                val screenWidth = ScreenUtils.getFullScreenWidth(AppContextHolder.getContext())
                val maxWidth = screenWidth - (AppContextHolder.getContext().resources.getDimension(R.dimen.base_padding) * 2).toInt()
                // Portrait or square videos shrink as they get taller. On a 1080px screen a square
                // video gets 555px and a clamped 1.4 video gets 397px. Landscape videos use the
                // screen width minus base_padding on both sides.
                this.videoWidth = if(tempRate >= 1f) (screenWidth * 0.5146667f / tempRate).toInt() else maxWidth
                cornerRadius = DensityUtils.dp2px(8f)
                notControlInSmallSize = true
                backgroundColor = Color.TRANSPARENT
            }

            // Only the URL from the chosen quality is kept.
            val (videoUrl, _) = VideoDetailVideoView.getPlayQuality(
                feedBean.contentVideo.qualities, feedBean.contentVideo.url)
            // The source dimensions are passed here, not the computed display width.
            videoInfo = VideoViewHolder.ContentVideoItem(videoUrl,
                feedBean.contentVideo.cover,
                feedBean.contentVideo.width,
                feedBean.contentVideo.height,
                feedBean.contentVideo.getDuration().toInt())
        }

        override fun deactivate(currentView: View, i: Int) {
            videoInfo.deactivate(currentView, i)

        }

        override fun getVisibilityPercents(view: View): Int {
            return videoInfo.getVisibilityPercents(view)
        }

        override fun setActive(newActiveView: View, i: Int) {
            videoInfo.setActive(newActiveView, i)
        }
    }

    override fun onClick(view: View?) {
        super<OnSlowClickListener>.onClick(view)
    }

    override fun onSlowClick(view: View?) {
        // Opens the detail page of the bound feed using the item view's context.
        getObject().getObjectBean().gotoFeedDetail(itemView.context)
    }
}
