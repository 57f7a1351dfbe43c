package com.lorrero.videocompress.utils;

import android.content.Context;

import java.io.File;

/**
 * Where the video editor keeps its files.
 */
public class VideoUtil {

    private static final String EDIT_THUMBNAIL_DIR = "video_edit_thumbnails";

    /**
     * The folder for the frames taken out of a video (in the app's cache; made when missing).
     */
    public static String getSaveEditThumbnailDir(Context context) {
        File dir = new File(context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir(),
                EDIT_THUMBNAIL_DIR);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }
}
