/*
 * Reads a video file's duration, width and height through MediaMetadataRetriever into a VideoInfo.
 * A null file, or a failure while opening or reading, which is logged, leaves the fields not yet
 * set at 0, and the holder is still returned. The retriever and stream are released in finally
 * either way.
 */
package com.lorrero.base.util;

import android.media.MediaMetadataRetriever;

import com.blankj.utilcode.util.LogUtils;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;

public class VideoUtil {

    public static VideoInfo getVideoInfo(File videoFile) {
        VideoInfo videoInfo = new VideoInfo();
        MediaMetadataRetriever retr = new MediaMetadataRetriever();
        FileInputStream inputStream = null;
        try {
            if(videoFile != null) {
                String duration = null;
                String rotation = null;
                String width = null;
                String height = null;
                try {
                    inputStream = new FileInputStream(videoFile.getAbsolutePath());
                    FileDescriptor fd = inputStream.getFD();
                    // The retriever reads through the stream's file descriptor, so the stream must
                    // stay open until extraction ends; it is closed only in finally.
                    retr.setDataSource(fd);
                    duration = retr.
                            extractMetadata(android.media.MediaMetadataRetriever.METADATA_KEY_DURATION);
                    rotation = retr.
                            extractMetadata(android.media.MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
                    width = retr.
                            extractMetadata(android.media.MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
                    height = retr.
                            extractMetadata(android.media.MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);

                    // Duration arrives in milliseconds and is cut to whole seconds, e.g. 65400
                    // gives 65. A missing key returns null and Integer.valueOf throws, so later
                    // fields keep 0.
                    videoInfo.setDuration(Integer.valueOf(duration) / 1000);
                    videoInfo.setWidth(Integer.valueOf(width));
                    videoInfo.setHeight(Integer.valueOf(height));

                } catch (Exception ex) {
                    LogUtils.e("TAG","MediaMetadataRetriever exception " + ex);
                }
            }
        } finally {
            try {
                retr.release();
            } catch (java.io.IOException ignored) {
            }
            IOUtil.closeIO(inputStream);
        }
        return videoInfo;
    }


    /**
     * Plain holder: duration in seconds, width and height as reported by the file, each 0 when not
     * read.
     */
    public static class VideoInfo {
        private int duration;
        private int width;
        private int height;

        public int getDuration() {
            return duration;
        }

        public int getHeight() {
            return height;
        }

        public int getWidth() {
            return width;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public void setWidth(int width) {
            this.width = width;
        }
    }
}
