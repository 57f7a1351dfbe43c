/*
 * Adds a helper that, for local "file:" images, reads the image bounds and sets resize options on
 * a Fresco request builder. The request is shrunk when a sample size above 1 comes from the file
 * width and the screen width. Other URLs leave the builder unchanged. It also offers a lazily
 * created singleton.
 */
package com.lorrero.base.util.fresco;

import com.facebook.imagepipeline.core.ImagePipelineConfig;

import android.content.Context;
import android.graphics.BitmapFactory;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ScreenUtils;
import com.lorrero.base.util.ImageUtilsV2;

import com.facebook.imagepipeline.request.ImageRequestBuilder;

import com.facebook.imagepipeline.common.ResizeOptions;

/**
 * 基于fresco的图片加载封装工具类
 */
public class ImageLoaderV2 {
    private static volatile ImageLoaderV2 instance;
    protected static ImagePipelineConfig sImagePipeLineConfig;

    protected ImageLoaderV2() {

    }

    public static ImageLoaderV2 getInstance() {
        if (instance == null) {
            synchronized (ImageLoaderV2.class) {
                if (instance == null) {
                    instance = new ImageLoaderV2();
                }
            }
        }
        return instance;

    }

    /**
     * 对长图做了缩放，优化内存
     */
    public static void setResize(@Nullable Context context, String url, ImageRequestBuilder imageRequestBuilder) {
        // url must be non-null. Only local files are measured; network images pass through
        // untouched.
        if (url.toString().startsWith("file:")) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Bounds-only decode fills outWidth and outHeight without allocating pixels.
            options.inJustDecodeBounds = true;
            String filePath = url.replace("file://", "");
            BitmapFactory.decodeFile(filePath, options);
            int width;
            if (context == null) {
                // 1080 is the fallback target width when no context is given.
                width = 1080;
            } else {
                width = ScreenUtils.getScreenWidth();
            }
            int inSampleSize = ImageUtilsV2.calculateInSampleSize(options.outWidth, width);
            options.inSampleSize = inSampleSize;
            // inJustDecodeBounds is still true, so this pass only rewrites outWidth/outHeight to
            // the sampled size; e.g. a 2160x4000 file with a sample size of 2 reports 1080x2000,
            // which becomes the ResizeOptions.
            BitmapFactory.decodeFile(filePath, options);
            if (inSampleSize > 1) {
                imageRequestBuilder
                        .setResizeOptions(new ResizeOptions(
                                options.outWidth, options.outHeight));
            }
        }
    }
}
