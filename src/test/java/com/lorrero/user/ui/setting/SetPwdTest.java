/*
 * Checks the set-password screen end to end. Two matching entries are submitted, and the reset
 * request to the stub server must carry the password's lowercase MD5 hex together with the phone
 * and zone the test expects from the signed-in user. Afterwards the screen must finish, and the
 * cached user must report that a password now exists.
 */
package com.lorrero.user.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.lorrero.base.util.StringUtils;
import com.lorrero.user.R;
import com.lorrero.user.UserScreens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.user.UserManager;
import stubserver.RecordedCall;
import stubserver.StubServer;

/** Setting a first password, opened as the account-security screen opens it (an explicit intent). */
@RunWith(RobolectricTestRunner.class)
public class SetPwdTest {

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
    public void aFirstPasswordIsSentHashedWithMyPhone() throws Exception {
        // Opened with a bare explicit Intent and no extras, so the phone and zone in the request
        // must come from the signed-in user.
        SetPwdActivity screen = UserScreens.open(new Intent(RuntimeEnvironment.getApplication(), SetPwdActivity.class));

        ((EditText) screen.findViewById(R.id.text_input_new_password)).setText("newpass8");
        ((EditText) screen.findViewById(R.id.text_input_new_password_again)).setText("newpass8");
        UserScreens.click(screen.findViewById(R.id.submit_reset_pwd));

        RecordedCall call = UserScreens.call(server, "api.app.example", "/user/resetPwd");
        assertNotNull(call);
        // The expected hash is computed with the app's own helper and lowercased, so the test pins
        // down the case of the hex and not the digest routine.
        assertEquals(StringUtils.getMD5("newpass8").toLowerCase(), call.form("md5Pwd"));
        assertEquals("13800000000", call.form("phone"));
        assertEquals("86", call.form("zone"));
        // Polled because the screen finishes only after the stubbed response arrives.
        assertTrue(UserScreens.waitUntil(screen::isFinishing, 3000));
        // The cached user is updated in place, so the flag is read back through UserManager.
        assertTrue(UserManager.getInstance().getUser().isHasPwd());
    }
}
