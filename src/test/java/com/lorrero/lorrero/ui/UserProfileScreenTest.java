/*
 * Robolectric tests that open the "user_profile" route for a signed-in user against a StubServer
 * that each test starts fresh and stops afterwards. Each test then reads the requests the screen
 * made from the server's record. A normal profile fetch is followed by a blacklist check. A
 * profile answered with an error shows the not-found text and never sends that check.
 */
package com.lorrero.lorrero.ui;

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

/** Another user's profile ("user_profile"): header, tabs, and the page of a user that is gone. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class UserProfileScreenTest {

    private static final String HOST = "api.app.example";
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        UserScreens.signIn();
        // A new server is built for each test and stopped in tearDown, so recorded calls never
        // carry over from one test to the next.
        server = new StubServer().start();
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    @Test
    public void profileShowsTheUserAndAsksWhetherHeIsBlocked() throws Exception {
        Activity screen = UserScreens.openRoute(new LorreroRouter().build("user_profile").with("uid", 20002));
        assertEquals(UserProfileActivity.class, screen.getClass());
        RecordedCall call = UserScreens.call(server, HOST, "/user/profile");
        assertNotNull(call);
        // The uid 20002 given to the route reaches the server as the targetId query parameter of
        // the profile request.
        assertEquals("20002", call.query("targetId"));
        assertTrue(Screens.shows(screen, "赛道老王"));
        assertNotNull(UserScreens.call(server, HOST, "/blacklist/checkIfInBlacklist"));
    }

    @Test
    public void aUserThatIsGoneShowsTheNotFoundPage() throws Exception {
        // The error answer is set before the route opens, so the screen's very first profile
        // request already gets status 410.
        server.answerError(HOST, "/user/profile", 410, "用户不存在");
        Activity screen = UserScreens.openRoute(new LorreroRouter().build("user_profile").with("uid", 20009));
        assertNotNull(UserScreens.call(server, HOST, "/user/profile"));
        assertTrue(Screens.shows(screen, "该用户不存在"));
        // With the profile refused, no blacklist request is recorded at all, unlike the first test
        // where one is required.
        assertTrue(server.calls(HOST, "/blacklist/checkIfInBlacklist").isEmpty());
    }
}
