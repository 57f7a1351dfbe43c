/*
 * Robolectric tests of the search route in native (md=nat) and web mode. The first test walks one
 * session: hot tags load, typing leads to a tags-type suggestion request, and the keyboard's
 * search action switches to result tabs with a posts-type request. Emptying the box then shows the
 * searched word in history. The other tests check that a products-only native search starts
 * something other than SearchActivity while web mode stays on it, and that an empty box searches
 * the hint passed as sph.
 */
package com.lorrero.lorrero.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.lorrero.base.module.rest.services.LorreroRouter;
import com.lorrero.lorrero.ui.search.SearchActivity;
import com.lorrero.ucrop.R;
import com.lorrero.user.UserScreens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

/** The app's search ("search" route): hot tags and history, suggestions while typing, result tabs. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class SearchScreensTest {

    private static final String HOST = "api.app.example";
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
    public void nativeSearchGoesFromHotTagsToSuggestionsToResults() throws Exception {
        Activity screen = UserScreens.openRoute(new LorreroRouter().build("search").with("md", "nat"));
        assertEquals(SearchActivity.class, screen.getClass());
        // Hot tags are requested from a second host, asking for classes 1 and 2 together.
        assertEquals("1,2", UserScreens.call(server, "wxapi.app.example", "/v2/apps/GetTagsInfo").query("class"));
        assertTrue(Screens.shows(screen, "露营"));

        EditText box = screen.findViewById(R.id.searchText);
        // Each edit is followed by 700 ms on both the wall and looper clocks, so the typing pause
        // can elapse. The anyMatch below accepts the full word's request whatever was sent for the
        // partial one.
        box.setText("高尔");
        Screens.pass(700);
        box.setText("高尔夫");
        Screens.pass(700);
        assertTrue(Screens.until(() -> server.calls(HOST, "/search").stream()
                .anyMatch(c -> "tags".equals(c.query("types")) && "高尔夫".equals(c.query("keyword")))));
        assertTrue(Screens.shows(screen, "高尔夫改装"));

        // Simulates the keyboard's search key. The result tabs and a posts-type request for the
        // same keyword must follow.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(Screens.shows(screen, "综合"));
        assertTrue(UserScreens.texts(screen).contains("车系"));
        assertTrue(Screens.until(() -> server.calls(HOST, "/search").stream()
                .anyMatch(c -> "posts".equals(c.query("types")) && "高尔夫".equals(c.query("keyword")))));
        assertTrue(Screens.shows(screen, "高尔夫阿杰"));

        // the word is kept: with the box emptied, history lists it
        box.setText("");
        // After the box is emptied, the pause lets the screen switch back from results to the
        // history view.
        Screens.pass(700);
        assertTrue(Screens.shows(screen, "高尔夫"));
    }

    @Test
    public void productOnlySearchInNativeModeLeavesTheGeneralSearch() throws Exception {
        // The assertion passes whether nothing was started or a screen other than SearchActivity
        // was.
        Intent started = UserScreens.go(new LorreroRouter().build("search").with("md", "nat").with("types", "products"), null);
        assertFalse(started != null && SearchActivity.class.getName().equals(started.getComponent().getClassName()));
        // the same types in web mode stay on the general search page
        Intent web = UserScreens.go(new LorreroRouter().build("search").with("md", "web").with("types", "products"), null);
        assertEquals(SearchActivity.class.getName(), web.getComponent().getClassName());
    }

    @Test
    public void anEmptyBoxSearchesTheGivenHint() throws Exception {
        Activity screen = UserScreens.openRoute(new LorreroRouter().build("search").with("md", "nat").with("sph", "思域"));
        EditText box = screen.findViewById(R.id.searchText);
        assertEquals("思域", box.getHint().toString());
        // With nothing typed, the search action must copy the hint into the box and search it; the
        // test waits for a users-type request with that keyword.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("思域", box.getText().toString());
        assertTrue(Screens.until(() -> server.calls(HOST, "/search").stream()
                .anyMatch(c -> "users".equals(c.query("types")) && "思域".equals(c.query("keyword")))));
    }
}
