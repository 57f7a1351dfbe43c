/*
 * Checks that routing the "login" path from the application context starts LoginByWechatActivity
 * with FLAG_ACTIVITY_NEW_TASK, a flag Android needs to start an activity from a context that is
 * not an activity.
 */
package session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.lorrero.base.module.rest.services.LorreroRouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import app.context.AppContextHolder;

@RunWith(RobolectricTestRunner.class)
public class UserSessionTest {

    @Test
    public void loginPathOpensTheLoginScreen() {
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.init(app);

        new LorreroRouter().build("login").go(app);

        // Robolectric records started intents instead of launching them; this reads the one the
        // router sent.
        Intent started = Shadows.shadowOf(app).getNextStartedActivity();
        assertNotNull(started);
        assertEquals("com.lorrero.user.ui.login.LoginByWechatActivity", started.getComponent().getClassName());
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }
}
