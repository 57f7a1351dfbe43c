package cn.zenvabex.bc.player.utils;

import android.content.Context;
import android.media.AudioManager;

import cn.zenvabex.bc.player.widget.BCPlayerAbstractVideoView;

/**
 * The one ad video player that plays at a time, and the media volume the SDK found at start.
 */
public class BCPlayerInstance {
    public static BCPlayerAbstractVideoView mPlayerView;
    public static int mLastVolumn;
    private static boolean sBizMediaPlaying;

    /** stops and drops the current player */
    public static void release() {
        BCPlayerAbstractVideoView player = mPlayerView;
        mPlayerView = null;
        if (player != null) {
            player.release();
        }
    }

    /**
     * Mutes the media volume (remembering it), or gives a muted stream back its last volume.
     */
    public static void setCurrentVolumn(Context context, boolean isMute) {
        if (context == null) {
            return;
        }
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (audioManager == null) {
            return;
        }
        int current = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        if (isMute) {
            if (current > 0) {
                mLastVolumn = current;
            }
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
        } else if (current == 0 && mLastVolumn > 0) {
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, mLastVolumn, 0);
        }
    }

    public static void setBizMediaPlaying(boolean playing) {
        sBizMediaPlaying = playing;
    }

    public static void onEnterHome() {
        if (mPlayerView != null) {
            mPlayerView.enterHome();
        }
    }

    /** the screen of the player is going away: stop and drop the player, no listener call */
    public static void onViewDestroy() {
        release();
    }

    public static void onViewPause() {
        if (mPlayerView != null) {
            mPlayerView.pause();
        }
    }

    public static void onViewResume() {
        if (mPlayerView != null) {
            mPlayerView.resume();
        }
    }

    public static void seekTo(int seconds) {
        if (mPlayerView != null) {
            mPlayerView.seekTo(seconds * 1000);
        }
    }

    /** position of the current player in milliseconds */
    public static int getCurrentPosition() {
        return mPlayerView == null ? 0 : mPlayerView.getCurrentPosition();
    }
}
