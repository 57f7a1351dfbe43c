/*
 * Binds a video block from article content so that a visibility-driven player can attach and
 * detach it. VideoItemData builds a VideoItem and a ContentVideoItem from the same
 * ArticleContentBean and forwards its ListItem calls to that delegate. When the player view is a
 * VideoDetailVideoView, the delegate passes the prebuilt VideoItem together with the auto-play
 * flag. Any other player view gets the default behaviour. The holder pads the row, turns off the
 * next view and gesture control, and hands the delegate to VideoViewHolder on each bind.
 */
package com.lorrero.feed.ui.feed.detail.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.lorrero.base.entity.feed.ArticleContentBean
import com.lorrero.base.entity.video.VideoItem
import com.lorrero.base.ui.holder.BaseHolderItem
import com.lorrero.base.util.DensityUtils
import com.lorrero.feed.R
import com.lorrero.feed.ui.feed.list.holder.FeedLinearItemBaseVH
import com.lorrero.videoplayer.video_player_manager.widget.ExpendableVideoPlayerView
import com.lorrero.videoplayer.video_player_manager.widget.VideoDetailVideoView
import com.lorrero.videoplayer.visibility_utils.items.ListItem
import app.feedtype.FeedType2
import app.video.item.VideoViewHolder
import session.UserSession

class FeedDetailVideoVH(parent: ViewGroup, layoutInflater: LayoutInflater) : FeedLinearItemBaseVH<FeedDetailVideoVH.VideoItemData>(layoutInflater.inflate(R.layout.article_content_video_item_layout, parent, false)) {
    class VideoItemData(articleContentBean: ArticleContentBean, feedItemType: FeedType2) : BaseHolderItem<ArticleContentBean, FeedType2>(articleContentBean, feedItemType), ListItem {
        /**
         * The auto-play setting is read once when the item is created, so a later change to it
         * does not affect items that already exist.
         */
        val autoPlayEnabled = UserSession.getUserRPC().judgeVideoAutoPlay()
        val videoItem = VideoItem()
        val listItemDelegate: VideoViewHolder.ContentVideoItem

        init {
            // Cover, play URL, duration and qualities are copied from the bean, so the detail
            // player gets the quality list along with the URL.
            videoItem.setCover(articleContentBean.cover)
            videoItem.setPlayUrl(articleContentBean.url)
            videoItem.setDuration(articleContentBean.getDuration().toInt())
            videoItem.setQualities(articleContentBean.getQualities())

            // The delegate gets the URL, cover, picture size and duration, which are what the base
            // ContentVideoItem works with.
            listItemDelegate = object : VideoViewHolder.ContentVideoItem(articleContentBean.getUrl(), articleContentBean.getCover(), articleContentBean.getPicWidth(), articleContentBean.getPicHeigh(), articleContentBean.getDuration().toInt()) {
                override fun attachPlayer(currentVideoView: ExpendableVideoPlayerView) {
                    // The detail player is given the whole VideoItem and the auto-play flag; every
                    // other player view takes the base attachPlayer path.
                    if (currentVideoView is VideoDetailVideoView) {
                        currentVideoView.setCurrentVideoItem(videoItem, autoPlayEnabled)
                    } else {
                        super.attachPlayer(currentVideoView)
                    }
                }

                override fun loadVideo(currentVideoView: ExpendableVideoPlayerView, videoUrl: String) {
                    // For the detail player the videoUrl argument is not used, because videoItem
                    // already carries the play URL set from the same bean.
                    if (currentVideoView is VideoDetailVideoView) {
                        currentVideoView.setCurrentVideoItem(videoItem, autoPlayEnabled)
                    } else {
                        super.loadVideo(currentVideoView, videoUrl)
                    }
                }
            }
        }


        /**
         * All three ListItem calls go to listItemDelegate, so visibility measurement and
         * activation act on the same object that VideoViewHolder is bound to.
         */
        override fun getVisibilityPercents(view: View?): Int {
            return listItemDelegate.getVisibilityPercents(view)
        }

        override fun setActive(newActiveView: View, newActiveViewPosition: Int) {
            listItemDelegate.setActive(newActiveView, newActiveViewPosition)
        }

        override fun deactivate(currentView: View, position: Int) {
            listItemDelegate.deactivate(currentView, position)
        }
    }

    private val videoPlayer : VideoViewHolder<VideoDetailVideoView>

    init {
        videoPlayer = VideoViewHolder(itemView!!)
        // Adds 15 dp of padding above and below the video row; the sides stay at zero.
        itemView!!.setPadding(0, DensityUtils.dp2px(15f).toInt(), 0, DensityUtils.dp2px(15f).toInt())
        // The next view and gesture control are turned off on the player view once per holder, not
        // on every bind.
        videoPlayer.playerView.isShowNextView = false
        videoPlayer.playerView.canGestureControl = false
    }
    override fun bindView(baseItemBean: VideoItemData) {
        super.bindView(baseItemBean)
        // Binding hands over the delegate built when the item was created; nothing else is rebuilt
        // here.
        videoPlayer.bind(baseItemBean.listItemDelegate)
    }
}
