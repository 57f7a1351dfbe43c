/*
 * Shows one URL from the InitialURLKey extra in a plain WebView with its own top bar.
 * PageWebViewClient keeps the progress bar and the refresh and close buttons in step with page
 * start, finish and error, and sends links off the app's host to external apps.
 * ProgressChromeClient supplies the title and the progress value. Back steps through web history
 * before closing, from both the bar button and the hardware key.
 */
package com.lorrero.base.ui.web;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.lorrero.base.R;

public class WebSimpleActivity extends AppCompatActivity {
    /**
     * Intent extra key for the first URL to load; without it the web view stays empty.
     */
    public static final String InitialURLKey = "InitialURLKey";

    private ImageView mBackImageView;
    private ImageView mCloseImageView;
    private TextView mTitleTextView;
    private ImageView mRefreshImageView;
    private ProgressBar mProgressBar;
    private WebView mWebView;

    /**
     * Null when the launch intent has no InitialURLKey extra.
     */
    @Nullable
    private String mInitialUrlStr;

    /**
     * The back button goes back one page when the web view has history and closes the screen
     * otherwise. The close button skips the history entirely.
     */
    private void back() {
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            finish();
        }
    }

    private void close() {
        finish();
    }

    private void refresh() {
        mWebView.reload();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_simple);

        mInitialUrlStr = getIntent().getStringExtra(InitialURLKey);

        mBackImageView = (ImageView) findViewById(R.id.web_view_simple_top_bar_back);
        mBackImageView.setVisibility(View.VISIBLE);
        mBackImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebSimpleActivity.this.back();
            }
        });

        mCloseImageView = (ImageView) findViewById(R.id.web_view_simple_top_bar_close_all);
        // Close stays hidden until onPageStarted finds history, and refresh stays hidden until a
        // load error.
        mCloseImageView.setVisibility(View.GONE);
        mCloseImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebSimpleActivity.this.close();
            }
        });

        mTitleTextView = (TextView) findViewById(R.id.web_view_simple_top_bar_title);
        mTitleTextView.setText("");

        mRefreshImageView = (ImageView) findViewById(R.id.web_view_simple_top_bar_refresh);
        mRefreshImageView.setVisibility(View.GONE);
        mRefreshImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebSimpleActivity.this.refresh();
            }
        });

        mProgressBar = (ProgressBar) findViewById(R.id.web_view_simple_progress_bar);
        // The 0–100 range matches the progress values WebChromeClient reports.
        mProgressBar.setMax(100);
        mProgressBar.setProgress(0);

        mWebView = (WebView) findViewById(R.id.web_view_simple);
        if (mInitialUrlStr != null) {
            mWebView.loadUrl(mInitialUrlStr);
        }
        mWebView.setWebViewClient(new PageWebViewClient());
        mWebView.setWebChromeClient(new ProgressChromeClient());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key is consumed only while there is history; otherwise it goes to the
        // default handling.
        if(keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()){
            mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    class PageWebViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView webView, String url) {
            super.onPageFinished(webView, url);
            // A finished load hides the refresh button and the progress bar.
            mRefreshImageView.setVisibility(View.GONE);
            mProgressBar.setVisibility(View.INVISIBLE);
        }

        @Override
        public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
            super.onPageStarted(webView, s, bitmap);
            mProgressBar.setVisibility(View.VISIBLE);
            // Close appears only when there is history to skip over, for example once a second
            // page starts.
            mCloseImageView.setVisibility(webView.canGoBack() ? View.VISIBLE : View.GONE);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // links outside the app's own host open in an external app
            String host = request.getUrl().getHost();
            // A null host, as in a mailto: or tel: URL, also goes external. The test is a
            // case-insensitive substring match, so any host that contains the text stays inside.
            if (host == null || !host.toLowerCase().contains("app.example")){
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, request.getUrl());
                    WebSimpleActivity.this.startActivity(intent);
                } catch (Exception e) {
                    e.toString();
                }
                return true;
            }

            // Internal links are loaded explicitly, and true is still returned so the WebView does
            // not load the same request again.
            view.loadUrl(request.getUrl().toString());
            return true;
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            // A failed load shows refresh, which calls reload, and hides the progress bar.
            mRefreshImageView.setVisibility(View.VISIBLE);
            mProgressBar.setVisibility(View.INVISIBLE);
        }
    }

    class ProgressChromeClient extends WebChromeClient {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // Each received title replaces the empty text set in onCreate.
            mTitleTextView.setText(title);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            mProgressBar.setProgress(newProgress);
        }
    }
}
