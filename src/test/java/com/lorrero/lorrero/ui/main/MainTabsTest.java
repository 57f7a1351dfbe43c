/*
 * Robolectric tests of MainActivityV2, which openMain builds for each test in a fresh process with
 * the agreement accepted, a signed-in user and a new StubServer. show() taps a tab button,
 * settles, and returns the texts under the page container; find() walks a view tree for the first
 * view of a class. Tests that need a different server answer set it first and then build a second
 * MainActivityV2, because the one from openMain has already made its requests. Other tests post
 * events on LiveDataBus channels and check which activity starts next or whether main finishes.
 */
package com.lorrero.lorrero.ui.main;

import com.lorrero.lorrero.start.AppProcess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProviderClient;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.lorrero.base.event.SessionInvalidEvent;
import com.lorrero.base.liveData.LiveDataBus;
import com.lorrero.base.util.FileUtils;
import com.lorrero.base.widget.banner.AutoRecycleBannerView;
import com.lorrero.lorrero.R;
import com.lorrero.lorrero.application.LorreroProvider;
import com.lorrero.lorrero.widget.discover.DiscoverHeadView;
import com.lorrero.user.UserScreens;
import com.lorrero.user.ui.login.LoginByWechatActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import app.event.UpdateEvent;
import app.user.UserManager;
import stubserver.StubServer;

/**
 * Each tab of the main screen shows its page with the stand-in server's data; an expired session
 * (posted when the server answers 202) sends the user to the login screen and closes the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {

    private static final String WXAPI = "wxapi.app.example";
    private StubServer server;
    private MainActivityV2 main;

    @Before
    public void openMain() throws Exception {
        AppProcess.freshProcess();
        server = new StubServer().start();
        UserManager.setUserAgreementOk();
        UserManager.getInstance().saveLoginUser(AppProcess.signedInUser());
        // setup() takes the activity through create, start and resume, and the settle then lets
        // its first requests and answers run before any test body starts.
        main = Robolectric.buildActivity(MainActivityV2.class).setup().get();
        AppProcess.settle(1500);
    }

    @After
    public void stopServer() throws Exception {
        server.stop();
    }

    /**
     * Returns the page texts as they stand right after the settle, so content that arrives later
     * has to be awaited with waitUntil, as several tests do. print logs the texts under the
     * current tab's name.
     */
    private List<String> show(int tabButton) {
        main.findViewById(tabButton).performClick();
        AppProcess.settle(1500);
        List<String> texts = AppProcess.texts(main.findViewById(R.id.main_page_container));
        AppProcess.print(main.getCurrentTab().name(), texts);
        return texts;
    }

    @Test
    public void homeShowsTheDiscoverFeed() {
        show(R.id.main_tab_home);
        assertTrue(UserScreens.waitUntil(() -> AppProcess.texts(main.findViewById(R.id.main_page_container)).contains("新换的轮毂，第一次上山，感觉很稳。"), 5000));
    }

    @Test
    public void homeShowsTheDiscoverFeedWhenItsBannerFails() {
        // The top banner request is answered with error 1001 before a new main screen is built.
        // The feed text must still show, so a failed banner does not hold the feed back.
        server.answerError("api.app.example", "/ads/getAdsByPositionIdentifier?identifier=home_top_banner_v3.1", 1001, "服务繁忙");
        MainActivityV2 again = Robolectric.buildActivity(MainActivityV2.class).setup().get();
        assertTrue(UserScreens.waitUntil(() -> AppProcess.texts(again.findViewById(R.id.main_page_container))
                .contains("新换的轮毂，第一次上山，感觉很稳。"), 5000));
    }

    @Test
    public void homeShowsTheDiscoverFeedWithASingleTopic() {
        // Topics are answered with a list of exactly one entry, and the feed must still show with
        // it.
        server.answer("api.app.example", "/forumPostTopic/getTopics", 200, "{\"code\":0,\"msg\":\"\",\"data\":{"
                + "\"topics\":[{\"id\":501,\"title\":\"我的第一台车\",\"collectionId\":2,\"status\":\"1\"}]}}");
        MainActivityV2 again = Robolectric.buildActivity(MainActivityV2.class).setup().get();
        assertTrue(UserScreens.waitUntil(() -> AppProcess.texts(again.findViewById(R.id.main_page_container))
                .contains("新换的轮毂，第一次上山，感觉很稳。"), 5000));
    }

    @Test
    public void aRecreatedMainScreenKeepsTheTabTheUserChose() {
        // The intent asks for the Mall tab and the user then taps Me. After recreate, Me must be
        // current, so the user's choice wins over the tab extra that the same intent still
        // carries.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivityV2.class)
                .putExtra(MainActivityV2.ExtraKeyToSelectTab, (Parcelable) MainActivityV2.Tab.Mall);
        ActivityController<MainActivityV2> controller = Robolectric.buildActivity(MainActivityV2.class, intent).setup();
        controller.get().findViewById(R.id.main_tab_me).performClick();
        AppProcess.settle(500);
        controller.recreate();
        AppProcess.settle(500);
        assertEquals(MainActivityV2.Tab.Me, controller.get().getCurrentTab());
    }

    @Test
    public void discoverHeadShowsTheLaunchAdverts() throws Exception {
        show(R.id.main_tab_home);
        // mHeadAdvertVH is read directly from the first DiscoverHeadView found in the page, and
        // its header view is what the test clicks.
        View head = find(main.findViewById(R.id.main_page_container), DiscoverHeadView.class).mHeadAdvertVH.getHeaderView();
        assertTrue("the head advert shows", UserScreens.waitUntil(() -> head.getVisibility() == View.VISIBLE, 5000));
        // Clearing the calls drops the ad requests made while loading, so awaitCall finds the one
        // the click sends. That request carries the advert's id, 301, in click_ids.
        server.clearCalls();
        head.findViewById(com.lorrero.base.R.id.imageview_banner_pic).performClick();
        assertEquals("iOS_Launch's advert", "301", server.awaitCall("api.app.example", "/ads/view", 5000).query("click_ids"));
    }

    @Test
    public void aBannerOfTwoAdvertsShowsTheNextAdvertAsItTurnsToIt() throws Exception {
        // The %d in the template takes each advert's id; here two adverts, 301 and 302, are served
        // for iOS_Launch.
        String advert = "{\"id\":%d,\"image\":\"https://image.app.example/placeholder.png\",\"start_time\":1672531200,\"end_time\":4102444800}";
        server.answer("api.app.example", "/ads/getAdsByPositionIdentifier?identifier=iOS_Launch", 200, "{\"code\":0,\"msg\":\"\",\"data\":"
                + "{\"identifier\":\"iOS_Launch\",\"ads\":[" + String.format(advert, 301) + "," + String.format(advert, 302) + "]}}");
        MainActivityV2 again = Robolectric.buildActivity(MainActivityV2.class).setup().get();
        again.findViewById(R.id.main_tab_home).performClick();
        AppProcess.settle(1500);
        View head = find(again.findViewById(R.id.main_page_container), DiscoverHeadView.class).mHeadAdvertVH.getHeaderView();
        assertTrue("the head advert shows", UserScreens.waitUntil(() -> head.getVisibility() == View.VISIBLE, 5000));
        AutoRecycleBannerView banner = find(head, AutoRecycleBannerView.class);
        // the banner turns to the second advert (its turn is 3 s), and the one after it is laid out beside it
        AppProcess.advance(5000);
        assertEquals(1, banner.getCurrentItem());
        boolean nextLaidOut = false;
        // A child whose left edge is exactly twice the banner's width counts as the page laid out
        // after the shown one. The |= keeps the flag set once any child matches.
        for (int i = 0; i < banner.getChildCount(); i++) {
            nextLaidOut |= banner.getChildAt(i).getLeft() == 2 * banner.getWidth();
        }
        assertTrue("no advert on the page after the shown one", nextLaidOut);
    }

    /**
     * Searches depth-first: it returns the view itself if it matches, otherwise the first match
     * found in the children taken in order, or null when the subtree has none.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void messagesShowTheUnreadCounts() {
        List<String> texts = show(R.id.main_tab_message);
        assertEquals(MainActivityV2.Tab.Message, main.getCurrentTab());
        assertTrue(texts.contains("评论"));
        // The count shows up only after the summary answer arrives, so "5" is awaited rather than
        // read from the texts show returned.
        assertTrue("replies_num of user/notifySummary", UserScreens.waitUntil(() -> AppProcess.texts(main.findViewById(R.id.main_page_container)).contains("5"), 5000));
    }

    @Test
    public void meShowsTheUserAndTheirCounts() {
        List<String> texts = show(R.id.main_tab_me);
        assertEquals(MainActivityV2.Tab.Me, main.getCurrentTab());
        assertTrue(texts.contains("车友小李"));
        assertTrue(texts.contains("我的车库"));
    }

    @Test
    public void anExpiredSessionLeavesForTheLoginScreen() {
        // A SessionInvalidEvent posted on the "session_invalid" channel must make main start
        // LoginByWechatActivity and finish itself.
        LiveDataBus.getInstance().getTypedChannel("session_invalid", SessionInvalidEvent.class)
                .postValue(new SessionInvalidEvent());
        AppProcess.settle(200);

        // getNextStartedActivity returns null when nothing started, so the next line would then
        // throw rather than fail its assertion.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginByWechatActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(main.isFinishing());
    }

    @Test
    public void aBrokenReplyOnHomeIsReportedAndTheAppGoesOn() {
        // The default uncaught handler is swapped for one that only collects throwables. It is
        // restored in finally so later tests get the original back.
        Thread.UncaughtExceptionHandler saved = Thread.getDefaultUncaughtExceptionHandler();
        List<Throwable> crashes = new ArrayList<>();
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> crashes.add(e));
        try {
            // The protocols_versions answer is cut-off JSON. before counts the config calls
            // already made, so only those from the new screen are searched for their key query.
            server.answer(WXAPI, "/v2/apps/other/GetOnlineConfig?key=protocols_versions", 200, "{\"code\":0,\"data\":{");
            int before = server.calls(WXAPI, "/v2/apps/other/GetOnlineConfig").size();
            MainActivityV2 again = Robolectric.buildActivity(MainActivityV2.class).setup().get();
            assertTrue(UserScreens.waitUntil(() -> server.calls(WXAPI, "/v2/apps/other/GetOnlineConfig").stream().skip(before)
                    .anyMatch(call -> "protocols_versions".equals(call.query("key"))), 5000));
            assertTrue(UserScreens.waitUntil(() -> AppProcess.texts(again.findViewById(R.id.main_page_container))
                    .contains("新换的轮毂，第一次上山，感觉很稳。"), 5000));
            AppProcess.settle(500);
            // No throwable reached the handler and the screen is not finishing, so the broken
            // answer neither crashed the app nor closed main.
            assertTrue("the process's crash handler (which ends the app) got " + crashes, crashes.isEmpty());
            assertFalse(again.isFinishing());
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(saved);
        }
    }

    @Test
    public void anUpdatePackageGoesToTheInstallerThroughTheAppsOwnFileProvider() throws Exception {
        // Allows package installs and puts main on top, so the install intent is expected to be
        // started from main.
        shadowOf(main.getPackageManager()).setCanRequestPackageInstalls(true);
        AppProcess.onTop(main);
        Field basePath = FileUtils.class.getDeclaredField("sBasePath");
        basePath.setAccessible(true);
        basePath.set(null, null); // kept by the last test's process: this one's storage is elsewhere
        File apk = FileUtils.getUpdataApkFile();
        // The apk file gets the bytes of "update", which the last check reads back through the
        // content URI.
        Files.write(apk.toPath(), "update".getBytes(StandardCharsets.UTF_8));
        // Posting an UpdateEvent with the file's path on "install_app_package" must start an
        // intent with the APK MIME type and a URI under the app's fileprovider authority.
        LiveDataBus.getInstance().getTypedChannel("install_app_package", UpdateEvent.class)
                .postValue(new UpdateEvent(apk.getAbsolutePath(), false, null));
        AppProcess.settle(200);

        Intent install = AppProcess.nextStarted(main);
        assertEquals("application/vnd.android.package-archive", install.getType());
        Uri uri = install.getData();
        assertEquals("com.lorrero.lorrero.fileprovider", uri.getAuthority());
        // The provider behind that URI must be the app's own LorreroProvider, and reading the URI
        // must return the file's contents unchanged.
        try (ContentProviderClient provider = main.getContentResolver().acquireContentProviderClient(uri)) {
            assertTrue(provider.getLocalContentProvider() instanceof LorreroProvider);
        }
        try (InputStream in = main.getContentResolver().openInputStream(uri)) {
            assertEquals("update", new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    @Test
    public void theSidePageShowsTheUser() {
        ((DrawerLayout) main.findViewById(R.id.main_drawer_layout)).openDrawer(GravityCompat.START, false);
        // The drawer was opened without animation on the line before, so the side container's
        // texts can be read right away.
        List<String> texts = AppProcess.texts(main.findViewById(R.id.main_side_container));
        AppProcess.print("side", texts);
        assertTrue(texts.contains("车友小李"));
    }
}
