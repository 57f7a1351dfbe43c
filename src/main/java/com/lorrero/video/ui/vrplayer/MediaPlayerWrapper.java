/*
 * Wraps one ijk player and keeps its own state number, so each call runs only in the state that
 * allows it and is ignored otherwise. The calls go in the order createPlayer, setDataSource, then
 * prepare. After that, onPrepared marks the player prepared, starts it at once and forwards the
 * event to the single registered listener. pause and resume then move between started and paused,
 * and stop or release end playback.
 */
package com.lorrero.video.ui.vrplayer;

import android.view.Surface;

import java.io.IOException;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

public class MediaPlayerWrapper implements IMediaPlayer.OnPreparedListener {

    private static final int STATE_IDLE = 0;
    private static final int STATE_PREPARE = 1;
    private static final int STATE_PREPARED = 2;
    private static final int STATE_START = 3;
    private static final int STATE_PAUSE = 4;
    private static final int STATE_STOP = 5;
    private static final int STATE_ERROR = -1;

    /**
     * Null before createPlayer and after release. pause, prepare, resume, stop, release and
     * setSurface return without acting when it is null.
     */
    protected IMediaPlayer player;
    private int state = STATE_IDLE;// 0:idle, 1:preparing, 2:prepared, 3:started, 4:paused, 5:stopped

    private void applyOptions() {
        if (player instanceof IjkMediaPlayer) {
            IjkMediaPlayer p = ((IjkMediaPlayer) player);
            p.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec", 1);
            p.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec-auto-rotate", 1);
            p.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "overlay-format", IjkMediaPlayer.SDL_FCC_RV32);
            p.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "framedrop", 60);
            p.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "max-fps", 0);
            p.setOption(IjkMediaPlayer.OPT_CATEGORY_CODEC, "skip_loop_filter", 48);
        }
    }

    /**
     * A call made while still preparing does nothing, and onPrepared starts the player itself.
     */
    private void startIfReady() {
        if (player == null) {
            return;
        }

        if (state == STATE_PREPARED || state == STATE_PAUSE) {// prepared or paused
            player.start();
            state = STATE_START;
        }
    }

    /**
     * Stops first, but only if started or paused, then detaches the surface and releases the
     * player. A second call finds the player null and does nothing.
     */
    public void release() {
        stop();
        if (player != null) {
            player.setSurface(null);
            player.release();
        }
        player = null;
    }

    public IMediaPlayer getPlayer() {
        return player;
    }

    public void createPlayer() {
        state = STATE_IDLE;
        player = new IjkMediaPlayer();
        player.setOnPreparedListener(this);
        player.setOnInfoListener(new IMediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(IMediaPlayer mp, int what, int extra) {
                return false;
            }
        });

        // The options are applied to the new player before any source is set.
        applyOptions();
    }

    /**
     * Reflects the wrapper's state rather than the player's, so it stays true after start until
     * pause or stop.
     */
    public boolean isPlaying() {
        return state == STATE_START;
    }

    /**
     * Returns false when the source cannot be opened; the wrapper then enters the error state, so
     * a later prepare is ignored.
     */
    public boolean setDataSource(String path) {
        try {
            player.setDataSource(path);
            // A successful open clears an earlier error so prepare can run; any other state is
            // left as it is.
            if (state == STATE_ERROR) {
                state = STATE_IDLE;
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            state = STATE_ERROR;
            return false;
        }
    }

    public void pause() {
        if (player == null) {
            return;
        }

        // Both the player and the wrapper must report playing, so a pause during preparation is
        // ignored.
        if (player.isPlaying() && state == STATE_START) {
            player.pause();
            state = STATE_PAUSE;
        }
    }

    public void prepare() {
        if (player == null) {
            return;
        }

        // Runs only from idle or stopped, so a second prepare while preparing is ignored.
        if (state == STATE_IDLE || state == STATE_STOP) {
            player.prepareAsync();
            state = STATE_PREPARE;
        }
    }

    public void resume() {
        startIfReady();
    }

    /**
     * There is one listener slot, and a later setOnPreparedListener replaces the earlier listener.
     */
    private IMediaPlayer.OnPreparedListener preparedListener;

    public void setOnPreparedListener(IMediaPlayer.OnPreparedListener listener) {
        preparedListener = listener;
    }

    public void setSurface(Surface surface) {
        if (getPlayer() != null) {
            getPlayer().setSurface(surface);
        }
    }

    public void stop() {
        if (player == null) {
            return;
        }

        if (state == STATE_START || state == STATE_PAUSE) {
            player.stop();
            state = STATE_STOP;
        }
    }

    @Override
    public void onPrepared(IMediaPlayer mp) {
        // The state is already started when the listener runs, so the listener sees isPlaying as
        // true.
        state = STATE_PREPARED;
        startIfReady();
        if (preparedListener != null) {
            preparedListener.onPrepared(mp);
        }
    }
}
