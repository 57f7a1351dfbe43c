package com.lorrero.picture.lib.tools;

import java.util.Locale;

/**
 * Durations as the picker shows them.
 */
public class DateUtils {

    /**
     * Milliseconds as "mm:ss", rounded to the nearest second; 61500 gives "01:02".
     */
    public static String timeParse(long duration) {
        long seconds = Math.round(duration / 1000.0);
        long minutes = seconds / 60;
        return String.format(Locale.US, "%02d:%02d", minutes, seconds % 60);
    }
}
