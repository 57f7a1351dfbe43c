package cn.sharesdk.framework;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

/**
 * Stand-in for ShareSDK's Platform (ShareSDK is not served by any registry; a sign-in and share
 * service is not rebuilt). Sign-in and sharing through the social apps cannot happen here: the
 * client is reported as not available, and authorize, showUser and share end in onError on the
 * listener (on the main thread, as the SDK answers later), never in a success.
 */
public abstract class Platform {
    public static final int SHARE_TEXT = 1;
    public static final int SHARE_IMAGE = 2;
    public static final int SHARE_WEBPAGE = 4;
    public static final int SHARE_MUSIC = 5;
    public static final int SHARE_VIDEO = 6;
    public static final int SHARE_WXMINIPROGRAM = 11;

    public static final int ACTION_AUTHORIZING = 1;
    public static final int ACTION_USER_INFOR = 8;
    public static final int ACTION_SHARE = 9;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;

    protected Platform() {
    }

    protected Platform(Context context) {
    }

    public abstract String getName();

    public PlatformDb getDb() {
        return db;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public PlatformActionListener getPlatformActionListener() {
        return listener;
    }

    /** Answers false: no client of this platform can be reached from this build. */
    public void isClientValid(final ShareSDKCallback<Boolean> callback) {
        if (callback != null) {
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    callback.onCallback(false);
                }
            });
        }
    }

    public boolean isAuthValid() {
        return db.isValid();
    }

    /**
     * The removeCookie flag is ignored in this stub; ShareSDK also clears the platform's login
     * cookies when it is true.
     */
    public void removeAccount(boolean removeCookie) {
        db.removeAccount();
    }

    public void authorize() {
        fail(ACTION_AUTHORIZING);
    }

    public void showUser(String account) {
        fail(ACTION_USER_INFOR);
    }

    public void share(ShareParams params) {
        fail(ACTION_SHARE);
    }

    private void fail(final int action) {
        final PlatformActionListener l = listener;
        if (l == null) {
            return;
        }
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                l.onError(Platform.this, action, new UnsupportedOperationException(
                        getName() + ": sign-in and sharing are not available in this build"));
            }
        });
    }

    /** What to share; a plain holder. */
    public static class ShareParams {
        private final HashMap<String, Object> values = new HashMap<>();

        public ShareParams() {
        }

        public ShareParams(HashMap<String, Object> values) {
            if (values != null) {
                this.values.putAll(values);
            }
        }

        public void set(String key, Object value) {
            values.put(key, value);
        }

        public Object get(String key) {
            return values.get(key);
        }

        private String string(String key) {
            Object v = values.get(key);
            return v == null ? null : v.toString();
        }

        public HashMap<String, Object> toMap() {
            return new HashMap<>(values);
        }

        public void setShareType(int shareType) {
            set("shareType", shareType);
        }

        public int getShareType() {
            Object v = values.get("shareType");
            return v instanceof Integer ? (Integer) v : 0;
        }

        public void setText(String text) {
            set("text", text);
        }

        public String getText() {
            return string("text");
        }

        public void setTitle(String title) {
            set("title", title);
        }

        public String getTitle() {
            return string("title");
        }

        public void setUrl(String url) {
            set("url", url);
        }

        public String getUrl() {
            return string("url");
        }

        public void setTitleUrl(String titleUrl) {
            set("titleUrl", titleUrl);
        }

        public String getTitleUrl() {
            return string("titleUrl");
        }

        public void setImageUrl(String imageUrl) {
            set("imageUrl", imageUrl);
        }

        public String getImageUrl() {
            return string("imageUrl");
        }

        public void setImagePath(String imagePath) {
            set("imagePath", imagePath);
        }

        public String getImagePath() {
            return string("imagePath");
        }

        public void setImageData(Bitmap imageData) {
            set("imageData", imageData);
        }

        public Bitmap getImageData() {
            Object v = values.get("imageData");
            return v instanceof Bitmap ? (Bitmap) v : null;
        }

        public void setWxUserName(String wxUserName) {
            set("wxUserName", wxUserName);
        }

        public String getWxUserName() {
            return string("wxUserName");
        }

        public void setWxPath(String wxPath) {
            set("wxPath", wxPath);
        }

        public String getWxPath() {
            return string("wxPath");
        }
    }
}
