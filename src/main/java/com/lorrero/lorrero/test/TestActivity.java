/*
 * Activity that builds a WebView with default Chrome and view clients in onCreate, and offers an
 * empty test method that overriding subclasses must call through to, as its CallSuper annotation
 * requires.
 */
package com.lorrero.lorrero.test;

import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;

import com.lorrero.base.ui.BaseActivity;

public class TestActivity extends BaseActivity {
    @Override
    protected void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView web = new WebView(this);
        web.setWebChromeClient(new WebChromeClient());
        web.setWebViewClient(new WebViewClient());
    }

    @CallSuper
    public void test(){

    }
}
