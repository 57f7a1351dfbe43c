/*
 * Binds one list item to one ExpendableVideoPlayerView and URL and drives playback through a
 * VideoPlayerManager that must be assigned first. setVideoDataSource stores both and runs the
 * onVideDataSource hook with auto-play off; setActive and deactivate go through the onActive and
 * onDeactivate hooks to register this item as a player listener and start or stop playback. While
 * registered, the prepare and start callbacks reset the manager's other players.
 */
package com.lorrero.itemvideo.ui.holder

import android.text.TextUtils
import android.view.View

import com.blankj.utilcode.util.LogUtils
import com.lorrero.videoplayer.video_player_manager.PlayerState
import com.lorrero.videoplayer.video_player_manager.manager.VideoPlayerManager
import com.lorrero.videoplayer.video_player_manager.ui.MediaPlayerWrapper
import com.lorrero.videoplayer.video_player_manager.widget.ExpendableVideoPlayerView
import com.lorrero.videoplayer.visibility_utils.items.ListItem

open class BaseVideoItem : ListItem, MediaPlayerWrapper.MainThreadMediaPlayerListener {

    /**
     * Must be assigned before any other method runs, since each of them reads it.
     */
    lateinit var mVideoPlayerManager: VideoPlayerManager
    protected lateinit var mExpendableVideoPlayerView: ExpendableVideoPlayerView;
    lateinit var mVideoUrl: String

    /**
     * 设置视频数据源，期间临时关闭 prePrepare，结束后恢复
     */
    fun setVideoDataSource(expendableVideoPlayerView: ExpendableVideoPlayerView, videoUrl: String){
        // Remembers the current setting so the last line can put it back; if the hook throws,
        // auto-play stays disabled.
        val prePrepare = mVideoPlayerManager.isAutoPlayEnabled()
        mVideoPlayerManager.setAutoPlayEnabled(false)
        this.mExpendableVideoPlayerView = expendableVideoPlayerView
        this.mVideoUrl = videoUrl
        onVideDataSource(expendableVideoPlayerView,videoUrl)
        mVideoPlayerManager.setAutoPlayEnabled(prePrepare)
    }
    /**
     * The default hook starts the URL on the given view straight away through playNewVideo;
     * subclasses may replace it.
     */
    protected open fun onVideDataSource(currentVideoView: ExpendableVideoPlayerView, videoUrl: String) {
        mVideoPlayerManager.playNewVideo(null, currentVideoView, videoUrl)
    }

    override fun setActive(newActiveView: View, newActiveViewPosition: Int) {
        LogUtils.d("${hashCode()}==>setActive")
        if(mExpendableVideoPlayerView != null && !TextUtils.isEmpty(mVideoUrl)){
            onActive(mExpendableVideoPlayerView)
        }
    }

    /**
     * The listener is added first so this item receives the callbacks of the playback it starts,
     * including the prepare callback that resets other players.
     */
    protected open fun onActive(currentVideoView: ExpendableVideoPlayerView){
        currentVideoView.addMediaPlayerListener(this)
        mVideoPlayerManager.resetPlayer(currentVideoView)
        mVideoPlayerManager.playNewVideo(null, currentVideoView, mVideoUrl)
    }

    override fun deactivate(currentView: View, position: Int) {
        if (mExpendableVideoPlayerView.getCurrentState() != PlayerState.IDLE || mExpendableVideoPlayerView.getCurrentState() != PlayerState.PREPARING || mExpendableVideoPlayerView.getCurrentState() != PlayerState.PREPARED) {
            onDeactivate(mExpendableVideoPlayerView)
        }

    }

    /**
     * Stops playback, then detaches this item so later callbacks from that view no longer reach
     * it.
     */
    protected open fun onDeactivate(currentVideoView: ExpendableVideoPlayerView){
        mVideoPlayerManager.stopPlayback(currentVideoView)
        currentVideoView.removeMediaPlayerListener(this)
    }

    override fun getVisibilityPercents(view: View): Int {
        return 0
    }

    /**
     * Each view in the manager's detail map other than this item's own is passed to resetPlayer;
     * with three tracked views, two are reset.
     */
    override fun onVideoBeforeParepareMainThread() {
        val entrySet = mVideoPlayerManager.getVideoDetailMap().entries
        for(entry in entrySet){
            val videoPlayerView = entry.key
            if(videoPlayerView != mExpendableVideoPlayerView){
                mVideoPlayerManager.resetPlayer(videoPlayerView)
            }
        }
    }

    /**
     * Repeats the reset at start, so views that entered the map since prepare are reset too.
     */
    override fun onVideoStartMainThread() {
        val entrySet = mVideoPlayerManager.getVideoDetailMap().entries
        for(entry in entrySet){
            val videoPlayerView = entry.key
            if(videoPlayerView != mExpendableVideoPlayerView){
                mVideoPlayerManager.resetPlayer(videoPlayerView)
            }
        }
    }

    /**
     * The remaining player callbacks are empty; subclasses override the ones they react to.
     */
    override fun onVideoPauseMainThread() {

    }

    override fun onVideoStoppedMainThread() {

    }

    override fun onVideoCompletionMainThread() {

    }

    override fun onErrorMainThread(what: Int, extra: Int) {

    }

    override fun onBufferingUpdateMainThread(percent: Int) {

    }

    override fun onVideoSizeChangedMainThread(width: Int, height: Int) {

    }

    override fun onVideoPreparedMainThread() {

    }

    override fun onVideoInfo(what: Int, extra: Int) {

    }

    override fun onVideoSeekComplete() {

    }
}
