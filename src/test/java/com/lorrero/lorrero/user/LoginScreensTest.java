/*
 * Drives the logged-out login screens under Robolectric against a local StubServer. setUp starts a
 * fresh server, points the app at it and clears the session before any activity is built.
 * openLogin then reaches LoginActivity the way a user does, from the main screen's login entry.
 * Each test acts on views and checks two things: the HTTP calls the server recorded, and the state
 * the app keeps afterwards. Server calls are awaited with a 5000 ms limit, and UI results are
 * polled with OldAppTestEnv.waitFor. The forgotten-password test reads the sent SMS code back from
 * SMSSDK so it can type a wrong code first and then the right one.
 */
package com.lorrero.lorrero.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrero.base.util.StringUtils;
import com.lorrero.lorrero.OldAppTestEnv;
import com.lorrero.lorrero.R;
import com.lorrero.lorrero.ShadowNativeBlurFilter;
import com.lorrero.lorrero.main.MainActivity;
import com.lorrero.lorrero.model.DataCenter;
import com.lorrero.lorrero.user.country.CountryCodeActivity;
import com.lorrero.lorrero.user.forget.PasswordActivity;
import com.lorrero.lorrero.user.login.LoginActivity;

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

/**
 * Login, its country picker and the forgotten-password flow, as the logged-out drawer opens them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowNativeBlurFilter.class)
public class LoginScreensTest {

    /**
     * Host under which the stub server records calls; every awaitCall in this class filters on it
     * together with the path.
     */
    private static final String HOST = "api.app.example";
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // A new server for each test, so calls recorded by one test are not found by another's
        // awaitCall.
        server = new StubServer().start();
        // Order matters: the app is pointed at the server and logged out before openLogin builds
        // MainActivity, so the first screen already sees both.
        OldAppTestEnv.reachStandIn(server);
        OldAppTestEnv.loggedOut();
    }

    @After
    public void tearDown() throws Exception {
        // Runs after every test, passed or failed, so the server started in setUp never outlives
        // its test.
        server.stop();
    }

    /**
     * Builds MainActivity, clicks its login entry and takes the intent it started. It checks that
     * the intent targets LoginActivity, then builds that activity through setup() from the same
     * intent, so the screen gets whatever extras the app put there.
     */
    private static LoginActivity openLogin() {
        MainActivity main = OldAppTestEnv.openMain(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        main.findViewById(R.id.login).performClick();
        Intent intent = OldAppTestEnv.nextStarted(main);
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
    }

    @Test
    public void loginSendsThePhoneAndTheHashedPasswordAndKeepsTheUser() throws Exception {
        LoginActivity activity = openLogin();
        ((TextView) activity.findViewById(R.id.login_phone_number)).setText("13800000000");
        ((TextView) activity.findViewById(R.id.login_password)).setText("secret1");

        // Submitting fires the login request; the test then waits on the server for the recorded
        // call rather than reading the UI at once.
        activity.findViewById(R.id.login_submit).performClick();

        RecordedCall call = server.awaitCall(HOST, "/user/loginByPhone", 5000);
        assertEquals("13800000000", call.form("phone"));
        // No country was picked, so +86 here is the zone the login screen starts with.
        assertEquals("+86", call.form("zone"));
        // The password is compared as the MD5 digest from the same StringUtils helper, so changing
        // how either side hashes fails this line.
        assertEquals(StringUtils.getMD5("secret1"), call.form("md5Pwd"));
        // Waiting for the activity to finish before reading DataCenter keeps the session check
        // from running before the reply has been handled.
        OldAppTestEnv.waitFor(activity::isFinishing);
        assertTrue(DataCenter.getInstance().isLogin());
        // This nickname was never typed; it can only have come from the server's reply, which
        // shows the returned user was stored.
        assertEquals("车友小李", DataCenter.getInstance().getUser().getNickname());
    }

    @Test
    public void theCountryPickerListsTheCountriesAndReturnsTheChosenCode() throws Exception {
        LoginActivity login = openLogin();
        // The country code field opens the picker as its own activity; the test builds it from the
        // exact intent that was started.
        login.findViewById(R.id.phone_country_code).performClick();
        Intent intent = OldAppTestEnv.nextStarted(login);
        assertEquals(CountryCodeActivity.class.getName(), intent.getComponent().getClassName());
        CountryCodeActivity activity = Robolectric.buildActivity(CountryCodeActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Lays the list out so rows exist as child views; before layout getChildAt(0) has nothing
        // to return.
        OldAppTestEnv.layOut(list);

        // The adapter holds the whole country table, 215 entries, and the first row is checked by
        // its name.
        assertEquals(215, list.getAdapter().getItemCount());
        assertEquals("阿尔巴尼亚", ((TextView) list.getChildAt(0).findViewById(R.id.country_name)).getText().toString());
        // Picking a row must finish the picker with RESULT_OK and put that row's dialling code in
        // the extra "code", here +355 for the first row.
        list.getChildAt(0).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("+355", shadowOf(activity).getResultIntent().getStringExtra("code"));
    }

    @Test
    public void thePhoneBindingCountryPickerOpensAndReturnsThePickedCode() throws Exception {
        // Uses the UserScreens helpers instead of OldAppTestEnv: it signs in, then opens the
        // bindPhone route with phone_bind_type 2 through LorreroRouter.
        com.lorrero.user.UserScreens.signIn();
        Activity binding = com.lorrero.user.UserScreens.openRoute(
                new com.lorrero.base.module.rest.services.LorreroRouter().build("bindPhone").with("phone_bind_type", 2));
        com.lorrero.user.UserScreens.click(binding.findViewById(R.id.phone_country_code));
        Intent intent = com.lorrero.user.UserScreens.started();
        Activity picker = com.lorrero.user.UserScreens.open(intent);
        RecyclerView list = picker.findViewById(R.id.recyclerView);
        // Polls for up to 5000 ms until the first row has a real height. The zone is then read
        // from that row instead of being assumed, so the test holds for whichever country comes
        // first.
        assertTrue(com.lorrero.user.UserScreens.waitUntil(() -> list.getChildCount() > 0 && list.getChildAt(0).getHeight() > 0, 5000));
        String zone = ((TextView) list.getChildAt(0).findViewById(R.id.country_view_zone)).getText().toString();
        assertTrue(zone, zone.startsWith("+"));
        list.getChildAt(0).performClick();
        assertTrue(picker.isFinishing());
        // The picker was built on its own, so its result code and intent are passed to the binding
        // screen by hand with receiveResult, as the system would on return.
        shadowOf(binding).receiveResult(intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // The binding screen shows the code without its plus sign: a row reading +355 must leave
        // 355 in the field.
        assertEquals(zone.replace("+", ""), ((TextView) binding.findViewById(R.id.phone_country_code)).getText().toString());
    }

    @Test
    public void theForgottenPasswordPageTakesOnlyTheSmsCodeSentToThePhone() throws Exception {
        LoginActivity login = openLogin();
        // The forgot-password link starts PasswordActivity; the intent is checked and then built
        // the same way as the login screen.
        login.findViewById(R.id.forget_password).performClick();
        Intent intent = OldAppTestEnv.nextStarted(login);
        assertEquals(PasswordActivity.class.getName(), intent.getComponent().getClassName());
        PasswordActivity activity = Robolectric.buildActivity(PasswordActivity.class, intent).setup().get();

        ((TextView) activity.findViewById(R.id.user_phone_number)).setText("13800000000");
        // Submitting first asks the server whether the phone is registered. Zone and phone go as
        // query parameters here, not as form fields as in the login call.
        activity.findViewById(R.id.submit).performClick();

        RecordedCall check = server.awaitCall(HOST, "/user/checkIfPhoneIsExist", 5000);
        assertEquals("+86", check.query("zone"));
        assertEquals("13800000000", check.query("phone"));
        // The number is registered, so a code is sent (the stand-in prints it to the log) and
        // asked for: a wrong one is refused, the one sent leads on to the new password.
        OldAppTestEnv.waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("code") != null
                && activity.findViewById(R.id.code) != null);
        // SMSSDK.sentCode returns the code sent for this zone and number, so the test types it
        // without reading the log.
        String sent = cn.smssdk.SMSSDK.sentCode("+86", "13800000000");
        View code = activity.findViewById(R.id.code);
        // Adds one and wraps at 10000 so the typed code always differs from the sent one and keeps
        // four digits: sent 1234 gives 1235, and sent 9999 gives (10000 % 10000) = 0, typed as
        // 0000.
        type(code, String.format("%04d", (Integer.parseInt(sent) + 1) % 10000));
        // A wrong code must show the error toast and must not move on, so the password fragment is
        // still absent.
        OldAppTestEnv.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("password"));
        // Four delete presses clear the four digits just typed, so the right code starts from an
        // empty field.
        for (int i = 0; i < 4; i++) {
            code.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        }
        type(code, sent);
        OldAppTestEnv.waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("password") != null);
        // Drains the main looper so work the password fragment queued runs inside this test.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Types a string of digits as key-down events, one per character. KEYCODE_0 through KEYCODE_9
     * are consecutive, so '7' maps to KEYCODE_0 + 7, which is KEYCODE_7. Characters other than
     * digits would land on unrelated key codes.
     */
    private static void type(View view, String digits) {
        for (char c : digits.toCharArray()) {
            view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_0 + (c - '0')));
        }
    }
}
