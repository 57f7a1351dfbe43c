/*
 * Tests how the store's services page follows the picked city. The tests share StoreJobsTest's
 * static server and its list of hosted screens, and its helpers host pages and post a city. A test
 * opens the services tab and waits for the city list and the permission request. It then posts a
 * city the way the city screen does, and checks which shop requests follow. A third test opens the
 * city screen by route and watches the same channel for the city it sends.
 */
package com.lorrero.store;

import static com.lorrero.store.StoreJobsTest.*;
import static com.lorrero.user.UserScreens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.lorrero.base.liveData.LiveDataBus;
import com.lorrero.base.module.rest.services.LorreroRouter;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.event.CityEvent;

/**
 * The store's service-city jobs. The supported cities are sorted by their pinyin, which the main
 * module's MainRPCImpl gives (RpcService.getMainRPC()), so these need it registered.
 */
@RunWith(RobolectricTestRunner.class)
public class StoreCityJobsTest {
    private static final String API = "api.app.example";

    @BeforeClass
    public static void startServer() throws Exception {
        // Sets the static server field that the statically imported call(server, ...) reads in
        // this class, so every test here talks to one server instance.
        StoreJobsTest.startServer();
    }

    @AfterClass
    public static void stopServer() throws Exception {
        StoreJobsTest.stopServer();
    }

    @Before
    public void fresh() {
        // fresh and closeHosts keep no instance state, so a throwaway StoreJobsTest instance runs
        // the same reset as StoreJobsTest's own tests.
        new StoreJobsTest().fresh();
    }

    @After
    public void closeHosts() {
        new StoreJobsTest().closeHosts();
    }

    @Test
    public void mallServicesShowThePickedCitysCategoriesAndShops() {
        FragmentActivity host = mall();
        ((ViewPager) host.findViewById(R.id.disablescrollviewpager_home_pro_and_ser)).setCurrentItem(2);
        assertNotNull(call(server, API, "/shop/getCity"));
        // the city list's reply starts locating, which asks for the location permission
        assertTrue(waitUntil(() -> "android.content.pm.action.REQUEST_PERMISSIONS".equals(shadowOf(host).peekNextStartedActivity().getAction()), 5000));
        // Stands in for the city screen by posting the event on the channel that screen posts to.
        pickCity("310100", "上海");
        assertEquals("310100", call(server, API, "/shop/getCollectionItemsByCity").query("cityCode"));
        assertTrue(waitUntil(() -> findText(host.getWindow().getDecorView(), "改装店") != null, 5000));
        // the Mall's nearby tab now names the city
        assertNotNull(findText(host.getWindow().getDecorView(), "上海"));
        // The shops request follows from the category list reply; it is expected with collectId
        // "21".
        assertEquals("21", call(server, API, "/shop/getShopsByCollectId").query("collectId"));
    }

    @Test
    public void anUnsupportedCityShowsNoServices() {
        FragmentActivity host = mall();
        ((ViewPager) host.findViewById(R.id.disablescrollviewpager_home_pro_and_ser)).setCurrentItem(2);
        assertNotNull(call(server, API, "/shop/getCity"));
        // Until an activity has started, peekNextStartedActivity returns null and the lambda
        // throws; waitUntil swallows that and keeps polling.
        assertTrue(waitUntil(() -> "android.content.pm.action.REQUEST_PERMISSIONS".equals(shadowOf(host).peekNextStartedActivity().getAction()), 5000));
        pickCity("440100", "广州");
        // Leaves time for a request that must not come; because fresh clears recorded calls, the
        // empty check below covers only this test.
        settle(300);
        assertEquals(View.VISIBLE, host.findViewById(R.id.linearlayout_no_near_service_container).getVisibility());
        assertTrue(server.calls(API, "/shop/getCollectionItemsByCity").isEmpty());
    }

    @Test
    public void selectServicePlaceListsTheCitiesAndSendsThePickedOne() throws Exception {
        Activity select = openRoute(new LorreroRouter().build("select_city")
                .with("current_city_json", "{\"cityCode\":\"310100\",\"city\":\"上海\"}"));
        assertNotNull(call(server, API, "/shop/getCity"));
        assertTrue(waitUntil(() -> findText(select.getWindow().getDecorView(), "北京") != null, 5000));
        assertNotNull(findText(select.getWindow().getDecorView(), "当前城市"));
        java.util.List<CityEvent> picked = new java.util.ArrayList<>();
        // The observer is registered before the click so it hears the event, and it is tied to the
        // select screen's lifecycle.
        LiveDataBus.getInstance().getTypedChannel("select_off_line_shop_city", CityEvent.class)
                .observe((androidx.lifecycle.LifecycleOwner) select, picked::add);
        click(rowOf(findText(select.getWindow().getDecorView(), "北京")));
        settle(100);
        // Reads the last event rather than the first, so the check holds however many values
        // reached the observer before the click.
        assertEquals("110100", picked.get(picked.size() - 1).getCity().getCityCode());
        assertTrue(select.isFinishing());
    }
}
