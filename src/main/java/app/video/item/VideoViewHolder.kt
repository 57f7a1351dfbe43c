/*
 * Holds the views of one video row and binds a ContentVideoItem to them. The init block finds the
 * player, its play layout, the cover and the progress bar, and tags itemView with this holder.
 * bind pushes the cover and duration into the player, resets progress, sizes the layout, and then
 * gives the player view to the item through switchVideo. resize scales playLayout to the stored
 * width using the item's aspect ratio, which ContentVideoItem keeps current from size-change
 * callbacks.
 */
package app.video.item

import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.SeekBar
import app.context.AppContextHolder
import com.lorrero.base.util.ScreenUtils
import com.lorrero.itemvideo.R
import com.lorrero.videoplayer.video_player_manager.widget.ExpendableVideoPlayerView
import com.facebook.drawee.view.SimpleDraweeView

class VideoViewHolder<T : ExpendableVideoPlayerView>(private val itemView: View) {

    val playerView: T
    private var currentItem: ContentVideoItem? = null
    private val playLayout: RelativeLayout
    private val coverImage: SimpleDraweeView
    private val progressBar: SeekBar
    private var width = 0
    fun bind(contentVideoItem: ContentVideoItem) {
        currentItem = contentVideoItem
        playerView.setCover(contentVideoItem.cover)
        progressBar.progress = 0
        // Multiplying by a Long makes the product a Long, so large durations do not overflow Int.
        playerView.setDuration(contentVideoItem.duration * 1000L)
        resize(width)
        contentVideoItem.switchVideo(playerView, contentVideoItem.videoUrl)
    }

    /**
     * The width is stored even without a bound item, so a later bind uses it.
     */
    fun resize(width: Int) {
        this.width = width
        val item = currentItem ?: return
        val videoWidth = item.width
        val videoHeigth = item.height
        // A non-positive dimension skips the play-layout sizing, but the row layout below is still
        // reset.
        if (videoHeigth > 0 && videoWidth > 0) {
            if (videoWidth > videoHeigth) {
                val layoutParams = playLayout.layoutParams
                layoutParams.width = this.width
                // Landscape, computed in floats: width 1080 with a 1920x1080 video gives
                // 1080/1920*1080 = 607.5, which truncates to 607.
                layoutParams.height = (layoutParams.width.toFloat() / videoWidth * videoHeigth).toInt()
                playLayout.layoutParams = layoutParams
            } else {
                val layoutParams = playLayout.layoutParams
                layoutParams.width = this.width
                // Portrait, computed in integers with the multiply first: 1080*1920/1080 gives
                // 1920.
                layoutParams.height = layoutParams.width * videoHeigth / videoWidth
                playLayout.layoutParams = layoutParams
            }
        }
        var layoutParam = itemView.layoutParams
        layoutParam?.width = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParam?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        itemView.setLayoutParams(layoutParam)
    }

    /**
     * Only stores the width; the layout changes on the next resize or bind.
     */
    fun updateWidth(width: Int) {
        this.width = width
    }

    open class ContentVideoItem(videoUrl: String, val cover: String, width: Int, height: Int, val duration: Int) : BaseVideoItem() {
        var width: Int
            private set
        var height: Int
            private set

        init {
            this.videoUrl = videoUrl
            this.width = width
            this.height = height
            // A zero width or height is replaced by the screen width.
            if (width == 0) {
                this.width = ScreenUtils.getScreenWidth(AppContextHolder.getContext())
            }
            if (height == 0) {
                this.height = ScreenUtils.getScreenWidth(AppContextHolder.getContext())
            }
        }

        /**
         * Records the real video size so the next resize uses it.
         */
        override fun onVideoSizeChangedMainThread(width: Int, height: Int) {
            super.onVideoSizeChangedMainThread(width, height)
            this.width = width
            this.height = height
        }
    }

    /**
     * Property initializers run first, so width is still 0 here and becomes the screen width.
     * itemView must already have layout params before this runs.
     */
    init {
        playerView = itemView.findViewById(R.id.expendablevideoplayerview_content_video)
        playLayout = playerView.findViewById<RelativeLayout>(R.id.video_play_video_layout)
        coverImage = playerView.findViewById<SimpleDraweeView>(R.id.imageview_cover)
        progressBar = playerView.findViewById<SeekBar>(R.id.video_progress)
        playerView.setNormalRatio(false)
        // The tag lets code that holds the row view get back to this holder.
        itemView.tag = this
        itemView.layoutParams.height = ScreenUtils.getScreenWidth(itemView.context)
        if (width == 0) {
            width = ScreenUtils.getScreenWidth(itemView.context)
        }
    }
}
