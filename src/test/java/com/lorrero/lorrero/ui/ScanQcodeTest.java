/*
 * Robolectric tests of the QR-scanner route, driven by calling onScanQRCodeSuccess directly with a
 * code's text, with no camera involved. A plain code must reach the editor-login endpoint as its
 * token, and the screen must then close. If the server answers with an error code, the screen
 * shows the server's message in a toast and stays open. An https link to a shop or to a site tag
 * starts another screen and makes no login call.
 */
package com.lorrero.lorrero.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.lorrero.base.module.rest.services.LorreroRouter;
import com.lorrero.user.UserScreens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import stubserver.RecordedCall;
import stubserver.StubServer;

/** The QR scanner ("scan_qcode"): a scanned code logs the web editor in; a shop link opens the shop. */
@RunWith(RobolectricTestRunner.class)
public class ScanQcodeTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        UserScreens.signIn();
        server = new StubServer().start();
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    @Test
    public void aScannedCodeLogsTheEditorInAndCloses() throws Exception {
        ScanQcodeActivity screen = UserScreens.openRoute(new LorreroRouter().build("scan_qcode"));
        screen.onScanQRCodeSuccess("editor-token-42");
        RecordedCall call = UserScreens.call(server, "api.app.example", "/editor/login");
        assertNotNull(call);
        assertEquals("editor-token-42", call.query("token"));
        // Polled for up to 5000 ms, as the screen is expected to close only once the login reply
        // has been handled.
        assertTrue(UserScreens.waitUntil(screen::isFinishing, 5000));
    }

    @Test
    public void aRefusedCodeShowsTheServersMessageAndStays() throws Exception {
        // Makes the stub answer the login path with error code 1001 and this message, and must be
        // set before the screen opens.
        server.answerError("api.app.example", "/editor/login", 1001, "二维码已过期");
        ScanQcodeActivity screen = UserScreens.openRoute(new LorreroRouter().build("scan_qcode"));
        screen.onScanQRCodeSuccess("old-token");
        assertTrue(UserScreens.waitUntil(() -> toasted("二维码已过期"), 5000));
        // Checked after the toast has appeared, so a close following the error would already have
        // begun.
        assertFalse(screen.isFinishing());
    }

    @Test
    public void aShopLinkOpensTheShopPage() throws Exception {
        ScanQcodeActivity screen = UserScreens.openRoute(new LorreroRouter().build("scan_qcode"));
        screen.onScanQRCodeSuccess("https://h5.youzan.com/v2/goods/abc");
        Intent started = UserScreens.started();
        assertNotNull(started);
        assertEquals("https://h5.youzan.com/v2/goods/abc", started.getStringExtra("url"));
        assertTrue(server.calls("api.app.example", "/editor/login").isEmpty());
    }

    @Test
    public void aSiteTagLinkOpensThatTag() throws Exception {
        ScanQcodeActivity screen = UserScreens.openRoute(new LorreroRouter().build("scan_qcode"));
        // The tag name is URL-encoded into the path, including a percent sign and an ampersand,
        // and the started screen must receive it decoded under the name extra.
        screen.onScanQRCodeSuccess("https://www.brand.example/tag/" + Uri.encode("改装100%&原厂"));
        Intent started = UserScreens.started();
        assertNotNull(started);
        assertEquals("改装100%&原厂", started.getStringExtra("name"));
    }

    /** Whether a toast said the text (the app's toasts show it in a view of their own). */
    private static boolean toasted(String text) {
        // Robolectric keeps every toast the application showed. A toast without a view of its own
        // is skipped, so a plain-text toast never matches here.
        for (Toast toast : Shadows.shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
            if (toast.getView() != null && UserScreens.texts(toast.getView()).contains(text)) {
                return true;
            }
        }
        return false;
    }
}
