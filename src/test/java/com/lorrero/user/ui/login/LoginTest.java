/*
 * Covers the login entry. The "login" route resolves to LoginByWechatActivity, whose account
 * button starts nothing until the agreement box is ticked; once it is ticked, the button starts
 * PhoneBindingActivityV2 in kind 3. WeChat sign-in with no WeChat client shows a toast and leaves
 * the user signed out. The kind-3 screen's skip link leads to kind 4, password login, which posts
 * the phone number and the lowercase MD5 of the password, then stores the returned user.
 */
package com.lorrero.user.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import com.lorrero.base.module.rest.services.LorreroRouter;
import com.lorrero.base.util.StringUtils;
import com.lorrero.user.R;
import com.lorrero.user.UserScreens;
import com.lorrero.user.ui.phonebinding.PhoneBindingActivityV2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.user.UserManager;
import stubserver.RecordedCall;
import stubserver.StubServer;

/**
 * The login screen as the start opens it (route "login"), the agreement it asks for, WeChat
 * sign-in (no WeChat client here) and sign-in with phone and password.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // Uses freshProcess rather than the signIn that the other tests use, because login must
        // start with no stored user; the WeChat test's isLoggedIn check relies on this.
        UserScreens.freshProcess();
        server = new StubServer().start();
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    /**
     * Resolves the route to an Intent and checks its target class before opening it, so a route
     * mapped to the wrong screen fails here with a clear message rather than at a later cast.
     */
    private static LoginByWechatActivity openLogin() throws Exception {
        Intent intent = UserScreens.go(new LorreroRouter().build("login"), null);
        assertNotNull("the login route opens a screen", intent);
        assertEquals(LoginByWechatActivity.class.getName(), intent.getComponent().getClassName());
        return UserScreens.open(intent);
    }

    @Test
    public void accountLoginWaitsForTheAgreementThenOpensCodeLogin() throws Exception {
        LoginByWechatActivity login = openLogin();

        UserScreens.click(login.findViewById(R.id.login_by_account_submit));
        // The first tap, with the box still unticked, must start no activity, so started() has no
        // Intent to return.
        assertNull("nothing opens before the agreement is ticked", UserScreens.started());

        ((CheckBox) login.findViewById(R.id.agreement_check_box)).setChecked(true);
        UserScreens.click(login.findViewById(R.id.login_by_account_submit));
        Intent next = UserScreens.started();
        assertNotNull(next);
        assertEquals(PhoneBindingActivityV2.class.getName(), next.getComponent().getClassName());
        // 0 is only the default for a missing extra, so reading 3 shows the button set the kind
        // explicitly.
        assertEquals(3, next.getIntExtra("phone_bind_type", 0));
    }

    @Test
    public void wechatLoginWithoutWechatSaysSo() throws Exception {
        LoginByWechatActivity login = openLogin();
        ((CheckBox) login.findViewById(R.id.agreement_check_box)).setChecked(true);

        UserScreens.click(login.findViewById(R.id.login_by_wechat_contianer));
        // Polls until any toast appears and only then compares its text, so a toast that arrives
        // late does not fail the equality check.
        assertTrue(UserScreens.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null, 3000));

        assertEquals("尚未安装微信", ShadowToast.getTextOfLatestToast());
        // A failed WeChat attempt must not leave a signed-in user behind.
        assertFalse(UserManager.getInstance().isLoggedIn());
    }

    @Test
    public void passwordLoginSendsPhoneAndHashedPasswordAndStoresTheUser() throws Exception {
        // Opens the kind-3 code-login screen directly through the bindPhone route instead of
        // through the login screen's button.
        Intent codeLogin = UserScreens.go(new LorreroRouter().build("bindPhone").with("phone_bind_type", 3), null);
        PhoneBindingActivityV2 codeScreen = UserScreens.open(codeLogin);
        // the code-login screen's link to password login
        UserScreens.click(codeScreen.findViewById(R.id.textview_skip));
        Intent pwdLogin = UserScreens.started();
        // The skip link starts the same activity again, this time with kind 4, and that Intent is
        // then opened as a screen of its own.
        assertEquals(4, pwdLogin.getIntExtra("phone_bind_type", 0));
        PhoneBindingActivityV2 screen = UserScreens.open(pwdLogin);
        assertTrue(UserScreens.texts(screen).contains("密码登录"));

        ((EditText) screen.findViewById(R.id.user_phone_number)).setText("13800000000");
        ((EditText) screen.findViewById(R.id.edittext_input_password)).setText("secret1");
        UserScreens.click(screen.findViewById(R.id.textview_submit));

        RecordedCall call = UserScreens.call(server, "api.app.example", "/user/loginByPhone");
        assertNotNull("the sign-in is sent", call);
        assertEquals("13800000000", call.form("phone"));
        // The password is sent as the lowercase MD5 hex from StringUtils, and both the phone
        // number and the hash travel as form fields rather than query parameters.
        assertEquals(StringUtils.getMD5("secret1").toLowerCase(), call.form("md5Pwd"));
        // isLoggedIn is polled because the user is stored only after the reply is handled; the
        // nickname checked next comes from the StubServer's answer.
        assertTrue(UserScreens.waitUntil(() -> UserManager.getInstance().isLoggedIn(), 3000));
        assertEquals("车友小李", UserManager.getInstance().getUser().getNickname());
    }
}
