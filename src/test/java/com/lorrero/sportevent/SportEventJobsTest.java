/*
 * Robolectric tests drive the sport-event screens against a StubServer that starts once per class
 * and has its answers cleared before each test. Each test signs in, opens a screen through a
 * LorreroRouter route, then checks the recorded HTTP calls and what the screen shows. fixAt plants
 * the GPS fix that the nearby screen sends as lat and lng. The wish test watches a LiveDataBus
 * channel through a hand-built lifecycle owner. The editor tests fill the head view's fields
 * directly and then tap post, so any answer a test needs must be set before the screen makes its
 * request.
 */
package com.lorrero.sportevent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrero.base.liveData.LiveDataBus;
import com.lorrero.base.module.rest.services.LorreroRouter;
import com.lorrero.base.ui.adapter.CommonRVAdapterV2;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lorrero.base.entity.location.FeedPoiModel;
import com.lorrero.base.entity.sportEvent.SportEventBean;
import com.lorrero.sportevent.ui.PostSportEventActivity;
import com.lorrero.sportevent.ui.PostSportEventFragment;
import com.lorrero.sportevent.ui.SportEventCategoryActivity;
import com.lorrero.sportevent.widgets.EditSportEventHeadView;
import com.lorrero.sportevent.ui.WishListActivity;
import com.lorrero.user.UserScreens;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import app.event.PoiEvent;
import app.event.SportWishEvent;
import session.UserSession;
import stubserver.RecordedCall;
import stubserver.StubServer;

/**
 * Sport events against the stand-in server: the nearby events (route "nearby"), the wish list
 * ("sportevent_wish_list"), wishing to join (the module's RPC, as the feed detail calls it) and
 * the category intro; posting an event (route "post_sport_event_page") and its rules.
 */
@RunWith(RobolectricTestRunner.class)
public class SportEventJobsTest {

    /**
     * Host under which the app's API calls are recorded; the cover upload and the final post go to
     * other hosts.
     */
    private static final String HOST = "api.app.example";
    /**
     * Static, so one server serves every test in the class; startServer must run before any test
     * records or answers calls.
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
        // Locale.setDefault is JVM-wide, so this locale also stays in effect after this class has
        // finished.
        Locale.setDefault(Locale.CHINA);
        // Drops answers set by earlier tests, so a test wanting a non-default reply must set it
        // after this and before opening the screen.
        server.clearAnswers();
        UserScreens.signIn();
    }

    /** A GPS fix at the given place, as the device would have it. */
    public static void fixAt(double lat, double lng) {
        Application app = RuntimeEnvironment.getApplication();
        // Both location permissions are granted so the app's permission check lets it read the
        // fix.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // The provider must be enabled, or the last known location set below would not be offered
        // for it.
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lng);
        location.setTime(System.currentTimeMillis());
        // The fix is planted as the provider's last known location rather than pushed as an
        // update.
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
    }

    @Test
    public void nearbyEventsAroundTheFixAreListedAndMarkedOnTheMap() throws Exception {
        fixAt(31.2304, 121.4737);
        SportEventCategoryActivity screen = UserScreens.openRoute(new LorreroRouter().build("nearby"));

        RecordedCall call = UserScreens.call(server, HOST, "/sportEvent/nearbySportEvents");
        // The query values must match the fix exactly as strings, so 31.2304 is sent as "31.2304",
        // with no rounding or padding.
        assertEquals("31.2304", call.query("lat"));
        assertEquals("121.4737", call.query("lng"));
        RecyclerView list = screen.findViewById(R.id.recyclerview_near_event);
        CommonRVAdapterV2 adapter = (CommonRVAdapterV2) list.getAdapter();
        // waitUntil polls for up to 5000 ms; the server's default answer holds two events.
        assertTrue(UserScreens.waitUntil(() -> adapter.getDataCount() == 2, 5000));
        UserScreens.settle(100);
        assertNotNull(UserScreens.findText(list, "周末赛道日"));
        // One marker per listed event, and the first event centred has id 7.
        assertEquals(2, screen.getSymbolEventMap().size());
        assertEquals(7, screen.getPreSportEvent().getId());
    }

    @Test
    public void tappingAnEventsMarkerBringsItsCardAndCentresIt() throws Exception {
        fixAt(31.2304, 121.4737);
        SportEventCategoryActivity screen = UserScreens.openRoute(new LorreroRouter().build("nearby"));
        RecyclerView list = screen.findViewById(R.id.recyclerview_near_event);
        // Waits for both markers and for laid-out rows, so the scroll that follows the tap can be
        // observed.
        assertTrue(UserScreens.waitUntil(() -> screen.getSymbolEventMap().size() == 2 && list.getChildCount() > 0, 5000));
        // Finds the marker by scanning the marker-to-event map for event id 8.
        com.mapbox.mapboxsdk.plugins.annotation.Symbol marker = screen.getSymbolEventMap().entrySet().stream()
                .filter(e -> e.getValue().getId() == 8).findFirst().get().getKey();

        assertTrue(com.mapbox.mapboxsdk.plugins.annotation.SymbolManager.click(marker));
        // After the tap, event 8's card must be the first fully visible row at position 1, which
        // means the list scrolled to its second item.
        assertTrue(UserScreens.waitUntil(() -> UserScreens.findText(list, "太湖环湖自驾") != null
                && ((androidx.recyclerview.widget.LinearLayoutManager) list.getLayoutManager()).findFirstCompletelyVisibleItemPosition() == 1, 5000));
        assertEquals(8, screen.getPreSportEvent().getId());
    }

    @Test
    public void aNewListWithoutTheCentredEventLeavesNoMarkerForIt() throws Exception {
        fixAt(31.2304, 121.4737);
        SportEventCategoryActivity screen = UserScreens.openRoute(new LorreroRouter().build("nearby"));
        assertTrue(UserScreens.waitUntil(() -> screen.getSymbolEventMap().size() == 2, 5000));
        // The new answer holds only event 8, so the event 7 that was centred is no longer in the
        // list.
        server.answer(HOST, "/sportEvent/nearbySportEvents", 200, "{\"code\":0,\"msg\":\"\",\"data\":{\"sport_events\":[{\"id\":8,"
                + "\"title\":\"太湖环湖自驾\",\"addressInfo\":{\"latitude\":31.3,\"longitude\":120.6}}]}}");
        // retry reloads the list from the server with the new answer.
        screen.getMNearEventFragment().retry();
        assertTrue(UserScreens.waitUntil(() -> screen.getPreSportEvent().getId() == 8, 5000));
        // Only one marker remains, so the marker of event 7 was removed rather than left on the
        // map.
        assertEquals(1, screen.getSymbolEventMap().size());
    }

    @Test
    public void noNearbyEventShowsTheEmptyViewAndTheIntroOpensTheCategoriesWithoutPicking() throws Exception {
        // Set before opening, so the very first request already gets data with no sport_events
        // key.
        server.answer(HOST, "/sportEvent/nearbySportEvents", 200, "{\"code\":0,\"msg\":\"\",\"data\":{}}");
        fixAt(30.0, 120.0);
        SportEventCategoryActivity screen = UserScreens.openRoute(new LorreroRouter().build("nearby"));
        UserScreens.call(server, HOST, "/sportEvent/nearbySportEvents");
        View intro = screen.findViewById(R.id.linearlayout_event_intro_btn);
        assertTrue(UserScreens.waitUntil(() -> intro.getVisibility() == View.VISIBLE, 5000));
        // Extra settling lets the empty view and the map state finish updating before they are
        // checked.
        UserScreens.settle(500);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.relativelayout_no_event).getVisibility());
        assertTrue(screen.getSymbolEventMap().isEmpty());

        UserScreens.click(intro);
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // the intro only tells the categories: a tap on one picks nothing and leaves it open
        UserScreens.click(dialog.findViewById(R.id.linearlayout_gathering_event));
        assertTrue(dialog.isShowing());
        // Only the close button dismisses the intro dialog.
        UserScreens.click(dialog.findViewById(R.id.imageview_close_dialog));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void wishListShowsTheUsersOfTheEvent() throws Exception {
        Activity screen = UserScreens.openRoute(new LorreroRouter().build("sportevent_wish_list")
                .with("sportevent_id", 7).with("wishlist_title", "想去赛道日的人"));
        assertEquals(WishListActivity.class, screen.getClass());

        RecordedCall call = UserScreens.call(server, HOST, "/sportEvent/wishlist");
        assertEquals("7", call.query("id"));
        // The screen asks for pages of 20 users.
        assertEquals("20", call.query("count"));
        boolean shown = UserScreens.waitUntil(() -> UserScreens.findText(screen.getWindow().getDecorView(), "自驾阿杰") != null, 5000);
        // On failure the message lists every text on screen, to help diagnose it.
        assertTrue(UserScreens.texts(screen).toString(), shown);
        assertNotNull(UserScreens.findText(screen.getWindow().getDecorView(), "想去赛道日的人"));
    }

    @Test
    public void wishListWithoutAnEventClosesAndAsksNothing() throws Exception {
        // No sportevent_id extra is passed, so the screen finishes right away.
        Activity screen = UserScreens.openRoute(new LorreroRouter().build("sportevent_wish_list"));
        assertTrue(screen.isFinishing());
        // Settling first gives any late request time to be recorded; none may be.
        UserScreens.settle(300);
        assertTrue(server.calls(HOST, "/sportEvent/wishlist").isEmpty());
    }

    @Test
    public void wishingToJoinSendsTheWishAndAFailureRollsTheStateBack() throws Exception {
        List<SportWishEvent> states = new ArrayList<>();
        // The array holder lets the lambda owner return a registry that is only built after the
        // owner, because the registry's constructor needs the owner.
        LifecycleRegistry[] lifecycle = new LifecycleRegistry[1];
        LifecycleOwner owner = () -> lifecycle[0];
        lifecycle[0] = new LifecycleRegistry(owner);
        // LiveData delivers only to owners at STARTED or later, so without this the observer would
        // never be called.
        lifecycle[0].setCurrentState(Lifecycle.State.RESUMED);
        LiveDataBus.getInstance().getTypedChannel("wish_join_sportevent", SportWishEvent.class).observe(owner, states::add);

        UserSession.getSportEventRPC().wishJoin(7, true);
        RecordedCall call = UserScreens.call(server, HOST, "/sportEvent/wish");
        assertEquals("7", call.query("id"));
        // The boolean true is sent as "1".
        assertEquals("1", call.query("isWish"));
        assertTrue(UserScreens.waitUntil(() -> !states.isEmpty(), 5000));
        // The last state is checked, since the list may hold more than one value by then.
        assertTrue(states.get(states.size() - 1).isWish());

        states.clear();
        // Every later wish call now gets error code 1001.
        server.answerError(HOST, "/sportEvent/wish", 1001, "服务繁忙");
        UserSession.getSportEventRPC().wishJoin(8, true);
        assertTrue(UserScreens.waitUntil(() -> !states.isEmpty(), 5000));
        assertEquals(8, states.get(0).getSportEventId());
        // The first state seen for event 8 already has isWish false, so no true state reaches
        // observers before the rollback.
        assertFalse(states.get(0).isWish());
    }

    /** The event editor of route "post_sport_event_page", its head and its post button. */
    private static PostSportEventActivity openEditor() throws Exception {
        return UserScreens.openRoute(new LorreroRouter().build("post_sport_event_page"));
    }

    private static EditSportEventHeadView head(Activity screen) {
        // The head view is the first child of the scroll head container; the cast fails if another
        // view comes first.
        return (EditSportEventHeadView) ((ViewGroup) screen.findViewById(R.id.relativelayout_scroll_head)).getChildAt(0);
    }

    /** The text of the last toast (the app's toasts carry their own view). */
    private static String toastText() {
        Toast toast = ShadowToast.getLatestToast();
        // Robolectric gives text for plain toasts; the app's custom-view toasts give null there,
        // so their text is read from the view instead. With no toast at all, this returns null.
        if (toast == null || ShadowToast.getTextOfLatestToast() != null) {
            return ShadowToast.getTextOfLatestToast();
        }
        List<String> texts = toast.getView() == null ? new ArrayList<>() : UserScreens.texts(toast.getView());
        // The first text inside the toast's view is taken as its message.
        return texts.isEmpty() ? null : texts.get(0);
    }

    private static void post(Activity screen) {
        UserScreens.click(UserScreens.findText(screen.getWindow().getDecorView(), "发布"));
        // Settling gives the check's toast or the upload and post time to happen.
        UserScreens.settle(200);
    }

    @Test
    public void postingAnEventUploadsTheCoverThenSendsTheEventWithItsCategoryAndPlace() throws Exception {
        String address = System.getProperty("lorrero.ownHostsAddress");
        // Points uploads at the stub host; both properties are cleared in finally so later tests
        // never see them.
        System.setProperty("lorrero.uploadUrl", "http://" + address);
        System.setProperty("lorrero.fileHost", "https://image.app.example");
        server.answer(address, "/lorrero", 200, "{\"url\":\"/sport_event/cover.png\",\"image-width\":640,\"image-height\":360}");
        try {
            PostSportEventActivity screen = openEditor();
            EditSportEventHeadView head = head(screen);
            UserScreens.click(head.findViewById(R.id.relativelayout_set_type));
            // Picking the gathering item sets the type text, and the post later carries
            // category_id 1.
            UserScreens.click(ShadowDialog.getLatestDialog().findViewById(R.id.linearlayout_gathering_event));
            assertEquals("聚会", ((TextView) head.findViewById(R.id.textview_event_type)).getText().toString());
            FeedPoiModel poi = new FeedPoiModel();
            poi.setTitle("人民广场");
            poi.setAddress("黄浦区人民大道");
            poi.setProvince("上海市");
            poi.setCity("上海市");
            poi.setLat(31.2304);
            poi.setLng(121.4737);
            // Posting on this channel does what the location picker does when a place is chosen.
            LiveDataBus.getInstance().getTypedChannel("chose_post_feed_location", PoiEvent.class).postValue(new PoiEvent(poi));
            UserScreens.settle(50);
            assertEquals("人民广场", ((TextView) head.findViewById(R.id.textview_event_location)).getText().toString());
            // the date pickers' answers
            head.getSportMsg().setStart_time(1767312000L);
            head.getSportMsg().setEnd_time(1767330000L);
            ((EditText) head.findViewById(R.id.edittext_sport_event_title)).setText("周末赛道日集合");
            File cover = new File(RuntimeEnvironment.getApplication().getCacheDir(), "cover.png");
            // Writes a real 8x8 PNG, so the upload has bytes to send.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream(cover));
            head.setCoverFile(cover);
            PostSportEventFragment page = screen.getPostSportEventFragment();
            page.addTextContentItem("周末一起去赛道跑圈，欢迎车友报名参加");
            page.addImageContentItem(Collections.singletonList(cover), false);
            assertTrue(UserScreens.waitUntil(() -> !server.calls(address, "/lorrero").isEmpty(), 5000));
            // the image joins the content once its upload is answered
            assertTrue(UserScreens.waitUntil(() -> page.getAllPostEditMultiContent().size() == 2, 5000));

            post(screen);
            RecordedCall call = UserScreens.call(server, "wxapi.app.example", "/forum_posts");
            assertNotNull(call);
            // The content form field is JSON whose sport_event field is itself a JSON string, so
            // it is parsed twice.
            JsonObject sent = JsonParser.parseString(call.form("content")).getAsJsonObject();
            assertEquals("https://image.app.example/sport_event/cover.png", sent.get("article_thumbnail").getAsString());
            assertEquals("周末赛道日集合", sent.get("title").getAsString());
            JsonObject event = JsonParser.parseString(sent.get("sport_event").getAsString()).getAsJsonObject();
            assertEquals(1, event.get("category_id").getAsInt());
            assertEquals("人民广场", event.get("place_name").getAsString());
            // A successful post closes the editor.
            assertTrue(UserScreens.waitUntil(screen::isFinishing, 5000));
        } finally {
            System.clearProperty("lorrero.uploadUrl");
            System.clearProperty("lorrero.fileHost");
        }
    }

    @Test
    public void anEventIsNotPostedWithoutCoverOrWithAShortTitle() throws Exception {
        PostSportEventActivity screen = openEditor();
        post(screen);
        // With an empty editor, the missing cover is the first check that fails.
        assertEquals("请设置活动封面", toastText());

        EditSportEventHeadView head = head(screen);
        // c.png is never written; here the cover check passes on the File being set.
        head.setCoverFile(new File(RuntimeEnvironment.getApplication().getCacheDir(), "c.png"));
        // Category, place and address are filled in so that their checks pass and the time check
        // is reached.
        head.getSportMsg().setCategoryId(SportEventBean.SportEventType.OTHER_TYPE);
        head.getSportMsg().setLatitude(31.0);
        head.getSportMsg().setLongitude(121.0);
        head.getSportMsg().setProvince("上海市");
        head.getSportMsg().setCity("上海市");
        head.getSportMsg().setAddress("人民广场");
        head.getSportMsg().setStart_time(1767330000L);
        head.getSportMsg().setEnd_time(1767330000L);
        post(screen);
        // Equal start and end times are rejected, so the start must be strictly earlier.
        assertEquals("活动开始时间需早于活动结束时间", toastText());
        head.getSportMsg().setEnd_time(1767340000L);
        ((EditText) head.findViewById(R.id.edittext_sport_event_title)).setText("赛道日");
        post(screen);
        assertEquals(screen.getString(R.string.input_sport_event_title_hint), toastText());
        // No post reached the server, and the editor stays open.
        assertTrue(server.calls("wxapi.app.example", "/forum_posts").isEmpty());
        assertFalse(screen.isFinishing());
    }
}
