/*
 * Drives BCManager.forwardAdDetail and BCDetailActivity under Robolectric to check where a clicked
 * ad leads. OP_I opens an in-app page and OP_O opens a browser intent. With no click target the
 * ad's info page loads, and a cancelled file picker answers the page with null. Ads come from
 * ad(). Tests that start the activity directly hand it the ad through the static
 * BCManager.mCurrentData, and tearDown exits the SDK after each test.
 */
package cn.zenvabex.bc.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

import cn.zenvabex.bc.manager.BCManager;
import cn.zenvabex.bc.model.BCData;
import cn.zenvabex.bc.utils.Utils;
import cn.zenvabex.bc.widget.CustomerWebView;

@RunWith(RobolectricTestRunner.class)
public class BCDetailActivityTest {

    @After
    public void tearDown() {
        // Runs after every test so each test starts with the SDK exited.
        BCManager.getInstance(RuntimeEnvironment.getApplication()).exitAdSDK();
    }

    /**
     * Builds a minimal ad: action code and click target vary per test, and the title is what the
     * detail screen is expected to show.
     */
    private static BCData ad(String action, String target) {
        BCData data = new BCData();
        data.planId = "p1";
        data.space = "all.FEED.1";
        data.type = "FEED";
        data.actionCode = action;
        data.clickTarget = target;
        data.content = new BCData.BCContent();
        data.content.title = "广告页";
        return data;
    }

    @Test
    public void clickedAdOpensItsPageInTheDetailScreen() {
        Application app = RuntimeEnvironment.getApplication();

        // With the application as the context, the started intent is recorded on the application,
        // which is where the next line reads it.
        assertTrue(BCManager.getInstance(app).forwardAdDetail(app, ad("OP_I", "http://www.example.com/landing"), null, false));

        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(BCDetailActivity.class.getName(), started.getComponent().getClassName());
        // Built from the recorded intent, so the activity gets the extras that forwardAdDetail put
        // there.
        BCDetailActivity activity = Robolectric.buildActivity(BCDetailActivity.class, started).setup().get();
        // Views are looked up by resource name through Utils.getId.
        CustomerWebView webView = activity.findViewById(Utils.getId(activity, "webview"));
        assertEquals("http://www.example.com/landing", shadowOf(webView).getLastLoadedUrl());
        TextView title = activity.findViewById(Utils.getId(activity, "tv_title"));
        assertEquals("广告页", title.getText().toString());
    }

    @Test
    public void outsideLinkAdOpensTheBrowser() {
        Application app = RuntimeEnvironment.getApplication();
        // A real Activity is the context here, so the browser intent is recorded on it and not on
        // the application.
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();

        assertTrue(BCManager.getInstance(app).forwardAdDetail(screen, ad("OP_O", "www.example.com/shop"), null, false));

        Intent started = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("http://www.example.com/shop", started.getDataString());
    }

    @Test
    public void adWithoutClickTargetOpensItsInfoPage() {
        BCData data = ad("OP_I", null);
        data.androidInfoPage = "http://www.example.com/info";
        // The activity is built with no intent, so the ad reaches it only through this static
        // field, which must be set before setup().
        BCManager.mCurrentData = data;

        BCDetailActivity activity = Robolectric.buildActivity(BCDetailActivity.class).setup().get();

        CustomerWebView webView = activity.findViewById(Utils.getId(activity, "webview"));
        assertEquals("http://www.example.com/info", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void cancelledFilePickerAnswersThePageWithNothing() {
        BCManager.mCurrentData = ad("OP_I", "http://www.example.com/landing");
        BCDetailActivity activity = Robolectric.buildActivity(BCDetailActivity.class).setup().get();
        CustomerWebView webView = activity.findViewById(Utils.getId(activity, "webview"));
        // Starts non-null, so the null check below proves the callback really was called with
        // null.
        AtomicReference<Uri[]> picked = new AtomicReference<>(new Uri[0]);

        shadowOf(webView).getWebChromeClient().onShowFileChooser(webView, picked::set, null);
        Intent chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
        // Cancels the chooser the page opened and returns no data.
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_CANCELED, null);

        assertNull(picked.get());
    }
}
