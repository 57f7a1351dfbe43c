/*
 * Robolectric tests of the older account screens, reached the way a user would reach them.
 * settings() opens MainActivity and taps the settings button, manager() goes on to the account
 * manager, and each step builds the next activity from the intent its predecessor started. Each
 * test logs in either WITH_PHONE or WECHAT_ONLY against a StubServer handed to OldAppTestEnv. The
 * tests then check the recorded requests (hashes, phone and zone in form or query fields) and wait
 * for a toast, a step change or the screen finishing. ShadowNativeBlurFilter is installed as a
 * shadow for every test in the class.
 */
package com.lorrero.lorrero.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.lorrero.base.util.StringUtils;
import com.lorrero.lorrero.OldAppTestEnv;
import com.lorrero.lorrero.R;
import com.lorrero.lorrero.ShadowNativeBlurFilter;
import com.lorrero.lorrero.main.MainActivity;
import com.lorrero.lorrero.model.DataCenter;
import com.lorrero.lorrero.settings.SettingsActivity;
import com.lorrero.lorrero.user.binding.BindingActivity;
import com.lorrero.lorrero.user.manager.ManagerActivity;
import com.lorrero.lorrero.user.passwordedit.PasswordEditActivity;
import com.lorrero.lorrero.user.phonebinding.PhoneBindingActivity;
import com.lorrero.lorrero.user.phonedit.PhoneEditActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubserver.RecordedCall;
import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The account screens the settings screen opens: account manager (and from it the password, phone
 * binding and phone change screens) and WeChat binding.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowNativeBlurFilter.class)
public class AccountScreensTest {

    private static final String HOST = "api.app.example";
    /**
     * WITH_PHONE has phone 13800000000 with zone 86 and a wx_open_id, so the manager shows a bound
     * phone and the binding screen shows WeChat linked. WECHAT_ONLY has no phone, so the manager
     * offers to add one.
     */
    private static final String WITH_PHONE = "{\"id\":10001,\"nickname\":\"车友小李\",\"phone\":\"13800000000\",\"zone\":\"86\",\"sid\":\"s1\",\"wx_open_id\":\"wx-1\"}";
    private static final String WECHAT_ONLY = "{\"id\":10003,\"nickname\":\"微信车友\",\"sid\":\"s3\",\"wx_open_id\":\"wx-3\"}";
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = new StubServer().start();
        // The server is handed to OldAppTestEnv before any test logs in or opens a screen.
        OldAppTestEnv.reachStandIn(server);
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    private static SettingsActivity settings() {
        MainActivity main = OldAppTestEnv.openMain(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        main.findViewById(R.id.user_setting).performClick();
        // The settings intent is taken from what main actually started rather than built here, so
        // the test follows the real navigation.
        return Robolectric.buildActivity(SettingsActivity.class, OldAppTestEnv.nextStarted(main)).setup().get();
    }

    private static ManagerActivity manager() {
        SettingsActivity settings = settings();
        settings.findViewById(R.id.account_manager).performClick();
        Intent intent = OldAppTestEnv.nextStarted(settings);
        // Checks the started class before building it, so a wrong target fails with a clear
        // message.
        assertEquals(ManagerActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(ManagerActivity.class, intent).setup().get();
    }

    private static String text(android.app.Activity activity, int id) {
        // Only for ids that are TextViews, since the cast would fail on anything else.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void theManagerShowsTheBoundPhone() {
        OldAppTestEnv.loggedIn(WITH_PHONE);
        ManagerActivity activity = manager();

        assertEquals("你已绑定手机", text(activity, R.id.account_info));
        // The phone shows as "+" plus the zone, a space, then the number: zone 86 and 13800000000
        // give "+86 13800000000".
        assertEquals("+86 13800000000", text(activity, R.id.user_account_phone));
        assertEquals("修改密码", text(activity, R.id.user_account_action));
    }

    @Test
    public void changingThePasswordSendsBothHashes() throws Exception {
        OldAppTestEnv.loggedIn(WITH_PHONE);
        ManagerActivity manager = manager();
        manager.findViewById(R.id.user_account_action).performClick();
        Intent intent = OldAppTestEnv.nextStarted(manager);
        assertEquals(PasswordEditActivity.class.getName(), intent.getComponent().getClassName());
        PasswordEditActivity activity = Robolectric.buildActivity(PasswordEditActivity.class, intent).setup().get();

        ((TextView) activity.findViewById(R.id.password_old)).setText("Old123");
        ((TextView) activity.findViewById(R.id.password_new)).setText("new1234");
        ((TextView) activity.findViewById(R.id.password_confirm)).setText("new1234");
        activity.findViewById(R.id.submit).performClick();

        RecordedCall call = server.awaitCall(HOST, "/user/updatePwd", 5000);
        // Both passwords go as StringUtils.getMD5 hashes in the form body. The new and confirm
        // fields match, so the submit is sent, and the screen finishes after it succeeds.
        assertEquals(StringUtils.getMD5("Old123"), call.form("old_md5_pwd"));
        assertEquals(StringUtils.getMD5("new1234"), call.form("new_md5_pwd"));
        OldAppTestEnv.waitFor(activity::isFinishing);
    }

    @Test
    public void aRefusedPasswordChangeIsTriedOnceMoreWithTheLowerCaseHash() throws Exception {
        OldAppTestEnv.loggedIn(WITH_PHONE);
        // The error makes the first updatePwd fail. The screen then sends a second request whose
        // old_md5_pwd is the lower-case form of the same hash, and the server's message ends up as
        // the latest toast.
        server.answerError(HOST, "/user/updatePwd", 1001, "原密码错误");
        ManagerActivity manager = manager();
        manager.findViewById(R.id.user_account_action).performClick();
        PasswordEditActivity activity = Robolectric.buildActivity(PasswordEditActivity.class,
                OldAppTestEnv.nextStarted(manager)).setup().get();
        ((TextView) activity.findViewById(R.id.password_old)).setText("Old123");
        ((TextView) activity.findViewById(R.id.password_new)).setText("new1234");
        ((TextView) activity.findViewById(R.id.password_confirm)).setText("new1234");

        activity.findViewById(R.id.submit).performClick();

        // Waits for exactly two calls; get(1) is the second attempt, the one with the lower-case
        // hash.
        OldAppTestEnv.waitFor(() -> server.calls(HOST, "/user/updatePwd").size() == 2);
        assertEquals(StringUtils.getMD5("Old123").toLowerCase(),
                server.calls(HOST, "/user/updatePwd").get(1).form("old_md5_pwd"));
        OldAppTestEnv.waitFor(() -> "原密码错误".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aWechatUserBindsAPhoneWithAPassword() throws Exception {
        OldAppTestEnv.loggedIn(WECHAT_ONLY);
        ManagerActivity manager = manager();
        // For WECHAT_ONLY the action button offers to add a phone and leads to
        // PhoneBindingActivity.
        assertEquals("添加手机号", text(manager, R.id.user_account_action));
        manager.findViewById(R.id.user_account_action).performClick();
        Intent intent = OldAppTestEnv.nextStarted(manager);
        assertEquals(PhoneBindingActivity.class.getName(), intent.getComponent().getClassName());
        PhoneBindingActivity activity = Robolectric.buildActivity(PhoneBindingActivity.class, intent).setup().get();

        ((TextView) activity.findViewById(R.id.user_phone_number)).setText("13900000002");
        activity.findViewById(R.id.submit).performClick();
        // The first submit only checks whether the phone already exists; the code field appears
        // after that.
        assertEquals("13900000002", server.awaitCall(HOST, "/user/checkIfPhoneIsExist", 5000).query("phone"));
        // The code the SMS stand-in sent (and printed to the log) leads on to the password.
        OldAppTestEnv.waitFor(() -> activity.findViewById(R.id.code).getVisibility() == View.VISIBLE);
        // Each digit of the code sent to +86 13900000002 is typed as a key event of KEYCODE_0 plus
        // that digit, so '7' becomes KEYCODE_7. This works only for a code made of digits.
        for (char c : cn.smssdk.SMSSDK.sentCode("+86", "13900000002").toCharArray()) {
            activity.findViewById(R.id.code).dispatchKeyEvent(
                    new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_0 + (c - '0')));
        }
        // The password fields appear only once the code has been accepted.
        OldAppTestEnv.waitFor(() -> activity.findViewById(R.id.password_new).getVisibility() == View.VISIBLE);
        ((TextView) activity.findViewById(R.id.password_new)).setText("secret1");
        ((TextView) activity.findViewById(R.id.password_confirm)).setText("secret1");
        activity.findViewById(R.id.submit).performClick();

        RecordedCall bind = server.awaitCall(HOST, "/user/bindPhone", 5000);
        assertEquals("13900000002", bind.form("phone"));
        assertEquals("+86", bind.form("zone"));
        // The bind request carries phone, zone "+86" and the password's MD5 in the form body, and
        // md5_pwd must be absent from the query string.
        assertEquals(StringUtils.getMD5("secret1"), bind.form("md5_pwd"));
        assertNull(bind.query("md5_pwd"));
        OldAppTestEnv.waitFor(activity::isFinishing);
    }

    @Test
    public void changingThePhoneFirstChecksTheCurrentPhoneAndPassword() throws Exception {
        OldAppTestEnv.loggedIn(WITH_PHONE);
        ManagerActivity manager = manager();
        // account_info_extra opens PhoneEditActivity, which shows the current phone already filled
        // in.
        manager.findViewById(R.id.account_info_extra).performClick();
        Intent intent = OldAppTestEnv.nextStarted(manager);
        assertEquals(PhoneEditActivity.class.getName(), intent.getComponent().getClassName());
        PhoneEditActivity activity = Robolectric.buildActivity(PhoneEditActivity.class, intent).setup().get();
        assertEquals("13800000000", text(activity, R.id.user_phone_number));

        ((TextView) activity.findViewById(R.id.user_password)).setText("secret1");
        activity.findViewById(R.id.submit).performClick();

        // The current phone and password are checked with a loginByPhone request whose hash field
        // is md5Pwd. After it succeeds, the step title asks for the new number and the password
        // layout is hidden.
        RecordedCall check = server.awaitCall(HOST, "/user/loginByPhone", 5000);
        assertEquals("13800000000", check.form("phone"));
        assertEquals("+86", check.form("zone"));
        assertEquals(StringUtils.getMD5("secret1"), check.form("md5Pwd"));
        OldAppTestEnv.waitFor(() -> "请输入新手机号码".equals(text(activity, R.id.step_title)));
        assertEquals(View.GONE, activity.findViewById(R.id.user_password_layout).getVisibility());
    }

    @Test
    public void theBindingScreenUnbindsTheWechatAccount() throws Exception {
        OldAppTestEnv.loggedIn(WITH_PHONE);
        SettingsActivity settings = settings();
        settings.findViewById(R.id.account_binding).performClick();
        Intent intent = OldAppTestEnv.nextStarted(settings);
        assertEquals(BindingActivity.class.getName(), intent.getComponent().getClassName());
        BindingActivity activity = Robolectric.buildActivity(BindingActivity.class, intent).setup().get();
        assertEquals("已经关联微信", text(activity, R.id.wechat_binding_info));

        activity.findViewById(R.id.wechat_unbind).performClick();

        // Unbinding sends the user's wx_open_id as openId. The screen then finishes, and the
        // stored user no longer has a wx_open_id.
        assertEquals("wx-1", server.awaitCall(HOST, "/user/cancelWechatBinding", 5000).query("openId"));
        OldAppTestEnv.waitFor(activity::isFinishing);
        assertNull(DataCenter.getInstance().getUser().getWx_open_id());
    }

    @Test
    public void tappingTheImageOfALinkedWechatLeavesNoProgressUp() {
        OldAppTestEnv.loggedIn(WITH_PHONE);
        SettingsActivity settings = settings();
        settings.findViewById(R.id.account_binding).performClick();
        BindingActivity activity = Robolectric.buildActivity(BindingActivity.class, OldAppTestEnv.nextStarted(settings)).setup().get();

        activity.findViewById(R.id.wechat_binding).performClick();
        // Idling the main looper runs the work the tap posted. With no fragment left afterwards,
        // nothing such as a progress dialog shown as a fragment stays on screen.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(0, activity.getSupportFragmentManager().getFragments().size());
    }
}
