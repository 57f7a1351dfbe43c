/*
 * Drives the garage screens through the router against a StubServer that records each request,
 * then asserts on the recorded query and form values and on what the screens show. One server is
 * started for the whole class and stopped after it. Tests that make it answer with an error or a
 * replaced body clear those answers in a finally block, so later tests get the default replies
 * again. Each test signs in first, opens a route or clicks its way there, and polls with
 * UserScreens.waitUntil, because replies land asynchronously.
 */
package com.lorrero.garage;

import static com.lorrero.carseries.CarSeriesJobsTest.decor;
import static com.lorrero.carseries.CarSeriesJobsTest.findList;
import static com.lorrero.carseries.CarSeriesJobsTest.layout;
import static com.lorrero.carseries.CarSeriesJobsTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.lorrero.base.module.rest.services.LorreroRouter;
import com.lorrero.base.widget.swipeRecycler.PullLoadMoreRecyclerView;
import com.lorrero.garage.ui.ProfileGarageCarFragment;
import com.lorrero.garage.ui.garage.DeleteGarageAblumActivity;
import com.lorrero.garage.ui.widget.GarageAudioView;
import com.lorrero.lorrero.start.AppProcess;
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
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.Locale;

import stubserver.RecordedCall;
import stubserver.StubServer;

/**
 * The owner's garage jobs against the stand-in server: the profile's garage page and sorting, the
 * album's delete screen, a tuning part added from the detail, a series' car friends and the
 * ownership verification's checks.
 */
@RunWith(RobolectricTestRunner.class)
public class GarageOwnerJobsTest {

    /**
     * Host under which the server files and looks up requests; every call lookup below passes it
     * together with a path.
     */
    private static final String HOST = "api.app.example";
    /**
     * Shared by all tests in the class, so recorded calls pile up across tests; this is why
     * several tests take a count before acting and compare against it.
     */
    private static StubServer server;

    /**
     * Started once before any test runs.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        server = new StubServer().start();
    }

    /**
     * Stopped once after the last test.
     */
    @AfterClass
    public static void stopServer() throws Exception {
        server.stop();
    }

    /**
     * Runs before each test, so every screen below is opened as a signed-in user with the default
     * locale set to China.
     */
    @Before
    public void signedIn() {
        Locale.setDefault(Locale.CHINA);
        UserScreens.signIn();
    }

    @Test
    public void myGarageListsMyCarsAndSortsThem() throws Exception {
        // The route is started from a bare FragmentActivity, and the screen it starts is then
        // opened.
        FragmentActivity from = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        new LorreroRouter().build("my_garage").go(from);
        Activity host = UserScreens.open(UserScreens.started());

        // The first garage request must target the signed-in user, id 10001.
        assertEquals("10001", UserScreens.call(server, HOST, "/garage/myCars").query("targetUserId"));
        // Sorting is only reached once the list shows at least three rows from the myCars reply.
        assertTrue(UserScreens.waitUntil(() -> rows(host) >= 3, 5000));
        UserScreens.click(UserScreens.findText(decor(host), "排序"));
        Activity sort = UserScreens.open(UserScreens.started());
        assertTrue(UserScreens.waitUntil(() -> rows(sort) >= 2, 5000));
        UserScreens.click(UserScreens.findText(decor(sort), "完成"));
        // Saving the unchanged order sends the car ids as a bracketed list in the form field
        // sorts, here 5001 then 5003.
        assertEquals("[5001,5003]", UserScreens.call(server, HOST, "/garage/updateGarageCarSort").form("sorts"));
    }

    @Test
    public void myGarageCardsShowTheirCarFriendsCount() throws Exception {
        Activity host = UserScreens.openRoute(new LorreroRouter().build("my_garage"));
        assertTrue(UserScreens.waitUntil(() -> rows(host) >= 3, 5000));
        // findViewById returns the first matching view in the tree, which is the count on the
        // first card.
        assertEquals("2", ((TextView) host.findViewById(R.id.textview_garage_friend_count)).getText().toString());
    }

    /**
     * With myCars answering error 1001, the first load fails and the screen must not ask again on
     * its own.
     */
    @Test
    public void aFailedFirstLoadOfMyGarageWaitsForTheRetryButton() throws Exception {
        server.answerError(HOST, "/garage/myCars", 1001, "服务繁忙");
        try {
            // Taken before opening, because earlier tests' calls are still recorded.
            int before = server.calls(HOST, "/garage/myCars").size();
            UserScreens.openRoute(new LorreroRouter().build("my_garage"));
            assertTrue(UserScreens.waitUntil(() -> server.calls(HOST, "/garage/myCars").size() > before, 5000));
            // Gives any automatic retry a second to show up before the count is checked.
            UserScreens.settle(1000);
            // Exactly one request means only the failed load was sent.
            assertEquals(before + 1, server.calls(HOST, "/garage/myCars").size());
        } finally {
            server.clearAnswers();
        }
    }

    /**
     * A refresh that fails must end the refreshing state, and the retry button must then ask for
     * the first page again.
     */
    @Test
    public void aFailedRefreshOfMyGarageStopsAndItsRetryReloadsTheFirstPage() throws Exception {
        Activity host = UserScreens.openRoute(new LorreroRouter().build("my_garage"));
        assertTrue(UserScreens.waitUntil(() -> rows(host) >= 3, 5000));
        PullLoadMoreRecyclerView list = host.findViewById(R.id.pullloadmorerecyclerview);
        // Counted after the successful first load and before the error is armed.
        int before = server.calls(HOST, "/garage/myCars").size();
        server.answerError(HOST, "/garage/myCars", 1001, "服务繁忙");
        try {
            list.refresh();
            assertTrue(UserScreens.waitUntil(() -> server.calls(HOST, "/garage/myCars").size() > before, 5000));
            UserScreens.settle(300);
        } finally {
            // Cleared before the retry click, so the retry gets the normal reply.
            server.clearAnswers();
        }
        assertFalse(list.isRefresh());

        ((View) list.getParent()).findViewById(com.lorrero.base.R.id.btn_retry).performClick();
        // Calls beyond before + 1 (the failed refresh) can only be the retry's.
        assertTrue(UserScreens.waitUntil(() -> server.calls(HOST, "/garage/myCars").size() > before + 1, 5000));
        List<RecordedCall> calls = server.calls(HOST, "/garage/myCars");
        // start 0 shows that the retry reloads from the first page, not from the next offset.
        assertEquals("0", calls.get(calls.size() - 1).query("start"));
    }

    @Test
    public void albumPhotosAreDeletedFromTheDetail() throws Exception {
        Activity detail = UserScreens.openRoute(new LorreroRouter().build("car").with("car_garages_id", 5001));
        // Waits for the album list request, whose reply decides whether the manage label is shown.
        UserScreens.call(server, HOST, "/garageAlbums/list");
        assertTrue(UserScreens.waitUntil(() -> detail.findViewById(R.id.textview_manager_ablum).isShown(), 5000));

        UserScreens.click(detail.findViewById(R.id.textview_manager_ablum));
        // the delete screen the app starts (not whatever screen was started first)
        Activity delete = UserScreens.open(AppProcess.awaitStarted(DeleteGarageAblumActivity.class, 5000));
        // The album reply holds three photos.
        assertTrue(UserScreens.waitUntil(() -> rows(delete) == 3, 5000));
        // Marks the first row's photo, which is then removed through the top-right button.
        findList(decor(delete)).getChildAt(0).findViewById(R.id.imageview_select).performClick();
        UserScreens.click(delete.findViewById(com.lorrero.base.R.id.top_right_button_id));
        RecordedCall remove = UserScreens.call(server, HOST, "/garageAlbums/remove");
        assertEquals("5001", remove.query("garageId"));
        // 61 is the id of that first photo, sent as a bracketed list.
        assertEquals("[61]", remove.query("ids"));
        // The screen drops the removed row after the remove reply.
        assertTrue(UserScreens.waitUntil(() -> rows(delete) == 2, 5000));
    }

    @Test
    public void aFailedAlbumLoadShowsNoManageButton() throws Exception {
        server.answerError(HOST, "/garageAlbums/list", 1001, "服务繁忙");
        try {
            int before = server.calls(HOST, "/garageAlbums/list").size();
            Activity detail = UserScreens.openRoute(new LorreroRouter().build("car").with("car_garages_id", 5001));
            assertTrue(UserScreens.waitUntil(() -> server.calls(HOST, "/garageAlbums/list").size() > before, 5000));
            // Gives the failed reply time to reach the screen before checking that the manage
            // label stays hidden.
            UserScreens.settle(500);
            assertTrue(!detail.findViewById(R.id.textview_manager_ablum).isShown());
        } finally {
            server.clearAnswers();
        }
    }

    /**
     * For car 5001 the header must be filled and laid out, while the verification panel is missing
     * from the layout and its text is not found.
     */
    @Test
    public void myVerifiedCarShowsItsHeaderWithoutTheVerificationPanel() throws Exception {
        Activity detail = UserScreens.openRoute(new LorreroRouter().build("car").with("car_garages_id", 5001));
        TextView name = detail.findViewById(R.id.textview_garage_name);
        assertTrue(UserScreens.waitUntil(() -> name.getText().length() > 0 && name.getHeight() > 0, 5000));
        assertTrue(detail.findViewById(R.id.garageauthorview_garage_detail) == null);
        assertTrue(UserScreens.findText(decor(detail), "去认证") == null);
    }

    @Test
    public void aTuningPartIsAddedFromTheDetail() throws Exception {
        Activity detail = UserScreens.openRoute(new LorreroRouter().build("car").with("car_garages_id", 5001));
        // Waits for the detail request before reading the add bar.
        UserScreens.call(server, HOST, "/garage/getDetail");
        TextView addText = detail.findViewById(R.id.textview_add_btn);
        // the album page's reply sets the add bar first; the tuning page's then takes it over
        assertTrue(UserScreens.waitUntil(() -> "添加照片".contentEquals(addText.getText()), 5000));
        ((ViewPager) detail.findViewById(R.id.viewpager_garage_detail)).setCurrentItem(1);
        // Switching the pager to page 1 is followed by a tuning-part list request.
        UserScreens.call(server, HOST, "/carTuningPart/list");
        assertTrue(UserScreens.waitUntil(() -> "添加改装清单".contentEquals(addText.getText())
                && detail.findViewById(R.id.linearlayout_add_btn_container).isShown(), 5000));

        UserScreens.click(detail.findViewById(R.id.linearlayout_add_btn_container));
        // The form opened by the add bar is the dialog shown most recently.
        Dialog fill = ShadowDialog.getLatestDialog();
        ((TextView) fill.findViewById(R.id.edittext_fill_tuning)).setText("KW避震");
        ((TextView) fill.findViewById(R.id.edittext_fill_price)).setText("12000");
        fill.findViewById(R.id.textview_tuning_add).performClick();
        RecordedCall add = UserScreens.call(server, HOST, "/carTuningPart/add");
        assertEquals("5001", add.query("garageId"));
        assertEquals("KW避震", add.query("content"));
        // Each field of the form goes out as a query value alongside the car id.
        assertEquals("12000", add.query("cost"));
    }

    @Test
    public void anEngineSoundRecordedOnMyCarIsOfferedForSavingWhenStopped() throws Exception {
        // Granted before opening, so the audio view can switch to recording.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        Activity detail = UserScreens.openRoute(new LorreroRouter().build("car").with("car_garages_id", 5001));
        GarageAudioView audio = detail.findViewById(R.id.garageaudioview_play_video);
        // isCanRecord turns true once the detail has loaded for the owner's car.
        assertTrue(UserScreens.waitUntil(audio::isCanRecord, 5000));

        // The first click starts recording and the second, half a second later, stops it; stopping
        // must bring up the save prompt.
        UserScreens.click(audio);
        UserScreens.settle(500);
        UserScreens.click(audio);
        assertTrue(UserScreens.waitUntil(() -> ShadowDialog.getLatestDialog() != null
                && UserScreens.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "保存这段引擎声？") != null, 5000));
    }

    /**
     * The same recording run, but with external storage reported as unknown: recording must still
     * reach the save prompt.
     */
    @Test
    public void anEngineSoundIsRecordedWhileSharedStorageIsUnavailable() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNKNOWN); // no pictures folder
        anEngineSoundRecordedOnMyCarIsOfferedForSavingWhenStopped();
    }

    @Test
    public void playingMyCarsEngineSoundCountsThePlayAndKeepsTheSound() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // Reads the default detail file and fills its empty engineSoundUrl, so the car now has a
        // sound to play. The match needs exactly one space after the colon; otherwise nothing
        // changes and the wait below times out.
        String detailJson = new String(Files.readAllBytes(new File(server.dataDir(), HOST + "/garage/getDetail.json").toPath()), StandardCharsets.UTF_8)
                .replace("\"engineSoundUrl\": \"\"", "\"engineSoundUrl\": \"https://image.app.example/sound.m4a\"");
        // This body replaces the default detail reply until clearAnswers in finally.
        server.answer(HOST, "/garage/getDetail", 200, detailJson);
        try {
            Activity detail = UserScreens.openRoute(new LorreroRouter().build("car").with("car_garages_id", 5001));
            GarageAudioView audio = detail.findViewById(R.id.garageaudioview_play_video);
            // Shown but not in recording mode means the view plays the existing sound.
            assertTrue(UserScreens.waitUntil(() -> audio.isShown() && !audio.isCanRecord(), 5000));

            UserScreens.click(audio);
            assertEquals("5001", UserScreens.call(server, HOST, "/garage/updateEngineSoundPlayCount").query("garageId"));
            // Playing must only count the play; no delete request may go out.
            assertTrue(server.calls(HOST, "/garage/deleteEngineSound").isEmpty());
        } finally {
            server.clearAnswers();
        }
    }

    @Test
    public void carFriendsOfASeries() throws Exception {
        Activity friends = UserScreens.openRoute(new LorreroRouter().build("garage_discover").with("car_series_id", 73));

        // The series id from the route is sent as seriesId.
        assertEquals("73", UserScreens.call(server, HOST, "/garage/carFriends").query("seriesId"));
        assertTrue(UserScreens.waitUntil(() -> {
            // The view is laid out on each poll, because the friend rows are only bound once a
            // layout pass runs.
            layout(decor(friends));
            return UserScreens.findText(decor(friends), "车友小王") != null;
        }, 5000));
    }

    @Test
    public void verificationNeedsTheLicencePhoto() throws Exception {
        // The garage goes to the screen as a JSON string extra, with a status of 0 and a car made
        // of id, name and year.
        String garage = "{\"id\":5001,\"status\":0,\"car\":{\"id\":901,\"name\":\"280TSI 豪华型\",\"year\":\"2020款\"}}";
        Activity author = UserScreens.openRoute(new LorreroRouter().build("garage_author").with("garage_bean_str", garage));

        // The header joins the car's year and name, with a space between them.
        assertNotNull(UserScreens.findText(decor(author), "2020款 280TSI 豪华型"));
        // Counted before the submit, because earlier tests' calls are still recorded.
        int before = server.calls(HOST, "/garage/certificate").size();
        UserScreens.click(author.findViewById(com.lorrero.base.R.id.top_right_button_id));
        UserScreens.settle(300);
        // With no licence photo chosen, the submit must send no certificate request and must show
        // no upload progress.
        assertEquals(before, server.calls(HOST, "/garage/certificate").size());
        assertTrue(!author.findViewById(R.id.uploadprrogressview_licence_upload).isShown());
    }
}
