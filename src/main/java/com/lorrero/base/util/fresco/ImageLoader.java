package com.lorrero.base.util.fresco;

import a7.h_2;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;

import j5.d_2;

import j7.b_2;

import java.io.File;
import java.util.concurrent.Executors;

import s5.a_2;

import z5.c_2;

/**
 * 基于fresco的图片加载封装工具类
 */
public class ImageLoader {
    /**
     * Volatile is needed for the double-checked locking below, so other threads never see a partly
     * built instance.
     */
    private static volatile ImageLoader instance;
    protected static h_2 sImagePipeLineConfig;

    protected ImageLoader() {

    }

    protected static h_2 getImagePipeLineConfig() {
        return sImagePipeLineConfig;
    }

    public static ImageLoader getInstance() {
        if (instance == null) {
            synchronized (ImageLoader.class) {
                // Checked again under the lock because another thread may have created the
                // instance while this one waited.
                if (instance == null) {
                    instance = new ImageLoader();
                }
            }
        }
        return instance;

    }

    public static void setImagePipeLineConfig(h_2 imagePipeLineConfig) {
        sImagePipeLineConfig = imagePipeLineConfig;
    }

    /**
     * Memory is checked first; a missing or nonexistent disk file counts as not cached.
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
        return c_2.a().o(Uri.parse(url));
    }

    public static Bitmap getFrescoMemoryCacheBitmap(Context context, String url) {
        b_2 request = b_2.a(Uri.parse(url));
        x5.c_2<a_2<e7.c_2>> dataSource =
                c_2.a().j(request, context);
        a_2<e7.c_2> result = null;
        try {
            result = dataSource.g();
            if (result != null) {
                e7.c_2 image = result.j();
                if (image instanceof e7.b_2) {
                    return ((e7.b_2) image).f();
                }
            }
        } finally {
            // Runs on every path, including the early return, so the data source and result are
            // always released.
            dataSource.close();
            a_2.h(result);
        }
        return null;
    }

    public static boolean isOnDisckCache(String url) {
        if (url.startsWith("file://") || url.startsWith("/")) {
            String filePath = url.replace("file://", "");
            File file = new File(filePath);
            return file.exists();
        }
        x5.c_2<Boolean> result = c_2.a().p(Uri.parse(url));
        // A null value counts as not on disk.
        if (result == null || result.g() == null) {
            return false;
        }
        return result.g().booleanValue();
    }

    public static File getDiscCacheFile(String url) {
        if (url == null) {
            return null;
        }
        if (url.startsWith("file://") || url.startsWith("/")) {
            String filePath = url.replace("file://", "");
            return new File(filePath);
        }
        b_2 request = b_2.a(Uri.parse(url));
        // Needs setImagePipeLineConfig to have been called first; otherwise
        // getImagePipeLineConfig() returns null and this line throws.
        d_2 cacheKey = getImagePipeLineConfig().d().a(request, null);
        i5.b_2 binaryResource = (i5.b_2) c_2.b().l().f(cacheKey);
        if (binaryResource == null) {
            return null;
        }
        return binaryResource.c();
    }

    public void suscribe(String url, x5.b_2<a_2<e7.c_2>> subcriber) {
        suscribe(url, subcriber, null);
    }

    public void suscribe(String url, DataSubscriberBitmapListener subscriberBitmapListener) {
        suscribe(url, null, subscriberBitmapListener);
    }

    private void suscribe(String url, x5.b_2<a_2<e7.c_2>> subcriber,
                          DataSubscriberBitmapListener subscriberBitmapListener) {
        // A null or empty url returns without any callback.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        b_2 request = b_2.a(Uri.parse(url));
        final x5.c_2<a_2<e7.c_2>> dataSource =
                c_2.a().e(request, null);
        if (subcriber != null) {
            // Each call gets a new single-thread executor, so callbacks never run on the calling
            // thread.
            dataSource.d(subcriber, Executors.newSingleThreadExecutor());
        } else {
            dataSource.d(
                    new x5.b_2<a_2<e7.c_2>>() {
                        @Override
                        protected void e(
                                x5.c_2<a_2<e7.c_2>> dataSource) {

                        }

                        @Override
                        protected void f(
                                x5.c_2<a_2<e7.c_2>> dataSource) {
                            a_2<e7.c_2> image = null;
                            // If this check fails, the listener is never called.
                            if (!dataSource.b()) {
                                return;
                            }
                            try {
                                // 获取到CloseableReference<CloseableImage>结果集
                                image = dataSource.g();
                                if (image != null) {
                                    e7.c_2 bitmap = image.j();
                                    // Other image types are dropped without notifying the
                                    // listener.
                                    if (bitmap instanceof e7.b_2) {
                                        if (subscriberBitmapListener != null) {
                                            subscriberBitmapListener.onResultBitmap(
                                                    ((e7.b_2) bitmap).f());
                                        }
                                    }
                                }
                            } finally {
                                // Released in finally so the reference is freed even if the
                                // listener throws.
                                a_2.h(image);
                            }
                        }
                    }, Executors.newSingleThreadExecutor());
        }
    }

    public void displayImageAsync(String url, final ImageView imageView, int targetWidth) {
        suscribe(url, new b7.b_2() {
            @Override
            protected void g(Bitmap bitmap) {

                // The bitmap arrives on an executor thread, so the view is updated through post.
                imageView.post(
                        new Runnable() {
                            @Override
                            public void run() {
                                imageView.setImageBitmap(bitmap);
                            }
                        });
            }

            @Override
            protected void e(x5.c_2<a_2<e7.c_2>> dataSource) {

            }
        });
    }

    public interface DataSubscriberBitmapListener {
        void onResultBitmap(Bitmap bitmap);
    }
}
