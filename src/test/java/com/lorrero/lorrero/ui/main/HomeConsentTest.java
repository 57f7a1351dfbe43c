package com.lorrero.lorrero.ui.main;

import static org.junit.Assert.assertTrue;

import com.lorrero.base.widget.slideback.ActivityHelper;
import com.lorrero.lorrero.start.AppProcess;
import com.lorrero.user.UserScreens;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

import app.callback.AgreementDialog;
import app.user.UserManager;
import stubserver.StubServer;

/** A Home start after the privacy policy changed with a force date asks for consent again. */
@RunWith(RobolectricTestRunner.class)
public class HomeConsentTest {

    private StubServer server;

    @After
    public void stopServer() throws Exception {
        server.stop();
    }

    @Test
    public void aForcedNewPrivacyPolicyAsksForConsentAgainOnHome() throws Exception {
        AppProcess.freshProcess();
        // The dialog goes on the top screen, which ActivityHelper learns from the application it
        // was registered with: the first test's, in this JVM; a process registers its own.
        Field registered = ActivityHelper.class.getDeclaredField("application");
        registered.setAccessible(true);
        registered.set(ActivityHelper.get(), null);
        ActivityHelper.get().init(RuntimeEnvironment.getApplication());
        server = new StubServer().start();
        server.answer("wxapi.app.example", "/v2/apps/other/GetOnlineConfig?key=protocols_versions", 200,
                "{\"code\":0,\"msg\":\"\",\"data\":{\"privacy\":{\"date\":\"2030-01-01\",\"last_force_date\":\"2030-01-01\"},"
                        + "\"agreement\":{\"date\":\"2023-01-01\"}}}");
        UserManager.setUserAgreementOk();
        UserManager.getInstance().saveLoginUser(AppProcess.signedInUser());

        Robolectric.buildActivity(MainActivityV2.class).setup();

        assertTrue(UserScreens.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AgreementDialog
                && ShadowDialog.getLatestDialog().isShowing(), 5000));
        assertTrue(AppProcess.texts(ShadowDialog.getLatestDialog())
                .contains("服务条款或隐私协议有更新, 不同意相应内容，我们将无法继续为你提供服务。"));
    }
}
