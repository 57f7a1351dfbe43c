package com.lorrero.lorrero.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.lorrero.lorrero.R;
import com.lorrero.lorrero.module.splash.SplashActivity;
import com.lorrero.lorrero.ui.firstTab.FeedTabFragment;
import com.lorrero.lorrero.ui.main.MainActivityV2;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;

import app.user.UserManager;
import stubserver.StubServer;

/** A start with a stored user: the launch screen's advert is skipped and the main screen opens on Home. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class LaunchToMainTest {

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
    }

    @Test
    public void aStoredUserStartsIntoTheMainScreenWithItsTabs() {
        UserManager.setUserAgreementOk();
        UserManager.getInstance().saveLoginUser(AppProcess.signedInUser());
        AppProcess.freshProcess();

        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), SplashActivity.class);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        AppProcess.onTop(splash);
        AppProcess.settle(1500);
        splash.findViewById(R.id.skip_splash_ad_btn).performClick();
        AppProcess.settle(500);

        Intent next = AppProcess.nextStarted(splash);
        assertNotNull("the launch screen moves on", next);
        assertEquals(MainActivityV2.class.getName(), next.getComponent().getClassName());

        MainActivityV2 main = Robolectric.buildActivity(MainActivityV2.class, next).setup().get();
        AppProcess.settle(1500);
        assertEquals(MainActivityV2.Tab.Home, main.getCurrentTab());
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("main_tab_Home") instanceof FeedTabFragment);
        assertEquals(View.VISIBLE, main.findViewById(R.id.main_tab_message).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.main_tab_me).getVisibility());
    }
}
