/*
 * currentState follows the player's own progress, while targetState keeps the last request from
 * start, pause, completion or an error; onPrepared then applies a pending seek and start from
 * these, and because openVideo calls release(false), a reopened video keeps targetState and starts
 * again by itself.
 */
package tcking.github.com.giraffeplayer;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.Surface;
import android.view.TextureView;
import android.widget.FrameLayout;

import java.io.IOException;

import tv.danmaku.ijk.media.player.AndroidMediaPlayer;
import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * Stand-in for GiraffePlayer's video view (tcking.github.com.giraffeplayer; the library is not
 * served by any registry): own code written from the app's callers. A FrameLayout holding a
 * TextureView that an IMediaPlayer (here always Android's MediaPlayer underneath, see
 * IjkMediaPlayer) draws into; it opens the player once both a path and the surface exist, and
 * start() before the player is prepared starts it when it is.
 */
public class IjkVideoView extends FrameLayout {
    private static final String TAG = "IjkVideoView";

    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PREPARED = 2;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSED = 4;
    public static final int STATE_PLAYBACK_COMPLETED = 5;

    /** Keep the video's aspect ratio, fit inside the view. */
    public static final String SCALE_FIT_PARENT = "fitParent";
    /** Keep the aspect ratio, cover the view (cropping). */
    public static final String SCALE_FILL_PARENT = "fillParent";
    /** The video's own size, centred. */
    public static final String SCALE_WRAP_CONTENT = "wrapContent";
    /** Stretch to the view. */
    public static final String SCALE_FIT_XY = "fitXY";
    public static final String SCALE_16_9 = "16:9";
    public static final String SCALE_4_3 = "4:3";

    private final TextureView textureView;
    private Surface surface;
    private String path;
    private IMediaPlayer player;
    private boolean usingAndroidPlayer;
    private int currentState = STATE_IDLE;
    private int targetState = STATE_IDLE;
    private long seekWhenPrepared;
    private int videoWidth;
    private int videoHeight;
    private String scaleType = SCALE_FIT_PARENT;

    private IMediaPlayer.OnPreparedListener onPreparedListener;
    private IMediaPlayer.OnCompletionListener onCompletionListener;
    private IMediaPlayer.OnErrorListener onErrorListener;
    private IMediaPlayer.OnInfoListener onInfoListener;

    public IjkVideoView(Context context) {
        this(context, null);
    }

    public IjkVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IjkVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        textureView = new TextureView(context);
        addView(textureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,
                Gravity.CENTER));
        textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
                surface = new Surface(texture);
                if (player != null) {
                    player.setSurface(surface);
                } else {
                    openVideo();
                }
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
                if (player != null) {
                    player.setSurface(null);
                }
                if (surface != null) {
                    surface.release();
                    surface = null;
                }
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture texture) {
            }
        });
    }

    /** Both players hand on to Android's MediaPlayer here; the choice is kept for callers. */
    public void setUsingAndroidPlayer(boolean usingAndroidPlayer) {
        this.usingAndroidPlayer = usingAndroidPlayer;
    }

    public void setVideoPath(String path) {
        this.path = path;
        seekWhenPrepared = 0;
        openVideo();
        requestLayout();
    }

    public void setOnPreparedListener(IMediaPlayer.OnPreparedListener l) {
        onPreparedListener = l;
    }

    public void setOnCompletionListener(IMediaPlayer.OnCompletionListener l) {
        onCompletionListener = l;
    }

    public void setOnErrorListener(IMediaPlayer.OnErrorListener l) {
        onErrorListener = l;
    }

    public void setOnInfoListener(IMediaPlayer.OnInfoListener l) {
        onInfoListener = l;
    }

    /** One of the SCALE_ names: how the picture is fitted into the view. */
    public void setAspectRatio(String scaleType) {
        this.scaleType = scaleType == null ? SCALE_FIT_PARENT : scaleType;
        requestLayout();
    }

    private void openVideo() {
        if (path == null || surface == null) {
            return;
        }
        release(false);
        // In this stub both branches end in android.media.MediaPlayer, because IjkMediaPlayer here
        // extends AndroidMediaPlayer; in ijkplayer, IjkMediaPlayer decodes with the library's own
        // native ffmpeg code, so there this flag chooses the decoder.
        IMediaPlayer mp = usingAndroidPlayer ? new AndroidMediaPlayer() : new IjkMediaPlayer();
        player = mp;
        mp.setOnPreparedListener(new IMediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(IMediaPlayer p) {
                currentState = STATE_PREPARED;
                videoWidth = p.getVideoWidth();
                videoHeight = p.getVideoHeight();
                requestLayout();
                if (onPreparedListener != null) {
                    onPreparedListener.onPrepared(p);
                }
                if (seekWhenPrepared != 0) {
                    seekTo(seekWhenPrepared);
                }
                if (targetState == STATE_PLAYING) {
                    start();
                }
            }
        });
        mp.setOnVideoSizeChangedListener(new IMediaPlayer.OnVideoSizeChangedListener() {
            @Override
            public void onVideoSizeChanged(IMediaPlayer p, int width, int height, int sarNum, int sarDen) {
                videoWidth = width;
                videoHeight = height;
                requestLayout();
            }
        });
        mp.setOnCompletionListener(new IMediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(IMediaPlayer p) {
                currentState = STATE_PLAYBACK_COMPLETED;
                targetState = STATE_PLAYBACK_COMPLETED;
                if (onCompletionListener != null) {
                    onCompletionListener.onCompletion(p);
                }
            }
        });
        mp.setOnErrorListener(new IMediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(IMediaPlayer p, int what, int extra) {
                currentState = STATE_ERROR;
                targetState = STATE_ERROR;
                return onErrorListener != null && onErrorListener.onError(p, what, extra);
            }
        });
        mp.setOnInfoListener(new IMediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(IMediaPlayer p, int what, int extra) {
                return onInfoListener != null && onInfoListener.onInfo(p, what, extra);
            }
        });
        try {
            mp.setDataSource(path);
            mp.setSurface(surface);
            mp.setScreenOnWhilePlaying(true);
            mp.prepareAsync();
            currentState = STATE_PREPARING;
        } catch (IOException | RuntimeException e) {
            Log.w(TAG, "cannot open " + path, e);
            currentState = STATE_ERROR;
            targetState = STATE_ERROR;
            if (onErrorListener != null) {
                onErrorListener.onError(mp, IMediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
            }
        }
    }

    private boolean isInPlaybackState() {
        return player != null && currentState != STATE_ERROR && currentState != STATE_IDLE
                && currentState != STATE_PREPARING;
    }

    public void start() {
        if (isInPlaybackState()) {
            player.start();
            currentState = STATE_PLAYING;
        }
        targetState = STATE_PLAYING;
    }

    public void pause() {
        if (isInPlaybackState() && player.isPlaying()) {
            player.pause();
            currentState = STATE_PAUSED;
        }
        targetState = STATE_PAUSED;
    }

    public boolean isPlaying() {
        return isInPlaybackState() && player.isPlaying();
    }

    public void seekTo(long msec) {
        if (isInPlaybackState()) {
            player.seekTo(msec);
            seekWhenPrepared = 0;
        } else {
            seekWhenPrepared = msec;
        }
    }

    public int getCurrentPosition() {
        return isInPlaybackState() ? (int) player.getCurrentPosition() : 0;
    }

    public int getDuration() {
        return isInPlaybackState() ? (int) player.getDuration() : -1;
    }

    public int getCurrentState() {
        return currentState;
    }

    /** Stops and releases the player; the path is kept, so setVideoPath or resume() reopens it. */
    public void stopPlayback() {
        if (player != null) {
            player.stop();
            player.release();
            player = null;
            currentState = STATE_IDLE;
            targetState = STATE_IDLE;
        }
    }

    /** Reopens the last path (after stopPlayback or an error). */
    public void resume() {
        openVideo();
    }

    public void release(boolean clearTargetState) {
        if (player != null) {
            player.reset();
            player.release();
            player = null;
            currentState = STATE_IDLE;
            if (clearTargetState) {
                targetState = STATE_IDLE;
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int width = right - left;
        int height = bottom - top;
        int w = width;
        int h = height;
        float aspect = 0;
        if (SCALE_16_9.equals(scaleType)) {
            aspect = 16f / 9f;
        } else if (SCALE_4_3.equals(scaleType)) {
            aspect = 4f / 3f;
        } else if (videoWidth > 0 && videoHeight > 0) {
            aspect = (float) videoWidth / videoHeight;
        }
        if (aspect > 0 && !SCALE_FIT_XY.equals(scaleType)) {
            if (SCALE_WRAP_CONTENT.equals(scaleType) && videoWidth > 0) {
                w = Math.min(videoWidth, width);
                h = Math.min(videoHeight, height);
            } else {
                boolean viewWider = width > height * aspect;
                boolean cover = SCALE_FILL_PARENT.equals(scaleType);
                if (viewWider != cover) {
                    w = Math.round(height * aspect);
                } else {
                    h = Math.round(width / aspect);
                }
            }
        }
        int l = (width - w) / 2;
        int t = (height - h) / 2;
        textureView.measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));
        textureView.layout(l, t, l + w, t + h);
    }
}
