/*
 * Checks the old main screen: its category tabs, the recommended list and its paging, opening a
 * video from a row, and logout on an expired session. Each test starts a fresh StubServer, points
 * the old REST client at it and logs the user out. recommendedList finds the list inside the
 * recommendation fragment only once that fragment has a view, and returns null before then, so
 * every wait checks for null before reading the adapter.
 */
package com.lorrero.lorrero.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.lorrero.base.entity.video.VideoItem;
import com.lorrero.lorrero.OldAppTestEnv;
import com.lorrero.lorrero.R;
import com.lorrero.lorrero.ShadowNativeBlurFilter;
import com.lorrero.lorrero.model.DataCenter;
import com.lorrero.lorrero.videopage.VideoActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubserver.RecordedCall;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowNativeBlurFilter.class)
public class MainActivityTest {

    private static final String HOST = "api.app.example";
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = new StubServer().start();
        OldAppTestEnv.reachStandIn(server);
        OldAppTestEnv.loggedOut();
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    /**
     * A plain launcher intent with no extras, unlike the notification intent that opens the video
     * page.
     */
    private static MainActivity open() {
        return OldAppTestEnv.openMain(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
    }

    /**
     * Walks the fragments the activity's fragment manager holds and returns the first
     * VideoRecommendFragment that has a view; null means none is ready yet.
     */
    private static RecyclerView recommendedList(MainActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof VideoRecommendFragment && f.getView() != null) {
                return f.getView().findViewById(R.id.recyclerView);
            }
        }
        return null;
    }

    @Test
    public void showsTheCategoryTabsAndTheRecommendedVideos() throws Exception {
        final MainActivity activity = open();
        final TabLayout tabs = activity.findViewById(R.id.tabLayout);
        // Waits for all five tabs before reading their labels.
        OldAppTestEnv.waitFor(() -> tabs.getTabCount() == 5);

        assertEquals("编辑推荐", tabs.getTabAt(0).getText());
        assertEquals("关注", tabs.getTabAt(1).getText());
        assertEquals("赛道", tabs.getTabAt(2).getText());
        assertEquals("评测", tabs.getTabAt(4).getText());
        OldAppTestEnv.waitFor(() -> recommendedList(activity) != null
                && recommendedList(activity).getAdapter().getItemCount() >= 3);
        RecyclerView list = recommendedList(activity);
        OldAppTestEnv.layOut(list);
        assertTrue(OldAppTestEnv.texts(list).contains("上海赛车场一圈全记录"));
        assertTrue(OldAppTestEnv.texts(list).contains("赛道老王 / 03'05\""));
        // The first page asks from start 0 for 20 items, with categoryId 0 for the recommended
        // tab.
        RecordedCall call = server.awaitCall(HOST, "/video/list2", 5000);
        assertEquals("0", call.query("start"));
        assertEquals("20", call.query("count"));
        assertEquals("0", call.query("categoryId"));
    }

    @Test
    public void aRowOpensTheVideoPageWithThatVideo() throws Exception {
        final MainActivity activity = open();
        OldAppTestEnv.waitFor(() -> recommendedList(activity) != null
                && recommendedList(activity).getAdapter().getItemCount() >= 3);
        RecyclerView list = recommendedList(activity);
        OldAppTestEnv.layOut(list);

        // The second row's click starts the video page with that row's VideoItem as a parcelable
        // extra; its id is 102.
        list.getChildAt(1).performClick();

        Intent intent = OldAppTestEnv.nextStarted(activity);
        assertEquals(VideoActivity.class.getName(), intent.getComponent().getClassName());
        VideoItem video = intent.getParcelableExtra(VideoActivity.VIDEO_INFO);
        assertEquals(102, video.getId());
    }

    @Test
    public void theListAsksForTheNextPageAtItsEndAndStopsAtAnEmptyPage() throws Exception {
        final MainActivity activity = open();
        OldAppTestEnv.waitFor(() -> recommendedList(activity) != null
                && recommendedList(activity).getAdapter().getItemCount() >= 3);
        final RecyclerView list = recommendedList(activity);
        OldAppTestEnv.layOut(list);

        // Laying out the three-item list reaches its end, and the next request starts at 3, the
        // number of items already loaded.
        OldAppTestEnv.waitFor(() -> server.calls(HOST, "/video/list2").size() == 2);
        assertEquals("3", server.calls(HOST, "/video/list2").get(1).query("start"));
        // The second page comes back empty, so the end-of-list text appears and no third request
        // is sent.
        OldAppTestEnv.waitFor(() -> {
            OldAppTestEnv.layOut(list);
            return OldAppTestEnv.texts(list).contains("没有更多了");
        });
        assertEquals(2, server.calls(HOST, "/video/list2").size());
    }

    @Test
    public void anExpiredSessionLogsTheUserOutAndTheDrawerOffersLoginAgain() throws Exception {
        OldAppTestEnv.loggedIn("{\"id\":10001,\"nickname\":\"车友小李\",\"phone\":\"13800000000\",\"zone\":\"86\",\"sid\":\"s1\"}");
        // Error 202 on the categories request is the session-expired reply for this logged-in
        // user.
        server.answerError(HOST, "/video/categories", 202, "登录已过期");

        final MainActivity activity = open();
        // The drawer shows a user name view for the logged-in user at start; the login view
        // appears only after the expired reply is handled.
        assertNotNull(activity.findViewById(R.id.user_name));
        OldAppTestEnv.waitFor(() -> activity.findViewById(R.id.login) != null);

        // After the reply, DataCenter reports no login, and both the login entry and the retry
        // button are visible.
        assertFalse(DataCenter.getInstance().isLogin());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.login).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.retry_button).getVisibility());
    }
}
