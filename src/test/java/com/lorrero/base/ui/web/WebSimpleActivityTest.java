/*
 * Drives WebSimpleActivity under Robolectric. open() builds it with an Intent that carries the
 * page address and runs it to the resumed state. The tests then read the WebView's shadow for the
 * last URL it was given and for its WebViewClient. request() fakes a tapped main-frame GET, so
 * shouldOverrideUrlLoading can be called directly. AppContextHolder has to be set before an
 * activity is built.
 */
package com.lorrero.base.ui.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import com.lorrero.base.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.Map;

import app.context.AppContextHolder;

@RunWith(RobolectricTestRunner.class)
public class WebSimpleActivityTest {

    /** As the agreement dialog opens it: the page's address in the "InitialURLKey" extra. */
    private static WebSimpleActivity open(String url) {
        // Robolectric gives each test a fresh application, so the holder is set again on every
        // call.
        AppContextHolder.init(RuntimeEnvironment.getApplication());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebSimpleActivity.class);
        intent.putExtra("InitialURLKey", url);
        // setup() runs create, start and resume, so the first load has already been asked for when
        // get() returns.
        return Robolectric.buildActivity(WebSimpleActivity.class, intent).setup().get();
    }

    private static WebResourceRequest request(final String url) {
        // Every answer is fixed except the address: main frame, no redirect, with a gesture, GET
        // and no headers.
        return new WebResourceRequest() {
            @Override
            public Uri getUrl() {
                return Uri.parse(url);
            }

            @Override
            public boolean isForMainFrame() {
                return true;
            }

            @Override
            public boolean isRedirect() {
                return false;
            }

            @Override
            public boolean hasGesture() {
                return true;
            }

            @Override
            public String getMethod() {
                return "GET";
            }

            @Override
            public Map<String, String> getRequestHeaders() {
                return Collections.emptyMap();
            }
        };
    }

    @Test
    public void loadsThePageItIsGiven() {
        WebSimpleActivity activity = open("https://app.example/agreement/privacy.html");

        WebView webView = activity.findViewById(R.id.web_view_simple);
        assertEquals("https://app.example/agreement/privacy.html", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void webScreensOpenWithoutAnyExtras() {
        AppContextHolder.init(RuntimeEnvironment.getApplication());
        Intent simple = new Intent(RuntimeEnvironment.getApplication(), WebSimpleActivity.class);
        // There is no InitialURLKey extra here, and the layout must still inflate and show its
        // WebView.
        WebSimpleActivity activity = Robolectric.buildActivity(WebSimpleActivity.class, simple).setup().get();
        assertTrue(activity.findViewById(R.id.web_view_simple) instanceof WebView);

        Intent web = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class);
        WebActivity webActivity = Robolectric.buildActivity(WebActivity.class, web).setup().get();
        assertTrue(webActivity.findViewById(R.id.lorrero_web_view) instanceof LorreroWebView);
    }

    @Test
    public void linksOfTheAppsHostStayLinksElsewhereOpenInAnotherApp() {
        WebSimpleActivity activity = open("https://app.example/agreement/privacy.html");
        WebView webView = activity.findViewById(R.id.web_view_simple);

        // True means the client handled the link itself. For the same host it loads the link in
        // this WebView, so the last loaded URL becomes the terms page.
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, request("https://app.example/agreement/terms.html")));
        assertEquals("https://app.example/agreement/terms.html", shadowOf(webView).getLastLoadedUrl());

        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, request("https://partner.example/page")));
        // For another host the client also returns true but starts an ACTION_VIEW intent instead.
        // getNextStartedActivity returns that recorded intent, and the WebView keeps the terms
        // page.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("https://partner.example/page", started.getDataString());
        assertEquals("https://app.example/agreement/terms.html", shadowOf(webView).getLastLoadedUrl());
    }
}
