package com.lorrero.lorrero.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.lorrero.base.event.SessionInvalidEvent;
import com.lorrero.base.liveData.LiveDataBus;
import com.lorrero.lorrero.ui.main.MainActivityV2;
import com.lorrero.user.ui.login.LoginByWechatActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;

/**
 * The main screen answers the app-wide events: an expired session (posted by the main module when
 * the server answers 202) sends the user to the login screen and closes the main screen.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class MainScreenTest {

    @Before
    public void newProcess() {
        AppProcess.freshProcess();
    }

    @Test
    public void anExpiredSessionLeavesForTheLoginScreen() {
        MainActivityV2 main = Robolectric.buildActivity(MainActivityV2.class).setup().get();

        LiveDataBus.getInstance().getTypedChannel("session_invalid", SessionInvalidEvent.class)
                .postValue(new SessionInvalidEvent());
        shadowOf(Looper.getMainLooper()).idle();

        Intent next = shadowOf(main).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(LoginByWechatActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(main.isFinishing());
    }
}
