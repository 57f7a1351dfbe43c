/*
 * Opens the drawer's settings, more and submission screens from the main screen of a logged-in
 * user. Each screen is built from the intent the main screen started. The test then checks what
 * the screen sends to a per-test StubServer or starts next. The USER JSON is stored as the
 * logged-in user before every test, so the drawer entries are available.
 */
package com.lorrero.lorrero.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.widget.TextView;

import com.lorrero.base.ui.web.WebActivity;
import com.lorrero.lorrero.OldAppTestEnv;
import com.lorrero.lorrero.R;
import com.lorrero.lorrero.ShadowNativeBlurFilter;
import com.lorrero.lorrero.main.MainActivity;
import com.lorrero.lorrero.model.DataCenter;
import com.lorrero.lorrero.settings.submission.SubmissionActivity;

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

/**
 * The drawer's settings, more and submission screens.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowNativeBlurFilter.class)
public class SettingsScreensTest {

    private static final String HOST = "api.app.example";
    /**
     * Logged-in user JSON with its session id "s1"; the tests only need a logged-in state, not
     * these particular values.
     */
    private static final String USER = "{\"id\":10001,\"nickname\":\"车友小李\",\"phone\":\"13800000000\",\"zone\":\"86\",\"sid\":\"s1\"}";
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = new StubServer().start();
        OldAppTestEnv.reachStandIn(server);
        OldAppTestEnv.loggedIn(USER);
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    /**
     * Opens a fresh MainActivity on each call. Each test opens its own, so no screen state is
     * shared.
     */
    private static MainActivity main() {
        return OldAppTestEnv.openMain(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
    }

    @Test
    public void settingsLogsOutAfterConfirmation() throws Exception {
        MainActivity main = main();
        main.findViewById(R.id.user_setting).performClick();
        Intent intent = OldAppTestEnv.nextStarted(main);
        assertEquals(SettingsActivity.class.getName(), intent.getComponent().getClassName());
        // Built from the recorded intent, because Robolectric does not launch started activities
        // by itself.
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
        assertEquals("设置", ((TextView) activity.findViewById(R.id.action_bar_title)).getText().toString());

        activity.findViewById(R.id.account_logout).performClick();
        // The logout goes through a confirmation dialog; clicking account_logout alone must not
        // log out.
        OldAppTestEnv.confirm(activity);

        // Checked before the request is awaited, so the local login state must be cleared on
        // confirmation without waiting for the server's reply.
        assertFalse(DataCenter.getInstance().isLogin());
        RecordedCall logout = server.awaitCall(HOST, "/user/logout", 5000);
        // The logout is expected as a GET, and within 5000 of awaitCall's timeout.
        assertEquals("GET", logout.method);
    }

    @Test
    public void moreOpensTheAgreementPage() throws Exception {
        MainActivity main = main();
        main.findViewById(R.id.user_more).performClick();
        Intent intent = OldAppTestEnv.nextStarted(main);
        assertEquals(MoreActivity.class.getName(), intent.getComponent().getClassName());
        MoreActivity activity = Robolectric.buildActivity(MoreActivity.class, intent).setup().get();

        activity.findViewById(R.id.agreement).performClick();

        Intent web = OldAppTestEnv.nextStarted(activity);
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        // The agreement page is identified only by the "url" extra handed to WebActivity.
        assertEquals("https://app.example/agreement.html", web.getStringExtra("url"));
    }

    @Test
    public void submissionSendsTheFormAndCloses() throws Exception {
        MainActivity main = main();
        main.findViewById(R.id.user_submission).performClick();
        Intent intent = OldAppTestEnv.nextStarted(main);
        assertEquals(SubmissionActivity.class.getName(), intent.getComponent().getClassName());
        SubmissionActivity activity = Robolectric.buildActivity(SubmissionActivity.class, intent).setup().get();

        ((TextView) activity.findViewById(R.id.submission_name)).setText("小李");
        ((TextView) activity.findViewById(R.id.submission_contact)).setText("li@example.com");
        ((TextView) activity.findViewById(R.id.submission_text)).setText("https://video.app.example/v/9");
        // Name, contact and text have been typed. Send must post them as the form fields nickname,
        // email and content, checked below.
        activity.findViewById(R.id.submission_send).performClick();

        RecordedCall call = server.awaitCall(HOST, "/video/contribute", 5000);
        assertEquals("小李", call.form("nickname"));
        assertEquals("li@example.com", call.form("email"));
        assertEquals("https://video.app.example/v/9", call.form("content"));
        // The screen closes only after sending. Waiting for isFinishing rather than asserting it
        // allows the close to follow the server's answer.
        OldAppTestEnv.waitFor(activity::isFinishing);
    }
}
