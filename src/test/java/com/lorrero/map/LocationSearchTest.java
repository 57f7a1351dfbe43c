/*
 * Opens the place-picking screen through the router, with a signed-in user and a device location
 * set by SportEventJobsTest.fixAt. The screen holds two fragments: index 0 is the nearby list,
 * which gets the location's latitude in its arguments, and index 1 is the keyword search. The
 * tests type into the search box and check which fragment is shown. One StubServer serves the
 * whole class. It is started before the first test and stopped after the last. The second test
 * posts a pick on the LiveDataBus before any search, then feeds results straight to the search
 * presenter's view to see that pick marked.
 */
package com.lorrero.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import androidx.fragment.app.Fragment;

import app.event.PoiPickEvent;
import com.lorrero.base.entity.location.FeedPoiModel;
import com.lorrero.base.liveData.LiveDataBus;
import com.lorrero.base.module.rest.services.LorreroRouter;
import com.lorrero.map.ui.ChoseFeedLocationActivity;
import com.lorrero.map.ui.OrientateListFragment;
import com.lorrero.map.ui.PoiLocationVH;
import com.lorrero.map.ui.SearchLocationFragment;
import com.lorrero.sportevent.SportEventJobsTest;
import com.lorrero.user.UserScreens;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

import stubserver.StubServer;

/**
 * Choosing a post's place (route "chose_feed_location") from the device's fix: the nearby page
 * is set to the fix, a keyword switches to the search page and clearing it goes back.
 */
@RunWith(RobolectricTestRunner.class)
public class LocationSearchTest {

    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new StubServer().start();
    }

    @AfterClass
    public static void stopServer() throws Exception {
        server.stop();
    }

    /** Typing, then the second the search box waits for more input. */
    private static void type(EditText box, String text) {
        box.setText(text);
        UserScreens.settle(1050);
        // Robolectric's paused main looper does not move its clock by itself. Idling it 1100 ms
        // runs tasks posted with delays up to that long, just past the search box's wait, and the
        // last settle lets work they started finish.
        ShadowLooper.idleMainLooper(1100, TimeUnit.MILLISECONDS);
        UserScreens.settle(100);
    }

    @Test
    public void aFixListsTheNearbyPlacesAndAKeywordSearchesAroundIt() throws Exception {
        UserScreens.signIn();
        // The nearby fragment's fragment_lat argument is compared with this same latitude below.
        SportEventJobsTest.fixAt(31.2304, 121.4737);

        ChoseFeedLocationActivity screen = UserScreens.openRoute(new LorreroRouter().build("chose_feed_location"));
        Fragment nearby = screen.getFragments().get(0);
        Fragment search = screen.getFragments().get(1);
        // The fragment is added some time after the route opens, so the test polls for up to 5000
        // ms instead of asserting at once.
        assertTrue(UserScreens.waitUntil(() -> nearby.isAdded() && !nearby.isHidden(), 5000));
        // The latitude travels as a double through the arguments Bundle; the 1e-9 tolerance fails
        // on any change beyond that.
        assertEquals(31.2304, nearby.getArguments().getDouble("fragment_lat"), 1e-9);
        assertTrue(nearby instanceof OrientateListFragment);

        EditText box = screen.findViewById(R.id.search_text);
        type(box, "人民广场");
        assertTrue(search instanceof SearchLocationFragment);
        assertTrue(search.isAdded() && !search.isHidden() && nearby.isHidden());
        assertEquals("人民广场", search.getArguments().getString("fragment_keyword"));

        // Setting the empty string brings the nearby fragment back and hides the search one.
        type(box, "");
        assertTrue(!nearby.isHidden() && search.isHidden());
    }

    @Test
    public void aPlacePickedBeforeTheFirstSearchIsMarkedInItsResults() throws Exception {
        UserScreens.signIn();
        SportEventJobsTest.fixAt(31.2304, 121.4737);
        ChoseFeedLocationActivity screen = UserScreens.openRoute(new LorreroRouter().build("chose_feed_location"));
        assertTrue(UserScreens.waitUntil(() -> screen.getFragments().get(0).isAdded(), 5000));
        FeedPoiModel poi = new FeedPoiModel();
        poi.setTitle("人民广场");
        // The pick is posted on the click_search_location channel while only the nearby fragment
        // is known to be added, before the search fragment has run any search.
        LiveDataBus.getInstance().getTypedChannel("click_search_location", PoiPickEvent.class).postValue(new PoiPickEvent(poi));
        // LiveData's postValue delivers on the main thread, so a short settle lets the observer
        // receive the event.
        UserScreens.settle(50);

        type(screen.findViewById(R.id.search_text), "人民广场");
        SearchLocationFragment search = (SearchLocationFragment) screen.getFragments().get(1);
        // the map service's answer (it is not served by the stand-in)
        search.getLocationPresenter().getView().onSearchMapboxLocationSuc(Collections.singletonList(poi));
        assertTrue(((PoiLocationVH.PoiLocationItem) search.getAdapter().getData().get(0)).getChosen());
    }
}
