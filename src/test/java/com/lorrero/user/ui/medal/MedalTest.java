/*
 * Opens the medal list for user 10001 through the "achievement" route, then checks the
 * getAchievements request and the names and summary the list shows. It then taps a row and follows
 * the started Intent to MedalDetailActivity. The tall screen keeps both rows laid out, and a
 * StubServer is started for each test and stopped after it.
 */
package com.lorrero.user.ui.medal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.lorrero.base.module.rest.services.LorreroRouter;
import com.lorrero.user.R;
import com.lorrero.user.UserScreens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubserver.RecordedCall;
import stubserver.StubServer;

/** Medals: the list (route "achievement", as the profile opens it) and a medal's detail from it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp") // a tall screen, so that every row of the short lists is laid out
public class MedalTest {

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
    public void myMedalsListThenATapOpensThatMedal() throws Exception {
        // targetUserId passes through the route unchanged into the request's query.
        Activity list = UserScreens.openRoute(new LorreroRouter().build("achievement").with("targetUserId", 10001));
        assertEquals(MedalListActivity.class, list.getClass());

        RecordedCall call = UserScreens.call(server, "api.app.example", "/user/getAchievements");
        assertNotNull(call);
        assertEquals("10001", call.query("targetUserId"));
        assertTrue(UserScreens.waitUntil(() -> UserScreens.texts(list).contains("长途旅人"), 5000));
        assertTrue(UserScreens.texts(list).contains("摄影达人"));
        // The summary line reads 1/2 for the two medals in this reply, and it is checked once the
        // rows are known to be filled.
        assertTrue(UserScreens.texts(list).contains("成就已达成 1/2"));

        // findText finds the label and rowOf its row, so the tap goes to the row that holds the
        // label rather than to the label alone.
        UserScreens.click(UserScreens.rowOf(UserScreens.findText(list.getWindow().getDecorView(), "长途旅人")));
        Intent detail = UserScreens.started();
        assertNotNull("a tap opens the medal's detail", detail);
        // The tapped row's position is passed as an extra; -1 is only the default for a missing
        // extra, so reading 1 shows it was set.
        assertEquals(1, detail.getIntExtra("position", -1));
        Activity screen = UserScreens.open(detail);
        assertEquals(MedalDetailActivity.class, screen.getClass());
        // The detail screen, opened from that Intent, must show the name of the medal that was
        // tapped.
        assertEquals("长途旅人", ((TextView) screen.findViewById(R.id.textview_medal_zh_name)).getText().toString());
    }
}
