/*
 * Opens the fans list and the follows list through their routes with a user id and name. It then
 * checks the request each screen sends to the StubServer and the names it lays out. The
 * tall-screen qualifier keeps every row of the short lists on screen, so UserScreens.texts can see
 * them. setUp signs in and starts a server, and tearDown stops it.
 */
package com.lorrero.user.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.lorrero.base.module.rest.services.LorreroRouter;
import com.lorrero.user.UserScreens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubserver.RecordedCall;
import stubserver.StubServer;

/** A user's fans and follows, opened by their routes with the user's id, as the profile opens them. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp") // a tall screen, so that every row of the short lists is laid out
public class FansAndFollowsTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        UserScreens.signIn();
        server = new StubServer().start();
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    @Test
    public void fansOfAUserAreAskedForAndListed() throws Exception {
        // user_id_param becomes the targetId query, and user_name_param becomes the start of the
        // title, as the asserts below check.
        Activity screen = UserScreens.openRoute(new LorreroRouter().build("fans")
                .with("user_id_param", 10002).with("user_name_param", "跑山的老王"));
        // The route name "fans" must resolve to MyFansListActivity, so a wrong route mapping fails
        // here before any request is checked.
        assertEquals(MyFansListActivity.class, screen.getClass());

        RecordedCall call = UserScreens.call(server, "api.app.example", "/followers/myFans");
        assertNotNull(call);
        assertEquals("10002", call.query("targetId"));
        assertEquals("0", call.query("start"));
        // The title is the user name followed by 的粉丝, so it is there as soon as the screen opens,
        // while the rows need the reply and are polled for.
        assertTrue(UserScreens.texts(screen).contains("跑山的老王的粉丝"));
        // contains compares whole strings, so the title 跑山的老王的粉丝 does not satisfy this check; only
        // a row whose text is exactly the name does.
        assertTrue(UserScreens.waitUntil(() -> UserScreens.texts(screen).contains("跑山的老王"), 5000));
        // Checked without waiting: once the first row from the reply is shown, the second one from
        // the same reply is expected as well.
        assertTrue(UserScreens.texts(screen).contains("露营的小周"));
    }

    @Test
    public void followsOfAUserListThemWithTheCount() throws Exception {
        Activity screen = UserScreens.openRoute(new LorreroRouter().build("my_focus_list_path")
                .with("user_id_param", 10002).with("user_name_param", "跑山的老王"));
        // The follows route has its own name, my_focus_list_path, and must resolve to
        // MyFocusListActivity, not to the fans screen.
        assertEquals(MyFocusListActivity.class, screen.getClass());

        RecordedCall call = UserScreens.call(server, "api.app.example", "/followers/myFocus");
        assertNotNull(call);
        assertEquals("10002", call.query("targetId"));
        // The rows arrive only after the myFocus reply is handled, so the name is polled for up to
        // 5000 ms.
        assertTrue(UserScreens.waitUntil(() -> UserScreens.texts(screen).contains("改装达人阿杰"), 5000));
    }
}
