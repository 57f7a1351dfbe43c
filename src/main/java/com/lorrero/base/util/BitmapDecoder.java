/*
 * Decodes a bitmap from a file, drawable resource, asset or byte array, and can shrink it to a
 * configured maximum width. Each input is wrapped in a DecodeSource that decodeBitmap calls more
 * than once: a bounds-only pass for the size, then a full decode. When the width exceeds the
 * Builder's maxWidth, the full decode uses a sample size and is resized through ImageUtilsV2. File
 * sources also rotate the result by the degree ImageUtilsV2.getImageInfo reports. Instances come
 * only from Builder.build.
 */
package com.lorrero.base.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.annotation.DrawableRes;

import app.context.AppContextHolder;

import com.blankj.utilcode.util.LogUtils;

import java.io.File;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * decode from File/Resource/Asset/byte array
 * to Bitmap and compress / rotate.
 */
public class BitmapDecoder {

    Builder builder;

    /**
     * Returns the downsampling factor rounded to nearest: originWidth 1000 and reqWidth 400 give
     * 2.5, which rounds to 3, and widths at or below reqWidth give 1. reqWidth must be positive,
     * which decodeBitmap ensures by calling this only after isOverWidth.
     */
    public static int calculateInSampleSize(int originWidth, int reqWidth) {
        int inSampleSize = 1;
        if (originWidth > reqWidth) {
            inSampleSize = Math.round((float) originWidth / reqWidth);
        }
        return inSampleSize;
    }

    public static class Builder {
        /**
         * Defaults to 0, and any value of 0 or below turns off downscaling because isOverWidth
         * needs a positive limit.
         */
        private int maxWidth;
        private Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;

        public Builder() {
        }

        public BitmapDecoder build() {
            return new BitmapDecoder(this);
        }

        public Builder format(Bitmap.CompressFormat format) {
            this.format = format;
            return this;
        }

        /**
         * Set to -1 if no need to compress.
         */
        public Builder maxWidth(int maxWidth) {
            this.maxWidth = maxWidth;
            return this;
        }
    }

    private Bitmap decodeBitmap(DecodeSource source) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            // Bounds pass that fills outWidth and outHeight without pixels. For files, outWidth is
            // already swapped for 90 or 270 degrees, so the sample size below follows the
            // displayed width.
            source.decode(options);
            if (isOverWidth(source)) {
                options.inSampleSize = calculateInSampleSize(
                        options.outWidth, builder.maxWidth);

                // Reuses the same options for a real decode so the sample size takes effect and
                // the bitmap is mutable.
                options.inJustDecodeBounds = false;
                options.inMutable = true;
                Bitmap bitmap = source.decode(options);
                Bitmap result = ImageUtilsV2.zoomBitmap(bitmap, builder.maxWidth,builder.format);
                // Recycles the sampled bitmap only when zoomBitmap returned a separate buffer,
                // because recycling a shared one would destroy the result.
                if (!ImageUtilsV2.isSameBuffer(bitmap, result)) {
                    bitmap.recycle();
                }
                return result;
            } else {
                options.inJustDecodeBounds = false;
                options.inMutable = true;
                return source.decode(options);
            }
        } catch (Exception e) {
            // Any failure in the sources or in resizing is logged and becomes a null result.
            LogUtils.e(e);
            return null;
        }
    }

    public Bitmap decode(File file) {
        return decodeBitmap(new FileSource(file));
    }

    public boolean isOverWidth(File file) {
        return isOverWidth(new FileSource(file));
    }

    interface DecodeSource {
        /**
         * if
         * options.inJustDecodeBounds = true
         * return null
         */
        Bitmap decode(BitmapFactory.Options opts);
    }

    private BitmapDecoder(Builder b) {
        builder = b;
    }

    public Bitmap decode(@DrawableRes int resId) {
        return decodeBitmap(new ResourceSource(resId));
    }

    /**
     * Runs its own bounds pass and compares the width with maxWidth. With maxWidth 800, outWidth
     * 1200 gives true and 800 gives false; maxWidth 0 or -1 gives false for every width.
     */
    protected boolean isOverWidth(DecodeSource source) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        source.decode(options);
        if (options.outWidth > builder.maxWidth &&
                builder.maxWidth > 0) {
            return true;
        } else {
            return false;
        }
    }

    public Bitmap decode(byte[] data) {
        return decodeBitmap(new ByteArraySource(data));
    }

    public Bitmap decode(String nameOfAssets) {
        return decodeBitmap(new AssetSource(nameOfAssets));
    }

    class ResourceSource implements DecodeSource {

        @DrawableRes
        int resId;

        public ResourceSource(int resId) {
            this.resId = resId;
        }

        @Override
        public Bitmap decode(BitmapFactory.Options opts) {
            return BitmapFactory.decodeResource(
                    AppContextHolder.getContext().getResources(), this.resId, opts);
        }
    }

    class AssetSource implements DecodeSource {
        String path;
        public AssetSource(String path) {
            this.path = path;
        }

        @Override
        public Bitmap decode(BitmapFactory.Options opts) {
            // Opens a new stream on every call, since the bounds pass and the full pass each
            // consume one; errors are printed and give null.
            try (InputStream in = AppContextHolder.getContext().getAssets().open(path)) {
                return BitmapFactory.decodeStream(in, null, opts);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }
    }

    class FileSource implements DecodeSource {

        File file;

        public FileSource(File file) {
            this.file = file;
        }

        @Override
        public Bitmap decode(BitmapFactory.Options opts) {
            Bitmap bitmap = BitmapFactory.decodeFile(file.getPath(), opts);
            // Bounds-only passes do not rotate, but swap outWidth and outHeight for 90 or 270
            // degrees so outWidth is the displayed width.
            if (opts.inJustDecodeBounds) {
                int degree = ImageUtilsV2.getImageInfo(file.getPath()).getDegree();
                if (degree == 90 || degree == 270) {
                    int w = opts.outWidth;
                    opts.outWidth = opts.outHeight;
                    opts.outHeight = w;
                }
                return bitmap;
            }
            // Full passes read the degree again and rotate the decoded bitmap by an angle mapped
            // from it.
            ImageUtilsV2.ImageInfo imageInfo = ImageUtilsV2.getImageInfo(file.getPath());
            if (imageInfo.getDegree() == 180
                    || imageInfo.getDegree() == 90
                    || imageInfo.getDegree() == 270) {
                // Maps the reported degree to the angle passed to rotate: 180 becomes -180, 90
                // stays 90 and 270 becomes -90. Any other degree skips rotation.
                Map<Integer, Integer> degreeMap = new HashMap<>();
                degreeMap.put(180, -180);
                degreeMap.put(90, 90);
                degreeMap.put(270, -90);

                Bitmap rotateBitmap = ImageUtilsV2.rotate(
                        bitmap, degreeMap.get(imageInfo.getDegree()));
                // Recycles the unrotated bitmap only when rotate produced a separate buffer.
                if (!ImageUtilsV2.isSameBuffer(rotateBitmap, bitmap)) {
                    bitmap.recycle();
                }
                return rotateBitmap;
            }
            return bitmap;
        }
    }

    class ByteArraySource implements DecodeSource {

        byte[] data;

        public ByteArraySource(byte[] data) {
            this.data = data;
        }

        @Override
        public Bitmap decode(BitmapFactory.Options opts) {
            // Decodes the whole array. A null array throws here, and decodeBitmap logs that and
            // returns null.
            return BitmapFactory.decodeByteArray(data, 0, data.length, opts);
        }
    }
}
