/*
 * Plays one bundled sound through a static SoundPool shared by all callers. The first playVoice
 * creates the pool and loads the sound, and each call schedules a play 20 ms later that only
 * sounds when enableVoice is true. release stops the last stream and drops the pool, so the next
 * playVoice builds a new one and reloads the sound.
 */
package com.lorrero.picture.lib.tools;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Handler;

import com.lorrero.picture.lib.R;

public class VoiceUtils {

    private boolean isPlay;

    private static int soundID;
    private static int streamID;
    private static SoundPool soundPool;

    public static void playVoice(final Context context, final boolean enableVoice) {
        if (soundPool == null) {
            // Allows one stream at a time on the alarm audio stream.
            soundPool = new SoundPool(1, AudioManager.STREAM_ALARM, 0);
            soundID = soundPool.load(context, R.raw.music, 1);
        }
        // A Handler created without a Looper binds to the calling thread's looper, so playVoice
        // must be called from a thread that has one, such as the main thread.
        new Handler().postDelayed(new Runnable() {

            public void run() {
                // Uses the static pool; after a release() within those 20 ms nothing plays.
                if (soundPool != null) {
                    play(enableVoice, soundPool);
                }
            }
        }, 20);
    }

    public static void play(boolean enableVoice, SoundPool soundPool) {
        if (enableVoice) {
            //分别是音效id，左声道，右声道，优先级，循环次数(0表示不循环，-1表示无限循环)，速度(1表示正常播放)
            streamID = soundPool.play(soundID, 0.1f, 0.5f, 0, 1, 1f);
        }
    }

    public static void release() {
        if (soundPool != null) {
            soundPool.stop(streamID);
            soundPool.release();
        }
        // The reference is cleared even when the pool was already null, so release can be called
        // more than once.
        soundPool = null;
    }
}
