/*
 * Covers registration from the logged-out drawer through its pages in order: phone, SMS code,
 * password, then nickname. Each page appears only after the one before it succeeds, so every step
 * waits for the next page's view before touching it. The server records the phone check, the
 * nickname check and the final registerWithPhone form, and the test compares each with what was
 * typed. A second test makes the phone check fail and checks that the submit button stays enabled.
 */
package com.lorrero.lorrero.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.lorrero.base.util.StringUtils;
import com.lorrero.lorrero.OldAppTestEnv;
import com.lorrero.lorrero.R;
import com.lorrero.lorrero.ShadowNativeBlurFilter;
import com.lorrero.lorrero.main.MainActivity;
import com.lorrero.lorrero.model.DataCenter;
import com.lorrero.lorrero.user.register.RegisterActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import stubserver.RecordedCall;
import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowNativeBlurFilter.class)
public class RegisterActivityTest {

    /**
     * Host the stub server records calls under.
     */
    private static final String HOST = "api.app.example";
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // Started, pointed at and logged out before any activity exists, so registration begins
        // from a clean session.
        server = new StubServer().start();
        OldAppTestEnv.reachStandIn(server);
        OldAppTestEnv.loggedOut();
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    /**
     * Phone, code, password, then avatar and nickname. The code is the one the SMS stand-in sends
     * (and prints to the log).
     */
    @Test
    public void registersWithTheVerifiedPhoneThePasswordAndTheNickname() throws Exception {
        MainActivity main = OldAppTestEnv.openMain(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        main.findViewById(R.id.register).performClick();
        Intent intent = OldAppTestEnv.nextStarted(main);
        assertEquals(RegisterActivity.class.getName(), intent.getComponent().getClassName());
        RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class, intent).setup().get();

        ((TextView) activity.findViewById(R.id.user_phone_number)).setText("13900000001");
        activity.findViewById(R.id.submit).performClick();
        // The phone check must reach the server with the typed number before anything else is
        // asserted.
        assertEquals("13900000001", server.awaitCall(HOST, "/user/checkIfPhoneIsExist", 5000).query("phone"));
        // The code page replaces the phone page only after the check; it shows the zone and the
        // number joined by a space.
        OldAppTestEnv.waitFor(() -> activity.findViewById(R.id.phone_number) != null);
        assertEquals("+86 13900000001", ((TextView) activity.findViewById(R.id.phone_number)).getText().toString());
        // Reads back the code sent for this zone and number and types each digit as a key-down
        // event, mapping '0' to '9' onto KEYCODE_0 to KEYCODE_9.
        for (char c : cn.smssdk.SMSSDK.sentCode("+86", "13900000001").toCharArray()) {
            activity.findViewById(R.id.code).dispatchKeyEvent(
                    new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_0 + (c - '0')));
        }
        // The password page is built only once the code is accepted, so its field is looked up
        // after waiting.
        OldAppTestEnv.waitFor(() -> activity.findViewById(R.id.register_password) != null);
        ((TextView) activity.findViewById(R.id.register_password)).setText("secret1");
        activity.findViewById(R.id.register_submit_pwd).performClick();
        // Runs the main-thread work queued by the password step so the nickname page exists before
        // its field is filled.
        shadowOf(Looper.getMainLooper()).idle();
        ((TextView) activity.findViewById(R.id.register_nickname)).setText("新车友");
        activity.findViewById(R.id.register_submit).performClick();

        // The nickname is checked on the server before registerWithPhone is posted, so that call
        // is awaited second.
        assertEquals("新车友", server.awaitCall(HOST, "/user/checkIfNicknameIsExist", 5000).query("nickname"));
        RecordedCall register = OldAppTestEnv.awaitCall(server, HOST, "/user/registerWithPhone");
        assertEquals("新车友", register.form("nickname"));
        assertEquals("13900000001", register.form("phone"));
        assertEquals("+86", register.form("zone"));
        // The password reaches the server as the same MD5 digest the login test expects.
        assertEquals(StringUtils.getMD5("secret1"), register.form("md5Pwd"));
        OldAppTestEnv.waitFor(activity::isFinishing);
        assertTrue(DataCenter.getInstance().isLogin());
    }

    /** A failed phone check leaves the submit button usable, so the user can send the number again. */
    @Test
    public void aFailedPhoneCheckLetsTheNumberBeSentAgain() throws Exception {
        // Makes the phone check answer HTTP 500 with this message, set up before the activity can
        // send it.
        server.answerError(HOST, "/user/checkIfPhoneIsExist", 500, "服务器错误");
        // Built directly, without the drawer, because only the first page is under test.
        RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();

        ((TextView) activity.findViewById(R.id.user_phone_number)).setText("13900000002");
        activity.findViewById(R.id.submit).performClick();
        server.awaitCall(HOST, "/user/checkIfPhoneIsExist", 5000);
        OldAppTestEnv.waitFor(() -> "服务器错误".equals(ShadowToast.getTextOfLatestToast()));
        // After the error toast, submit must still be enabled; otherwise the user could not send
        // the number again.
        assertTrue(activity.findViewById(R.id.submit).isEnabled());
    }
}
