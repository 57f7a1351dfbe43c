/*
 * Sets up a WebView with JavaScript and DOM storage on, and passes its client and chrome callbacks
 * to listener fields set from outside, each called only when it is non-null. Content comes in
 * through setData, as ad HTML or a BCData page address, or through setmWebViewData, as an address
 * or HTML. Every address load goes through the overridden loadUrl, which keeps the first real
 * address in mInitUrl. load() retries with the current address, then mInitUrl, then the stored
 * page data. The first non-empty title is kept, and the getters pass the kept values through
 * StringUtils.getRealOrEmpty.
 */
package cn.zenvabex.bc.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.zenvabex.bc.api.BCApi;
import cn.zenvabex.bc.listeners.OnWebviewLoadListener;
import cn.zenvabex.bc.model.BCData;
import cn.zenvabex.bc.utils.StringUtils;

/**
 * WebView of the ad SDK: H5 ads, GIF and image ads given as HTML, and the ad landing page. It
 * reports loading, titles, errors, link clicks and file choosers to the listeners set on it, and
 * keeps the first page's address and title for sharing.
 */
public class CustomerWebView extends WebView {

    /**
     * Called from onTouchEvent when a touch counts as a tap. It is installed only through
     * setData(String, listener).
     */
    public interface OnWebViewClickListener {
        void onClick();
    }

    /**
     * Decides link navigation. Its result goes straight back to the WebView, so returning true
     * stops the WebView from loading the url itself.
     */
    public interface OnWebViewOverrideListener {
        boolean shouldOverrideUrlLoading(WebView view, String url);
    }

    /**
     * Gets file-chooser requests from the page, reduced to the first accept type and a capture
     * string of "camera" or empty.
     */
    public interface OnWebViewChrome {
        void onShowFileChooser(ValueCallback<Uri[]> filePathCallback, String acceptType, String capture);

        void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture);
    }

    /**
     * Gets main-frame load failures. number is a WebView error code for network errors, or an HTTP
     * status code for HTTP errors, passed with the text and the failing url.
     */
    public interface OnReceivedErrorListener {
        void onReceivedError(WebView webView, int number, String text, String url);
    }

    /**
     * Treated as no address: it is never kept as mInitUrl, and when it is the current url in
     * load() it is replaced by mInitUrl.
     */
    private static final String BLANK = "about:blank";

    private OnWebViewClickListener mClickListener;
    private OnWebViewOverrideListener mOverrideListener;
    private OnWebViewChrome mChromeListener;
    private OnReceivedErrorListener mErrorListener;
    private OnWebviewLoadListener mLoadListener;

    /**
     * Set once by loadUrl and never cleared, so later navigations and redirects do not change it.
     */
    private String mInitUrl;
    /**
     * Set once by onReceivedTitle from the first non-empty title.
     */
    private String mHomeTitle;
    /**
     * Filled in setData(BCData): the head image comes from data.shareUrl and the description from
     * data.shareTitle.
     */
    private String mShareHeadImg;
    private String mShareDescription;
    /**
     * The last argument of setmWebViewData, kept even when it is empty, so that load() can replay
     * it when no address is known.
     */
    private String mWebViewData;

    /**
     * Position and time of the last ACTION_DOWN, compared with ACTION_UP in onTouchEvent to detect
     * a tap.
     */
    private float mDownX;
    private float mDownY;
    private long mDownMillis;

    public CustomerWebView(Context context) {
        super(context);
        init();
    }

    public CustomerWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void init() {
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);

        setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Without an override listener, returning false lets the WebView load the url
                // itself.
                if (mOverrideListener != null) {
                    return mOverrideListener.shouldOverrideUrlLoading(view, url);
                }
                return false;
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Only main-frame errors are reported. Failures of sub-resources such as images or
                // scripts are dropped.
                if (mErrorListener != null && request.isForMainFrame()) {
                    mErrorListener.onReceivedError(view, error.getErrorCode(),
                            String.valueOf(error.getDescription()), request.getUrl().toString());
                }
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse response) {
                if (mErrorListener != null && request.isForMainFrame()) {
                    // The HTTP status fills the number slot, so the listener gets for example 404
                    // here, where a network failure gives a negative WebView error code.
                    mErrorListener.onReceivedError(view, response.getStatusCode(),
                            response.getReasonPhrase(), request.getUrl().toString());
                }
            }
        });

        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (mLoadListener != null) {
                    mLoadListener.onProgressChanged(newProgress);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                // Only the first non-empty title is kept. Titles of later pages still reach the
                // listener but do not replace mHomeTitle.
                if (mHomeTitle == null && !StringUtils.getInstance().isNullOrEmpty(title)) {
                    mHomeTitle = title;
                }
                if (mLoadListener != null) {
                    mLoadListener.onReceivedTitle(title);
                }
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                             FileChooserParams fileChooserParams) {
                // Returning false leaves the request to the WebView's default handling.
                if (mChromeListener == null) {
                    return false;
                }
                String acceptType = "";
                String[] types = fileChooserParams == null ? null : fileChooserParams.getAcceptTypes();
                if (types != null && types.length > 0 && types[0] != null) {
                    acceptType = types[0];
                }
                String capture = fileChooserParams != null && fileChooserParams.isCaptureEnabled() ? "camera" : "";
                mChromeListener.onShowFileChooser(filePathCallback, acceptType, capture);
                // Returning true tells the WebView that filePathCallback will be invoked, which
                // the listener must then do.
                return true;
            }
        });
    }

    @Override
    public void loadUrl(String url) {
        // Address loads from setData, setmWebViewData and load() all pass through here, so the
        // first real address is caught. An empty url or about:blank is skipped.
        if (mInitUrl == null && !StringUtils.getInstance().isNullOrEmpty(url) && !BLANK.equals(url)) {
            mInitUrl = url;
        }
        super.loadUrl(url);
    }

    private void loadHtml(String html) {
        // A null base URL makes the document use about:blank as its base, and the HTML is decoded
        // as UTF-8. This path never calls loadUrl, so it does not set mInitUrl.
        loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
    }

    /**
     * Shows the html (a GIF or image ad); a tap on it goes to the listener.
     */
    public void setData(String html, OnWebViewClickListener listener) {
        // The listener is stored even when html is empty, so taps still reach it.
        mClickListener = listener;
        if (!StringUtils.getInstance().isNullOrEmpty(html)) {
            loadHtml(html);
        }
    }

    /**
     * Shows an H5 ad from its page address.
     */
    public void setData(BCData data) {
        if (data == null) {
            return;
        }
        mShareHeadImg = data.shareUrl;
        mShareDescription = data.shareTitle;
        // The address comes from BCApi.getMediaUrl. When it is empty nothing loads, but the share
        // fields above stay set.
        String url = BCApi.getInstance(getContext()).getMediaUrl(data);
        if (!StringUtils.getInstance().isNullOrEmpty(url)) {
            loadUrl(url);
        }
    }

    /**
     * Loads the page's own data: an address, or html.
     */
    public void setmWebViewData(String data) {
        mWebViewData = data;
        if (StringUtils.getInstance().isNullOrEmpty(data)) {
            return;
        }
        if (data.startsWith("http:") || data.startsWith("https:")) {
            loadUrl(data);
        } else {
            loadHtml(data);
        }
    }

    /**
     * Loads the current page again (after an error), else the first page or the page data.
     */
    public void load() {
        // Tries the WebView's current url first. An empty url or about:blank falls back to
        // mInitUrl, and if that is empty too, the stored page data is replayed.
        String url = getUrl();
        if (StringUtils.getInstance().isNullOrEmpty(url) || BLANK.equals(url)) {
            url = mInitUrl;
        }
        if (!StringUtils.getInstance().isNullOrEmpty(url)) {
            loadUrl(url);
        } else if (!StringUtils.getInstance().isNullOrEmpty(mWebViewData)) {
            // Replays through the same check, so stored data that is not an http(s) address is
            // loaded as HTML again.
            setmWebViewData(mWebViewData);
        }
    }

    public void setGifWebViewBg() {
        // With a transparent background and no scroll bars, only the loaded content shows against
        // the parent.
        setBackgroundColor(Color.TRANSPARENT);
        setVerticalScrollBarEnabled(false);
        setHorizontalScrollBarEnabled(false);
    }

    public void pause() {
        // Only WebView.onPause is called, which pauses things like animations. JavaScript timers
        // are not paused by it.
        onPause();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Tap detection runs only when a click listener is set. A tap is a lift within 500 ms and
        // less than 20 px from the down point on each axis. For example, down at (100,100) and up
        // at (112,95) after 300 ms fires onClick, but up at (125,100) does not.
        if (mClickListener != null) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    mDownMillis = System.currentTimeMillis();
                    mDownX = event.getX();
                    mDownY = event.getY();
                    break;
                case MotionEvent.ACTION_UP:
                    if (System.currentTimeMillis() - mDownMillis < 500
                            && Math.abs(mDownX - event.getX()) < 20 && Math.abs(mDownY - event.getY()) < 20) {
                        mClickListener.onClick();
                    }
                    break;
                default:
                    break;
            }
        }
        // The event is always passed on, so scrolling and the page's own touch handling keep
        // working alongside tap detection.
        return super.onTouchEvent(event);
    }

    public void setOverrideListener(OnWebViewOverrideListener listener) {
        mOverrideListener = listener;
    }

    public void setOnWebChromeClient(OnWebViewChrome listener) {
        mChromeListener = listener;
    }

    public void setReceivedErrorListener(OnReceivedErrorListener listener) {
        mErrorListener = listener;
    }

    public void setmWebviewLoadListener(OnWebviewLoadListener listener) {
        mLoadListener = listener;
    }

    /**
     * mInitUrl stays null until a real address goes through loadUrl.
     */
    public String getInitUrl() {
        return StringUtils.getInstance().getRealOrEmpty(mInitUrl);
    }

    /**
     * Returns the first non-empty title only, not the current page's title.
     */
    public String getHomeTile() {
        return StringUtils.getInstance().getRealOrEmpty(mHomeTitle);
    }

    public String getShareHeadImg() {
        return StringUtils.getInstance().getRealOrEmpty(mShareHeadImg);
    }

    public String getShareDescription() {
        return StringUtils.getInstance().getRealOrEmpty(mShareDescription);
    }
}
