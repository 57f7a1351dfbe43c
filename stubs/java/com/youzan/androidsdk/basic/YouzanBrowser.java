package com.youzan.androidsdk.basic;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.AttributeSet;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.youzan.androidsdk.event.AbsChooserEvent;
import com.youzan.androidsdk.event.AbsShareEvent;
import com.youzan.androidsdk.event.AbsStateEvent;
import com.youzan.androidsdk.event.Event;
import com.youzan.androidsdk.model.goods.GoodsShareModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Youzan shop SDK's browser (com.youzan.androidsdk; not served by any registry;
 * a shop SDK is not rebuilt): a plain WebView. Subscribed events hear what a WebView can tell:
 * AbsStateEvent when a page finished loading, AbsShareEvent from sharePage() with the page's
 * title and url, AbsChooserEvent when the page asks for a file (receiveFile hands the pick back).
 * The shop's own page protocol (sign-in requests and the like) is not rebuilt.
 */
public class YouzanBrowser extends WebView {
    private static final int FILE_CHOOSER_REQUEST = 0x7a;

    private final List<Event> events = new ArrayList<>();
    private ValueCallback<Uri[]> pendingFiles;

    public YouzanBrowser(Context context) {
        super(context);
        init();
    }

    public YouzanBrowser(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
        super.setWebViewClient(new StateClient(null));
        setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> callback,
                                             FileChooserParams params) {
                AbsChooserEvent chooser = find(AbsChooserEvent.class);
                if (chooser == null) {
                    return false;
                }
                if (pendingFiles != null) {
                    pendingFiles.onReceiveValue(null);
                }
                pendingFiles = callback;
                chooser.call(getContext(), params.createIntent(), FILE_CHOOSER_REQUEST);
                return true;
            }
        });
    }

    /** The app's client still hears everything; page-finished also reaches AbsStateEvent. */
    @Override
    public void setWebViewClient(WebViewClient client) {
        super.setWebViewClient(new StateClient(client));
    }

    public void subscribe(Event event) {
        if (event != null) {
            events.add(event);
        }
    }

    /** Hands the file the chooser returned to the page (requestCode as given to AbsChooserEvent). */
    public void receiveFile(int requestCode, Intent data) {
        if (requestCode != FILE_CHOOSER_REQUEST || pendingFiles == null) {
            return;
        }
        Uri uri = data == null ? null : data.getData();
        pendingFiles.onReceiveValue(uri == null ? null : new Uri[]{uri});
        pendingFiles = null;
    }

    /** Goes one page back; false when there is no page to go back to. */
    public boolean pageGoBack() {
        if (canGoBack()) {
            goBack();
            return true;
        }
        return false;
    }

    /** Offers the current page to the AbsShareEvent subscriber. */
    public void sharePage() {
        AbsShareEvent share = find(AbsShareEvent.class);
        if (share != null) {
            share.call(getContext(), new GoodsShareModel(getTitle(), "", getUrl(), ""));
        }
    }

    private <T extends Event> T find(Class<T> type) {
        for (int i = events.size() - 1; i >= 0; i--) {
            if (type.isInstance(events.get(i))) {
                return type.cast(events.get(i));
            }
        }
        return null;
    }

    private final class StateClient extends WebViewClient {
        private final WebViewClient app;

        StateClient(WebViewClient app) {
            this.app = app;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            if (app != null) {
                app.onPageStarted(view, url, favicon);
            }
        }

        @Override
        @SuppressWarnings("deprecation")
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return app != null && app.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return app != null && app.shouldOverrideUrlLoading(view, request);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            if (app != null) {
                app.onReceivedError(view, request, error);
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            if (app != null) {
                app.onPageFinished(view, url);
            }
            AbsStateEvent state = find(AbsStateEvent.class);
            if (state != null) {
                state.call(getContext());
            }
        }
    }
}
