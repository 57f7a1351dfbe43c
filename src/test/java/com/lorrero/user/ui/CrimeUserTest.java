/*
 * Drives the report-user screen under Robolectric. The route carries the reported user as a JSON
 * string. The test fills in the reason and the description, taps submit, then checks the request
 * recorded by a local StubServer and that the screen finishes. setUp signs in and starts a fresh
 * server for each test, and tearDown stops it.
 */
package com.lorrero.user.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import com.lorrero.base.module.rest.services.LorreroRouter;
import com.lorrero.user.R;
import com.lorrero.user.UserScreens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.RecordedCall;
import stubserver.StubServer;

/** Reporting a user, opened by its route with the user as JSON, as the share sheet opens it. */
@RunWith(RobolectricTestRunner.class)
public class CrimeUserTest {

    /**
     * A new server is started in setUp for each test, so one test's recorded calls are not seen by
     * the next.
     */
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
    public void reportSendsTheUserTheReasonAndTheTextThenCloses() throws Exception {
        // The nickname in the JSON is what the heading shows, and the id 10002 is what must come
        // back as reportedUserId.
        CrimeUserActivity screen = UserScreens.openRoute(new LorreroRouter().build("crime_user")
                .with("user_info", "{\"id\":10002,\"nickname\":\"跑山的老王\"}"));
        assertTrue(UserScreens.texts(screen).contains("投诉用户：跑山的老王"));

        // the reason as the reason list sets it
        ((TextView) screen.findViewById(R.id.textview_crime_reason)).setText("政治敏感");
        ((EditText) screen.findViewById(R.id.edittext_crime_feed_reason)).setText("冒充他人");
        UserScreens.click(screen.findViewById(R.id.textview_submit));

        RecordedCall call = UserScreens.call(server, "api.app.example", "/feedbacks/addUserFeedback");
        assertNotNull(call);
        assertEquals("10002", call.query("reportedUserId"));
        // The reason label holds the text 政治敏感, yet the test expects the request to carry the code
        // 2, so the screen converts the chosen text before sending it.
        assertEquals("2", call.query("reason"));
        assertEquals("冒充他人", call.query("description"));
        // Polls isFinishing for up to 3000 ms instead of asserting at once, which gives the screen
        // time to handle the reply before it closes.
        assertTrue("a sent report closes the screen", UserScreens.waitUntil(screen::isFinishing, 3000));
    }
}
