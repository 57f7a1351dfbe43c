/*
 * Binds an advert cell in the feed grid, showing either an inline video player or a static cover
 * image, each sized from a height computed once per item. AdItem works out width, height and the
 * optional video item when it is built; bindView then sizes the media container, toggles which
 * view is visible and fills the title and author. The holder owns one VideoViewHolder and a lazily
 * created RequestOptions, which is cleared when the host lifecycle reaches ON_DESTROY. A tap sends
 * the user to the advert's detail through the slow-click callback.
 */
package com.lorrero.feed.ui.feed.list.grid.holder

import android.app.Activity
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import app.ad.AdDataManager
import app.context.AppContextHolder
import app.video.item.VideoViewHolder
import com.lorrero.base.entity.advert.AdvertBean
import com.lorrero.base.entity.video.QualityBean
import com.lorrero.base.ui.adapter.CommonViewHolder
import com.lorrero.base.util.AppUtils
import com.lorrero.base.util.DensityUtils
import com.lorrero.base.util.ImageUtilsV2
import com.lorrero.base.util.ScreenUtils
import com.lorrero.base.utils.OnSlowClickListener
import com.lorrero.base.widget.RoundAngleFrameLayout
import com.lorrero.feed.R
import com.lorrero.videoplayer.video_player_manager.widget.ExpendableVideoPlayerView
import com.lorrero.videoplayer.video_player_manager.widget.VideoDetailVideoView
import com.lorrero.videoplayer.visibility_utils.items.ListItem
import com.bumptech.glide.request.RequestOptions
import java.lang.ref.SoftReference
import com.bumptech.glide.Glide

class GirdThirdAdVH(viewGroup: ViewGroup, layoutInflater: LayoutInflater) :
    CommonViewHolder<GirdThirdAdVH.AdItem>(
        layoutInflater.inflate(
            R.layout.item_feed_gird_ptg_ad_layout,
            viewGroup,
            false
        )
    ), OnSlowClickListener {

    /**
     * Also serves as a ListItem, so the list's visibility tracking can start and stop the ad's
     * video; every call is passed on to videoItem.
     */
    class AdItem(val advert: AdvertBean) : ListItem {
        /**
         * Half the screen width after 20dp of gutters; e.g. with a 1080px screen and 20dp = 60px
         * this gives (1080 - 60) / 2 = 510.
         */
        val width = (ScreenUtils.getFullScreenWidth(AppContextHolder.getContext()) - DensityUtils.dp2px(20f)
            .toInt()) / 2
        val height: Int
        val coverUrl: String = advert.adCoverUrl
        val authorName: String = advert.authorName
        val adTitle: String = advert.adTitle ?: " "
        val isVideoAdvert  = advert.isVideoAdvert
        /**
         * Set to true after the first show report, and kept on the item, so rebinding the same
         * item does not report again.
         */
        var isBcLoaded = false
        /**
         * Null for image adverts; the ListItem overrides check this before passing calls on.
         */
        val videoItem: VideoViewHolder.ContentVideoItem?

        init {
            if (isVideoAdvert) {
                val videoSize = advert.videoSize
                // videoSize[0] is used as the width and videoSize[1] as the height; with width 510
                // and 1920x1080 this gives 510 * 1080 / 1920 = 286 by integer division, and a zero
                // on either side falls back to 9:16.
                height = if (videoSize[0] ==0  || videoSize[1] == 0) {
                    width * 9 / 16
                } else {
                    width * videoSize[1] / videoSize[0]
                }
                val qualities: ArrayList<QualityBean> = ArrayList()
                // Only the first value of the returned pair, the URL, is kept; the quality list
                // starts empty.
                val (url, _) = VideoDetailVideoView.getPlayQuality(qualities, advert.videoUrl)
                videoItem = VideoViewHolder.ContentVideoItem(url, coverUrl, width, height, advert.videoDuration)
            } else {
                videoItem = null
                val bcData = advert.bcData
                // A missing bcData, or a zero width that would divide by zero, uses the same 9:16
                // fallback as video.
                if(bcData==null || bcData.width == 0){
                    height = width * 9/16
                }else{
                    height  = width * bcData.height/bcData.width
                }
            }
        }

        override fun setActive(newActiveView: View, newActiveViewPosition: Int) {
            if (videoItem != null) {
                videoItem.setActive(newActiveView, newActiveViewPosition)
            }
        }

        override fun deactivate(currentView: View, position: Int) {
            if (videoItem != null) {
                videoItem.deactivate(currentView, position)
            }
        }

        /**
         * Image adverts report 0, so they never count as visible for playback.
         */
        override fun getVisibilityPercents(currentView: View): Int {
            return if (videoItem == null) 0 else videoItem.getVisibilityPercents(currentView)
        }
    }

    private val videoPlayer: VideoViewHolder<ExpendableVideoPlayerView>
    /**
     * Soft reference, so the holder does not keep the Activity alive; if it has been cleared,
     * bindView skips the image load.
     */
    private val activityRef: SoftReference<Activity>
    private var imageTarget: RequestOptions?

    override fun bindView(t: AdItem) {
        super.bindView(t)
        val item = itemView
        // The container gets the precomputed height, so the cell's size is fixed before any media
        // has loaded.
        val layoutParams =
            item.findViewById<RoundAngleFrameLayout>(R.id.ad_media_container).layoutParams
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams.height = t.height
        item.findViewById<RoundAngleFrameLayout>(R.id.ad_media_container).layoutParams =
            layoutParams
        // Both branches set the visibility of both views, because a recycled holder may still show
        // the other ad type's view.
        if (t.isVideoAdvert) {
            item.findViewById<View>(R.id.expendablevideoplayerview_content_video).visibility =
                View.VISIBLE
            item.findViewById<View>(R.id.imageview_third_ad_cover).visibility = View.GONE
            videoPlayer.resize(t.width)
            if (t.videoItem != null) {
                videoPlayer.bind(t.videoItem)
            }
        } else {
            item.findViewById<View>(R.id.expendablevideoplayerview_content_video).visibility =
                View.GONE
            item.findViewById<View>(R.id.imageview_third_ad_cover).visibility = View.VISIBLE
            val act: Activity? = activityRef.get()
            if (act != null) {
                if (imageTarget == null) {
                    imageTarget = RequestOptions()
                }
                // The decoded image is limited to the cell's own pixel size.
                imageTarget!!.override(t.width, t.height)
                Glide.with(act).load(t.coverUrl).apply(imageTarget!!)
                    .into(item.findViewById<ImageView>(R.id.imageview_third_ad_cover))
            }
        }
        item.findViewById<TextView>(R.id.textview_ad_title).text = t.adTitle
        item.findViewById<TextView>(R.id.textview_author).text = t.authorName
        // Null-safe because the item view may not be attached to a parent yet and so have no
        // layout params.
        val layoutParams1 = itemView.layoutParams
        layoutParams1?.width = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams1?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        itemView.layoutParams = layoutParams1

        // report the ad exposure only once per item
        if(!`object`.isBcLoaded){
            AdDataManager.getInstance().reportShow(`object`.advert.bcData)
            `object`.isBcLoaded = true
        }

    }


    init {
        itemView.setOnClickListener(this)
        videoPlayer = VideoViewHolder(itemView)
        // Gesture control is off and a 28dp play icon is used in place of the pause icon, which
        // suits a small grid tile.
        videoPlayer.playerView.setCanGestureControl(false)
        videoPlayer.playerView.setNotControlInSmallSize(true)
        videoPlayer.playerView.setPlayBtnPic(
            ImageUtilsV2.decodeResBitmap(
                R.drawable.icon_pgc_video_play,
                DensityUtils.dp2px(28f).toInt(),
                Bitmap.CompressFormat.PNG
            )
        )
        videoPlayer.playerView.setPauseBtnPic(null)

        activityRef = SoftReference<Activity>(AppUtils.findContextActivity(viewGroup.context))
        imageTarget = null

        // The observer is added only when a LifecycleOwner can be found from the context;
        // otherwise close() is never called.
        val owner = AppUtils.findContextLifeOwner(itemView.context)
        if (owner != null && owner.lifecycle != null) {
            owner.lifecycle.addObserver(object : LifecycleObserver {
                @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
                fun destory(lifecycleOwner: LifecycleOwner) {
                    close()
                }
            })
        }

    }

    /**
     * After this, the next image bind creates a fresh RequestOptions.
     */
    private fun close() {
        imageTarget = null
    }

    /**
     * Opens the advert detail of the currently bound item; a null view passes a null context.
     */
    override fun onSlowClick(v: View?) {
        `object`.advert.gotoDetail(v?.context)
    }
}
