/*
 * Checks the first steps of a launch through SplashActivity: the agreement dialog on a first
 * start, accepting or refusing it, and the move to LoginByWechatActivity when no user is stored.
 * One StubServer serves the whole class. Before every test, AppProcess.freshProcess drops the
 * UserManager and LorreroDBHelper singletons, and ShadowProcess forgets earlier kills, so each
 * test starts like a new process. AppProcess.nextStarted reads the application's started-activity
 * queue and ignores its argument, so the context passed to it only fills the parameter.
 */
package com.lorrero.lorrero.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.os.Process;

import com.lorrero.lorrero.module.splash.SplashActivity;
import com.lorrero.ucrop.R;
import com.lorrero.user.UserScreens;
import com.lorrero.user.ui.login.LoginByWechatActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;

import app.user.UserManager;
import stubserver.StubServer;

/**
 * The start path, job by job: the launcher asks for the user agreement on a first start, goes to
 * the login screen when no user is stored (ui.main.MainTabsTest: the main screen a stored user
 * reaches; LaunchToMainTest: the start of a stored user).
 */
@RunWith(RobolectricTestRunner.class)
public class StartPathTest {

    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new StubServer().start();
    }

    @AfterClass
    public static void stopServer() throws Exception {
        server.stop();
    }

    @Before
    public void newProcess() {
        AppProcess.freshProcess();
        // Without this, the kill recorded when the agreement is refused could still be seen by a
        // later test.
        ShadowProcess.clearKilledProcesses();
    }

    @Test
    public void acceptingTheAgreementStoresItAndTheStartGoesOn() {
        AppProcess.launch();
        Dialog agreement = ShadowDialog.getLatestDialog();
        assertNotNull(agreement);
        assertTrue(agreement.isShowing());
        // The dialog must block the start; any intent here means the app moved on before the user
        // answered.
        assertNull("nothing starts before the answer", AppProcess.nextStarted(agreement.getContext()));

        UserScreens.click(agreement.findViewById(R.id.roundtextview_agree));
        // settle idles the main looper in 50 ms steps for 200 ms, so posted and background work
        // can finish before the checks.
        AppProcess.settle(200);

        assertTrue(UserManager.isUserAgreementOk());
        assertFalse(agreement.isShowing());
        Intent next = AppProcess.nextStarted(agreement.getContext());
        assertNotNull("the start goes on to the login screen", next);
        // No user was saved in this test, so the start ends at the login screen and not the main
        // screen.
        assertEquals(LoginByWechatActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void refusingTheAgreementEndsTheProcess() {
        AppProcess.launch();
        Dialog agreement = ShadowDialog.getLatestDialog();

        // The refuse button's id is used exactly as the layout names it.
        UserScreens.click(agreement.findViewById(R.id.roundtextview_rejust));
        AppProcess.settle(200);

        // Refusing must kill the app's own process, without storing the agreement or starting any
        // screen.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        assertFalse(UserManager.isUserAgreementOk());
        assertNull(AppProcess.nextStarted(agreement.getContext()));
    }

    @Test
    public void withNoStoredUserTheLoginScreenOpens() {
        // Stored beforehand, so this launch must skip the dialog.
        UserManager.setUserAgreementOk();

        ActivityController<SplashActivity> splash = AppProcess.launch();
        AppProcess.settle(200);

        assertNull("the agreement is not asked again", ShadowDialog.getLatestDialog());
        Intent next = AppProcess.nextStarted(splash.get());
        assertNotNull(next);
        assertEquals(LoginByWechatActivity.class.getName(), next.getComponent().getClassName());
    }
}
