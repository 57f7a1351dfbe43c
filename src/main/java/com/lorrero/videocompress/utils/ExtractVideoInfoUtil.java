/*
 * Each query opens its own MediaMetadataRetriever on videoPath, reads one key or frame and
 * releases it. The object keeps only the path, and every call reopens the file. Read failures
 * become null, which the getters turn into 0 or "0".
 */
package com.lorrero.videocompress.utils;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.text.TextUtils;

/**
 * Reads a local video's facts with MediaMetadataRetriever.
 */
public class ExtractVideoInfoUtil {

    private final String videoPath;

    public ExtractVideoInfoUtil(String videoPath) {
        this.videoPath = videoPath;
    }

    /**
     * The video's length in ms, as a number string ("0" when it can't be read).
     */
    public String getVideoLength() {
        String length = extract(MediaMetadataRetriever.METADATA_KEY_DURATION);
        return TextUtils.isEmpty(length) ? "0" : length;
    }

    public int getVideoWidth() {
        return parse(extract(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
    }

    public int getVideoHeight() {
        return parse(extract(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
    }

    /**
     * The frame nearest to timeMs, or null.
     */
    public Bitmap extractFrame(long timeMs) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(videoPath);
            // Converts timeMs to µs; the picture comes from the nearest sync frame.
            return retriever.getFrameAtTime(timeMs * 1000, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
        } catch (RuntimeException e) {
            return null;
        } finally {
            release(retriever);
        }
    }

    private String extract(int key) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(videoPath);
            return retriever.extractMetadata(key);
        } catch (RuntimeException e) {
            // An unreadable file or a failing setDataSource gives null.
            return null;
        } finally {
            release(retriever);
        }
    }

    /**
     * "1920" gives 1920; null, empty or non-numeric text gives 0.
     */
    private static int parse(String value) {
        try {
            return TextUtils.isEmpty(value) ? 0 : Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Errors from release are swallowed so they can't replace the value already being returned.
     */
    private static void release(MediaMetadataRetriever retriever) {
        try {
            retriever.release();
        } catch (Exception ignored) {
        }
    }
}
