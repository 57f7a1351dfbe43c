/*
 * Covers the score detail screen and the user card screen, each opened by its route. The detail
 * screen requests an overview and a first page of history for the user it shows. The card screen
 * asks an image service on another host to render that user's card page at width 750. Further
 * tests have the StubServer answer the history with two entries from one day, give the sign-in
 * layout another user's score bean, and make the card request fail so that a retry button appears.
 */
package com.lorrero.user.ui.score;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.lorrero.base.module.rest.services.LorreroRouter;
import com.lorrero.base.entity.user.User;
import com.lorrero.base.entity.user.UserScoreBean;
import com.lorrero.base.util.DateUtils;
import com.lorrero.user.R;
import com.lorrero.user.UserScreens;
import com.lorrero.user.widget.UserSignDayLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubserver.RecordedCall;
import stubserver.StubServer;

/** The score detail (route "userFrameDetail") and the user card (route "user_snap_shot_path"). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp") // a tall screen, so that every row of the short lists is laid out
public class ScoreTest {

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
    public void myScoreShowsTheOverviewThenMyScoreHistory() throws Exception {
        // The id 10001 is the signed-in user's own, which is why the history list is loaded as
        // well, as the assert message below states.
        Activity screen = UserScreens.openRoute(new LorreroRouter().build("userFrameDetail").with("id", 10001));
        assertEquals(UserScoreDetailActivity.class, screen.getClass());

        RecordedCall overview = UserScreens.call(server, "api.app.example", "/userFrameScoreHistory/overview");
        assertNotNull(overview);
        assertEquals("10001", overview.query("targetUserId"));
        RecordedCall list = UserScreens.call(server, "api.app.example", "/userFrameScoreHistory/list");
        assertNotNull("my own score loads its history", list);
        assertEquals("0", list.query("start"));
        // 发布动态 is an entry description in the history reply, so seeing it shows the list was
        // filled.
        assertTrue(UserScreens.waitUntil(() -> UserScreens.texts(screen).contains("发布动态"), 5000));
    }

    @Test
    public void userCardAsksForTheCardImageOfThatUser() throws Exception {
        // user_id_param 10002 ends up as the last path segment of the card URL.
        Activity screen = UserScreens.openRoute(new LorreroRouter().build("user_snap_shot_path").with("user_id_param", 10002));
        assertEquals(UserSnapShotActivity.class, screen.getClass());

        // The host here is wxapi.app.example, not the api host that the other requests go to.
        RecordedCall call = UserScreens.call(server, "wxapi.app.example", "/createHtmlImages");
        assertNotNull(call);
        // The card URL is a fixed prefix followed by the user id, so 10002 gives
        // .../card/user/10002.
        assertEquals("https://www.cars.example/card/user/10002", call.query("url"));
        assertEquals("750", call.query("width"));
    }

    @Test
    public void scoresOfOneDayShareOneDayRow() throws Exception {
        // Replaces the default reply for this path with two entries whose created_at values, in
        // seconds, are 60 apart.
        server.answer("api.app.example", "/userFrameScoreHistory/list", 200, "{\"code\":0,\"msg\":\"\",\"data\":["
                + "{\"score\":5,\"desc\":\"发布动态\",\"created_at\":1700000060},"
                + "{\"score\":1,\"desc\":\"签到\",\"created_at\":1700000000}]}");
        Activity screen = UserScreens.openRoute(new LorreroRouter().build("userFrameDetail").with("id", 10001));

        assertTrue(UserScreens.waitUntil(() -> UserScreens.texts(screen).contains("签到"), 5000));
        // created_at is in seconds, so it is multiplied by 1000 before DateUtils formats the month
        // and day; the L keeps the product a long, because as an int it would overflow.
        String day = DateUtils.format_MM_dd(1700000000L * 1000);
        // Exactly one text equals that day label, so two entries from the same day share one
        // header row instead of getting one each.
        assertEquals(1, UserScreens.texts(screen).stream().filter(day::equals).count());
    }

    @Test
    public void anotherUsersScoreReplacesTheSignInBlock() throws Exception {
        Activity screen = UserScreens.openRoute(new LorreroRouter().build("userFrameDetail").with("id", 10001));
        assertTrue(UserScreens.waitUntil(() -> UserScreens.texts(screen).contains("发布动态"), 5000));
        // The test keeps the loaded bean's sign-in scores and swaps only the user, to 10002, so
        // the child counts before and after compare layouts built from the same scores.
        UserSignDayLayout layout = screen.findViewById(R.id.user_signday_layout);
        int children = layout.getChildCount();
        UserScoreBean other = new UserScoreBean();
        other.setSignInScores(layout.getMUserScoreBean().getSignInScores());
        other.setUser(new User());
        other.getUser().setId(10002);
        layout.setScoreBean(other);
        // Handing the layout another user's bean must leave its number of children unchanged, so
        // the block is replaced rather than added to.
        assertEquals(children, layout.getChildCount());
    }

    @Test
    public void aFailedUserCardOffersRetry() throws Exception {
        // answerError makes the card request fail with code 1001 and a message, in place of the
        // default answer.
        server.answerError("wxapi.app.example", "/createHtmlImages", 1001, "服务繁忙");
        Activity screen = UserScreens.openRoute(new LorreroRouter().build("user_snap_shot_path").with("user_id_param", 10002));
        // The retry button comes from the base module's R; the lambda checks both that the view
        // exists and that it is shown, since findViewById may return null before the error view is
        // in place.
        assertTrue(UserScreens.waitUntil(() -> {
            View retry = screen.findViewById(com.lorrero.base.R.id.btn_retry);
            return retry != null && retry.isShown();
        }, 5000));
    }
}
