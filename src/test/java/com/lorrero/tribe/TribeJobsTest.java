/*
 * Tests the tribe screens and the tribe module's RPC interface under Robolectric against a
 * StubServer. The server is started before and stopped after every test, so recorded calls and
 * queued errors never cross tests. Each test opens a screen by route with a tribe passed as JSON
 * and acts on its views. It then checks the query or form fields of the request that follows, or
 * that no request was sent. The shows and toasted helpers wait for drawn text and for toast text.
 * joinButtonFor hosts a lone join button on the tribes screen to test the apply flow.
 */
package com.lorrero.tribe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lorrero.base.entity.tribe.TribeBean;
import com.lorrero.base.module.rest.services.LorreroRouter;
import com.lorrero.base.rpc.RpcService;
import com.lorrero.base.rpc.TribeRPCInter;
import com.lorrero.base.util.JsonUtil;
import com.lorrero.tribe.widget.TribeJoinOrViewBtn;
import com.lorrero.user.UserScreens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.RecordedCall;
import stubserver.StubServer;

/**
 * The tribe screens, each opened by its route as the app opens it, against the stand-in server's
 * tribes (3001 the golf club, 3002 the user's own), then the rules of quitting and editing.
 */
@RunWith(RobolectricTestRunner.class)
public class TribeJobsTest {

    /**
     * Host for the tribe list, member, quit, series and post-removal requests; the save, apply and
     * apply-list requests go to API.
     */
    static final String WX = "wxapi.app.example";
    static final String API = "api.app.example";
    /**
     * Tribe 3001 with level 1; the tests expect a tribe at this level to show no quit button.
     */
    static final String GOLF = "{\"id\":3001,\"tribe_name\":\"高尔夫俱乐部\",\"tribe_des\":\"一起玩高尔夫\","
            + "\"total_member\":128,\"level\":1,\"avatar\":\"a\",\"cover\":\"c\"}";
    /**
     * Tribe 3002 with level 0 and no description or avatar; the tests treat it as one the user has
     * joined and may quit.
     */
    static final String CIVIC = "{\"id\":3002,\"tribe_name\":\"思域车友会\",\"total_member\":56,\"level\":0}";

    /**
     * One server per test, unlike the store tests' shared one.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // Signs in before the server starts, so the session holds user 10001 when the first screen
        // opens.
        UserScreens.signIn();
        server = new StubServer().start();
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    private boolean shows(Activity screen, String text) {
        // Matches exact strings among the visible views' texts, polling for up to 10 seconds.
        return UserScreens.waitUntil(() -> UserScreens.texts(screen).contains(text), 10000);
    }

    /** Whether a toast said the text (the app's toasts show their text in a view of their own). */
    private static boolean toasted(String text) {
        // Gives a toast posted after a reply time to show before the shown toasts are scanned.
        UserScreens.settle(200);
        // Toasts with their own view are searched through that view's visible texts.
        for (Toast toast : org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getShownToasts()) {
            if (toast.getView() != null && UserScreens.texts(toast.getView()).contains(text)) {
                return true;
            }
        }
        // Toasts without their own view are matched on the text Robolectric records for them.
        return ShadowToast.showedToast(text);
    }

    @Test
    public void tribeListShowsAllTribesAndMine() throws Exception {
        Activity screen = UserScreens.openRoute(new LorreroRouter().build("tribes"));
        RecordedCall all = UserScreens.call(server, WX, "/tribe/GetAllTribeList");
        assertNotNull(all);
        // The all-tribes list is expected to ask for 20 at a time.
        assertEquals("20", all.query("count"));
        // The user's own tribes are asked for with the signed-in user's id, 10001.
        assertEquals("10001", UserScreens.call(server, WX, "/tribe/GetTribeList").query("targetId"));
        assertTrue(shows(screen, "高尔夫俱乐部"));
        assertTrue(shows(screen, "一起玩高尔夫的车友"));
    }

    @Test
    public void tribeInfoShowsTheTribeAndAMemberQuits() throws Exception {
        Activity screen = UserScreens.openRoute(new LorreroRouter().build("tribeInfo").with("tribe_info", CIVIC));
        // The count comes from CIVIC's total_member, 56.
        assertTrue(shows(screen, "56人"));
        UserScreens.click(screen.findViewById(R.id.textview_dissolve_tribe));
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        // The quit request carries the tribe's id, 3002, as forum_id.
        assertEquals("3002", UserScreens.call(server, WX, "/tribe/OutTribe").query("forum_id"));
        // A successful quit closes the screen.
        assertTrue(UserScreens.waitUntil(screen::isFinishing, 5000));
    }

    @Test
    public void aFailedQuitKeepsTheScreenAndSaysSo() throws Exception {
        // The error answer is queued before the screen opens, so the first quit request fails.
        server.answerError(WX, "/tribe/OutTribe", 1001, "服务繁忙");
        Activity screen = UserScreens.openRoute(new LorreroRouter().build("tribeInfo").with("tribe_info", CIVIC));
        UserScreens.click(screen.findViewById(R.id.textview_dissolve_tribe));
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        assertTrue(UserScreens.waitUntil(() -> toasted("退出部落失败"), 5000));
        // The failed quit leaves the screen open.
        assertFalse(screen.isFinishing());
    }

    @Test
    public void leaderSeesNoQuitButton() throws Exception {
        Activity screen = UserScreens.openRoute(new LorreroRouter().build("tribeInfo").with("tribe_info", GOLF));
        // isShown is false if the view or any ancestor is not visible.
        assertFalse(screen.findViewById(R.id.textview_dissolve_tribe).isShown());
    }

    @Test
    public void editSavesTheNewDescription() throws Exception {
        Activity screen = UserScreens.openRoute(new LorreroRouter().build("tribeEdit").with("tribe_info", GOLF));
        ((EditText) screen.findViewById(R.id.edittext_tribe_decs)).setText("周末一起下场");
        // The counter shows the typed text's length; the six characters typed give "6".
        assertEquals("6", ((TextView) screen.findViewById(R.id.textview_decs_count)).getText().toString());
        UserScreens.click(screen.findViewById(R.id.textview_tribe_edit_submit));
        RecordedCall save = UserScreens.call(server, API, "/tribe/save");
        // The save sends form fields, not query parameters.
        assertEquals("3001", save.form("tribeId"));
        assertEquals("周末一起下场", save.form("tribeDesc"));
        // The avatar is resent unchanged from GOLF's "a".
        assertEquals("a", save.form("avatar"));
    }

    @Test
    public void aOneLetterDescriptionIsNotSent() throws Exception {
        Activity screen = UserScreens.openRoute(new LorreroRouter().build("tribeEdit").with("tribe_info", GOLF));
        ((EditText) screen.findViewById(R.id.edittext_tribe_decs)).setText("好");
        UserScreens.click(screen.findViewById(R.id.textview_tribe_edit_submit));
        // One character is below the length range the message names, so no save request is
        // recorded.
        assertTrue(toasted("请输入2到200字的部落简介"));
        assertTrue(server.calls(API, "/tribe/save").isEmpty());
    }

    @Test
    public void membersAreGroupedAndSearched() throws Exception {
        Activity screen = UserScreens.openRoute(new LorreroRouter().build("tribeMemberList")
                .with("forum_id", 3001).with("tribe_info", GOLF));
        // The member request carries the forum_id passed in the route.
        assertEquals("3001", UserScreens.call(server, WX, "/tribe/GetTribeMember").query("forum_id"));
        assertTrue(shows(screen, "部落长"));
        assertTrue(shows(screen, "山路老王"));
        ((EditText) screen.findViewById(R.id.search_member_text)).setText("排气");
        assertTrue(shows(screen, "排气小张"));
        // A member whose name does not match is no longer among the visible texts.
        assertFalse(UserScreens.texts(screen).contains("山路老王"));
    }

    @Test
    public void leaderPassesAJoinRequest() throws Exception {
        Activity screen = UserScreens.openRoute(new LorreroRouter().build("tribeApplyers").with("tribe_id", 3001));
        assertEquals("3001", UserScreens.call(server, API, "/tribe/applyList").query("tribeId"));
        assertTrue(shows(screen, "新车友小周"));
        // The pass button is found by its text.
        UserScreens.click(UserScreens.findText(screen.getWindow().getDecorView(), "通过"));
        RecordedCall pass = UserScreens.call(server, API, "/tribe/passApply");
        assertEquals("10006", pass.query("targetUserId"));
        // isPass is "1" for passing a request.
        assertEquals("1", pass.query("isPass"));
    }

    @Test
    public void correlatedSeriesAreListed() throws Exception {
        Activity screen = UserScreens.openRoute(new LorreroRouter().build("correlation_series").with("tribe_info", GOLF));
        // The series request carries GOLF's id, 3001.
        assertEquals("3001", UserScreens.call(server, WX, "/v2/apps/tribe/GetTribeSeries").query("tribeId"));
        assertTrue(shows(screen, "高尔夫GTI"));
        assertTrue(shows(screen, "12.98-22.98万"));
    }

    /** The join button as the tribe page shows it to a user outside the tribe. */
    private TribeJoinOrViewBtn joinButtonFor(String tribeJson) throws Exception {
        // The tribes screen serves only as a host window for the button.
        Activity host = UserScreens.openRoute(new LorreroRouter().build("tribes"));
        TribeJoinOrViewBtn button = new TribeJoinOrViewBtn(host);
        ((ViewGroup) host.findViewById(R.id.fragment_container)).addView(button);
        // The JSON's level decides which state the button shows.
        button.setTribe(JsonUtil.jsonStr2Instance(tribeJson, TribeBean.class));
        return button;
    }

    @Test
    public void joiningAsksForAReasonAndSendsIt() throws Exception {
        // Level -1 marks a tribe the user is outside of, so the button offers to apply.
        TribeJoinOrViewBtn button = joinButtonFor("{\"id\":3001,\"level\":-1}");
        assertEquals("申请加入", button.getApplyBtn().getText().toString());
        UserScreens.click(button.getApplyBtn());
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edittext_apply_reason)).setText("我也开高尔夫");
        // The confirm button sends the typed reason as msg.
        UserScreens.click(dialog.findViewById(R.id.roundtextview_comfirm_btn));
        RecordedCall apply = UserScreens.call(server, API, "/tribe/apply");
        assertEquals("3001", apply.query("tribeId"));
        assertEquals("我也开高尔夫", apply.query("msg"));
    }

    @Test
    public void anEmptyReasonIsNotSentAndAMemberCannotApply() throws Exception {
        UserScreens.click(joinButtonFor("{\"id\":3001,\"level\":-1}").getApplyBtn());
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Confirming with no reason must keep the dialog open and send nothing.
        UserScreens.click(dialog.findViewById(R.id.roundtextview_comfirm_btn));
        assertTrue(toasted("请填写申请理由"));
        assertTrue(dialog.isShowing());
        // CIVIC's level 0 makes the button show the joined state without a click listener.
        TribeJoinOrViewBtn member = joinButtonFor(CIVIC);
        assertEquals("已加入", member.getApplyBtn().getText().toString());
        assertFalse(member.getApplyBtn().hasOnClickListeners());
        // Gives a request time to arrive before the empty check covering both buttons.
        UserScreens.settle(300);
        assertTrue(server.calls(API, "/tribe/apply").isEmpty());
    }

    @Test
    public void theAppRemovesAPostFromATribeThroughTheModuleInterface() throws Exception {
        // An array lets the anonymous listener record the ids, since captured locals must be
        // effectively final.
        int[] removed = new int[2];
        RpcService.getTribeRPC().removeFeedFromTribe(900001, 3001, new TribeRPCInter.RemoveFeedFromTribeListener() {
            public void removeFeedSuc(int feedId, int tribeId) {
                removed[0] = feedId;
                removed[1] = tribeId;
            }

            public void removeFeedFail(int feedId, int tribeId) {
            }
        });
        // The request sends the post's id, 900001.
        assertEquals("900001", UserScreens.call(server, WX, "/tribe/PostOutTribe").query("id"));
        // The success callback runs only after the reply arrives, so the test waits for both ids.
        assertTrue(UserScreens.waitUntil(() -> removed[0] == 900001 && removed[1] == 3001, 5000));
    }
}
