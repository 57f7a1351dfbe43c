/*
 * Tests the video tab against the stub server inside a bare FragmentActivity, with Retrofit
 * answers posted to the main looper. The tab fetches categories and places two fixed tabs ahead of
 * them. It loads the first tab's list with category 0 and loads followed videos when the second
 * fixed tab is tapped. A failed category request must show a retry button, whose tap asks for the
 * categories again and then builds the tabs. The last test detaches a list fragment while its
 * first page is in flight and checks that the content still appears after it is attached again.
 */
package com.lorrero.video.ui.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.lorrero.video.R;
import com.lorrero.video.ShadowRetrofitPlatform;
import com.lorrero.video.VideoScreens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import stubserver.RecordedCall;
import stubserver.StubServer;

/** The video tab: "editor picks" and "subscribed" ahead of the server's categories. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp", shadows = ShadowRetrofitPlatform.class, instrumentedPackages = "retrofit2")
public class VideoTabTest {

    private static final String API = "api.app.example";
    private StubServer server;
    /**
     * Created fresh in setUp; each test adds its fragments to this activity's content view.
     */
    private FragmentActivity host;

    @Before
    public void setUp() throws Exception {
        VideoScreens.signIn();
        server = new StubServer().start();
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    /**
     * commitNow attaches the fragment at once; settle then lets queued work run for 100 ms before
     * the decor view is returned.
     */
    private View showTab() {
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new VideoTabFragment()).commitNow();
        VideoScreens.settle(100);
        return host.getWindow().getDecorView();
    }

    @Test
    public void listsEditorPicksThenTheSubscribedVideos() throws Exception {
        View root = showTab();
        server.awaitCall(API, "/video/categories", 5000);
        assertTrue(VideoScreens.waitUntil(() -> VideoScreens.texts(root).contains("评测"), 5000));
        List<String> tabs = VideoScreens.texts(root);
        // Tab order is read from the order of the texts in the view tree.
        assertTrue(tabs.indexOf("编辑推荐") < tabs.indexOf("订阅"));
        assertTrue(tabs.indexOf("订阅") < tabs.indexOf("赛道"));

        RecordedCall picks = server.awaitCall(API, "/video/list2", 5000);
        // The first fixed tab asks for its list with category 0.
        assertEquals("0", picks.query("categoryId"));
        assertTrue(VideoScreens.waitUntil(() -> VideoScreens.texts(root).contains("入门改装：轮毂怎么选"), 5000));

        // The click goes to the label's parent, the tab view that handles taps.
        VideoScreens.click((View) VideoScreens.findText(root, "订阅").getParent());
        server.awaitCall(API, "/video/getFollowingVideos", 5000);
        assertTrue(VideoScreens.waitUntil(() -> VideoScreens.texts(root).contains("弯道刹车点怎么找"), 5000));
    }

    @Test
    public void aFailedCategoryLoadOffersARetryThatLoadsTheTabs() throws Exception {
        // Every categories request fails until clearAnswers removes this answer.
        server.answerError(API, "/video/categories", 1001, "服务繁忙");
        View root = showTab();
        server.awaitCall(API, "/video/categories", 5000);
        assertTrue(VideoScreens.waitUntil(() -> retryButton(root) != null, 5000));
        // While the categories have failed, not even the fixed tabs are shown.
        assertTrue(VideoScreens.findText(root, "编辑推荐") == null);

        // Without clearing, the retry would get the same error again.
        server.clearAnswers();
        VideoScreens.click(retryButton(root));
        assertTrue(VideoScreens.waitUntil(() -> VideoScreens.texts(root).contains("编辑推荐"), 5000));
        // Two requests: the failed one and the retry.
        assertEquals(2, server.calls(API, "/video/categories").size());
    }

    @Test
    public void aPageAnsweredWhileTheViewWasGoneIsAskedAgainOnReturn() throws Exception {
        VideoFragment list = new VideoFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, list).commitNow();
        // Detaching destroys the fragment's view while its first page request is still
        // outstanding.
        host.getSupportFragmentManager().beginTransaction().detach(list).commitNow();
        server.awaitCall(API, "/video/list2", 5000);
        // Gives the answer time to arrive while the fragment has no view.
        VideoScreens.settle(300);
        host.getSupportFragmentManager().beginTransaction().attach(list).commitNow();
        View root = host.getWindow().getDecorView();
        // Passing requires that the page reach the new view even though the first answer came
        // while no view existed.
        assertTrue(VideoScreens.waitUntil(() -> VideoScreens.texts(root).contains("入门改装：轮毂怎么选"), 5000));
    }

    /**
     * Looks first among the activity's views and, if the button is missing or hidden there, in the
     * latest dialog; it returns null unless the button found is shown, so callers can poll for
     * non-null.
     */
    private static View retryButton(View root) {
        View button = root.findViewById(R.id.btn_retry);
        if ((button == null || !button.isShown()) && ShadowDialog.getLatestDialog() != null) {
            button = ShadowDialog.getLatestDialog().findViewById(R.id.btn_retry);
        }
        return button != null && button.isShown() ? button : null;
    }
}
