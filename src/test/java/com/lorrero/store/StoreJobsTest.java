/*
 * Drives the store screens under Robolectric against a StubServer that records every request and
 * can be told to answer with an error. Each test either opens a screen by route through
 * UserScreens.openRoute, or hosts a fragment in a bare FragmentActivity through host(). It then
 * waits for a request, checks its query or form fields, and waits for the reply's text to be
 * drawn. The server is started once per class and shared through a static field with
 * StoreCityJobsTest. fresh signs in anew and clears the server's recorded calls and queued answers
 * before each test. closeHosts tears down every hosted activity afterwards.
 */
package com.lorrero.store;

import static com.lorrero.user.UserScreens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.lorrero.base.entity.store.offline.CityMsg;
import com.lorrero.base.liveData.LiveDataBus;
import com.lorrero.base.module.rest.services.LorreroRouter;
import com.lorrero.base.rpc.RpcService;
import com.lorrero.store.ui.CommodityDetailDialog;
import com.lorrero.store.ui.UserCommodityListFragment;
import com.lorrero.store.ui.home.CagetoryShopListFragment;
import com.lorrero.store.ui.home.HomeProductAndServicePageFragment;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Locale;

import app.event.CityEvent;
import session.UserSession;
import stubserver.RecordedCall;
import stubserver.StubServer;

/** The store's screens against the stand-in server, opened by route or hosted as the app hosts them. */
@RunWith(RobolectricTestRunner.class)
public class StoreJobsTest {
    /**
     * API host the store's REST requests go to; config requests go to the separate wxapi host.
     */
    private static final String API = "api.app.example";
    /**
     * Static so that the class-level start and stop and the statically imported helpers in
     * StoreCityJobsTest all see the same instance.
     */
    static StubServer server;
    /**
     * Filled by host() and drained by closeHosts; each controller here must be destroyed once
     * after its test.
     */
    static final java.util.List<org.robolectric.android.controller.ActivityController<FragmentActivity>> hosts = new java.util.ArrayList<>();

    @BeforeClass
    public static void startServer() throws Exception {
        server = new StubServer().start();
    }

    @AfterClass
    public static void stopServer() throws Exception {
        server.stop();
    }

    @Before
    public void fresh() {
        // Fixes the default locale for every test, so formatted texts do not depend on the machine
        // running them.
        Locale.setDefault(Locale.CHINA);
        // signIn first clears the user and database singletons and the bus channels, then saves
        // user 10001.
        signIn();
        // The server outlives each test, so recorded calls and queued error answers are cleared
        // before each one; otherwise a call or error left by an earlier test could satisfy or
        // break this one.
        server.clearCalls();
        server.clearAnswers();
    }

    /** Hosted pages are closed after each test, so they stop hearing the app's events (LiveDataBus outlives a test). */
    @After
    public void closeHosts() {
        // Walks each hosted activity through pause, stop and destroy in that order, so its
        // fragments stop observing the bus.
        hosts.forEach(h -> h.pause().stop().destroy());
        // Emptied so the next test's closeHosts does not destroy the same controllers again.
        hosts.clear();
    }

    @Test
    public void mallHomeShowsItsTabsTheProductsAndOpensTheServicesPage() {
        FragmentActivity host = mall();
        assertNotNull(findText(host.getWindow().getDecorView(), "精选"));
        assertNotNull(findText(host.getWindow().getDecorView(), "积分商城"));
        // The products tab's first search is expected to carry tag_id "101".
        assertEquals("101", call(server, API, "/youzan/searchProducts").query("tag_id"));
        ((ViewPager) host.findViewById(R.id.disablescrollviewpager_home_pro_and_ser)).setCurrentItem(2);
        assertNotNull(call(server, API, "/shop/getCity"));
    }

    @Test
    public void aMallWhoseSettingFailsOffersRetryAndRetryBuildsTheTabs() {
        // Queues an error answer for the tab setting request, so the page's first load fails.
        server.answerError("wxapi.app.example", "/v2/apps/other/GetOnlineConfig?key=shopping_tab_setting", 1001, "服务繁忙");
        FragmentActivity host = host(new HomeProductAndServicePageFragment(), null);
        assertNotNull(call(server, "wxapi.app.example", "/v2/apps/other/GetOnlineConfig"));
        // getLatestDialog is null until a dialog shows; the lambda then throws and waitUntil keeps
        // polling.
        assertTrue(waitUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.btn_retry).getVisibility() == View.VISIBLE, 5000));
        Dialog dialog = ShadowDialog.getLatestDialog();
        View retry = dialog.findViewById(R.id.btn_retry);
        assertEquals(View.VISIBLE, retry.getVisibility());
        // The failed load must leave the tabs unbuilt.
        assertNull(findText(host.getWindow().getDecorView(), "精选"));
        // Removes the error answer before retrying, so the second request succeeds.
        server.clearAnswers();
        click(retry);
        assertTrue(waitUntil(() -> findText(host.getWindow().getDecorView(), "精选") != null, 5000));
        // Exactly two requests with key shopping_tab_setting are expected: the failed one and the
        // retry.
        assertEquals(2, server.calls("wxapi.app.example", "/v2/apps/other/GetOnlineConfig").stream()
                .filter(c -> "shopping_tab_setting".equals(c.query("key"))).count());
    }

    @Test
    public void categoryShopListShowsTheShopsWithRatingsAndDistance() {
        Bundle args = new Bundle();
        // The argument keys come from the fragment's Kotlin companion object, so they match what
        // the fragment reads.
        args.putString(CagetoryShopListFragment.Companion.getCityCodeKey(), "310100");
        args.putInt(CagetoryShopListFragment.Companion.getCollectIdKey(), 21);
        args.putDouble(CagetoryShopListFragment.Companion.getCurrentLatKey(), 31.23);
        args.putDouble(CagetoryShopListFragment.Companion.getCurrentLngKey(), 121.47);
        FragmentActivity host = host(new CagetoryShopListFragment(), args);
        RecordedCall list = call(server, API, "/shop/getShopsByCollectId");
        assertEquals("310100", list.query("cityCode"));
        // The shop list is expected to ask for pages of 20.
        assertEquals("20", list.query("count"));
        assertTrue(waitUntil(() -> findText(host.getWindow().getDecorView(), "极速改装工坊") != null, 5000));
        assertNotNull(findText(host.getWindow().getDecorView(), "36 条"));
        // a shop without a score says so instead of a count
        assertNotNull(findText(host.getWindow().getDecorView(), "暂无评分"));
        // The distance text depends on the coordinates passed above, so only its prefix is
        // matched.
        assertTrue(texts(host).stream().anyMatch(t -> t.startsWith("距你 ")));
    }

    @Test
    public void commodityDetailShowsTheProductAndItsSheetAsksThePrice() throws Exception {
        // Opens the detail screen by route with product id 4101; both the detail and the view
        // requests carry or follow from that id.
        Activity detail = openRoute(new LorreroRouter().build("productDetail").with("id", 4101));
        assertEquals("4101", call(server, API, "/product/detail").query("id"));
        assertNotNull(call(server, API, "/product/view"));
        assertTrue(waitUntil(() -> findText(detail.getWindow().getDecorView(), "￥6800") != null, 5000));
        assertNotNull(findText(detail.getWindow().getDecorView(), "锻造轮毂 18寸"));
        assertNotNull(findText(detail.getWindow().getDecorView(), "18寸"));
        // no buy link: the button asks the price
        assertNotNull(findText(detail.getWindow().getDecorView(), "询价"));

        // sheet() clicks the detail screen's buy button and returns the purchase sheet's view.
        View sheet = sheet((FragmentActivity) detail);
        View buy = sheet.findViewById(R.id.textview_pro_buy);
        assertEquals("获取报价", ((android.widget.TextView) buy).getText().toString());
        click(buy);
        // Clicking the sheet's button with a bound phone sends the inquiry for product 4101.
        assertEquals("4101", call(server, API, "/productInquiry/inquiry").query("productId"));
    }

    @Test
    public void theSheetWithoutABoundPhoneSendsNoInquiry() throws Exception {
        // An empty phone on the signed-in user must switch the sheet's button to the bind-phone
        // text.
        UserSession.getInstance().getCurrentUser().setPhone("");
        Activity detail = openRoute(new LorreroRouter().build("productDetail").with("id", 4101));
        assertTrue(waitUntil(() -> findText(detail.getWindow().getDecorView(), "￥6800") != null, 5000));
        View buy = sheet((FragmentActivity) detail).findViewById(R.id.textview_pro_buy);
        assertEquals("请先绑定手机号", ((android.widget.TextView) buy).getText().toString());
        click(buy);
        // Gives a request time to arrive before the empty check.
        settle(300);
        assertTrue(server.calls(API, "/productInquiry/inquiry").isEmpty());
    }

    @Test
    public void theSheetsNumberLinkChangesTheSignedInUsersNumber() throws Exception {
        // the signed-in user has a number; the product's owner has none
        Activity detail = openRoute(new LorreroRouter().build("productDetail").with("id", 4101));
        assertTrue(waitUntil(() -> findText(detail.getWindow().getDecorView(), "￥6800") != null, 5000));
        click(sheet((FragmentActivity) detail).findViewById(R.id.textview_change_number));
        // getIntExtra falls back to 0, so a missing extra fails the check as surely as a wrong
        // one.
        assertEquals(1, started().getIntExtra("phone_bind_type", 0));
    }

    @Test
    public void categoryPickerShowsTheCategoriesAndTheBrandGroupsOfTheFirst() throws Exception {
        Activity picker = openRoute(new LorreroRouter().build("yzProductCategory"));
        // The picker reads its categories from the config key youzan_product_categories.
        assertEquals("youzan_product_categories", call(server, "wxapi.app.example", "/v2/apps/other/GetOnlineConfig").query("key"));
        assertTrue(waitUntil(() -> findText(picker.getWindow().getDecorView(), "热门品牌") != null, 5000));
        assertNotNull(findText(picker.getWindow().getDecorView(), "排气"));
        // Clicking a category is expected to replace the brand groups with that category's groups.
        click(findText(picker.getWindow().getDecorView(), "排气"));
        assertTrue(waitUntil(() -> findText(picker.getWindow().getDecorView(), "进口品牌") != null, 5000));
    }

    @Test
    public void searchProductSearchesTheTypedWordBySales() throws Exception {
        Activity search = openRoute(new LorreroRouter().build("search_product"));
        ((android.widget.EditText) search.findViewById(R.id.search_product_text)).setText("避震");
        Thread.sleep(550); // the box waits 500 ms, by the wall clock and the looper's
        // Idling the main looper for 600 ms advances Robolectric's clock past the box's 500 ms
        // wait.
        org.robolectric.shadows.ShadowLooper.idleMainLooper(600, java.util.concurrent.TimeUnit.MILLISECONDS);
        RecordedCall call = call(server, API, "/search");
        assertEquals("避震", call.query("keyword"));
        // The search is expected to sort by sales, sale_desc.
        assertEquals("sale_desc", call.query("order"));
        assertTrue(waitUntil(() -> findText(search.getWindow().getDecorView(), "避震器套装") != null, 5000));
    }

    @Test
    public void aSearchedWordShowsInTheHistoryOnceTheBoxIsCleared() throws Exception {
        Activity search = openRoute(new LorreroRouter().build("search_product"));
        android.widget.EditText box = search.findViewById(R.id.search_product_text);
        box.setText("尾翼");
        // Submitting through the keyboard's search action records the word in the history.
        box.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        // Clearing the box is what brings the history fragment back into view.
        click(search.findViewById(R.id.clear_input_text));
        View history = search.findViewById(R.id.product_rec_search_fragment);
        assertTrue(waitUntil(() -> history.isShown() && findText(history, "尾翼") != null, 5000));
    }

    @Test
    public void userCommodityListShowsTheUsersProducts() {
        Bundle args = new Bundle();
        args.putInt("fragment_target_uid", 20002);
        FragmentActivity host = host(new UserCommodityListFragment(), args);
        RecordedCall list = call(server, API, "/product/list");
        assertEquals("20002", list.query("targetUserId"));
        // The first page starts at offset 0.
        assertEquals("0", list.query("start"));
        assertTrue(waitUntil(() -> findText(host.getWindow().getDecorView(), "锻造轮毂 18寸") != null, 5000));
    }

    @Test
    public void shopLoginKeepsTheShopAccountAndLogoutDropsIt() {
        // Calls the store module through its RPC interface, as other modules of the app do.
        RpcService.getStoreRPC().loginYouZan(10001);
        assertEquals("10001", call(server, API, "/youzan/login").query("uid"));
        // The session's shop open id is set only when the login reply arrives, so the test waits
        // for it.
        assertTrue(waitUntil(() -> "yz-open-10001".equals(UserSession.getInstance().getLoginYouZanMsg().getYz_open_id()), 5000));
        RpcService.getStoreRPC().loginOutYouZan(10001);
        // Logging out is checked at once, without waiting, so it must clear the open id
        // synchronously.
        assertEquals("", UserSession.getInstance().getLoginYouZanMsg().getYz_open_id());
    }

    @Test
    public void shopBrowserLoadsTheRoutedPage() throws Exception {
        Activity shop = openRoute(new LorreroRouter().build("you_zan").with("url", "https://shop.example/v2/showcase/homepage"));
        // find searches depth-first from the decor view and returns the first WebView.
        WebView web = find(shop.getWindow().getDecorView(), WebView.class);
        assertNotNull(web);
        // The shadow records the last URL passed to loadUrl, which must be the routed url
        // unchanged.
        assertEquals("https://shop.example/v2/showcase/homepage", shadowOf(web).getLastLoadedUrl());
    }

    /**
     * Hosts the mall page and returns once the tab setting request has gone out and the tab text
     * is drawn, so callers start from built tabs.
     */
    static FragmentActivity mall() {
        FragmentActivity host = host(new HomeProductAndServicePageFragment(), null);
        assertEquals("shopping_tab_setting", call(server, "wxapi.app.example", "/v2/apps/other/GetOnlineConfig").query("key"));
        assertTrue(waitUntil(() -> findText(host.getWindow().getDecorView(), "附近") != null, 5000));
        return host;
    }

    static void pickCity(String code, String name) {
        // Posts on the same typed channel the city screen posts to, so the page reacts as if a
        // user picked the city.
        LiveDataBus.getInstance().getTypedChannel("select_off_line_shop_city", CityEvent.class)
                .postValue(new CityEvent(new CityMsg(code, name, new java.util.ArrayList<>())));
    }

    static FragmentActivity host(Fragment page, Bundle args) {
        // setup drives the bare activity through create, start and resume before the fragment is
        // added.
        org.robolectric.android.controller.ActivityController<FragmentActivity> screen = Robolectric.buildActivity(FragmentActivity.class).setup();
        // Registered so closeHosts tears this activity down after the test.
        hosts.add(screen);
        FragmentActivity host = screen.get();
        // args may be null, which leaves the fragment without arguments.
        page.setArguments(args);
        // commitNow adds the fragment synchronously into the content frame, so its views exist
        // when this returns.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        settle(100);
        return host;
    }

    /** The purchase sheet, opened by the detail screen's buy button (no buy link). */
    private static View sheet(FragmentActivity detail) {
        click(detail.findViewById(R.id.textview_pro_buy));
        settle(200);
        // The sheet is a fragment; the first CommodityDetailDialog among the detail screen's
        // fragments gives its view.
        for (Fragment f : detail.getSupportFragmentManager().getFragments()) {
            if (f instanceof CommodityDetailDialog) {
                return f.requireView();
            }
        }
        // Fails the test outright when the click opened no sheet.
        throw new AssertionError("no purchase sheet");
    }

    /**
     * Depth-first, pre-order: the root itself is returned when it matches, otherwise the first
     * match among the children in child order, or null.
     */
    private static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
