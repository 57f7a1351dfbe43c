package com.lorrero.base.ui.preview.largeImage;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;

import com.lorrero.base.ui.preview.largeImage.factory.BitmapDecoderFactory;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Decodes a picture from its decoder factory off the main thread, sampled down so that it is not
 * more than maxSide pixels on its longer side, and hands the bitmap to the main thread.
 */
public class BlockImageLoader {

    public interface OnImageLoadListener {
        void onBlockImageLoadFinished();
    }

    public interface Callback {
        void onLoaded(Bitmap bitmap);
    }

    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private BlockImageLoader() {
    }

    public static void load(final BitmapDecoderFactory factory, final int maxSide, final Callback callback) {
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = decode(factory, maxSide);
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onLoaded(bitmap);
                    }
                });
            }
        });
    }

    /**
     * The whole picture, or null when it can't be read.
     */
    static Bitmap decode(BitmapDecoderFactory factory, int maxSide) {
        BitmapRegionDecoder decoder = null;
        try {
            decoder = factory.made();
            int width = decoder.getWidth();
            int height = decoder.getHeight();
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 1;
            while (maxSide > 0 && Math.max(width, height) / options.inSampleSize > maxSide) {
                options.inSampleSize *= 2;
            }
            return decoder.decodeRegion(new Rect(0, 0, width, height), options);
        } catch (Exception | OutOfMemoryError e) {
            return null;
        } finally {
            if (decoder != null) {
                decoder.recycle();
            }
        }
    }
}
