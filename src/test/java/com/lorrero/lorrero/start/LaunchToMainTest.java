package com.lorrero.lorrero.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.lorrero.lorrero.R;
import com.lorrero.lorrero.module.splash.SplashActivity;
import com.lorrero.lorrero.ui.main.MainActivityV2;
import com.lorrero.user.UserScreens;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.List;

import app.user.UserManager;
import stubserver.StubServer;

/**
 * A user's first day and the next launch, as the start command runs them: the launcher asks for
 * the agreement, which the user accepts (the SDKs start), the stored user passes the launch screen
 * to the main screen, whose Home page shows the stand-in server's posts and whose Me tab the
 * user's profile; the main screen fetches the launch adverts, which the next launch shows until
 * the user skips them.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the screenshot draws as a device does
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LaunchToMainTest {

    private static final String HOST = "api.app.example";
    private static final String POST = "新换的轮毂，第一次上山，感觉很稳。";
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new StubServer().start();
    }

    @AfterClass
    public static void stopServer() throws Exception {
        server.stop();
    }

    @Test
    public void aFirstDayThenTheNextLaunchShowsTheLaunchAdvert() throws Exception {
        AppProcess.freshProcess();
        UserManager.getInstance().saveLoginUser(AppProcess.signedInUser());
        AppProcess.freshProcess();

        SplashActivity splash = AppProcess.launch().get();
        AppProcess.onTop(splash);
        ShadowDialog.getLatestDialog().findViewById(com.lorrero.ucrop.R.id.roundtextview_agree).performClick();
        MainActivityV2 main = UserScreens.open(AppProcess.awaitStarted(MainActivityV2.class, 5000));

        View page = main.findViewById(R.id.main_page_container);
        assertTrue("Home shows the stand-in's posts", UserScreens.waitUntil(() -> AppProcess.texts(page).contains(POST), 10000));
        List<String> home = AppProcess.texts(main);
        AppProcess.print("Home", home);
        System.out.println("screenshot: " + AppProcess.screenshot(main.getWindow().getDecorView(),
                new File(System.getProperty("buildDir", "target"), "start-main.png")));

        main.findViewById(R.id.main_tab_me).performClick();
        assertTrue("Me shows the profile", UserScreens.waitUntil(() -> AppProcess.texts(page).contains("上海"), 5000));
        AppProcess.print("Me", AppProcess.texts(page));

        // The main screen asked for the launch adverts; the view report follows their saving.
        assertTrue(UserScreens.waitUntil(() -> server.calls(HOST, "/ads/view").stream()
                .anyMatch(call -> "301".equals(call.query("view_ids"))), 5000));

        AppProcess.freshProcess();
        SplashActivity next = AppProcess.launch().get();
        AppProcess.onTop(next);
        TextView skip = next.findViewById(R.id.skip_splash_ad_btn);
        assertTrue("the launch advert counts down", UserScreens.waitUntil(() -> skip.getText().toString().endsWith("秒|跳过"), 5000));
        AppProcess.print("Launch", AppProcess.texts(next));
        assertNull("the advert holds the launch screen", AppProcess.nextStarted(next));

        skip.performClick();
        Intent after = AppProcess.nextStarted(next);
        assertNotNull(after);
        assertEquals(MainActivityV2.class.getName(), after.getComponent().getClassName());
    }
}
