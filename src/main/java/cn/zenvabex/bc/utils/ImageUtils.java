package cn.zenvabex.bc.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Ad images: shown through Glide, and the splash images kept as files under the ad folder
 * ("img/<md5 of url>") so the splash can show them at once, offline.
 */
public class ImageUtils {
    private static final String LENGTH_PREFIX = "ad_length_";

    static File getCachedImageFile(String url) {
        return new File(new File(FileUtils.getAdDir(), "img"), MD5.encode(url));
    }

    public static void setImage(Context context, String url, ImageView imageView) {
        setImage(context, url, imageView, 0, 0);
    }

    /**
     * Loads the image into the view, from the cached file when there is one. A width and height
     * above 0 size the decoded image.
     */
    public static void setImage(Context context, String url, ImageView imageView, int width, int height) {
        if (context == null || imageView == null || StringUtils.getInstance().isNullOrEmpty(url)) {
            return;
        }
        try {
            File cached = getCachedImageFile(url);
            RequestManager manager = Glide.with(context);
            RequestBuilder<Drawable> builder = cached.exists() ? manager.load(cached) : manager.load(url);
            if (width > 0 && height > 0) {
                builder = builder.override(width, height);
            }
            builder.into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Downloads the image into the cache. Blocking: call it off the main thread.
     */
    public static boolean loadImage(Context context, String url) {
        if (StringUtils.getInstance().isNullOrEmpty(url)) {
            return false;
        }
        File file = getCachedImageFile(url);
        if (file.exists() && file.length() > 0) {
            return true;
        }
        return download(url, file);
    }

    /**
     * The cached image decoded, or null when it is not cached (or not an image).
     */
    public static Bitmap adIsExist(Context context, String url) {
        if (StringUtils.getInstance().isNullOrEmpty(url)) {
            return null;
        }
        File file = getCachedImageFile(url);
        if (!file.exists()) {
            return null;
        }
        return BitmapFactory.decodeFile(file.getAbsolutePath());
    }

    /**
     * Shows the cached image in the view through the handler's thread; an image not cached yet is
     * loaded from the network instead.
     */
    public static void show(final Context context, final String url, Handler handler, final ImageView imageView) {
        final Bitmap bitmap = adIsExist(context, url);
        if (bitmap == null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    setImage(context, url, imageView, 0, 0);
                }
            });
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                imageView.setImageBitmap(bitmap);
            }
        });
    }

    /**
     * The media length saved for this url by saveADLength, 0 when none.
     */
    public static long getADLength(Context context, String url) {
        if (context == null || StringUtils.getInstance().isNullOrEmpty(url)) {
            return 0;
        }
        return Utils.getSharedPreferences(LENGTH_PREFIX + MD5.encode(url), context, 0L);
    }

    public static void saveADLength(Context context, long length, String url) {
        if (context == null || StringUtils.getInstance().isNullOrEmpty(url)) {
            return;
        }
        Utils.setSharedPreferences(LENGTH_PREFIX + MD5.encode(url), length, context);
    }

    private static boolean download(String url, File target) {
        File parent = target.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        File temp = new File(target.getAbsolutePath() + ".tmp");
        HttpURLConnection conn = null;
        InputStream in = null;
        OutputStream out = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(10 * 1000);
            conn.setReadTimeout(20 * 1000);
            in = conn.getInputStream();
            out = new FileOutputStream(temp);
            byte[] buf = new byte[8192];
            int len;
            while ((len = in.read(buf)) != -1) {
                out.write(buf, 0, len);
            }
            out.close();
            out = null;
            return temp.renameTo(target);
        } catch (IOException e) {
            e.printStackTrace();
            temp.delete();
            return false;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
