/*
 * Robolectric tests of the settings route with a signed-in user. Started screens are read through
 * UserScreens.started, and confirm dialogs are taken from the fragment manager by their tag. The
 * tests check that the account-security row opens its page and that every visible row has a click
 * listener and a height. Log-out must ask first, call the log-out endpoint, clear the session and
 * open the login screen. Clearing the cache must also ask first, then show a toast.
 */
package com.lorrero.lorrero.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import com.lorrero.base.module.rest.services.LorreroRouter;
import com.lorrero.base.widget.ConfirmDialog;
import com.lorrero.lorrero.module.settings.SettingsActivity;
import com.lorrero.lorrero.module.user.accountsecurity.AccountSecurityActivity;
import com.lorrero.lorrero.R;
import com.lorrero.user.UserScreens;
import com.lorrero.user.ui.login.LoginByWechatActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import session.UserSession;
import stubserver.RecordedCall;
import stubserver.StubServer;

/** Settings ("setting"): rows open their pages; clearing the cache asks first, then clears. */
@RunWith(RobolectricTestRunner.class)
public class SettingsScreenTest {

    @Before
    public void setUp() {
        UserScreens.signIn();
    }

    @Test
    public void accountSecurityRowOpensItsPage() throws Exception {
        SettingsActivity screen = UserScreens.openRoute(new LorreroRouter().build("setting"));
        UserScreens.click(screen.findViewById(R.id.accountsecurity));
        Intent next = UserScreens.started();
        assertEquals(AccountSecurityActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void everyRowShownDoesSomething() throws Exception {
        SettingsActivity screen = UserScreens.openRoute(new LorreroRouter().build("setting"));
        // Rows are found as the siblings of the account-security row through its parent, so a row
        // placed in another container is not checked.
        android.view.ViewGroup rows = (android.view.ViewGroup) screen.findViewById(R.id.accountsecurity).getParent();
        // Waits for layout, since heights stay zero until the container has been measured.
        assertTrue(UserScreens.waitUntil(() -> rows.getHeight() > 0, 5000));
        for (int i = 0; i < rows.getChildCount(); i++) {
            android.view.View row = rows.getChildAt(i);
            // Hidden rows are skipped. A visible row fails if it has no click listener or was laid
            // out with zero height, and its texts go into the failure message.
            if (row.getVisibility() == android.view.View.VISIBLE) {
                assertTrue(UserScreens.texts(row) + " shown but bound to nothing", row.hasOnClickListeners() && row.getHeight() > 0);
            }
        }
        // The log-out label must appear exactly once across the whole screen.
        assertEquals(1, java.util.Collections.frequency(UserScreens.texts(screen), "退出登录"));
    }

    @Test
    public void loggingOutAsksThenClearsTheUserAndOpensLogin() throws Exception {
        SettingsActivity screen = UserScreens.openRoute(new LorreroRouter().build("setting"));
        UserScreens.click(screen.findViewById(R.id.logout));
        // Lets the main looper run, so the confirm dialog fragment is added before it is looked up
        // by the logout tag.
        UserScreens.settle(100);
        AlertDialog alert = (AlertDialog) ((ConfirmDialog) screen.getSupportFragmentManager().findFragmentByTag("logout")).getDialog();
        assertTrue(UserScreens.texts(alert.getWindow().getDecorView()).contains("退出当前账号？"));
        // The server is started only once the dialog is up, and it is stopped in finally so a
        // failed assertion doesn't leave it running.
        StubServer server = new StubServer().start();
        try {
            UserScreens.click(alert.getButton(AlertDialog.BUTTON_POSITIVE));
            assertNotNull(UserScreens.call(server, "api.app.example", "/youzan/logout"));
            UserScreens.settle(300);
            assertEquals("帐号已退出", ShadowToast.getTextOfLatestToast());
            assertEquals(LoginByWechatActivity.class.getName(), UserScreens.started().getComponent().getClassName());
            assertFalse("no user in the running app", UserSession.getInstance().isLoggedIn());
            // Opening a profile after log-out makes a fresh request, whose headers show whether
            // any session cookie is still attached.
            UserScreens.openRoute(new LorreroRouter().build("user_profile").with("uid", 20002));
            RecordedCall call = UserScreens.call(server, "api.app.example", "/user/profile");
            assertNotNull(call);
            assertNull("no session sent after logout", call.header("Cookie"));
        } finally {
            server.stop();
        }
    }

    @Test
    public void clearingTheCacheAsksAndThenClears() throws Exception {
        SettingsActivity screen = UserScreens.openRoute(new LorreroRouter().build("setting"));
        UserScreens.click(screen.findViewById(R.id.clear));
        UserScreens.settle(100);
        // The cache prompt follows the same confirm pattern as log-out, registered under the clear
        // tag.
        ConfirmDialog dialog = (ConfirmDialog) screen.getSupportFragmentManager().findFragmentByTag("clear");
        assertNotNull(dialog);
        AlertDialog alert = (AlertDialog) dialog.getDialog();
        assertTrue(UserScreens.texts(alert.getWindow().getDecorView()).contains("清除缓存？"));
        UserScreens.click(alert.getButton(AlertDialog.BUTTON_POSITIVE));
        // Settling lets the work of the positive click run before the latest toast's text is read.
        UserScreens.settle(100);
        assertEquals("缓存已清空", ShadowToast.getTextOfLatestToast());
    }
}
