/*
 * Opens car-series screens as a signed-in user, through a LorreroRouter route or by building
 * SeriesActivity directly. It checks the requests that reached the StubServer and the text the
 * screens show. One server serves the whole class. Tests that set their own answers clear them in
 * finally, so later tests get the default ones. Most checks poll with UserScreens.waitUntil for up
 * to 5 s rather than asserting at once.
 */
package com.lorrero.carseries;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrero.base.entity.car.enumType.AddGarageType;
import com.lorrero.base.entity.garage.CarBean;
import com.lorrero.base.module.rest.services.LorreroRouter;
import com.lorrero.carseries.ui.SeriesActivity;
import com.lorrero.carseries.widget.CarSeriesParamDialog;
import com.lorrero.user.UserScreens;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Locale;

import stubserver.StubServer;

/**
 * The car-series jobs against the stand-in server: a series' album, the series of a brand and the
 * model sheet that adds a car.
 */
@RunWith(RobolectricTestRunner.class)
public class CarSeriesJobsTest {

    /**
     * This is the host of the main API; the model parameters and the online config are asked from
     * wxapi.app.example instead.
     */
    private static final String HOST = "api.app.example";
    /**
     * Static, so the one server started in startServer serves every test of the class.
     */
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
    public void signedIn() {
        // The expected labels are Chinese, so the default locale is fixed to China before each
        // screen opens.
        Locale.setDefault(Locale.CHINA);
        UserScreens.signIn();
    }

    @Test
    public void seriesAlbumShowsTheHotPictures() throws Exception {
        Activity album = UserScreens.openRoute(new LorreroRouter().build("car_series_ablum").with("series_id", 71));

        // Waits for an album list request with type=1; the route's series_id 71 must then arrive
        // as its seriesId query.
        assertTrue(sent(server, "/carSeriesAlbum/list", "type", "1"));
        assertEquals("71", UserScreens.call(server, HOST, "/carSeriesAlbum/list").query("seriesId"));
        assertNotNull(UserScreens.findText(decor(album), "热门"));
        assertNotNull(UserScreens.findText(decor(album), "最新"));
        // Expects three children in the first shown RecyclerView, counted again after a layout on
        // every poll.
        assertTrue("no pictures shown", UserScreens.waitUntil(() -> rows(album) == 3, 5000));
    }

    @Test
    public void seriesOfABrandListsThemByMaker() throws Exception {
        Activity series = Robolectric.buildActivity(SeriesActivity.class, new Intent(RuntimeEnvironment.getApplication(), SeriesActivity.class)
                .putExtra("brand_id", 5).putExtra("brand_name", "大众")).setup().get();

        // The brand_id extra, 5, must arrive as the brandId query.
        assertTrue(sent(server, "/car/series", "brandId", "5"));
        assertTrue(UserScreens.waitUntil(() -> rows(series) >= 6, 5000));
        for (String shown : new String[]{"一汽-大众", "高尔夫", "速腾", "上汽大众", "途观"}) {
            assertNotNull(shown + " missing", UserScreens.findText(decor(series), shown));
        }
    }

    @Test
    public void modelSheetShowsTheParamsAndSetsTheNextCar() throws Exception {
        // The add-garage type is set to AddNextCar first, and the button clicked later is expected
        // to send /garage/addNextCar.
        AddGarageType.goAndSetCurrentAddGarageType(AddGarageType.AddNextCar, null);
        // SeriesActivity serves only as the FragmentActivity that hosts the sheet.
        androidx.fragment.app.FragmentActivity host = (androidx.fragment.app.FragmentActivity) Robolectric.buildActivity(SeriesActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SeriesActivity.class)).setup().get();
        CarSeriesParamDialog sheet = new CarSeriesParamDialog();
        CarBean car = new CarBean();
        car.setId(901);
        car.setName("280TSI 豪华型");
        sheet.setCar(car);
        sheet.show(host.getSupportFragmentManager(), "param");

        // The car's id, 901, is sent as the seriesId query of GetParams.
        assertEquals("901", UserScreens.call(server, "wxapi.app.example", "/v2/apps/carseries/GetParams").query("seriesId"));
        View view = sheet.requireView();
        // Waits for the model heading, which contains the name set on the car, before reading any
        // other label.
        assertTrue(UserScreens.waitUntil(() -> UserScreens.findText(view, "2020款 280TSI 豪华型") != null, 5000));
        layout(view);
        assertNotNull(UserScreens.findText(view, "厂商指导价"));
        UserScreens.click(UserScreens.findText(view, "设为心愿座驾"));
        assertEquals("901", UserScreens.call(server, HOST, "/garage/addNextCar").query("carId"));
    }

    @Test
    public void modelSheetWithoutAModelNameStillShowsTheParams() throws Exception {
        // GetParams is answered with an empty paramitems list and one config group holding only
        // the price, and the car here has no name.
        server.answer("wxapi.app.example", "/v2/apps/carseries/GetParams", 200, "{\"code\": 0, \"msg\": \"\", \"data\": {"
                + "\"dreamCar\": false, \"paramitems\": [], \"configitems\": [{\"name\": \"基本参数\", \"items\": ["
                + "{\"id\": 2, \"name\": \"厂商指导价\", \"modelexcessids\": [{\"id\": 901, \"value\": \"15.99万\"}]}]}]}}");
        try {
            androidx.fragment.app.FragmentActivity host = (androidx.fragment.app.FragmentActivity) Robolectric.buildActivity(SeriesActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), SeriesActivity.class)).setup().get();
            CarSeriesParamDialog sheet = new CarSeriesParamDialog();
            CarBean car = new CarBean();
            car.setId(901);
            sheet.setCar(car);
            sheet.show(host.getSupportFragmentManager(), "param");
            // Runs the fragment transaction and the work posted by show(), so requireView() has a
            // view.
            ShadowLooper.idleMainLooper();

            View view = sheet.requireView();
            assertTrue(UserScreens.waitUntil(() -> view.findViewById(R.id.textview_add_garage).getVisibility() == View.VISIBLE, 5000));
            layout(view);
            assertNotNull(UserScreens.findText(view, "厂商指导价"));
        } finally {
            // Removed even when an assertion fails, so the other tests get the default GetParams
            // answer.
            server.clearAnswers();
        }
    }

    @Test
    public void aFailedSeriesLoadOffersRetry() throws Exception {
        server.answerError(HOST, "/car/series", 1001, "服务繁忙");
        try {
            Activity series = Robolectric.buildActivity(SeriesActivity.class, new Intent(RuntimeEnvironment.getApplication(), SeriesActivity.class)
                    .putExtra("brand_id", 6)).setup().get();
            assertTrue(sent(server, "/car/series", "brandId", "6"));
            // The most recent dialog must be showing, with its retry button visible.
            assertTrue(UserScreens.waitUntil(() -> ShadowDialog.getLatestDialog().isShowing()
                    && ShadowDialog.getLatestDialog().findViewById(com.lorrero.base.R.id.btn_retry).getVisibility() == View.VISIBLE, 5000));
        } finally {
            server.clearAnswers();
        }
    }

    @Test
    public void playCarShowsTheRecommendedCars() throws Exception {
        Activity play = UserScreens.openRoute(new LorreroRouter().build("play_car"));
        assertTrue(sent(server, "/car/series", "isHot", "1"));
        View strip = play.findViewById(com.lorrero.lorrero.R.id.recyclerview_rec_car_head);
        // Each poll lays out the window again, so rows added by the answer are measured before
        // they are searched.
        assertTrue("no recommended cars", UserScreens.waitUntil(() -> {
            layout(decor(play));
            return strip.isShown() && UserScreens.findText(strip, "高尔夫") != null && UserScreens.findText(strip, "速腾") != null;
        }, 5000));
    }

    @Test
    public void modificationPageBuildsATabPerGroup() throws Exception {
        Activity series = UserScreens.openRoute(new LorreroRouter().build("series").with("id", 71));
        androidx.viewpager.widget.ViewPager pages = series.findViewById(com.lorrero.lorrero.R.id.viewpager_car_series);
        assertTrue(UserScreens.waitUntil(() -> pages.getAdapter() != null, 5000));
        // The second page is the one that asks for the online config with key modify_car_group.
        pages.setCurrentItem(1);
        assertTrue(UserScreens.waitUntil(() -> server.calls("wxapi.app.example", "/v2/apps/other/GetOnlineConfig").stream()
                .anyMatch(c -> "modify_car_group".equals(c.query("key"))), 5000));
        com.lorrero.base.widget.customTablayout.CustomXTabLayout tabs =
                series.findViewById(com.lorrero.lorrero.R.id.tabLayout_in_car_serie_detail_in_gaizhuang);
        // Expects three tabs, the first and last with custom views, and the last one already laid
        // out with a height.
        assertTrue("tabs not built", UserScreens.waitUntil(() -> tabs.getTabCount() == 3
                && tabs.getTabAt(0).getCustomView() != null && tabs.getTabAt(2).getCustomView() != null
                && tabs.getTabAt(2).getCustomView().getHeight() > 0, 5000));
        assertNotNull(UserScreens.findText(tabs, "外观"));
        assertNotNull(UserScreens.findText(tabs, "动力"));
    }

    /** Whether a request to the path with this parameter came (waiting for it). */
    public static boolean sent(StubServer server, String path, String name, String value) {
        // Polls every call to the main host on this path for one whose query value matches, for up
        // to 5000 ms.
        return UserScreens.waitUntil(() -> server.calls(HOST, path).stream().anyMatch(c -> value.equals(c.query(name))), 5000);
    }

    /**
     * Lays out the window first so the list creates its rows, then counts only the rows attached
     * to the first shown RecyclerView, not the adapter's size. The result is 0 when no list is
     * shown.
     */
    public static int rows(Activity activity) {
        layout(decor(activity));
        RecyclerView list = findList(decor(activity));
        return list == null ? 0 : list.getChildCount();
    }

    /**
     * Measures and lays out at a fixed 1080×1920, then idles the main looper so tasks posted so
     * far run before the caller checks.
     */
    public static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
        ShadowLooper.idleMainLooper();
    }

    /**
     * Searches depth-first over the children in order and returns the first RecyclerView that is
     * shown, or null.
     */
    public static RecyclerView findList(View view) {
        if (view instanceof RecyclerView && view.isShown()) {
            return (RecyclerView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView found = findList(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static View decor(Activity activity) {
        return activity.getWindow().getDecorView();
    }
}
