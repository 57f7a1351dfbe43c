package tv.danmaku.ijk.media.player;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for ijkplayer's IjkMediaPlayer (ijkplayer-java is not served by any registry and its
 * ffmpeg decoder is native code): plays through Android's MediaPlayer (see AndroidMediaPlayer).
 * The ffmpeg options set with setOption are kept but Android's player has no use for them.
 */
public class IjkMediaPlayer extends AndroidMediaPlayer {
    public static final int OPT_CATEGORY_FORMAT = 1;
    public static final int OPT_CATEGORY_CODEC = 2;
    public static final int OPT_CATEGORY_SWS = 3;
    public static final int OPT_CATEGORY_PLAYER = 4;

    /** The 'RV32' pixel format code. */
    public static final int SDL_FCC_RV32 = 0x32335652;

    private final Map<String, Object> options = new HashMap<>();

    public IjkMediaPlayer() {
    }

    public void setOption(int category, String name, long value) {
        options.put(category + "/" + name, value);
    }

    public void setOption(int category, String name, String value) {
        options.put(category + "/" + name, value);
    }
}
