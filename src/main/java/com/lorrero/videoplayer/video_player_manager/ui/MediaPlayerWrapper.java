/*
 * Keeps mState as its own copy of the MediaPlayer state machine and checks it before most player
 * calls, since MediaPlayer rejects calls made in the wrong state. start() and onPrepared work
 * together through mStartWhenPrepared: start() sets the flag and prepares, then onPrepared clears
 * it and calls start() again, which now reaches the PREPARED branch. release() drops the
 * MediaPlayer, and applyDataSource builds a new one with the stored surface. Mute is applied again
 * before each prepare. Listeners are called from a copy of their list.
 */
package com.lorrero.videoplayer.video_player_manager.ui;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.Surface;

import com.lorrero.videoplayer.video_player_manager.PlayerState;

import java.util.ArrayList;
import java.util.List;

/**
 * One android.media.MediaPlayer with its state (PlayerState) and listeners. It is made and used on
 * the main thread, so the player's callbacks and the listeners run there too. The data source is
 * kept across reset and release: start() sets it again and prepares before playing.
 */
public class MediaPlayerWrapper implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener,
        MediaPlayer.OnErrorListener, MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnVideoSizeChangedListener,
        MediaPlayer.OnInfoListener, MediaPlayer.OnSeekCompleteListener {

    /**
     * Player events, all on the main thread.
     */
    public interface MainThreadMediaPlayerListener {
        void onVideoSizeChangedMainThread(int width, int height);

        void onVideoPreparedMainThread();

        void onVideoCompletionMainThread();

        void onErrorMainThread(int what, int extra);

        void onBufferingUpdateMainThread(int percent);

        void onVideoStoppedMainThread();

        void onVideoBeforeParepareMainThread();

        void onVideoStartMainThread();

        void onVideoPauseMainThread();

        void onVideoInfo(int what, int extra);

        void onVideoSeekComplete();
    }

    /**
     * null after release() until applyDataSource creates a new player.
     */
    private MediaPlayer mMediaPlayer;
    private PlayerState mState = PlayerState.IDLE;
    private String mDataSource;
    /**
     * Kept so that a player created after release gets the surface again.
     */
    private Surface mSurface;
    private boolean mMute;
    /**
     * Records a start() asked for before preparation finished. pause, stop, reset, fail and a new
     * source all clear it, so any of these cancels the pending start.
     */
    private boolean mStartWhenPrepared;
    private final List<MainThreadMediaPlayerListener> mListeners = new ArrayList<>();

    public MediaPlayerWrapper() {
        createPlayer();
    }

    private void createPlayer() {
        mMediaPlayer = new MediaPlayer();
        mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mMediaPlayer.setOnPreparedListener(this);
        mMediaPlayer.setOnCompletionListener(this);
        mMediaPlayer.setOnErrorListener(this);
        mMediaPlayer.setOnBufferingUpdateListener(this);
        mMediaPlayer.setOnVideoSizeChangedListener(this);
        mMediaPlayer.setOnInfoListener(this);
        mMediaPlayer.setOnSeekCompleteListener(this);
        if (mSurface != null) {
            mMediaPlayer.setSurface(mSurface);
        }
        mState = PlayerState.IDLE;
    }

    public MediaPlayer getMediaPlayer() {
        return mMediaPlayer;
    }

    public PlayerState getCurrentState() {
        return mState;
    }

    public String getDataSource() {
        return mDataSource;
    }

    public void addMediaPlayerListener(MainThreadMediaPlayerListener listener) {
        // Null and already registered listeners are ignored, so each listener gets each event
        // once.
        if (listener != null && !mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void removeMediaPlayerListener(MainThreadMediaPlayerListener listener) {
        mListeners.remove(listener);
    }

    /**
     * A copy, so a listener may add or remove listeners while an event is being dispatched.
     */
    private List<MainThreadMediaPlayerListener> listeners() {
        return new ArrayList<>(mListeners);
    }

    /**
     * A new source resets the player; the same source again changes nothing.
     */
    public void setDataSource(String url) {
        // The same URL while the player still holds it does nothing: with "a" PREPARED,
        // setDataSource("a") is a no-op, but after ERROR the same URL is loaded again.
        if (TextUtils.equals(url, mDataSource) && mState != PlayerState.IDLE && mState != PlayerState.END
                && mState != PlayerState.ERROR) {
            return;
        }
        mDataSource = url;
        mStartWhenPrepared = false;
        reset();
        // A null or empty URL leaves the player IDLE with no source, and start() then does
        // nothing.
        if (!TextUtils.isEmpty(url)) {
            applyDataSource();
        }
    }

    private boolean applyDataSource() {
        if (mMediaPlayer == null) {
            createPlayer();
        }
        // MediaPlayer takes a data source only in its idle state, hence the reset.
        if (mState != PlayerState.IDLE) {
            mMediaPlayer.reset();
            mState = PlayerState.IDLE;
        }
        try {
            mMediaPlayer.setDataSource(mDataSource);
            mState = PlayerState.INITIALIZED;
            return true;
        } catch (Exception e) {
            // A failed load ends in ERROR, and listeners get MEDIA_ERROR_UNKNOWN with extra 0.
            fail(MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
            return false;
        }
    }

    public void setSurface(Surface surface) {
        mSurface = surface;
        if (mMediaPlayer != null && mState != PlayerState.END) {
            mMediaPlayer.setSurface(surface);
        }
    }

    public void setMute(boolean mute) {
        mMute = mute;
        if (mMediaPlayer != null && mState != PlayerState.END) {
            // The same volume goes to both channels: 0 when muted, 1 otherwise.
            float volume = mute ? 0f : 1f;
            mMediaPlayer.setVolume(volume, volume);
        }
    }

    public boolean isMute() {
        return mMute;
    }

    /**
     * Plays: prepares first when needed (then starts once prepared), or resumes.
     */
    public void start() {
        // Trace from STOPPED: applyDataSource resets the player and reloads it to INITIALIZED, and
        // the case falls through to prepareAsync. onPrepared later calls start() again, which
        // lands in PREPARED and plays.
        switch (mState) {
            case PREPARED:
            case PAUSED:
            case PLAYBACK_COMPLETED:
                mMediaPlayer.start();
                mState = PlayerState.STARTED;
                for (MainThreadMediaPlayerListener l : listeners()) {
                    l.onVideoStartMainThread();
                }
                break;
            case PREPARING:
                // Already preparing, so this only records that playback should begin once
                // onPrepared arrives.
                mStartWhenPrepared = true;
                break;
            case STARTED:
                break;
            case IDLE:
            case END:
            case ERROR:
            case STOPPED:
                // With no source, or a load that failed (listeners have already heard that error),
                // nothing starts.
                if (TextUtils.isEmpty(mDataSource) || !applyDataSource()) {
                    return;
                }
                // fall through: now INITIALIZED
            case INITIALIZED:
                mStartWhenPrepared = true;
                prepareAsync();
                break;
        }
    }

    private void prepareAsync() {
        for (MainThreadMediaPlayerListener l : listeners()) {
            l.onVideoBeforeParepareMainThread();
        }
        try {
            setMute(mMute);
            // PREPARING is set before the call because onPrepared accepts the result only in that
            // state.
            mState = PlayerState.PREPARING;
            mMediaPlayer.prepareAsync();
        } catch (Exception e) {
            fail(MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        }
    }

    public void pause() {
        // Dropping the pending start means that pausing during preparation leaves the player
        // PREPARED instead of playing.
        mStartWhenPrepared = false;
        if (mState == PlayerState.STARTED) {
            mMediaPlayer.pause();
            mState = PlayerState.PAUSED;
            for (MainThreadMediaPlayerListener l : listeners()) {
                l.onVideoPauseMainThread();
            }
        }
    }

    public void stop() {
        mStartWhenPrepared = false;
        switch (mState) {
            case PREPARED:
            case STARTED:
            case PAUSED:
            case PLAYBACK_COMPLETED:
                mMediaPlayer.stop();
                mState = PlayerState.STOPPED;
                for (MainThreadMediaPlayerListener l : listeners()) {
                    l.onVideoStoppedMainThread();
                }
                break;
            case PREPARING:
                // MediaPlayer.stop() is not valid while preparing, so the player is reset instead.
                // The real player is then idle while mState says STOPPED, and start() reloads the
                // source from there.
                mMediaPlayer.reset();
                mState = PlayerState.STOPPED;
                for (MainThreadMediaPlayerListener l : listeners()) {
                    l.onVideoStoppedMainThread();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Back to IDLE; the data source is kept for the next start().
     */
    public void reset() {
        mStartWhenPrepared = false;
        // END is skipped because release() has already dropped the player.
        if (mMediaPlayer != null && mState != PlayerState.IDLE && mState != PlayerState.END) {
            // Only STARTED, PAUSED and PREPARING count as playing; resetting from PREPARED or
            // PLAYBACK_COMPLETED sends no stop event.
            boolean wasPlaying = mState == PlayerState.STARTED || mState == PlayerState.PAUSED || mState == PlayerState.PREPARING;
            mMediaPlayer.reset();
            mState = PlayerState.IDLE;
            if (wasPlaying) {
                for (MainThreadMediaPlayerListener l : listeners()) {
                    l.onVideoStoppedMainThread();
                }
            }
        }
    }

    public void release() {
        // reset() runs first so listeners hear the stop; the data source survives for a later
        // start().
        reset();
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        mState = PlayerState.END;
    }

    public void seekTo(int msec) {
        // Seeks in any other state are dropped, not queued.
        if (mState == PlayerState.PREPARED || mState == PlayerState.STARTED || mState == PlayerState.PAUSED
                || mState == PlayerState.PLAYBACK_COMPLETED) {
            mMediaPlayer.seekTo(msec);
        }
    }

    public int getCurrentPosition() {
        if (mState == PlayerState.STARTED || mState == PlayerState.PAUSED || mState == PlayerState.PREPARED) {
            return mMediaPlayer.getCurrentPosition();
        }
        // Returns 0 in every other state, PLAYBACK_COMPLETED included.
        return 0;
    }

    /**
     * The media's length in ms, or -1 while it is not known.
     */
    public int getDuration() {
        if (mState == PlayerState.STARTED || mState == PlayerState.PAUSED || mState == PlayerState.PREPARED
                || mState == PlayerState.PLAYBACK_COMPLETED) {
            return mMediaPlayer.getDuration();
        }
        return -1;
    }

    public boolean isPlaying() {
        return mState == PlayerState.STARTED;
    }

    private void fail(int what, int extra) {
        // Clears a pending start so an error never leads to playback by itself; a later start()
        // from ERROR reloads the source.
        mStartWhenPrepared = false;
        mState = PlayerState.ERROR;
        for (MainThreadMediaPlayerListener l : listeners()) {
            l.onErrorMainThread(what, extra);
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // A late callback after stop, reset or a new source is ignored because the state is no
        // longer PREPARING.
        if (mState != PlayerState.PREPARING) {
            return;
        }
        mState = PlayerState.PREPARED;
        for (MainThreadMediaPlayerListener l : listeners()) {
            l.onVideoPreparedMainThread();
        }
        if (mStartWhenPrepared) {
            mStartWhenPrepared = false;
            start();
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // Keeps an ERROR state from being turned into PLAYBACK_COMPLETED.
        if (mState == PlayerState.ERROR) {
            return;
        }
        mState = PlayerState.PLAYBACK_COMPLETED;
        for (MainThreadMediaPlayerListener l : listeners()) {
            l.onVideoCompletionMainThread();
        }
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        fail(what, extra);
        // Returning true marks the error as handled, so MediaPlayer does not also call
        // onCompletion for it.
        return true;
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        for (MainThreadMediaPlayerListener l : listeners()) {
            l.onBufferingUpdateMainThread(percent);
        }
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
        // Zero sizes, which are reported when the size is not known, are not passed on.
        if (width <= 0 || height <= 0) {
            return;
        }
        for (MainThreadMediaPlayerListener l : listeners()) {
            l.onVideoSizeChangedMainThread(width, height);
        }
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        for (MainThreadMediaPlayerListener l : listeners()) {
            l.onVideoInfo(what, extra);
        }
        return false;
    }

    @Override
    public void onSeekComplete(MediaPlayer mp) {
        for (MainThreadMediaPlayerListener l : listeners()) {
            l.onVideoSeekComplete();
        }
    }
}
