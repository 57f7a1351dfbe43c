/*
 * Wraps Fresco for the app: a lazily created shared instance sets up the image pipeline once
 * through initFresco, then loads pictures into SimpleDraweeView widgets, saves fetched images to
 * disk and clears caches. initFresco must run before the loading, saving and cache methods,
 * because they all go through Fresco's static pipeline and controller builders. Loading methods
 * turn an absolute path into a file URI, build an ImageRequest and hand a fresh controller to the
 * view. Saving streams the encoded bytes through SaveImageSubscriber and reports back on the main
 * thread. Two static flags record whether the native libraries loaded, and one of them decides
 * whether initFresco falls back to a reduced configuration.
 */
package com.lorrero.base.util;

import com.facebook.imagepipeline.core.ImagePipelineConfig;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.facebook.drawee.controller.ControllerListener;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.lorrero.base.util.fresco.DisplayImageOptions;
import com.lorrero.base.utils.upYun.UpYunHelper;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.soloader.SoLoader;

import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.backends.pipeline.info.ImageOriginListener;

import com.facebook.imagepipeline.image.CloseableBitmap;
import com.facebook.imagepipeline.image.ImageInfo;

import io.reactivex.Observable;

import com.facebook.imagepipeline.postprocessors.IterativeBoxBlurPostProcessor;

import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import com.facebook.cache.disk.DiskCacheConfig;

import com.lorrero.base.util.fresco.MemoryCacheSupplier;

import com.facebook.common.executors.CallerThreadExecutor;

import com.facebook.common.memory.PooledByteBuffer;

import observer.ResultObserver;

import com.facebook.common.references.CloseableReference;

import session.UserSession;

import com.facebook.datasource.BaseDataSubscriber;
import com.facebook.datasource.DataSource;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;

import com.facebook.imagepipeline.common.ResizeOptions;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * 提供一个单例单例模式
 */
public class FrescoUtil {

    private static final String LIB_IMAGEPIPELINE_SO_NAME = "imagepipeline";

    private static final String LIB_GIFIMAGE_SO_NAME = "gifimage";

    /**
     * Volatile so that a thread reading a non-null reference outside the lock in getInstance sees
     * a fully constructed object.
     */
    private static volatile FrescoUtil instance;
    /**
     * Set by isLibImagepipelineLoaded during initFresco and false until then; when still false
     * after loading, initFresco switches to the fallback settings.
     */
    public static boolean isLoadImagepipelineSuc = false;
    /**
     * Set by isLibGifImageLoaded; initFresco only logs it and does not change the configuration on
     * it.
     */
    public static boolean isLoadGifImageSuc = false;

    /**
     * 双重检查加锁
     */
    public static FrescoUtil getInstance() {
        // The first null check skips locking once the instance exists; the second, inside the
        // lock, stops two threads that both saw null from creating two instances.
        if (instance == null) {
            synchronized (FrescoUtil.class) {
                if (instance == null) {
                    instance = new FrescoUtil();
                }
            }
        }
        return instance;
    }

    /**
     * Clears both memory and disk caches of the pipeline; the two methods below clear one kind
     * each.
     */
    public static void clearAllCaches() {
        Fresco.getImagePipeline().clearCaches();
    }

    public static void clearDiskCaches() {
        Fresco.getImagePipeline().clearDiskCaches();
    }

    public static void clearMemoryCaches() {
        Fresco.getImagePipeline().clearMemoryCaches();
    }

    /**
     * Null options, listeners or URL are all allowed; only a null view makes the call do nothing.
     */
    public void displayImage(String url, final SimpleDraweeView draweeView,
                             DisplayImageOptions options,
                             ControllerListener requestListener,
                             ImageOriginListener listener) {
        if (draweeView == null) {
            return;
        }

        if (url != null && url.startsWith("/")) {
            url = "file://" + url;
        }
        // For a .gif URL a controller for the cover address from UpYunHelper is set first; the
        // controller built below is then set on the same view and takes its place.
        if(!TextUtils.isEmpty(url)&&url.endsWith(".gif")){
            ImageRequest  imageRequest = ImageRequestBuilder.newBuilderWithSource(Uri.parse(UpYunHelper.INSTANCE.getGifCover(url)))
                    .setProgressiveRenderingEnabled(true)
                    .build();
            PipelineDraweeControllerBuilder controller = Fresco.newDraweeControllerBuilder().setAutoPlayAnimations(true)
                    .setImageRequest(imageRequest);
            draweeView.setController(controller.build());
        }
        // Placeholder and rounding go on the view's hierarchy, not the controller, so they stay on
        // this view until changed again.
        if (options != null) {
            //placeholder
            draweeView.getHierarchy().setPlaceholderImage(options.getDefaultPlaceHolder());
            draweeView.getHierarchy().setRoundingParams(options.getRoundingParams());
        }
        PipelineDraweeControllerBuilder controller = Fresco.newDraweeControllerBuilder()
                .setAutoPlayAnimations(true);

        // With an empty URL the controller is built without any request.
        if (!TextUtils.isEmpty(url)) {
            //显示网络图片
            ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url))
                    .setProgressiveRenderingEnabled(true)
                    .build();
            // Both calls set the main request and the later one wins, so the progressive request
            // is the one the builder keeps.
            controller.setUri(Uri.parse(url))
                    .setImageRequest(request);
        }

        if (requestListener != null) {
            controller.setControllerListener(requestListener);
        }
        if (listener != null) {
            controller.setImageOriginListener(listener);
        }
        // A new controller is built on every call, replacing whatever the view held.
        draweeView.setController(controller.build());
    }

    /**
     * Loads url into imageView and resizes the view to fit the picture. fixWidth and fixHeight are
     * pixel sizes where zero or a negative value means not fixed; thumbnailUrl, when not null, is
     * shown first as a low resolution image.
     */
    public void displayWrapImage(String url, String thumbnailUrl, final SimpleDraweeView imageView,
                                 final int fixWidth,
                                 final int fixHeight) {
        // An empty or null URL returns before any listener or controller is made, leaving the view
        // as it was.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (url.startsWith("/")) {
            url = "file://" + url;
        }
        Uri uri = Uri.parse(url);

        // The listener reshapes the view twice: once from an intermediate image and again from the
        // final one.
        BaseControllerListener listener = new BaseControllerListener<ImageInfo>() {

            private Bitmap bitmap;

            @Override
            public void onIntermediateImageSet(String id, ImageInfo imageInfo) {

                // Width is set first so that the aspect ratio chosen below derives the height from
                // it.
                if (fixWidth > 0) {
                    imageView.getLayoutParams().width = fixWidth;
                    imageView.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                } else {
                    imageView.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
                    imageView.measure(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                }

                imageView.requestLayout();
                // Examples: fixWidth 300 and fixHeight 200 give 1.5; only fixHeight 200 on a view
                // 600 wide gives 3.0; with no fixHeight an 800x600 image gives about 1.33 in
                // either width mode.
                if (fixHeight > 0) {
                    if (fixWidth > 0) {
                        imageView.setAspectRatio((float) fixWidth / fixHeight);
                    } else {
                        imageView.setAspectRatio((float) imageView.getWidth() / fixHeight);
                    }
                } else {
                    if (fixWidth > 0) {
                        imageView.setAspectRatio((float) imageInfo.getWidth() / imageInfo.getHeight());
                    } else {
                        imageView.setAspectRatio((float) imageInfo.getWidth() / imageInfo.getHeight());
                    }
                }
            }


            @Override
            public void onFinalImageSet(
                    String id,
                    @Nullable ImageInfo imageInfo,
                    @Nullable Animatable anim) {

                // Sizes come from imageInfo; the compress path also casts it to CloseableBitmap to
                // reach the decoded pixels.
                int height = imageInfo.getHeight();
                int width = imageInfo.getWidth();

                // Scale of this screen against one 1080 pixels wide; the width limit below shrinks
                // with it on narrower screens but stays 4096 on wider ones.
                final float sketchCompressPercent = ScreenUtils.getScreenWidth() / 1080f;

                // 对于很长的图片，会直接进行压缩后再显示
                boolean needCompress = width > (sketchCompressPercent < 1f
                        ? (int) (4096 * sketchCompressPercent) : 4096);
                // On a 720 pixel screen the factor is about 0.667 and the limit 2730, so a
                // 3000x9000 picture is compressed to 2000x6000 and set directly as a bitmap,
                // skipping the layout changes below.
                if (needCompress) {
                    int toWidth = (int) (width * sketchCompressPercent);
                    int toHeight = (int) (height * sketchCompressPercent);

                    // The compressed bitmap stays shown after the controller is released, so it is
                    // left to the garbage collector. Bitmaps the pipeline delivers itself are never
                    // recycled here.
                    Bitmap compressed = ImageUtilsV2.compressBitmap(((CloseableBitmap) imageInfo).getUnderlyingBitmap(),
                            toWidth,
                            toHeight, 50);
                    imageView.setImageBitmap(compressed);
                } else {
                    //宽度固定模式
                    if (fixWidth > 0) {
                        imageView.getLayoutParams().width = fixWidth;
                        imageView.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                    } else {
                        imageView.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
                        imageView.measure(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    }

                    // With a fixed height the view gets explicit layout sizes when it has layout
                    // params, otherwise only an aspect ratio.
                    if (fixHeight > 0) {
                        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                        if (layoutParams != null) {
                            layoutParams.height = fixHeight;
                            //计算下按照高度固定的情况，宽度多少合适
                            if(fixWidth > 0){
                                layoutParams.width = fixWidth;
                            }else{
                                // Width keeps the picture's proportions at the fixed height: an
                                // 800x600 image with fixHeight 300 gives a width of 400.
                                layoutParams.width = (int) ((float) imageInfo.getWidth()*fixHeight / imageInfo.getHeight());
                            }
                            imageView.setLayoutParams(layoutParams);

                        } else {
                            if (fixWidth > 0) {
                                imageView.setAspectRatio((float) fixWidth / fixHeight);
                            } else {
                                imageView.setAspectRatio((float) imageInfo.getWidth() / fixHeight);
                            }
                        }
                    } else {
                        if (fixWidth > 0) {
                            imageView.setAspectRatio((float) imageInfo.getWidth() / imageInfo.getHeight());
                        } else {
                            imageView.setAspectRatio((float) imageInfo.getWidth() / imageInfo.getHeight());
                        }
                    }

                }
            }

            // A failure leaves the view's size as the earlier callbacks set it.
            @Override
            public void onFailure(String id, Throwable throwable) {
            }

            @Override
            public void onRelease(String id) {
                super.onRelease(id);
                // Only a bitmap held in the field is recycled, one second later on a
                // ThreadManager thread. The field is cleared afterwards so a later release does
                // not recycle it again.
                if (bitmap != null) {
                    // Runs on a ThreadManager thread so the one second wait does not block the
                    // caller of onRelease.
                    ThreadManager.getInstance().execute(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                Thread.sleep(1000);
                                bitmap.recycle();
                                bitmap = null;
                            } catch (Exception e) {
                                RxJavaPluginUtils.handleException(e);
                            }
                        }
                    });
                }
            }
        };

        // Same .gif cover handling as in displayImage; the controller set at the end of this
        // method takes its place.
        if(!TextUtils.isEmpty(url)&&url.endsWith(".gif")){
            ImageRequest  imageRequest = ImageRequestBuilder.newBuilderWithSource(Uri.parse(UpYunHelper.INSTANCE.getGifCover(url)))
                    .setProgressiveRenderingEnabled(true)
                    .build();
            PipelineDraweeControllerBuilder controller = Fresco.newDraweeControllerBuilder().setAutoPlayAnimations(true)
                    .setImageRequest(imageRequest);
            imageView.setController(controller.build());
        }

        // Local thumbnail previews let the pipeline show a local file's stored thumbnail first,
        // and progressive rendering shows partial scans while the rest arrives.
        ImageRequestBuilder builder = ImageRequestBuilder.newBuilderWithSource(uri)
                .setLocalThumbnailPreviewsEnabled(true)
                .setProgressiveRenderingEnabled(true);

        // Resizing is requested only when both sizes are fixed; with either one zero or negative
        // the full decoded size is kept.
        if (fixWidth > 0 && fixHeight > 0) {
            //只限制了resize的长宽，但不是中心裁剪 center crop 并不准确
            builder.setResizeOptions(new ResizeOptions(fixWidth, fixHeight));
        }

        // The listener goes on the controller that carries the main request, so its intermediate
        // and final callbacks both resize the view.
        PipelineDraweeControllerBuilder controller = Fresco.newDraweeControllerBuilder().setControllerListener(listener)
                .setAutoPlayAnimations(true).setImageRequest(builder.build());

        // The low resolution request gets no resize options; its image reaches
        // onIntermediateImageSet once shown.
        if (thumbnailUrl != null) {
            //加载缩略图
            controller.setLowResImageRequest(ImageRequest.fromUri(Uri.parse(thumbnailUrl)));
        }

        imageView.setController(controller.build());
    }

    /**
     * 初始化fresco
     */
    public void initFresco(Context context) {

        // The disk cache lives in an images folder under the hidden media directory from
        // FileUtils.
        File cacheDirFile = new File(FileUtils.getInVisiableMediaDir() + "/images/");
        File noMediaFile = new File(cacheDirFile, ".nomedia");
        // The folder must exist before the .nomedia marker can be created in it; a failure to
        // create the marker is only printed and setup continues.
        FileUtils.fileMkdirs(cacheDirFile);
        //创建nomedia文件 防止被媒体库扫描到
        if (!noMediaFile.exists()) {
            try {
                noMediaFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        DiskCacheConfig diskCacheConfig = DiskCacheConfig.newBuilder(context)
                .setBaseDirectoryPath(cacheDirFile).build();

        // RGB_565 stores two bytes per pixel instead of four, halving bitmap memory but dropping
        // the alpha channel.
        ImagePipelineConfig.Builder builder = ImagePipelineConfig.newBuilder(context)
                .setDownsampleEnabled(false)
                .setMainDiskCacheConfig(diskCacheConfig)
                .setBitmapsConfig(Bitmap.Config.RGB_565);

        // SoLoader is initialised before any native library is loaded; its IOException aborts
        // startup as a RuntimeException.
        try {
            SoLoader.init(context, 0);
            isLibGifImageLoaded(context);
            // Library loading must come before the check below and before Fresco.initialize,
            // because the flag chooses which settings go into the builder.
            isLibImagepipelineLoaded(context);
            if (!isLoadImagepipelineSuc) {
                //如果本地so没有加载成功，主动降配置，不需要native 文件
                builder.setBitmapMemoryCacheParamsSupplier(new MemoryCacheSupplier(0));
                builder.setImageTranscoderType(1);
            }
            // The pipeline is configured once here with the settings chosen above; changes made to
            // the builder afterwards would have no effect.
            Fresco.initialize(context, builder.build());

        } catch (IOException e) {
            throw new RuntimeException("Could not initialize SoLoader", e);
        }
    }

    /**
     * Any Throwable from loading, linkage errors included, is caught and only marks the flag
     * false; the result is logged either way.
     */
    private void isLibImagepipelineLoaded(Context context) {

        try {
            SoLoader.loadLibrary(LIB_IMAGEPIPELINE_SO_NAME);
            isLoadImagepipelineSuc = true;
        } catch (Throwable throwable) {
            isLoadImagepipelineSuc = false;
        } finally {
            LogUtils.e("FrescoUtil", "isLibImagepipelineLoaded ==>" + isLoadImagepipelineSuc);
        }
    }

    /**
     * Same pattern as isLibImagepipelineLoaded, recording the outcome in isLoadGifImageSuc.
     */
    private void isLibGifImageLoaded(Context context) {
        try {
            SoLoader.loadLibrary(LIB_GIFIMAGE_SO_NAME);
            isLoadGifImageSuc = true;
        } catch (Throwable throwable) {
            isLoadGifImageSuc = false;

        } finally {
            LogUtils.e("FrescoUtil", "isLibGifImageLoaded ==>" + isLoadGifImageSuc);
        }
    }

    /**
     * Tells whether a throwable's message names one of Fresco's native libraries or its native
     * code package; a message containing libimagepipeline.so gives true, and a null or empty
     * message gives false.
     */
    public boolean isExceptionByFrescoSo(Throwable throwable) {
        String msg = throwable.getMessage();
        if (TextUtils.isEmpty(msg)) {
            return false;
        }
        return msg != null && (msg.toLowerCase().contains("imagepipeline")
                || msg.toLowerCase().contains("gifimage") || msg.contains("com.facebook.imagepipeline.nativecode"));
    }

    /**
     * 预先 加载图片
     */
    public static void preCache(String url, final Context context) {
        // Fetches url into the disk cache only, without decoding; context is passed to the
        // pipeline as the caller context.
        ImageRequest imageRequest = ImageRequest.fromUri(Uri.parse(url));
        Fresco.getImagePipeline().prefetchToDiskCache(imageRequest, context);
    }

    /**
     * 下载并且保存图片
     */
    public void save(String url, boolean isShowDecrypted, final OnCompleteListener listener) {
        // Encoded bytes are fetched rather than a decoded bitmap, so the saved file keeps the
        // original format; null is passed as the caller context.
        ImageRequest imageRequest = ImageRequest.fromUri(url);
        DataSource<CloseableReference<PooledByteBuffer>> dataSource = Fresco
                .getImagePipeline()
                .fetchEncodedImage(imageRequest, null);

        // CallerThreadExecutor runs the callbacks on whichever thread the pipeline delivers on, so
        // the subscriber posts its results to the main thread itself.
        dataSource.subscribe(new SaveImageSubscriber(url, isShowDecrypted, listener),
                CallerThreadExecutor.getInstance());
    }

    public interface OnCompleteListener {

        void onDownloadComplete(File file);

        void onFailure();
    }

    /**
     * Writes a finished encoded image to a file and reports the file or a failure to the listener
     * on the main thread.
     */
    private static class SaveImageSubscriber extends BaseDataSubscriber<CloseableReference<PooledByteBuffer>> {

        //默认false 存到私有目录下 不需要显示出来
        // true 为需要使用系统相册 裸露出来
        private boolean publicAlbum = false;

        private String sourceUrl;

        private OnCompleteListener listener;

        /**
         * isShowDecrypted selects the visible media directory when true and the hidden media
         * directory when false.
         */
        SaveImageSubscriber(String sourceUrl, boolean isShowDecrypted,
                            OnCompleteListener listener) {
            this.sourceUrl = sourceUrl;
            this.publicAlbum = isShowDecrypted;
            this.listener = listener;
        }


        @Override
        protected void onFailureImpl(DataSource<CloseableReference<PooledByteBuffer>> dataSource) {
            // Routes the failure through an Observable on the main thread so the listener runs on
            // the UI thread; the IO error path below reuses this method.
            Observable.just("")
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ResultObserver<String>() {

                        @Override
                        public void onNext(String string) {
                            listener.onFailure();
                        }

                    });
        }

        @Override
        protected void onNewResultImpl(
                DataSource<CloseableReference<PooledByteBuffer>> dataSource) {
            // Intermediate results are ignored; only the final one is written.
            if (!dataSource.isFinished()) {
                return;
            }

            // A null result writes nothing and calls neither listener method.
            CloseableReference<PooledByteBuffer> result = dataSource.getResult();
            if (result != null) {
                FileOutputStream outputStream = null;

                try {
                    //文件名 = url的md5 + _ + 时间戳 + url末尾的名字
                    String[] sources = sourceUrl.split("/");
                    String fileName = sources[sources.length - 1];
                    if (TextUtils.isEmpty(fileName)) {
                        fileName = "";
                    }

                    // For a URL ending in photos/cat.jpg the name is the URL's MD5, an underscore,
                    // the current milliseconds and cat.jpg, with no separator before cat.jpg.
                    fileName = StringUtils.getMD5(sourceUrl) + "_" + System.currentTimeMillis()
                            + fileName;

                    File targetFile;
                    if (publicAlbum) {
                        //如果是来自公开相册，不需要隐藏
                        targetFile = new File(FileUtils.getVisibleMediaDir(), fileName);
                    } else {
                        //隐藏
                        targetFile = new File(FileUtils.getInVisiableMediaDir(),
                                fileName);
                    }
                    if (!targetFile.exists()) {
                        targetFile.createNewFile();
                    }

                    PooledByteBuffer imageBuffer = result.get();
                    // The file is written only when its length differs from the buffer size; a
                    // newly created file has length 0, so any non-empty image gets written.
                    if (targetFile.length() != imageBuffer.size()) {
                        outputStream = new FileOutputStream(targetFile);
                        byte[] clip = new byte[imageBuffer.size()];
                        // The whole buffer is copied into one array and written in a single call.
                        imageBuffer.read(0, clip, 0, imageBuffer.size());
                        outputStream.write(clip);
                        outputStream.flush();
                    }

                    // Public saves are handed to ImageUtilsV2 for copying and the media scan; a
                    // failure there is recorded as a tracking event and does not stop the success
                    // callback.
                    if (publicAlbum) {
                        try {
                            ImageUtilsV2.copyIfNeededAndScanPhotos(targetFile.getAbsolutePath());
                        } catch (Exception e) {
                            UserSession.getInstance()
                                    .trackEvent("Save and refresh album", null);
                        }
                    }

                    // Success is reported on the main thread with the file that was just written.
                    Observable.just(targetFile)
                            .subscribeOn(AndroidSchedulers.mainThread())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new ResultObserver<File>() {

                                @Override
                                public void onNext(File targetFile) {
                                    listener.onDownloadComplete(targetFile);
                                }

                            });

                } catch (IOException e) {
                    e.printStackTrace();
                    // An IO failure is reported through the same main thread failure path.
                    onFailureImpl(dataSource);
                } finally {
                    // The pooled buffer reference is released even when writing fails, and the
                    // stream is closed after it.
                    CloseableReference.closeSafely(result);
                    if (outputStream != null) {
                        try {
                            outputStream.close();
                        } catch (IOException e) {
                            //ignore
                        }
                    }
                }
            }
        }
    }

    /**
     * Uses a blur radius of 10.
     */
    public void setBlurImageUri(SimpleDraweeView imageView, Uri imageUri) {
        setBlurImageUriWithBlurRadius(imageView, imageUri, 10);
    }

    public void setBlurImageUriWithBlurRadius(SimpleDraweeView imageView, Uri imageUri,
                                              int blurRadius) {
        // Requests a 142x84 resize, and the box blur postprocessor then runs on the decoded
        // bitmap.
        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(imageUri)
                .setPostprocessor(new IterativeBoxBlurPostProcessor(blurRadius))
                .setResizeOptions(new ResizeOptions(142, 84))
                .build();
        // setOldController lets Fresco reuse the view's current controller instead of allocating a
        // new one.
        PipelineDraweeControllerBuilder contentControlListener = Fresco.newDraweeControllerBuilder().setAutoPlayAnimations(true)
                .setOldController(imageView.getController())
                .setImageRequest(request);
        imageView.setController(contentControlListener.build());

    }

    /**
     * Loads the picture decoded at the view's size in dp (widthDip x heightDip), not at its full
     * size: avatars and small covers.
     */
    public void setDownSamplingImageUriDip(SimpleDraweeView imageView, Uri imageUri, int widthDip,
                                           int heightDip) {
        // dp are converted to pixels: 48x48 dp at density 3.0 requests a 144x144 decode.
        float density = imageView.getResources().getDisplayMetrics().density;
        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(imageUri)
                .setResizeOptions(new ResizeOptions((int) (widthDip * density), (int) (heightDip * density)))
                .build();
        imageView.setController(Fresco.newDraweeControllerBuilder()
                .setOldController(imageView.getController())
                .setImageRequest(request)
                .build());
    }
}
