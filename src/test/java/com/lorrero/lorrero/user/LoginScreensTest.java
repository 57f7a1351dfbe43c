package com.lorrero.lorrero.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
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

    private static final String HOST = "api.app.example";
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = new StubServer().start();
        OldAppTestEnv.reachStandIn(server);
        OldAppTestEnv.loggedOut();
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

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

        activity.findViewById(R.id.login_submit).performClick();

        RecordedCall call = server.awaitCall(HOST, "/user/loginByPhone", 5000);
        assertEquals("13800000000", call.form("phone"));
        assertEquals("+86", call.form("zone"));
        assertEquals(StringUtils.getMD5("secret1"), call.form("md5Pwd"));
        OldAppTestEnv.waitFor(activity::isFinishing);
        assertTrue(DataCenter.getInstance().isLogin());
        assertEquals("车友小李", DataCenter.getInstance().getUser().getNickname());
    }

    @Test
    public void theCountryPickerListsTheCountriesAndReturnsTheChosenCode() throws Exception {
        LoginActivity login = openLogin();
        login.findViewById(R.id.phone_country_code).performClick();
        Intent intent = OldAppTestEnv.nextStarted(login);
        assertEquals(CountryCodeActivity.class.getName(), intent.getComponent().getClassName());
        CountryCodeActivity activity = Robolectric.buildActivity(CountryCodeActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        OldAppTestEnv.layOut(list);

        assertEquals(215, list.getAdapter().getItemCount());
        assertEquals("阿尔巴尼亚", ((TextView) list.getChildAt(0).findViewById(R.id.country_name)).getText().toString());
        list.getChildAt(0).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("+355", shadowOf(activity).getResultIntent().getStringExtra("code"));
    }

    @Test
    public void theForgottenPasswordPageChecksThePhoneThenAsksForTheSmsCode() throws Exception {
        LoginActivity login = openLogin();
        login.findViewById(R.id.forget_password).performClick();
        Intent intent = OldAppTestEnv.nextStarted(login);
        assertEquals(PasswordActivity.class.getName(), intent.getComponent().getClassName());
        PasswordActivity activity = Robolectric.buildActivity(PasswordActivity.class, intent).setup().get();

        ((TextView) activity.findViewById(R.id.user_phone_number)).setText("13800000000");
        activity.findViewById(R.id.submit).performClick();

        RecordedCall check = server.awaitCall(HOST, "/user/checkIfPhoneIsExist", 5000);
        assertEquals("+86", check.query("zone"));
        assertEquals("13800000000", check.query("phone"));
        // The number is registered, so the SMS code is asked for; the SMS service is a stand-in
        // that sends none and says so.
        OldAppTestEnv.waitFor(() -> ShadowToast.getTextOfLatestToast() != null
                && ShadowToast.getTextOfLatestToast().contains("短信验证码服务不可用"));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
