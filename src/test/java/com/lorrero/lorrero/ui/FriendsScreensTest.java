/*
 * Robolectric tests of the car-friends route. Each test signs a user in and starts a local stub
 * server, which is stopped afterwards. One test opens the default tab and checks the hot-rank
 * request and a listed name. Two tests open the same-car tab and check that the garage is queried
 * first: friends are asked for when the garage lists a car, and an empty garage shows a prompt to
 * add one instead.
 */
package com.lorrero.lorrero.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.lorrero.base.module.rest.services.LorreroRouter;
import com.lorrero.lorrero.ui.user.CarFriendActivity;
import com.lorrero.user.UserScreens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubserver.RecordedCall;
import stubserver.StubServer;

/** Car friends ("friends"): the recommended tab's hot rank, and friends with the same cars. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class FriendsScreensTest {

    /**
     * Host the stub server records the app's calls under, shared by every assertion in this class.
     */
    private static final String HOST = "api.app.example";
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        UserScreens.signIn();
        // A fresh server per test, so one test's recorded calls and overridden answers never reach
        // the next.
        server = new StubServer().start();
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    @Test
    public void friendsOpenOnTheHotRank() throws Exception {
        Activity screen = UserScreens.openRoute(new LorreroRouter().build("friends"));
        assertEquals(CarFriendActivity.class, screen.getClass());
        assertNotNull(UserScreens.call(server, HOST, "/user/hotRanklist"));
        assertTrue(Screens.shows(screen, "山路老王"));
    }

    @Test
    public void sameCarFriendsAreAskedForOnceTheGarageHasACar() throws Exception {
        Activity screen = UserScreens.openRoute(new LorreroRouter().build("friends").with("type", "sameCarFriends"));
        RecordedCall cars = UserScreens.call(server, HOST, "/garage/myCars");
        assertNotNull(cars);
        // The garage request must name the signed-in user as its target, sent as the targetUserId
        // query parameter.
        assertEquals("10001", cars.query("targetUserId"));
        assertNotNull(UserScreens.call(server, HOST, "/garage/carFriends"));
        assertTrue(Screens.shows(screen, "车友小王"));
    }

    @Test
    public void anEmptyGarageAsksForACarInsteadOfFriends() throws Exception {
        // The empty-garage answer has to be registered before openRoute, because the garage
        // request is made as the screen starts.
        server.answer(HOST, "/garage/myCars", 200, "{\"code\":0,\"msg\":\"\",\"data\":{\"garages\":[]}}");
        Activity screen = UserScreens.openRoute(new LorreroRouter().build("friends").with("type", "sameCarFriends"));
        assertNotNull(UserScreens.call(server, HOST, "/garage/myCars"));
        assertTrue(Screens.shows(screen, "添加爱车后可以看到同款车友"));
        // This is checked only after the prompt is shown, so the screen has had time to make a
        // friends call if it were going to.
        assertTrue(server.calls(HOST, "/garage/carFriends").isEmpty());
    }
}
