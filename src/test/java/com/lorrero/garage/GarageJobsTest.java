/*
 * Robolectric tests that open two garage screens by route and check the requests each sends and
 * the texts that appear. open() runs the route against the application, takes the intent it
 * starts, checks the target class and builds that activity. waitFor then polls conditions while
 * running main-looper work, and findText searches the visible view tree. A single server serves
 * the whole class: it starts in @BeforeClass and stops in @AfterClass. The default locale is set
 * to China before each test.
 */
package com.lorrero.garage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorrero.base.module.rest.services.LorreroRouter;
import com.lorrero.garage.ui.garage.GarageDetailActivity;
import com.lorrero.garage.ui.garage.RecGarageTagActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.Locale;

import stubserver.RecordedCall;
import stubserver.StubServer;

/**
 * The garage jobs against the stand-in server, each screen opened by its route as the app opens
 * it: a garage car's detail and the editors' choice.
 */
@RunWith(RobolectricTestRunner.class)
public class GarageJobsTest {

    /**
     * Every request lookup in this class uses this host name.
     */
    private static final String HOST = "api.app.example";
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
    public void chineseLocale() {
        Locale.setDefault(Locale.CHINA);
    }

    @Test
    public void garageDetailShowsTheCarAndItsAlbum() throws Exception {
        Activity activity = open(new LorreroRouter().build("car").with("car_garages_id", 5001), GarageDetailActivity.class);

        // awaitCall waits up to 5000 for the detail request. Its garageId must equal the 5001
        // passed by the route.
        RecordedCall detail = server.awaitCall(HOST, "/garage/getDetail", 5000);
        assertEquals("5001", detail.query("garageId"));
        TextView name = activity.findViewById(R.id.textview_garage_name);
        // The name is filled in only after the response arrives, so the check waits for non-empty
        // text first.
        waitFor(() -> name.getText().length() > 0);
        assertEquals("2020款 2020款 280TSI 豪华型", name.getText().toString());
        // the first tab, the album, asks for the garage's pictures
        waitFor(() -> !server.calls(HOST, "/garageAlbums/list").isEmpty());
        assertEquals("5001", server.calls(HOST, "/garageAlbums/list").get(0).query("garageId"));
    }

    @Test
    public void editorsChoiceShowsTheTagsAndTheCarsOfTheFirst() throws Exception {
        Activity activity = open(new LorreroRouter().build("editorChoiceCars"), RecGarageTagActivity.class);

        server.awaitCall(HOST, "/garage/recommendTags", 5000);
        waitFor(() -> findText(activity.getWindow().getDecorView(), "性能改装") != null);
        assertNotNull(findText(activity.getWindow().getDecorView(), "经典老车"));
        waitFor(() -> !server.calls(HOST, "/garage/recommendList").isEmpty());
        // The car list must be asked for with tagId 31.
        assertEquals("31", server.calls(HOST, "/garage/recommendList").get(0).query("tagId"));
    }

    private static Activity open(LorreroRouter route, Class<? extends Activity> screen) {
        // Running the route records the started intent on the application's shadow instead of
        // opening a screen.
        route.go(RuntimeEnvironment.getApplication());
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The test fails here if the route started nothing or started the wrong class, before any
        // activity is built.
        assertNotNull("the route opens nothing", intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    interface Condition {
        boolean holds();
    }

    private static void waitFor(Condition condition) throws InterruptedException {
        // Polls by wall clock for up to 8000 ms. Each round runs pending main-looper tasks, then
        // checks the condition, then sleeps 50 ms so background work can move on.
        long end = System.currentTimeMillis() + 8000;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            if (condition.holds()) {
                return;
            }
            Thread.sleep(50);
        }
        // One last idle and check after the deadline covers work that finished during the final
        // sleep. The assertion then carries the timeout message.
        ShadowLooper.idleMainLooper();
        assertTrue("condition not met in time", condition.holds());
    }

    private static View findText(View view, String text) {
        // The search does not enter a view that is not VISIBLE, so text in hidden or gone subtrees
        // never matches.
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // contentEquals compares the view's CharSequence as characters, whether or not it is a
        // String.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Children are searched depth-first in order, and the first match is returned.
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
