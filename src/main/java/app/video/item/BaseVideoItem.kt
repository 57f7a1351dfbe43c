/*
 * Ties one list item to a player view and a shared VideoPlayerManager so that only one video plays
 * at a time. switchVideo must run first, since it sets the lateinit view and URL that the other
 * methods read; videoPlayerManager must also be assigned from outside before any call. When the
 * item becomes active, attachPlayer registers it as a listener, resets the view and plays
 * videoUrl, and deactivate stops playback and unregisters it. Start and pre-prepare callbacks
 * reset every other view in the manager's videoDetailMap.
 */
package app.video.item

import android.text.TextUtils
import android.view.View
import com.blankj.utilcode.util.LogUtils
import com.lorrero.videoplayer.video_player_manager.ui.MediaPlayerWrapper
import com.lorrero.videoplayer.video_player_manager.widget.ExpendableVideoPlayerView
import com.lorrero.videoplayer.visibility_utils.items.ListItem
import com.lorrero.videoplayer.video_player_manager.manager.VideoPlayerManager
import com.lorrero.videoplayer.video_player_manager.PlayerState

open class BaseVideoItem : ListItem, MediaPlayerWrapper.MainThreadMediaPlayerListener {

    protected lateinit var expendableVideoPlayerView: ExpendableVideoPlayerView

    lateinit var videoUrl: String
    lateinit var videoPlayerManager: VideoPlayerManager

    /**
     * The listener is registered before reset and play so that callbacks from this new playback,
     * including the pre-prepare one, reach this item.
     */
    protected open fun attachPlayer(currentVideoView: ExpendableVideoPlayerView) {
        currentVideoView.addMediaPlayerListener(this)
        videoPlayerManager.resetPlayer(currentVideoView)
        videoPlayerManager.playNewVideo(null, currentVideoView, videoUrl)
    }

    override fun deactivate(currentView: View, index: Int) {
        if (expendableVideoPlayerView.currentState != PlayerState.IDLE || expendableVideoPlayerView.currentState != PlayerState.PREPARING || expendableVideoPlayerView.currentState != PlayerState.PREPARED) {
            detachPlayer(expendableVideoPlayerView)
        }
    }

    /**
     * Playback is stopped first, and the listener is removed only after that.
     */
    protected open fun detachPlayer(currentVideoView: ExpendableVideoPlayerView) {
        videoPlayerManager.stopPlayback(currentVideoView)
        currentVideoView.removeMediaPlayerListener(this)
    }

    /**
     * Reports 0 for every view. Overrides stay open in Kotlin, so subclasses can replace this.
     */
    override fun getVisibilityPercents(view: View?): Int {
        return 0
    }

    protected open fun loadVideo(currentVideoView: ExpendableVideoPlayerView, videoUrl: String) {
        videoPlayerManager.playNewVideo(null, currentVideoView, videoUrl)
    }

    /**
     * Autoplay is turned off while the new URL loads and is then set back to its previous value.
     * For example, if it was on before the call, it is on again afterwards.
     */
    fun switchVideo(expendableVideoPlayerView: ExpendableVideoPlayerView, videoUrl: String) {
        val autoPlay = videoPlayerManager.isAutoPlayEnabled()
        videoPlayerManager.setAutoPlayEnabled(false)
        this.expendableVideoPlayerView = expendableVideoPlayerView
        this.videoUrl = videoUrl
        loadVideo(expendableVideoPlayerView, videoUrl)
        videoPlayerManager.setAutoPlayEnabled(autoPlay)
    }

    /**
     * The empty callbacks here do nothing; subclasses override only the ones they need.
     */
    override fun onBufferingUpdateMainThread(percent: Int) {

    }

    override fun onErrorMainThread(what: Int, extra: Int) {

    }

    /**
     * Any view in the map other than this item's own player is reset before this one prepares.
     */
    override fun onVideoBeforeParepareMainThread() {
        for ((key, _) in videoPlayerManager.videoDetailMap) {
            if (key != expendableVideoPlayerView) {
                videoPlayerManager.resetPlayer(key)
            }
        }
    }

    override fun onVideoCompletionMainThread() {

    }

    override fun onVideoInfo(what: Int, extra: Int) {

    }

    override fun onVideoPauseMainThread() {

    }

    override fun onVideoPreparedMainThread() {

    }

    override fun onVideoSeekComplete() {

    }

    override fun onVideoSizeChangedMainThread(width: Int, height: Int) {

    }

    override fun onVideoStartMainThread() {
        for ((key, _) in videoPlayerManager.videoDetailMap) {
            if (key != expendableVideoPlayerView) {
                videoPlayerManager.resetPlayer(key)
            }
        }
    }

    /**
     * Attaches only when a URL has been set; an empty string skips playback.
     */
    override fun setActive(newActiveView: View, index: Int) {
        LogUtils.d(hashCode().toString() + "==>" + "setActive")
        if (expendableVideoPlayerView != null && !TextUtils.isEmpty(videoUrl)) {
            attachPlayer(expendableVideoPlayerView)
        }
    }

    override fun onVideoStoppedMainThread() {

    }

}
