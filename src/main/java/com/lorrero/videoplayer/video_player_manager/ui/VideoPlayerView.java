/*
 * Binds a MediaPlayerWrapper to a TextureView so the player draws into the view's texture. The
 * constructor registers the view as its own texture listener and as a listener of its own wrapper.
 * When the texture becomes available, the wrapper gets a fresh Surface; when the texture is
 * destroyed, the wrapper loses it. Each VideoInterfaceV2 call passes straight to the wrapper, and
 * added listeners go onto that same wrapper. A static helper takes or gives back transient audio
 * focus through one shared listener.
 */
package com.lorrero.videoplayer.video_player_manager.ui;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;

import com.lorrero.videoplayer.video_player_manager.PlayerState;
import com.lorrero.videoplayer.video_player_manager.widget.VideoInterfaceV2;

/**
 * A TextureView that shows its own MediaPlayerWrapper's picture and hears its events (the
 * on*MainThread methods, for subclasses to extend). Without a surface it still plays the sound.
 */
public class VideoPlayerView extends TextureView implements VideoInterfaceV2,
        MediaPlayerWrapper.MainThreadMediaPlayerListener, TextureView.SurfaceTextureListener {

    /**
     * Focus changes are ignored here. The AudioManager matches an abandon to its request by
     * listener object, so the same static instance must serve both calls.
     */
    private static final AudioManager.OnAudioFocusChangeListener FOCUS_LISTENER = new AudioManager.OnAudioFocusChangeListener() {
        @Override
        public void onAudioFocusChange(int focusChange) {
        }
    };

    /**
     * mute true takes the audio focus for a while, so other apps' sound pauses; false gives it
     * back.
     */
    public static boolean muteAudioFocus(Context context, boolean mute) {
        if (context == null) {
            return false;
        }
        // The service comes from the application context. A missing service gives false, the same
        // as a null context.
        AudioManager audioManager = (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        if (audioManager == null) {
            return false;
        }
        if (mute) {
            return audioManager.requestAudioFocus(FOCUS_LISTENER, AudioManager.STREAM_MUSIC,
                    AudioManager.AUDIOFOCUS_GAIN_TRANSIENT) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
        }
        // Gives true only when the manager reports the release as granted. An unmute also calls
        // abandon when no focus was ever requested.
        return audioManager.abandonAudioFocus(FOCUS_LISTENER) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
    }

    /**
     * Made with the view and kept for its whole life. Because it is final, getMediaPlayerWrapper
     * always returns the instance this view and any added listeners are registered on.
     */
    private final MediaPlayerWrapper mMediaPlayerWrapper = new MediaPlayerWrapper();
    /**
     * Wraps the current SurfaceTexture. It is non-null only between the available and destroyed
     * callbacks.
     */
    private Surface mSurface;

    public VideoPlayerView(Context context) {
        this(context, null);
    }

    public VideoPlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setSurfaceTextureListener(this);
        // The view listens to its own wrapper, so a subclass overriding the on*MainThread hooks
        // gets events without registering anything.
        mMediaPlayerWrapper.addMediaPlayerListener(this);
    }

    public MediaPlayerWrapper getMediaPlayerWrapper() {
        return mMediaPlayerWrapper;
    }

    @Override
    public void setDataSource(String url) {
        mMediaPlayerWrapper.setDataSource(url);
    }

    @Override
    public String getDataSource() {
        return mMediaPlayerWrapper.getDataSource();
    }

    @Override
    public void startPlay() {
        mMediaPlayerWrapper.start();
    }

    @Override
    public void pausePlay() {
        mMediaPlayerWrapper.pause();
    }

    @Override
    public void stopPlay() {
        mMediaPlayerWrapper.stop();
    }

    @Override
    public void resetPlay() {
        mMediaPlayerWrapper.reset();
    }

    @Override
    public void releasePlay() {
        mMediaPlayerWrapper.release();
    }

    @Override
    public void setMute(boolean mute) {
        mMediaPlayerWrapper.setMute(mute);
    }

    @Override
    public PlayerState getCurrentState() {
        return mMediaPlayerWrapper.getCurrentState();
    }

    @Override
    public void addMediaPlayerListener(MediaPlayerWrapper.MainThreadMediaPlayerListener listener) {
        mMediaPlayerWrapper.addMediaPlayerListener(listener);
    }

    @Override
    public void removeMediaPlayerListener(MediaPlayerWrapper.MainThreadMediaPlayerListener listener) {
        mMediaPlayerWrapper.removeMediaPlayerListener(listener);
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        // A new Surface is built for each texture that becomes available, and the wrapper renders
        // into it.
        mSurface = new Surface(surfaceTexture);
        mMediaPlayerWrapper.setSurface(mSurface);
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        // The wrapper is cleared before the Surface is released, so it never holds a released
        // Surface.
        mMediaPlayerWrapper.setSurface(null);
        if (mSurface != null) {
            mSurface.release();
            mSurface = null;
        }
        // Returning true lets TextureView release the SurfaceTexture itself after this callback.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
    }

    /**
     * These event hooks do nothing here; a subclass overrides the ones it needs.
     */
    @Override
    public void onVideoSizeChangedMainThread(int width, int height) {
    }

    @Override
    public void onVideoPreparedMainThread() {
    }

    @Override
    public void onVideoCompletionMainThread() {
    }

    @Override
    public void onErrorMainThread(int what, int extra) {
    }

    @Override
    public void onBufferingUpdateMainThread(int percent) {
    }

    @Override
    public void onVideoStoppedMainThread() {
    }

    @Override
    public void onVideoBeforeParepareMainThread() {
    }

    @Override
    public void onVideoStartMainThread() {
    }

    @Override
    public void onVideoPauseMainThread() {
    }

    @Override
    public void onVideoInfo(int what, int extra) {
    }

    @Override
    public void onVideoSeekComplete() {
    }
}
