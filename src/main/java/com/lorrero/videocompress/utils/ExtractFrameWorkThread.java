/*
 * Works on its own thread. run() opens one MediaMetadataRetriever for the whole batch and handles
 * each time in turn: it takes the frame, scales it, saves it and posts it before moving on. The
 * handler's thread therefore gets ThumbItems in the order they were taken. stopExtract() from
 * another thread ends the loop before the next frame.
 */
package com.lorrero.videocompress.utils;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Message;

import com.lorrero.videocompress.model.ThumbItem;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Takes thumbnailCount frames spread evenly between startPosition and endPosition (ms) out of a
 * video, scales each to the given size, saves it as a JPEG in outDir and sends it to the handler
 * as message MSG_SAVE_SUCCESS (obj: a ThumbItem), one after the other.
 */
public class ExtractFrameWorkThread extends Thread {

    public static final int MSG_SAVE_SUCCESS = 0;

    private final int extractW;
    private final int extractH;
    private final Handler handler;
    private final String videoPath;
    private final String outDir;
    private final long startPosition;
    private final long endPosition;
    private final int thumbnailCount;
    /**
     * volatile so the loop sees the flag set by stopExtract on another thread; a frame already in
     * progress is still saved and sent.
     */
    private volatile boolean stopped;

    public ExtractFrameWorkThread(int extractW, int extractH, Handler handler, String videoPath, String outDir,
                                  long startPosition, long endPosition, int thumbnailCount) {
        super("ExtractFrameWorkThread");
        this.extractW = extractW;
        this.extractH = extractH;
        this.handler = handler;
        this.videoPath = videoPath;
        this.outDir = outDir;
        this.startPosition = startPosition;
        this.endPosition = endPosition;
        // At least 1, so the interval division in run() never divides by zero.
        this.thumbnailCount = Math.max(1, thumbnailCount);
    }

    public void stopExtract() {
        stopped = true;
    }

    @Override
    public void run() {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(videoPath);
            // Whole ms: start 0, end 10,000 and count 10 give 1,000, so frames are taken at 0
            // through 9,000 and endPosition itself is never taken.
            long interval = (endPosition - startPosition) / thumbnailCount;
            File dir = new File(outDir);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            for (int i = 0; i < thumbnailCount && !stopped; i++) {
                long time = startPosition + interval * i;
                // Converts ms to µs; CLOSEST_SYNC returns the nearest sync frame, so nearby times
                // may give the same picture.
                Bitmap frame = retriever.getFrameAtTime(time * 1000, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                // A missing frame sends nothing, so the handler may get fewer than thumbnailCount
                // items.
                if (frame == null) {
                    continue;
                }
                Bitmap scaled = Bitmap.createScaledBitmap(frame, extractW, extractH, true);
                File file = new File(dir, System.currentTimeMillis() + "_" + i + ".jpg");
                if (save(scaled, file)) {
                    // The item carries the requested time, not the time of the sync frame actually
                    // found.
                    Message msg = handler.obtainMessage(MSG_SAVE_SUCCESS, new ThumbItem(file.getAbsolutePath(), time));
                    handler.sendMessage(msg);
                }
                // createScaledBitmap can hand back the source itself when the size already
                // matches; this check keeps that bitmap from being recycled twice.
                if (scaled != frame) {
                    scaled.recycle();
                }
                frame.recycle();
            }
        } catch (RuntimeException ignored) {
            // An unreadable video gives no frames.
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    private static boolean save(Bitmap bitmap, File file) {
        try (FileOutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        } catch (IOException e) {
            return false;
        }
    }
}
