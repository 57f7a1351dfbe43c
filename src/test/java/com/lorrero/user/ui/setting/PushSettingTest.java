/*
 * Drives the push-notification settings screens under Robolectric against a local stub server. The
 * list screen is opened through the router, and its labels are checked once the settings request
 * is answered. A row tap leads to a detail screen whose switch sends a change request. Each test
 * signs in first and starts a fresh StubServer, which tearDown stops, so recorded calls and canned
 * answers are set up anew for each test. The second test makes the server refuse the change and
 * checks that the switch returns to off after exactly one request.
 */
package com.lorrero.user.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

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

/** Push settings (route "push_setting") and one setting's detail, opened from its row. */
@RunWith(RobolectricTestRunner.class)
public class PushSettingTest {

    /**
     * Recreated for each test in setUp; its recorded calls are what the assertions inspect.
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

    /**
     * Reads a view's current text by id; the cast fails if the id names a view that is not a
     * TextView.
     */
    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void settingsShowTheServersValuesAndARowChangesOne() throws Exception {
        PushSettingActivity list = UserScreens.openRoute(new LorreroRouter().build("push_setting"));
        assertNotNull(UserScreens.call(server, "api.app.example", "/pushNotification/setting"));
        // The labels fill in only after the settings response arrives, so the first check polls
        // for up to 5 s; the later checks read directly once this one has passed.
        assertTrue(UserScreens.waitUntil(() -> "关闭".equals(text(list, R.id.textview_like_push)), 5000));
        assertEquals("所有人", text(list, R.id.textview_fans_push));
        assertEquals("我关注的人", text(list, R.id.textview_mention_push));

        // Tapping the row's container, not its label, is what starts the detail screen.
        UserScreens.click(list.findViewById(R.id.framelayout_like_push));
        Intent next = UserScreens.started();
        assertNotNull(next);
        PushSettingDetailActivity detail = UserScreens.open(next);
        SwitchCompat enabled = detail.findViewById(R.id.switchCompat);
        assertFalse("likes are off", enabled.isChecked());

        // Setting the switch from code is enough to send the change; the query must carry the
        // setting key and 1 for on.
        enabled.setChecked(true);
        RecordedCall set = UserScreens.call(server, "api.app.example", "/pushNotification/set");
        assertNotNull(set);
        assertEquals("likes", set.query("key"));
        assertEquals("1", set.query("value"));
    }

    @Test
    public void aChangeTheServerRefusesPutsTheSwitchBack() throws Exception {
        // Registered before the screen opens, so the very first set request gets the error answer.
        server.answerError("api.app.example", "/pushNotification/set", 1001, "服务繁忙");
        // Opened with the setting's key and its current value 0, the same pair a row tap would
        // supply.
        PushSettingDetailActivity detail = UserScreens.openRoute(new LorreroRouter().build("push_setting_detail")
                .with("push_setting_detail_type", "likes").with("push_setting_detail_value", 0));
        SwitchCompat enabled = detail.findViewById(R.id.switchCompat);

        enabled.setChecked(true);
        assertNotNull(UserScreens.call(server, "api.app.example", "/pushNotification/set"));
        assertTrue("likes stay off", UserScreens.waitUntil(() -> !enabled.isChecked(), 5000));
        // Exactly one request shows that putting the switch back did not send a second change to
        // the server.
        assertEquals(1, server.calls("api.app.example", "/pushNotification/set").size());
    }
}
