/*
 * Checks the old app's author screens: an author's page reached from a video page, and the
 * followed-authors list with its follow button. Before each test a fresh StubServer is started,
 * OldAppTestEnv points the old REST client at it and logs the user out, so no user and no pending
 * repository call carry over from earlier tests. Screens are built with Robolectric from the
 * intents the app starts. OldAppTestEnv.waitFor runs the main looper, where replies are delivered,
 * until the expected rows appear.
 */
package com.lorrero.lorrero.author;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrero.lorrero.OldAppTestEnv;
import com.lorrero.lorrero.R;
import com.lorrero.lorrero.ShadowNativeBlurFilter;
import com.lorrero.lorrero.author.info.AuthorInfoActivity;
import com.lorrero.lorrero.author.list.AuthorListActivity;
import com.lorrero.lorrero.videopage.VideoActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubserver.RecordedCall;
import stubserver.StubServer;

/**
 * The blur shadow turns Fresco's native blur into a check-only call, so blurred backgrounds can be
 * drawn on the JVM.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowNativeBlurFilter.class)
public class AuthorScreensTest {

    private static final String HOST = "api.app.example";
    /**
     * A new server for each test, so recorded calls start out empty every time.
     */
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

    @Test
    public void theVideoPagesAuthorOpensTheAuthorsPageWithTheirVideos() throws Exception {
        // Opens video 101 the way a notification does, through the main screen, and waits until
        // its title is filled.
        VideoActivity page = OldAppTestEnv.openVideoPage(101);
        page.findViewById(R.id.author_layout).performClick();
        Intent intent = OldAppTestEnv.nextStarted(page);
        assertEquals(AuthorInfoActivity.class.getName(), intent.getComponent().getClassName());

        AuthorInfoActivity activity = Robolectric.buildActivity(AuthorInfoActivity.class, intent).setup().get();
        final RecyclerView list = activity.findViewById(R.id.recyclerView);
        // At least three items must arrive before the layout pass that binds the rows whose texts
        // are read below.
        OldAppTestEnv.waitFor(() -> list.getAdapter().getItemCount() >= 3);
        OldAppTestEnv.layOut(list);

        // The author of video 101 is id 7.
        assertEquals("7", server.awaitCall(HOST, "/video/getVideosByAuthor", 5000).query("authorId"));
        assertEquals("赛道老王的主页", ((TextView) activity.findViewById(R.id.action_bar_title)).getText().toString());
        assertTrue(OldAppTestEnv.texts(list).contains("专注赛道日与驾驶技巧。"));
        assertTrue(OldAppTestEnv.texts(list).contains("360°全景：山路夜跑"));
    }

    @Test
    public void theAuthorListShowsTheFollowedAuthorsAndSendsAFollow() throws Exception {
        // The follow request must carry this user's id and session, 10001 and s1.
        OldAppTestEnv.loggedIn("{\"id\":10001,\"nickname\":\"车友小李\",\"phone\":\"13800000000\",\"zone\":\"86\",\"sid\":\"s1\"}");
        AuthorListActivity activity = Robolectric.buildActivity(AuthorListActivity.class).setup().get();
        final RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Lays the list out on each poll, because texts are only bound into rows by a layout pass.
        OldAppTestEnv.waitFor(() -> {
            OldAppTestEnv.layOut(list);
            return OldAppTestEnv.texts(list).contains("已关注");
        });

        assertEquals("赛道老王", ((TextView) list.getChildAt(0).findViewById(R.id.author_name)).getText().toString());
        assertEquals("已关注", ((TextView) list.getChildAt(0).findViewById(R.id.author_follow_text)).getText().toString());
        assertEquals("关注", ((TextView) list.getChildAt(1).findViewById(R.id.author_follow_text)).getText().toString());
        // The second author is shown as not followed, so tapping it sends a follow.
        list.getChildAt(1).findViewById(R.id.author_follow_layout).performClick();

        RecordedCall follow = server.awaitCall(HOST, "/author/follow", 5000);
        assertEquals("8", follow.query("authorId"));
        assertEquals("10001", follow.query("uid"));
        assertEquals("s1", follow.query("sid"));
        // Once the follow reply arrives, the second row's label must switch to the followed text.
        OldAppTestEnv.waitFor(() -> {
            OldAppTestEnv.layOut(list);
            return "已关注".contentEquals(((TextView) list.getChildAt(1).findViewById(R.id.author_follow_text)).getText());
        });
    }
}
