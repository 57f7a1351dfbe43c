package com.lorrero.videocompress.model;

import android.net.Uri;

import java.io.File;

/**
 * One frame taken out of a video and saved as a picture: its file (path) and the same file as a
 * uri string (url) for the image loaders.
 */
public class ThumbItem {

    public final String path;
    public final String url;
    /**
     * Where in the video the frame is, ms.
     */
    public final long time;

    public ThumbItem(String path, long time) {
        this.path = path;
        this.url = Uri.fromFile(new File(path)).toString();
        this.time = time;
    }
}
