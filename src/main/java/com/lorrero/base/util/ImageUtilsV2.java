/*
 * Static Android image helpers that decode, scale, crop, rotate, mirror, merge, watermark and
 * round bitmaps, write them out as image files, and register saved images with the device gallery,
 * plus small builders for state-selector colours and drawables, tinting and gradient backgrounds.
 * The scaling paths share one pattern: a coarse pass (calculateInSampleSize or findBestSample
 * feeding BitmapFactory's inSampleSize), then an exact Matrix or createScaledBitmap pass, then
 * isSameBuffer decides whether the intermediate bitmap may be recycled through recycle. Saving to
 * the album writes a timestamped JPEG into FileUtils.getVisibleMediaDir and then calls
 * copyIfNeededAndScanPhotos, which takes the MediaStore route on Android 10+ and the media scanner
 * otherwise. Gallery work uses the process-wide context from AppContextHolder instead of a
 * passed-in Context. ImageInfo carries width, height and EXIF rotation between getImageInfo,
 * parseImageUrl and decodeBitmapRegion.
 */
package com.lorrero.base.util;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.media.ExifInterface;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.core.graphics.drawable.DrawableCompat;

import com.blankj.utilcode.util.LogUtils;
import com.lorrero.base.R;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.util.Objects;

import app.context.AppContextHolder;

/**
 * 图片工具类
 */
public class ImageUtilsV2 {

    /**
     * Returns the rounded ratio of the current size to the wanted size, or 1 when no shrinking is
     * needed. For example 3000 against 1000 gives 3, 2500 against 1000 rounds 2.5 up to 3, and
     * 1400 against 1000 rounds 1.4 down to 1.
     */
    public static int calculateInSampleSize(int lastSize, int preferredSize) {
        if (lastSize > preferredSize) {
            return Math.round((float) lastSize / (float) preferredSize);
        }
        return 1;
    }

    /**
     * Creates any missing parent folders, encodes the bitmap into the file and returns the path.
     * If anything throws, the error is logged and "" is returned. The stream is closed in finally
     * on both paths, including after the early return.
     */
    public static String compressBitmap(Bitmap bitmap, String path, int quality, Bitmap.CompressFormat compressFormat) {
        File file = new File(path);
        if (!file.getParentFile().exists()) {//判断文件夹是否存在，如果不存在则创建文件夹
            file.getParentFile().mkdirs();
        }
        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(file);
            bitmap.compress(compressFormat, quality, fileOutputStream);
            return path;
        } catch (Exception e) {
            LogUtils.e(e);
        } finally {
            IOUtil.closeIO(fileOutputStream);
        }
        return "";
    }

    /**
     * Same as above, with JPEG as the fixed format.
     */
    public static String compressBitmap(Bitmap bitmap, String path, int quality) {
        return compressBitmap(bitmap, path, quality, Bitmap.CompressFormat.JPEG);
    }

    /**
     * @param bitmap     bitmap
     * @param file       file
     * @param max_height max_height
     * @param max_width  max_width
     */

    public static void compressBitmapToFile(Bitmap bitmap, File file, int max_height, int max_width) {
        // Shrinks the bitmap to fit inside max_width by max_height while keeping its aspect ratio,
        // then writes it as JPEG at quality 100. The input bitmap is recycled in finally, so the
        // caller must not use it afterwards. Example: 4000x3000 into 1920x1080 gives a width ratio
        // of 0.48 and a height ratio of 0.36, so the smaller ratio wins and the result is
        // 1440x1080.
        Bitmap scaledBitmap = null;
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        if ((bitmap.getHeight() > max_height) && (bitmap.getWidth() > max_width)) {
            float widthRatio = (float) max_width / bitmap.getWidth();
            float heightRatio = (float) max_height / bitmap.getHeight();
            float ratio = widthRatio < heightRatio ? widthRatio : heightRatio;
            scaledBitmap = zoomBitmapByScale(bitmap, (int) (bitmap.getWidth() * ratio), (int) (bitmap.getHeight() * ratio));
            scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
        } else if ((bitmap.getHeight() > max_height) && (bitmap.getWidth() <= max_width)) {
            float heightRatio = (float) max_height / bitmap.getHeight();
            scaledBitmap = zoomBitmapByScale(bitmap, (int) (bitmap.getWidth() * heightRatio), (int) (bitmap.getHeight() * heightRatio));
            scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
        } else if ((bitmap.getHeight() <= max_height) && (bitmap.getWidth() > max_width)) {
            float widthRatio = (float) max_width / bitmap.getWidth();
            scaledBitmap = zoomBitmapByScale(bitmap, (int) (bitmap.getWidth() * widthRatio), (int) (bitmap.getHeight() * widthRatio));
            scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
        } else {
            // Already fits, so it is re-encoded at its own size without scaling.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
        }

        // The whole JPEG is first built in memory, then written to the file in one call.
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            fos.write(bos.toByteArray());
            fos.flush();
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The scaled copy and the caller's bitmap are both released here, whether or not the
            // write succeeded.
            if (scaledBitmap != null) {
                scaledBitmap.recycle();
            }
            bitmap.recycle();
            IOUtil.closeIO(bos);
            IOUtil.closeIO(fos);
        }
    }


    /**
     * view 转图片
     *
     */
    public static Bitmap convertViewToBitmap(View view) {
        // A view that is already laid out is drawn into an ARGB_4444 bitmap, which uses 4 bits per
        // channel and so lowers colour depth. A view with no size is instead measured with
        // UNSPECIFIED specs, so it reports its own wanted size, placed at the origin and taken
        // from its drawing cache.
        if (view.getHeight() > 0 && view.getWidth() > 0) {
            Bitmap b = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_4444); //创建一个width*height，像素格式为ARGB_4444的图片
            Canvas c = new Canvas(b);
            c.drawColor(Color.TRANSPARENT); //用透明去清除画布
            view.draw(c);
            return b;
        } else {
            int specWidth = View.MeasureSpec.makeMeasureSpec(0,
                    View.MeasureSpec.UNSPECIFIED);
            int specHeight = View.MeasureSpec.makeMeasureSpec(0,
                    View.MeasureSpec.UNSPECIFIED);
            view.measure(specWidth, specHeight);
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
            view.buildDrawingCache();
            // createBitmap makes a new bitmap from the drawing cache, so the returned image is
            // separate from the cache the view owns.
            return Bitmap.createBitmap(view.getDrawingCache());
        }
    }

    /**
     * On Android 10 and later this inserts a DCIM image row in MediaStore and streams the file's
     * bytes into it. If the copy fails with a missing file or an IO error, the row is deleted so
     * no empty entry is left. A null insert result skips the copy entirely. Exceptions thrown by
     * insert itself are not caught and reach the caller through the throws clause. On older
     * versions the path is handed to the media scanner with an empty callback.
     */
    public static void copyIfNeededAndScanPhotos(String sourcePath) throws Exception {
        File sourceFile = new File(sourcePath);
        // Android 10+
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DISPLAY_NAME, sourceFile.getName());
            values.put(MediaStore.Images.Media.MIME_TYPE, FileUtils.getMimeType(sourcePath));
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_DCIM);
            Uri contentUri = AppContextHolder.getContext().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            if (contentUri != null) {
                // copy file
                InputStream is = null;
                OutputStream os = null;
                try {
                    is = new FileInputStream(sourcePath);

                    os =
                            AppContextHolder.getContext().getContentResolver().openOutputStream(contentUri);
                    // Copies in 1 KB chunks. count is a running byte total that is only printed to
                    // standard output.
                    byte[] bytes = new byte[1024];
                    int tmp;
                    int count = 0;
                    while ((tmp = is.read(bytes)) != -1) {
                        count += tmp;
                        System.out.println(count);
                        os.write(bytes, 0, tmp);
                    }
                    is.close();
                    os.flush();
                    os.close();
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    AppContextHolder.getContext().getContentResolver().delete(contentUri, null, null);
                } catch (IOException e) {
                    e.printStackTrace();
                    AppContextHolder.getContext().getContentResolver().delete(contentUri, null, null);
                } finally {
                    IOUtil.closeIO(is);
                    IOUtil.closeIO(os);
                }
            }
        }
        // Android 9-
        else {
            String picUrl;
            if (!sourcePath.startsWith("file://")) {
                picUrl = "file://" + sourcePath;
            } else {
                picUrl = sourcePath;
            }
            // 利用Android系统的媒体扫描服务进行相册文件的更新。
            MediaScannerConnection.scanFile(
                    AppContextHolder.getContext(),
                    new String[]{picUrl},
                    null,
                    (path, uri) -> {
                    });
        }
    }


    /**
     * Puts the watermark at the bottom left. Its top edge is the background height minus the
     * watermark height minus paddingBottom. For example a 1080 px tall background, a 100 px
     * watermark and 20 px padding give a top of 960.
     */
    public static Bitmap createPostImageBottomWaterMask(Context context, Bitmap bgBitmap,
                                                        Bitmap waterMaskBitmap, int paddingLeft, int paddingBottom) {

        return createWaterMaskBitmap(bgBitmap, waterMaskBitmap,
                paddingLeft, bgBitmap.getHeight() - waterMaskBitmap.getHeight() - paddingBottom);
    }

    /**
     * Returns null for a null source. Otherwise it draws the source and then the watermark into a
     * new bitmap of the source's size. The RGB_565 target has no alpha channel, so transparent
     * areas of the source do not stay transparent.
     */
    private static Bitmap createWaterMaskBitmap(Bitmap src, Bitmap watermark,
                                                float paddingLeft, float paddingTop) {
        if (src == null) {
            return null;
        }
        Bitmap newBitmap = Bitmap.createBitmap(src.getWidth(), src.getHeight(), Bitmap.Config.RGB_565);

        Canvas canvas = new Canvas(newBitmap);
        //先绘制原图
        canvas.drawBitmap(src, 0, 0, null);
        //在原图上绘制水印
        canvas.drawBitmap(watermark, paddingLeft, paddingTop, null);

        canvas.save();
        canvas.restore();

        return newBitmap;
    }

    /**
     * Cuts a needWidth by needHeigh region, either from the top left or centred by splitting the
     * extra space on each side. For example 1000x800 to 600x600 centred gives x=200 and y=100. If
     * the requested size exceeds the bitmap, the offsets or the bounds are invalid and
     * createBitmap throws.
     */
    public static Bitmap cropBitmap(Bitmap bmp, boolean center, int needWidth, int needHeigh) {
        int x, y;
        int bmpWidth = bmp.getWidth();
        int bmpHeight = bmp.getHeight();
        if (center) {
            x = (bmpWidth - needWidth) / 2;
            y = (bmpHeight - needHeigh) / 2;
        } else {
            x = 0;
            y = 0;
        }
        return Bitmap.createBitmap(bmp, x, y, needWidth, needHeigh, null, false);
    }


    /**
     * Decodes only the rectangle from (startX, startY) to (endX, endY), in the file's stored pixel
     * coordinates. The sample size is chosen so the image side that will show horizontally after
     * EXIF rotation comes near the options target. Any failure is logged and null is returned,
     * because the return sits in finally.
     */
    public static Bitmap decodeBitmapRegion(File file, int startX, int startY, int endX, int endY, int options) {
        FileInputStream inputStream = null;
        Bitmap bitmap = null;
        try {
            inputStream = new FileInputStream(file);
            ImageUtilsV2.ImageInfo imageInfo = getImageInfo(file.getAbsolutePath());
            // 旋转90或270度时宽高互换
            boolean rotate = (imageInfo.getDegree() + 360) % 360 != 0 && (imageInfo.getDegree() + 360) % 360 != 180;
            int maxImageDegree = rotate ? imageInfo.getHeight() : imageInfo.getWidth();
            BitmapRegionDecoder bitmapRegionDecoder = BitmapRegionDecoder.newInstance(inputStream, true);
            BitmapFactory.Options optionOptions = new BitmapFactory.Options();
            // Example: a 4000x3000 image rotated 90 degrees gives 3000. With a target of 720,
            // findBestSample checks 1500 (sample 2), then 750 (sample 4), then 375 (stop), so the
            // sample is 4.
            optionOptions.inSampleSize = findBestSample(maxImageDegree, options);
            Bitmap fast = bitmapRegionDecoder.decodeRegion(new Rect(startX, startY, endX, endY), optionOptions);
            bitmapRegionDecoder.recycle();
            // copy with true produces a mutable bitmap. The region decoder and the first decoded
            // bitmap are then released.
            bitmap = fast.copy(fast.getConfig(), true);
            fast.recycle();
        } catch (Exception e) {
            LogUtils.e(e);
        } finally {
            IOUtil.closeIO(inputStream);
            return bitmap;
        }
    }

    /**
     * Delegates to BitmapDecoder, built with JPEG format and maxSize as its maxWidth.
     */
    public static Bitmap decodeByteBitmap(byte[] data, int maxSize) {
        return new BitmapDecoder.Builder()
                .format(Bitmap.CompressFormat.JPEG)
                .maxWidth(maxSize)
                .build()
                .decode(data);
    }


    /**
     * PNG is the default format for this overload.
     */
    public static Bitmap decodeFileBitmap(File file, int maxSize) {
        return decodeFileBitmap(file, maxSize, Bitmap.CompressFormat.PNG);
    }

    public static Bitmap decodeFileBitmap(File file, int maxSize, Bitmap.CompressFormat format) {
        return new BitmapDecoder.Builder()
                .format(format)
                .maxWidth(maxSize)
                .build()
                .decode(file);

    }

    public static Bitmap decodeResBitmap(@DrawableRes int resId, int maxSize, Bitmap.CompressFormat format) {
        BitmapDecoder build = new BitmapDecoder.Builder()
                .format(format)
                .maxWidth(maxSize)
                .build();
        return build.decode(resId);
    }

    /**
     * Doubles the sample while half of the remaining size still exceeds the target, so the result
     * is a power of two. For example maxSize 1000 with target 300 checks 500 (sample becomes 2),
     * then 250, and stops at 2. Any maxSize up to twice the target returns 1.
     */
    private static int findBestSample(int maxSize, int options) {
        int sample = maxSize / 2;
        int sampleSize = 1;
        while (sample > options) {
            sampleSize = sampleSize * 2;
            sample = sample / 2;
        }
        return sampleSize;
    }

    /**
     * Maps only the three pure rotation tags to degrees. Flipped or transposed orientations and
     * any read error give 0, unlike exifToDegrees, which also maps the flip tags.
     */
    public static int getBitmapDegree(String path) {
        int degree = 0;
        try {
            // 从指定路径下读取图片，并获取其EXIF信息
            ExifInterface exifInterface = new ExifInterface(path);
            // 获取图片的旋转信息
            int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degree = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degree = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degree = 270;
                    break;
                default:
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return degree;

    }

    /**
     * get exif orientation
     *
     */
    public static int getExifOrientation(String path) {
        // The inner catch handles IO errors. The outer Throwable catch handles anything else
        // thrown while reading EXIF, for example runtime errors on a bad path, and falls back to
        // ORIENTATION_NORMAL in both cases.
        try {
            try {
                ExifInterface exifInterface = new ExifInterface(path);
                return exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                        ExifInterface.ORIENTATION_NORMAL);
            } catch (IOException e) {
                e.printStackTrace();
                return ExifInterface.ORIENTATION_NORMAL;
            }
        } catch (Throwable e) {
            // 其他异常同样返回默认方向
        }
        return ExifInterface.ORIENTATION_NORMAL;
    }

    public static String getImageFileMimeType(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Bounds-only decoding reads the header and fills outMimeType without allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        return options.outMimeType;
    }

    //获取图片的宽，高
    public static ImageInfo getImageInfo(String path) {
        // Width and height are the stored dimensions, before any EXIF rotation. The rotation is
        // recorded separately in degree through getBitmapDegree, which reads the file a second
        // time.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        ImageInfo info = new ImageInfo();
        info.setWidth(options.outWidth);
        info.setHeight(options.outHeight);
        info.setDegree(getBitmapDegree(path));
        return info;
    }

    //获取状态选择器颜色
    public static ColorStateList getSelectorColor(int uncheckedColor, int checkedColor) {
        // A colour value of 0 counts as "not given": an unchecked colour of 0 returns null, and a
        // checked colour of 0 reuses the unchecked one. Fully transparent black therefore cannot
        // be chosen as a colour here.
        if (uncheckedColor == 0) {
            return null;
        }
        if (checkedColor == 0) {
            checkedColor = uncheckedColor;
        }
        // The first row matches the not-selected state and the second the selected state. Their
        // colours are given in the same order in the array below.
        int[][] state = new int[][]{
                new int[]{-android.R.attr.state_selected},
                new int[]{android.R.attr.state_selected}
        };
        return new ColorStateList(state, new int[]{uncheckedColor, checkedColor});
    }


    //获取状态选择器Drawable
    public static StateListDrawable getSelectorDrawable(Drawable uncheckedDrawable, Drawable checkedDrawable) {

        // Same rules as getSelectorColor: a null unchecked drawable returns null, and a null
        // checked drawable reuses the unchecked one, so both states then show the same drawable.
        if (uncheckedDrawable == null) {
            return null;
        }
        if (checkedDrawable == null) {
            checkedDrawable = uncheckedDrawable;
        }
        int[][] state = new int[][]{
                new int[]{-android.R.attr.state_selected},
                new int[]{android.R.attr.state_selected}
        };
        StateListDrawable drawable = new StateListDrawable();
        drawable.addState(state[0], uncheckedDrawable);
        drawable.addState(state[1], checkedDrawable);

        return drawable;
    }

    /**
     * Returns true for the same instance, or when the hidden Bitmap field "mBuffer", read by
     * reflection, holds the same object for both. If the field cannot be found or read, the error
     * is logged and false is returned, so callers treat the bitmaps as distinct.
     */
    public static boolean isSameBuffer(Bitmap first, Bitmap second) {
        if (first==second){
            return true;
        }
        boolean sameBuffer = false;
        try {
            Field bufferField = Bitmap.class.getDeclaredField("mBuffer");
            bufferField.setAccessible(true);
            if (bufferField.get(first)==bufferField.get(second)){
                return true;
            }
        } catch (Exception e) {
            LogUtils.e(e);
        }
        return sameBuffer;
    }

    public static Bitmap merge(Bitmap first, Bitmap second, int left, int top) {
        // Draws onto a mutable copy, so first itself is left unchanged.
        Bitmap target = first.copy(first.getConfig(), true);
        Canvas canvas = new Canvas(target);
        //开启抗锯齿
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0,
                Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        Rect src = new Rect();
        src.top = 0;
        src.left = 0;
        src.right = second.getWidth();
        src.bottom = second.getHeight();


        // The destination has the same size as second, so it is not scaled, only moved. For
        // example a 200x100 second at (50, 30) fills (50, 30) to (250, 130), and anything past
        // first's edges is clipped.
        Rect dst = new Rect();
        dst.top = top;
        dst.left = left;

        dst.right = left + second.getWidth();
        dst.bottom = top + second.getHeight();

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        paint.setAntiAlias(true);
        canvas.drawBitmap(second,
                src,
                dst,
                paint);
        return target;
    }


    public static Bitmap mergeAlign(Bitmap first, Bitmap second, int width, int height) {

        // With a zero width or height, second is stretched over a copy of first at first's own
        // size. Otherwise a new width by height RGB_565 bitmap is made and both images are
        // stretched to fill it, second over first. Aspect ratio is not kept in either case, and
        // the RGB_565 branch has no alpha.
        if (width == 0 || height == 0) {
            Bitmap target = first.copy(first.getConfig(), true);
            Canvas canvas = new Canvas(target);
            RectF dst = new RectF();
            dst.left = 0;
            dst.top = 0;
            dst.right = first.getWidth();
            dst.bottom = first.getHeight();
            Paint paint = new Paint();
            canvas.drawBitmap(second,
                    null,
                    dst,
                    paint);
            return target;
        } else {
            Bitmap target = Bitmap.createBitmap(width, height,
                    Bitmap.Config.RGB_565);
            Canvas canvas = new Canvas(target);
            RectF dst = new RectF();
            dst.top = 0;
            dst.left = 0;
            dst.right = width;
            dst.bottom = height;

            canvas.drawBitmap(first, null, dst, null);
            canvas.drawBitmap(second,
                    null,
                    dst,
                    null);
            canvas.save();
            canvas.restore();
            return target;
        }
    }

    /**
     * Builds a 2×tileSize square made of four tiles, the top-left and bottom-right filled with
     * firstColor and the other two with secondColor. For example tileSize 4 gives 8x8, and pixel
     * (2, 6) has i < 4 and j >= 4, so it gets secondColor. Pixels are set one by one, so the cost
     * grows with the square of tileSize.
     */
    public static Bitmap mosaicTile(int tileSize,@ColorInt int firstColor,@ColorInt int secondColor){
        int width = tileSize * 2;
        int height = tileSize * 2;
        // 创建一张Bitmap
        Bitmap pattern = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        for (int i = 0; i < width; i++) {
            for (int j = 0; j < height; j++) {
                if ((i < tileSize && j < tileSize) || (i >= tileSize && j >= tileSize)) {
                    // 左上角和右下角填充第一种颜色
                    pattern.setPixel(i, j, firstColor);
                } else {
                    // 其他地方填充第二种颜色
                    pattern.setPixel(i, j, secondColor);
                }
            }
        }
        return pattern;
    }

    /**
     * Reads a size encoded after the last "_" as WIDTHxHEIGHT, ignoring any extension. Example:
     * "photo_640x480.jpg" gives suffix "640x480.jpg", then "640x480", then width 640, height 480
     * and dimensionParsed true. Without two parts, for example "a_10x20x30", width and height
     * default to 500x500. Non-numeric parts throw, which also falls back to 500x500.
     */
    public static ImageInfo parseImageUrl(String url) {
        ImageInfo imageInfo = new ImageInfo();
        try {
            // If there is no "_", lastIndexOf returns -1, so the substring starts at 0 and the
            // whole url is parsed.
            String suffix = url.substring(url.lastIndexOf("_") + 1, url.length());
            // 去掉扩展名后按 宽x高 解析
            String[] splits = (suffix.contains(".") ? suffix.split("\\.")[0] : suffix).split("x");
            if (splits.length == 2) {
                imageInfo.dimensionParsed = true;
                imageInfo.setWidth(Integer.valueOf(splits[0]));
                imageInfo.setHeight(Integer.valueOf(splits[1]));
            } else {
                imageInfo.setWidth(500);
                imageInfo.setHeight(500);
            }
        } catch (Exception e) {
            imageInfo.setWidth(500);
            imageInfo.setHeight(500);
        } finally {
            // Returning from finally means an ImageInfo is returned on every path.
            return imageInfo;
        }
    }


    /**
     * Recycles only a non-null bitmap that is not already recycled. Null or already recycled input
     * still returns true, and false comes only when recycle throws.
     */
    public static boolean recycle(Bitmap bitmap) {
        boolean result = false;
        try {
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            result = true;
        } catch (Exception e) {
            LogUtils.e(e);
        }
        return result;
    }

    public static Bitmap reverse(Bitmap bitmap) {
        int height = bitmap.getHeight();
        int width = bitmap.getWidth();
        Matrix matrix = new Matrix();
        // 写入左右颠倒的Matrix
        matrix.postScale(-1f, 1f);
        return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
    }

    public static Bitmap rotate(Bitmap bitmap, int degree) {
        // Any multiple of 360, including 0 and -360, returns the same instance, so the caller must
        // not recycle both the input and the result. A 90 degree turn turns 400x300 into 300x400.
        if (degree % 360 == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    public static Bitmap roundBitmapByShader(Bitmap bitmap, int radius) {
        // Draws a rounded rectangle filled with the bitmap through a CLAMP shader into a same-size
        // bitmap. The RGB_565 output has no alpha, so the corners outside the rounded shape are
        // not transparent.
        Objects.requireNonNull(bitmap, "Bitmap can't be null");
        BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setShader(shader);
        RectF rect = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        canvas.drawRoundRect(rect, radius, radius, paint);
        return output;
    }

    public static void saveCacheBitmap(File file, Bitmap image) {
        // Uses JPEG quality 95.
        saveCacheBitmap(file, image, 95);
    }

    public static String saveToAlbum(String fullCachePath) {
        // The copy is named by the current time in milliseconds inside the visible media folder.
        // The new path is returned even when gallery registration throws, because that exception
        // is ignored.
        File newFile = new File(FileUtils.getVisibleMediaDir(), System.currentTimeMillis() + ".jpg");

        File file = new File(fullCachePath);
        FileUtils.copy(file, newFile);
        try {
            copyIfNeededAndScanPhotos(newFile.getAbsolutePath());
        } catch (Exception ignored) {
        }
        return newFile.getPath();
    }

    @Deprecated()
    @SuppressWarnings("deprecation")
    public static void scanPhotosOld(String path) {
        File file = new File(path);
        try {

            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.ImageColumns.DATA, file.getAbsolutePath());
            values.put(MediaStore.Images.ImageColumns.MIME_TYPE, ImageUtilsV2.getImageFileMimeType(path));
            AppContextHolder.getContext().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            if (path.startsWith("file://")) {
                AppContextHolder.getContext().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse(path)));
            } else {
                AppContextHolder.getContext().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + path)));
            }
        } catch (Exception localException) {
        }

    }

    public static void saveToAlbumAndToast(final Context context, final Bitmap bitmap) {
        // saveToAlbum returns null on failure, including a null bitmap, whose NullPointerException
        // is caught there. That drives which toast is shown.
        if (saveToAlbum(bitmap) != null) {
            Toast.makeText(context, R.string.have_saved2album, Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(context, R.string.save_failed, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * @param context context
     * @param file    image file
     */
    public static void saveToAlbumAndToast(final Context context, final File file) {
        // A null or missing file shows no toast at all. A file that cannot be decoded gives a null
        // bitmap, and so the failure toast.
        if (file != null && file.exists()) {
            Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
            saveToAlbumAndToast(context, bitmap);
        }
    }

    public static void saveToAlbumAndToast(final Context context, final String path) {
        saveToAlbumAndToast(context, new File(path));
    }


    public static Bitmap zoomBitmapByScale(Bitmap bitmap, int width, int height) {
        // Stretches to exactly width by height with filtering, so aspect ratio is kept only if the
        // caller passes proportional sizes.
        return Bitmap.createScaledBitmap(bitmap, width, height, true);

    }

    /**
     * scale the image
     */
    public static Bitmap zoomBitmapInSize(Bitmap bitmap, int size, Bitmap.CompressFormat format) {
        //如果已经是需要的尺寸，且宽高相等，直接返回
        if (bitmap.getWidth() == bitmap.getHeight() && bitmap.getWidth() == size) {
            // Returns the same instance, not a copy, when the bitmap is already a size by size
            // square.
            return bitmap;
        }

        //长宽都小于需要的大小，直接进行放大
        if (bitmap.getWidth() < size && bitmap.getHeight() < size) {
            // Both sides are smaller, so it scales up by size over the longer side. For example
            // 200x100 with size 400 scales by 2 to 400x200.
            float scaleWidth = ((float) size) / Math.max(bitmap.getWidth(), bitmap.getHeight());
            Matrix matrix = new Matrix();
            matrix.setScale(scaleWidth, scaleWidth);
            return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }

        // Here at least one side is at least size. For example 3000x2000 with size 1000 gives
        // sample 3, while 1200x300 with size 1000 gives round(1.2) = 1, so no sampling and only
        // the exact scale below, by 1000/1200.
        int sampleSize = calculateInSampleSize(Math.max(bitmap.getWidth(), bitmap.getHeight()), size);
        Bitmap sampleBitmap = null;

        //如果sampleSize大于等于2，需要先用sampleSize处理。
        if (sampleSize >= 2) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = sampleSize;
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // inSampleSize only applies while decoding, so the bitmap is encoded at quality 95 in
            // the given format and decoded again. A lossy format therefore adds compression
            // artifacts.
            bitmap.compress(format, 95, baos);
            byte[] bytes = baos.toByteArray();
            sampleBitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
            IOUtil.closeIO(baos);
        } else {
            sampleBitmap = bitmap;
        }

        //sampleSize处理后，再尺寸调整到合适。
        int w = sampleBitmap.getWidth();
        int h = sampleBitmap.getHeight();
        // The final pass scales so the longer side equals size.
        float scaleWidth = ((float) size) / Math.max(w, h);
        Matrix matrix = new Matrix();
        matrix.setScale(scaleWidth, scaleWidth);
        Bitmap newbmp = Bitmap.createBitmap(sampleBitmap, 0, 0, w, h, matrix, true);

        //如果sampleBitmap既不是newbmp也不是bitmap自身，则回收
        if (!isSameBuffer(sampleBitmap, newbmp) && !isSameBuffer(sampleBitmap, bitmap)) {
            recycle(sampleBitmap);
        }
        return newbmp;
    }

    public static Bitmap zoomBitmap(Bitmap bitmap, int targetRetSide) {
        // PNG is the default format for this overload.
        return zoomBitmap(bitmap, targetRetSide, Bitmap.CompressFormat.PNG);
    }

    /**
     * Scales to width targetRetSide with the height kept in proportion, going through an encoded
     * copy. For example 1080x1920 with target 540 gives reqHeight (540/1080)×1920 = 960 and
     * inSampleSize round(1080/540) = 2. The sampled decode is then scaled exactly to 540x960.
     */
    public static Bitmap zoomBitmap(Bitmap bitmap, int targetRetSide, Bitmap.CompressFormat format) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(format, 95, baos);
        byte[] bytes = baos.toByteArray();
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        options.inMutable = true;
        // The first decode reads only the bounds from the same bytes. The second decode, after
        // inJustDecodeBounds is cleared, produces pixels.
        BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
        int outWidth = options.outWidth;
        int outHeight = options.outHeight;
        int reqHeight = (int) (targetRetSide / (double) outWidth * outHeight);


        options.inSampleSize = calculateInSampleSize(outWidth, targetRetSide);
        options.inJustDecodeBounds = false;
        Bitmap sampleBitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
        Bitmap newBmp = zoomBitmapByScale(sampleBitmap, targetRetSide, reqHeight);

        //如果sampleBitmap和newBmp不是同一个buffer，则回收
        if (!isSameBuffer(sampleBitmap, newBmp)) {
            recycle(sampleBitmap);
        }
        IOUtil.closeIO(baos);
        return newBmp;
    }

    /**
     * Writes JPEG at the given quality. bos is closed before fos, so buffered bytes reach the file
     * before the underlying stream closes. Errors are only logged, so the caller cannot tell
     * whether the file was written.
     */
    public static void saveCacheBitmap(File fileCache, Bitmap bmp, int quality) {
        BufferedOutputStream bos = null;
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(fileCache);
            bos = new BufferedOutputStream(fos);
            bmp.compress(Bitmap.CompressFormat.JPEG, quality, bos);
        } catch (Exception e) {
            LogUtils.e(e);
        } finally {
            IOUtil.closeIO(bos);
            IOUtil.closeIO(fos);
        }
    }

    /**
     * save the bitmap into the album directory
     * return the path of the saved file, or null on failure
     */
    public static String saveToAlbum(Bitmap mBitmap) {
        File file = null;
        // Each call names its file by the current time in milliseconds.
        file = new File(FileUtils.getVisibleMediaDir(), System.currentTimeMillis() + ".jpg");
        FileOutputStream fos = null;
        BufferedOutputStream bos = null;
        try {
            fos = new FileOutputStream(file);
            bos = new BufferedOutputStream(fos);
            mBitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            // Flushing pushes buffered bytes into the file before copyIfNeededAndScanPhotos reads
            // it back.
            bos.flush();
            try {
                // A gallery registration failure is ignored, and the written path is still
                // returned.
                ImageUtilsV2.copyIfNeededAndScanPhotos(file.getAbsolutePath());
            } catch (Exception e) {
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Only a failure to open or write the file makes the result null.
            file = null;
        } finally {
            try {
                if (bos != null) {
                    IOUtil.closeIO(bos);
                }
                if (fos != null) {
                    IOUtil.closeIO(fos);
                }
            } catch (Exception e) {
                LogUtils.e(e);
            }
        }
        if (file != null) {
            return file.getAbsolutePath();
        }

        return null;
    }


    /**
     * Uses the same fit-inside-the-box choice as compressBitmapToFile, but returns a bitmap
     * instead of writing one, and the parameter order is width before height here. When quality is
     * not null, every branch, including the unchanged-size case, goes through a JPEG round-trip at
     * that quality. The input bitmap is not recycled.
     */
    public static Bitmap compressBitmap(Bitmap bitmap, int max_width, int max_height, Integer quality) {
        Bitmap scaledBitmap;
        if ((bitmap.getHeight() > max_height) && (bitmap.getWidth() > max_width)) {
            float widthRatio = (float) max_width / bitmap.getWidth();
            float heightRatio = (float) max_height / bitmap.getHeight();
            float ratio = widthRatio < heightRatio ? widthRatio : heightRatio;
            scaledBitmap = zoomBitmapByScale(bitmap, (int) (bitmap.getWidth() * ratio), (int) (bitmap.getHeight() * ratio), quality);
        } else if ((bitmap.getHeight() > max_height) && (bitmap.getWidth() <= max_width)) {
            float heightRatio = (float) max_height / bitmap.getHeight();
            scaledBitmap = zoomBitmapByScale(bitmap, (int) (bitmap.getWidth() * heightRatio), (int) (bitmap.getHeight() * heightRatio), quality);
        } else if ((bitmap.getHeight() <= max_height) && (bitmap.getWidth() > max_width)) {
            float widthRatio = (float) max_width / bitmap.getWidth();
            scaledBitmap = zoomBitmapByScale(bitmap, (int) (bitmap.getWidth() * widthRatio), (int) (bitmap.getHeight() * widthRatio), quality);
        } else {
            scaledBitmap = zoomBitmapByScale(bitmap, bitmap.getWidth(), bitmap.getHeight(), quality);
        }

        return scaledBitmap;
    }

    /**
     * Scales width and height independently with a matrix. A null quality returns the scaled
     * bitmap directly. Otherwise the scaled bitmap is JPEG-encoded at that quality, decoded into a
     * new bitmap and released, so the result carries JPEG artifacts and has no alpha.
     */
    public static Bitmap zoomBitmapByScale(Bitmap bitmap, int width, int height, Integer quality) {
        Matrix matrix = new Matrix();
        int bw = bitmap.getWidth();
        int bh = bitmap.getHeight();
        float scaleWidth = ((float) width) / bw;
        float scaleHeight = ((float) height) / bh;
        matrix.postScale(scaleWidth, scaleHeight);
        if (quality == null) {
            return Bitmap.createBitmap(bitmap, 0, 0, bw, bh, matrix, true);
        }
        ByteArrayOutputStream compressBos = new ByteArrayOutputStream();
        Bitmap newbm = Bitmap.createBitmap(bitmap, 0, 0, bw, bh, matrix, true);
        newbm.compress(Bitmap.CompressFormat.JPEG, quality, compressBos);
        byte[] bytes = compressBos.toByteArray();
        Bitmap newBitmapRet = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        newbm.recycle();
        return newBitmapRet;

    }


    /**
     * widthToHeightRatio and horizontalRatio are used as the target width and height in pixels.
     * Second is scaled to that size, rotated by angle about its centre, and centred in the box
     * whose top-left is (left, top). Because of the pre-calls, points are scaled, then rotated,
     * then shifted. Example with angle 0: a 100x50 second, a 200x100 target and left 10, top 20
     * map corner (0, 0) to (-50, -25), then minus the pivot to (-100, -50), then plus (110, 70) to
     * (10, 20).
     */
    public static Bitmap merge(Bitmap first, Bitmap second, float left, float top, float widthToHeightRatio, float horizontalRatio, float angle) {
        Bitmap target = first.copy(first.getConfig(), true);

        Canvas canvas = new Canvas(target);
        //开启抗锯齿
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0,
                Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
        paint.setDither(true);
        int bitmapWidth = second.getWidth();
        int bitmapHeight = second.getHeight();
        float bitmapPivotX = (float) bitmapWidth / 2f;
        float bitmapPivotY = (float) bitmapHeight / 2f;
        Matrix matrix = new Matrix();
        matrix.preTranslate(-bitmapPivotX, -bitmapPivotY);

        matrix.preRotate(angle, bitmapPivotX, bitmapPivotY);
        matrix.preScale(widthToHeightRatio / bitmapWidth, horizontalRatio / bitmapHeight, bitmapPivotX, bitmapPivotY);

        matrix.postTranslate((widthToHeightRatio / 2f) + left, (horizontalRatio / 2f) + top);

        canvas.drawBitmap(second, matrix, paint);
        return target;
    }

    public static Bitmap merge(Bitmap first, Bitmap second, boolean alignTwo) {
        // With alignTwo, second is stretched over first's whole area through mergeAlign. Otherwise
        // it is drawn unscaled at the top-left corner of a copy of first.
        if (alignTwo) {
            return mergeAlign(first, second, 0, 0);
        }
        Bitmap target = first.copy(first.getConfig(), true);
        Canvas canvas = new Canvas(target);
        canvas.drawBitmap(second, 0, 0, new Paint());
        return target;
    }

    public static void setGradientBg(View view, int[] color, GradientDrawable.Orientation orientation) {
        GradientDrawable gradientDrawable = new GradientDrawable(orientation,
                color);
        // Below Jelly Bean only the older setBackgroundDrawable exists, so that API is used there.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            view.setBackgroundDrawable(gradientDrawable);
        } else {
            view.setBackground(gradientDrawable);
        }
    }

    public static Drawable tintDrawable (Drawable drawable, ColorStateList colorStateList){
        // mutate gives the drawable its own state, so the tint does not spread to other drawables
        // loaded from the same resource. The wrapped result must be used in place of the original.
        Drawable tintDrawable = DrawableCompat.wrap(drawable.mutate());
        DrawableCompat.setTintList(tintDrawable, colorStateList);
        return tintDrawable;
    }

    /**
     * Unlike getBitmapDegree, this also maps mirrored orientations to their rotation part:
     * transpose to 90, transverse to 270, vertical flip to 180 and horizontal flip to 0. The
     * mirroring itself is dropped, and unknown values give 0.
     */
    public static int exifToDegrees(int exifOrientation) {
        int rotation = 0;
        switch (exifOrientation) {
            case ExifInterface.ORIENTATION_NORMAL:
            case ExifInterface.ORIENTATION_UNDEFINED:
            case ExifInterface.ORIENTATION_FLIP_HORIZONTAL:
                rotation = 0;
                break;
            case ExifInterface.ORIENTATION_ROTATE_180:
            case ExifInterface.ORIENTATION_FLIP_VERTICAL:
                rotation = 180;
                break;
            case ExifInterface.ORIENTATION_TRANSPOSE:
            case ExifInterface.ORIENTATION_ROTATE_90:
                rotation = 90;
                break;
            case ExifInterface.ORIENTATION_TRANSVERSE:
            case ExifInterface.ORIENTATION_ROTATE_270:
                rotation = 270;
                break;
            default:
                rotation = 0;
        }
        return rotation;
    }

    public static class ImageInfo {
        private int width;
        /**
         * Set to true only by parseImageUrl, which writes the field directly because there is no
         * setter, and only when it finds two size parts.
         */
        private boolean dimensionParsed = false;

        public boolean isDimensionParsed() {
            return dimensionParsed;
        }

        private int height;
        /**
         * EXIF rotation in degrees (0, 90, 180 or 270) when filled by getImageInfo. parseImageUrl
         * leaves it at 0.
         */
        private int degree;

        public int getDegree() {
            return degree;
        }

        private String muteColorHex;

        public String getMuteColorHex() {
            return muteColorHex;
        }

        public void setMuteColorHex(String muteColorHex) {
            this.muteColorHex = muteColorHex;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public void setDegree(int degree) {
            this.degree = degree;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }
    }
}
