/*
 * Opens car screens through LorreroRouter routes: a series page by id, its "more" article lists
 * and the brand list. The checks cover the requests each screen sends to a per-test StubServer and
 * the texts the answers put on screen. The user is signed in before the server starts. The tests
 * change answers with answer, answerError and clearAnswers to cover a failed detail request with a
 * retry, and a second article page. The articles helper builds that page JSON for any range of
 * article numbers.
 */
package com.lorrero.lorrero.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrero.base.module.rest.services.LorreroRouter;
import com.lorrero.base.widget.swipeRecycler.PullLoadMoreRecyclerView;
import com.lorrero.lorrero.R;
import com.lorrero.lorrero.ui.car.CarSeriesDetailAcvitivy;
import com.lorrero.lorrero.ui.car.CarSeriesRecActivity;
import com.lorrero.user.UserScreens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubserver.RecordedCall;
import stubserver.StubServer;

/** A car series' page ("series"), its "more" lists ("car_series_rec") and the brand list ("carBrandList"). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class CarSeriesScreensTest {

    /**
     * A new server per test, so answers set with answer or answerError apply only to the test that
     * sets them.
     */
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
    public void seriesPageShowsTheSeriesItsTabsAndItsCarFriends() throws Exception {
        Activity screen = UserScreens.openRoute(new LorreroRouter().build("series").with("id", 71));
        assertEquals(CarSeriesDetailAcvitivy.class, screen.getClass());
        RecordedCall detail = UserScreens.call(server, "wxapi.app.example", "/v2/apps/carseries/GetDetail");
        assertNotNull(detail);
        // The route's id 71 must be sent as the seriesId query of the detail request.
        assertEquals("71", detail.query("seriesId"));
        TextView name = screen.findViewById(R.id.textview_car_name);
        assertTrue(Screens.until(() -> "高尔夫".contentEquals(name.getText())));
        assertTrue(UserScreens.texts(screen).contains("动态"));
        assertTrue(UserScreens.texts(screen).contains("改装"));
        // The car-friends list is a separate request to the other host, also keyed by seriesId.
        RecordedCall friends = UserScreens.call(server, "api.app.example", "/garage/carFriends");
        assertEquals("71", friends.query("seriesId"));
        assertTrue(Screens.shows(screen, "车友小王"));
        assertTrue("the series' posts", Screens.shows(screen, "十八寸。"));
    }

    @Test
    public void seriesPageWithoutAnIdClosesAndAsksNothing() throws Exception {
        Activity screen = UserScreens.openRoute(new LorreroRouter().build("series"));
        // Without an id the page must close at once and send no detail request, checked through
        // the empty call list.
        assertTrue(screen.isFinishing());
        assertTrue(server.calls("wxapi.app.example", "/v2/apps/carseries/GetDetail").isEmpty());
    }

    @Test
    public void seriesPageOffersARetryWhenTheDetailFails() throws Exception {
        // Makes the detail request fail with code 1001, so the page must show its retry button and
        // leave the name empty.
        server.answerError("wxapi.app.example", "/v2/apps/carseries/GetDetail", 1001, "服务繁忙");
        Activity screen = UserScreens.openRoute(new LorreroRouter().build("series").with("id", 71));
        assertNotNull(UserScreens.call(server, "wxapi.app.example", "/v2/apps/carseries/GetDetail"));
        assertTrue(UserScreens.waitUntil(() -> screen.findViewById(R.id.btn_retry).isShown(), 5000));
        TextView name = screen.findViewById(R.id.textview_car_name);
        assertEquals("", name.getText().toString());
        // Drops the error answer so that the retry gets the default detail answer and the name can
        // appear.
        server.clearAnswers();
        ((com.lorrero.base.ui.BaseActivity) screen).retry();
        assertTrue(Screens.until(() -> "高尔夫".contentEquals(name.getText())));
    }

    @Test
    public void brandListShowsTheServedBrands() throws Exception {
        Activity screen = UserScreens.openRoute(new LorreroRouter().build("carBrandList"));
        assertNotNull(UserScreens.call(server, "api.app.example", "/car/brands"));
        assertTrue(Screens.shows(screen, "奥迪"));
        assertTrue(Screens.shows(screen, "宝马"));
    }

    @Test
    public void moreArticlesOfASeriesAreListed() throws Exception {
        Activity screen = UserScreens.openRoute(new LorreroRouter().build("car_series_rec")
                .with("series_id", 71).with("rec_type", 3));
        assertEquals(CarSeriesRecActivity.class, screen.getClass());
        RecordedCall call = UserScreens.call(server, "wxapi.app.example", "/v2/apps/carseries/RecList");
        assertNotNull(call);
        // rec_type 3 from the route must be sent as type=3, and series_id as seriesId.
        assertEquals("3", call.query("type"));
        assertEquals("71", call.query("seriesId"));
        assertTrue(Screens.shows(screen, "高尔夫八代长测一万公里"));
    }

    @Test
    public void aSecondPageOfArticlesAnnouncesEveryArticleItAdds() throws Exception {
        // The first page (start=0) has articles 0..19 and the second (start=20) has 20..24, so a
        // full list has 25 items.
        server.answer("wxapi.app.example", "/v2/apps/carseries/RecList?start=0", 200, articles(0, 20));
        server.answer("wxapi.app.example", "/v2/apps/carseries/RecList?start=20", 200, articles(20, 25));
        Activity screen = UserScreens.openRoute(new LorreroRouter().build("car_series_rec")
                .with("series_id", 71).with("rec_type", 3));
        assertTrue(Screens.shows(screen, "长测0"));
        RecyclerView list = ((PullLoadMoreRecyclerView) screen.findViewById(R.id.pullloadmorerecyclerview_car_rec)).getRecyclerView();
        // A one-element array, because the anonymous observer can only capture an effectively
        // final local but must update a count.
        int[] added = {0};
        // Registered only after the first page shows, so only items that the second page adds are
        // counted.
        list.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                added[0] += itemCount;
            }
        });
        // Scrolls far past the end to trigger the list's load-more and the request with start=20.
        list.scrollBy(0, 100000);
        assertTrue(Screens.until(() -> list.getAdapter().getItemCount() == 25));
        // 25 total minus the 20 already shown gives 5. If the adapter announced the page some
        // other way, such as a full data change, onItemRangeInserted would not run and the count
        // would stay 0.
        assertEquals(5, added[0]);
    }

    /** Articles 长测from..长测(to-1) as a page of a series' article list. */
    private static String articles(int from, int to) {
        // The article array sits at data.data.data, beside data.series with the series id 71.
        StringBuilder json = new StringBuilder("{\"code\":0,\"msg\":\"\",\"data\":{\"series\":{\"id\":71},\"data\":{\"data\":[");
        // from is inclusive and to exclusive; articles(20, 25) gives ids 900320 to 900324 titled
        // 长测20 to 长测24.
        for (int i = from; i < to; i++) {
            // Adds a comma before every article except the first, so the array stays valid JSON.
            json.append(i == from ? "" : ",").append("{\"id\":").append(900300 + i)
                    .append(",\"type\":2,\"title\":\"长测").append(i).append("\",\"user\":{\"id\":10002}}");
        }
        // Closes the array and the three objects opened above it.
        return json.append("]}}}").toString();
    }
}
