package com.lorrero.base.util.fresco;

import com.facebook.imagepipeline.core.ImagePipelineConfig;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;

import com.facebook.cache.common.CacheKey;

import com.facebook.imagepipeline.request.ImageRequest;

import java.io.File;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import com.facebook.common.references.CloseableReference;

import com.facebook.binaryresource.FileBinaryResource;
import com.facebook.datasource.BaseDataSubscriber;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.image.CloseableStaticBitmap;

/**
 * 基于fresco的图片加载封装工具类
 */
public class ImageLoader {
    /**
     * Volatile so double-checked locking in getInstance never hands out a partly constructed
     * instance.
     */
    private static volatile ImageLoader instance;
    protected static ImagePipelineConfig sImagePipeLineConfig;
    /**
     * Cached pool: creates threads on demand and reuses idle ones, shared by every subscription.
     */
    private static final Executor sSubscribeExecutor = Executors.newCachedThreadPool();

    protected ImageLoader() {

    }

    protected static ImagePipelineConfig getImagePipeLineConfig() {
        return sImagePipeLineConfig;
    }

    /**
     * Second null check inside the lock stops two racing threads from each creating an instance.
     */
    public static ImageLoader getInstance() {
        if (instance == null) {
            synchronized (ImageLoader.class) {
                if (instance == null) {
                    instance = new ImageLoader();
                }
            }
        }
        return instance;

    }

    public static void setImagePipeLineConfig(ImagePipelineConfig imagePipeLineConfig) {
        sImagePipeLineConfig = imagePipeLineConfig;
    }

    /**
     * Memory is checked first; on a miss, a disk file counts only if it exists, so a local path to
     * a deleted file gives false.
     */
    public static boolean hasCache(String url) {
        if (isInMemoryCache(url)) {
            return true;
        }
        File file = getDiscCacheFile(url);
        if (file == null) {
            return false;
        } else if (!file.exists()) {
            return false;
        }
        return true;
    }

    public static boolean isInMemoryCache(String url) {
        return Fresco.getImagePipeline().isInBitmapMemoryCache(Uri.parse(url));
    }

    /**
     * fetchImageFromBitmapCache looks only in the bitmap memory cache, so a miss or an animated
     * image gives null instead of triggering a download.
     */
    public static Bitmap getFrescoMemoryCacheBitmap(Context context, String url) {
        ImageRequest request = ImageRequest.fromUri(Uri.parse(url));
        DataSource<CloseableReference<CloseableImage>> dataSource =
                Fresco.getImagePipeline().fetchImageFromBitmapCache(request, context);
        CloseableReference<CloseableImage> result = null;
        try {
            result = dataSource.getResult();
            if (result != null) {
                CloseableImage image = result.get();
                if (image instanceof CloseableStaticBitmap) {
                    return ((CloseableStaticBitmap) image).getUnderlyingBitmap();
                }
            }
        } finally {
            dataSource.close();
            CloseableReference.closeSafely(result);
        }
        return null;
    }

    public static boolean isOnDisckCache(String url) {
        if (url.startsWith("file://") || url.startsWith("/")) {
            String filePath = url.replace("file://", "");
            File file = new File(filePath);
            return file.exists();
        }
        // Blocks the calling thread until the disk cache answers.
        return Fresco.getImagePipeline().isInDiskCacheSync(Uri.parse(url));
    }

    public static File getDiscCacheFile(String url) {
        if (url == null) {
            return null;
        }
        // Local paths are returned whether or not the file exists; callers such as hasCache must
        // check exists().
        if (url.startsWith("file://") || url.startsWith("/")) {
            String filePath = url.replace("file://", "");
            return new File(filePath);
        }
        ImageRequest request = ImageRequest.fromUri(Uri.parse(url));
        // Dereferences the config set by setImagePipeLineConfig; the key must come from the same
        // factory the pipeline used to store the entry or the lookup misses.
        CacheKey cacheKey = getImagePipeLineConfig().getCacheKeyFactory().getEncodedCacheKey(request, null);
        // The cast assumes the main file cache stores file-backed resources.
        FileBinaryResource binaryResource = (FileBinaryResource) Fresco.getImagePipelineFactory().getMainFileCache().getResource(cacheKey);
        if (binaryResource == null) {
            return null;
        }
        return binaryResource.getFile();
    }

    public void suscribe(String url, BaseDataSubscriber<CloseableReference<CloseableImage>> subcriber) {
        suscribe(url, subcriber, null);
    }

    public void suscribe(String url, DataSubscriberBitmapListener subscriberBitmapListener) {
        suscribe(url, null, subscriberBitmapListener);
    }

    /**
     * When subcriber is non-null the listener is ignored; only one delivery path is used per call.
     * A null or empty url returns without fetching.
     */
    private void suscribe(String url, BaseDataSubscriber<CloseableReference<CloseableImage>> subcriber,
                          DataSubscriberBitmapListener subscriberBitmapListener) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        ImageRequest request = ImageRequest.fromUri(Uri.parse(url));
        final DataSource<CloseableReference<CloseableImage>> dataSource =
                Fresco.getImagePipeline().fetchDecodedImage(request, null);
        if (subcriber != null) {
            // Calls share a pooled executor, so callbacks never run on the calling
            // thread.
            dataSource.subscribe(subcriber, sSubscribeExecutor);
        } else {
            dataSource.subscribe(
                    new BaseDataSubscriber<CloseableReference<CloseableImage>>() {
                        @Override
                        protected void onFailureImpl(
                                DataSource<CloseableReference<CloseableImage>> dataSource) {

                        }

                        @Override
                        protected void onNewResultImpl(
                                DataSource<CloseableReference<CloseableImage>> dataSource) {
                            CloseableReference<CloseableImage> image = null;
                            // Progressive or intermediate results are skipped so the listener
                            // fires at most once, with the final image.
                            if (!dataSource.isFinished()) {
                                return;
                            }
                            try {
                                // 获取到CloseableReference<CloseableImage>结果集
                                image = dataSource.getResult();
                                if (image != null) {
                                    CloseableImage bitmap = image.get();
                                    // Only static bitmaps reach the listener; animated images are
                                    // dropped silently.
                                    if (bitmap instanceof CloseableStaticBitmap) {
                                        if (subscriberBitmapListener != null) {
                                            subscriberBitmapListener.onResultBitmap(
                                                    ((CloseableStaticBitmap) bitmap).getUnderlyingBitmap());
                                        }
                                    }
                                }
                            } finally {
                                // Closing here releases the pipeline's reference, so a listener
                                // that keeps the Bitmap past onResultBitmap must copy it.
                                CloseableReference.closeSafely(image);
                            }
                        }
                    }, sSubscribeExecutor);
        }
    }

    public void displayImageAsync(String url, final ImageView imageView, int targetWidth) {
        suscribe(url, new BaseBitmapDataSubscriber() {
            @Override
            protected void onNewResultImpl(Bitmap bitmap) {

                // The copy is needed because the subscriber releases the pipeline's bitmap once
                // this method returns, before the posted Runnable runs. A null bitmap clears the
                // view.
                final Bitmap copy = bitmap == null ? null : bitmap.copy(bitmap.getConfig(), false);
                // Callbacks arrive on the pool thread, so the view update is posted to the view's
                // own thread.
                imageView.post(
                        new Runnable() {
                            @Override
                            public void run() {
                                imageView.setImageBitmap(copy);
                            }
                        });
            }

            @Override
            protected void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {

            }
        });
    }

    public interface DataSubscriberBitmapListener {
        void onResultBitmap(Bitmap bitmap);
    }
}
