package com.lorrero.videoplayer.video_player_manager.manager;

import android.content.Context;
import android.view.View;

import com.lorrero.videoplayer.video_player_manager.PlayerState;
import com.lorrero.videoplayer.video_player_manager.ui.VideoPlayerView;
import com.lorrero.videoplayer.video_player_manager.widget.VideoInterfaceV2;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Drives the player views of one screen or list so that one of them plays at a time: the view
 * that starts becomes the current one and the one playing before is stopped. Every view handed in
 * is remembered with its URL (getVideoDetailMap()).
 * <p>
 * playNewVideo only binds the URL unless auto play is on; with auto play on it starts when this is
 * the first play of the view (setFirstPlay, default true) or the view was playing already (a
 * switch of quality keeps playing).
 */
public class VideoPlayerManager {

    /**
     * Hears which view became the current one (null when none).
     */
    public interface PlayerItemChangeListener {
        void onPlayerItemChanged(VideoInterfaceV2 currentVideo);
    }

    private final PlayerItemChangeListener mPlayerItemChangeListener;
    private final Map<VideoInterfaceV2, String> mVideoDetailMap = new LinkedHashMap<>();
    private VideoInterfaceV2 mCurrentVideo;
    private boolean mAutoPlayEnabled = true;
    private boolean mFirstPlay = true;
    private boolean mMuteEnabled;
    private boolean mAudioOnly;
    private boolean mAutoRequestAudioFocus;

    public VideoPlayerManager(PlayerItemChangeListener playerItemChangeListener) {
        mPlayerItemChangeListener = playerItemChangeListener;
    }

    /**
     * The views this manager was handed, with their last URL (a copy: callers may reset views
     * while they walk it).
     */
    public Map<VideoInterfaceV2, String> getVideoDetailMap() {
        return Collections.unmodifiableMap(new LinkedHashMap<>(mVideoDetailMap));
    }

    public VideoInterfaceV2 getCurrentVideo() {
        return mCurrentVideo;
    }

    public boolean isAutoPlayEnabled() {
        return mAutoPlayEnabled;
    }

    public void setAutoPlayEnabled(boolean autoPlayEnabled) {
        mAutoPlayEnabled = autoPlayEnabled;
    }

    public void setFirstPlay(boolean firstPlay) {
        mFirstPlay = firstPlay;
    }

    public void setMuteEnabled(boolean muteEnabled) {
        mMuteEnabled = muteEnabled;
        for (VideoInterfaceV2 view : mVideoDetailMap.keySet()) {
            view.setMute(muteEnabled);
        }
    }

    /**
     * For sound only: the views need no picture.
     */
    public void setAudioOnly(boolean audioOnly) {
        mAudioOnly = audioOnly;
    }

    public boolean isAudioOnly() {
        return mAudioOnly;
    }

    /**
     * Takes the audio focus while a view plays (other apps' sound pauses) and gives it back when it
     * stops.
     */
    public void setAutoRequestAudioFocus(boolean autoRequestAudioFocus) {
        mAutoRequestAudioFocus = autoRequestAudioFocus;
    }

    /**
     * Binds url to view and, as the class comment says, may start it.
     */
    public void playNewVideo(Object metaData, VideoInterfaceV2 view, String url) {
        if (view == null) {
            return;
        }
        PlayerState state = view.getCurrentState();
        boolean wasPlaying = state == PlayerState.STARTED || state == PlayerState.PREPARING;
        mVideoDetailMap.put(view, url);
        view.setMute(mMuteEnabled);
        view.setDataSource(url);
        if (mAutoPlayEnabled && (mFirstPlay || wasPlaying)) {
            start(view);
        }
    }

    private void start(VideoInterfaceV2 view) {
        if (mCurrentVideo != null && mCurrentVideo != view) {
            mCurrentVideo.stopPlay();
        }
        boolean changed = mCurrentVideo != view;
        mCurrentVideo = view;
        if (mAutoRequestAudioFocus) {
            VideoPlayerView.muteAudioFocus(contextOf(view), true);
        }
        view.startPlay();
        if (changed && mPlayerItemChangeListener != null) {
            mPlayerItemChangeListener.onPlayerItemChanged(view);
        }
    }

    /**
     * Stops view (null: the current one); the still picture shows again.
     */
    public void stopPlayback(VideoInterfaceV2 view) {
        VideoInterfaceV2 target = view != null ? view : mCurrentVideo;
        if (target == null) {
            return;
        }
        target.stopPlay();
        if (mAutoRequestAudioFocus) {
            VideoPlayerView.muteAudioFocus(contextOf(target), false);
        }
        forget(target);
    }

    /**
     * Pauses view (null: the current one).
     */
    public void pause(VideoInterfaceV2 view) {
        VideoInterfaceV2 target = view != null ? view : mCurrentVideo;
        if (target != null) {
            target.pausePlay();
        }
    }

    /**
     * Resets view's player (null: the current one's); its URL stays for a later play.
     */
    public void resetPlayer(VideoInterfaceV2 view) {
        VideoInterfaceV2 target = view != null ? view : mCurrentVideo;
        if (target != null) {
            target.resetPlay();
            forget(target);
        }
    }

    /**
     * Frees view's player (null: every view's) and forgets the view.
     */
    public void release(VideoInterfaceV2 view) {
        if (view == null) {
            for (VideoInterfaceV2 each : mVideoDetailMap.keySet()) {
                each.releasePlay();
            }
            if (mCurrentVideo != null && !mVideoDetailMap.containsKey(mCurrentVideo)) {
                mCurrentVideo.releasePlay();
            }
            mVideoDetailMap.clear();
            forget(mCurrentVideo);
            return;
        }
        view.releasePlay();
        mVideoDetailMap.remove(view);
        forget(view);
    }

    /**
     * Makes view the current one; the one before is stopped. null stops the current one.
     */
    public void setCurrentVideo(VideoInterfaceV2 view) {
        if (mCurrentVideo != null && mCurrentVideo != view) {
            mCurrentVideo.stopPlay();
        }
        boolean changed = mCurrentVideo != view;
        mCurrentVideo = view;
        if (changed && mPlayerItemChangeListener != null) {
            mPlayerItemChangeListener.onPlayerItemChanged(view);
        }
    }

    /**
     * Hands a view to the manager (null: the current one) and, with auto play on, plays it when
     * it was paused or bound but not started.
     */
    public void attachVideo(VideoInterfaceV2 view) {
        VideoInterfaceV2 target = view != null ? view : mCurrentVideo;
        if (target == null) {
            return;
        }
        if (!mVideoDetailMap.containsKey(target)) {
            mVideoDetailMap.put(target, target.getDataSource());
        }
        PlayerState state = target.getCurrentState();
        if (mAutoPlayEnabled && state != PlayerState.STARTED && state != PlayerState.PREPARING
                && target.getDataSource() != null) {
            start(target);
        }
    }

    private void forget(VideoInterfaceV2 view) {
        if (view != null && view == mCurrentVideo) {
            mCurrentVideo = null;
            if (mPlayerItemChangeListener != null) {
                mPlayerItemChangeListener.onPlayerItemChanged(null);
            }
        }
    }

    private static Context contextOf(VideoInterfaceV2 view) {
        return view instanceof View ? ((View) view).getContext() : null;
    }
}
