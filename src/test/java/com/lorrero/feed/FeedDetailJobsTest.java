/*
 * Drives the post detail screen and the screens it leads to under Robolectric: each test signs a
 * user in, starts a fresh StubServer, opens a screen through a LorreroRouter route, acts on its
 * views, then checks the requests the server recorded and the texts shown. The static helpers
 * calls, call and shows are also used by FeedListJobsTest: calls filters recorded requests by
 * path, call waits for the first one, and shows polls the screen's texts. A test that needs a
 * different reply registers it with server.answer before opening the screen, because the detail
 * request goes out as the screen opens.
 */
package com.lorrero.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.lorrero.base.module.rest.services.LorreroRouter;
import com.lorrero.base.ui.BaseActivity;
import com.lorrero.base.util.share.ShareDialogV2;
import com.lorrero.feed.ui.feed.detail.NormalFeedDetailActivity;
import com.lorrero.user.UserScreens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.RecordedCall;
import stubserver.StubServer;

/** A post's detail (route feedDetail) and what a reader does there, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class FeedDetailJobsTest {

    /**
     * server.answer takes one of these two names as the host its reply is for; FeedListJobsTest
     * reuses both so its answers go to the same hosts.
     */
    static final String API = "api.app.example";
    static final String WX = "wxapi.app.example";
    /**
     * Tests build variants of this post by string replacement. replaceFirst("\\{", ...) puts a
     * field in front of the outer object's first key. replace("}}", ...) works because the only
     * "}}" is where the user object and the post close, so "}}" becoming "},\"products\":[...]}"
     * adds a post field after user and keeps the post closed.
     */
    static final String FEED = "{\"id\":900001,\"type\":1,\"title\":\"周末去山路跑了一圈\",\"content\":\"新换的轮毂\","
            + "\"user\":{\"id\":10002,\"nickname\":\"山路老王\"}}";

    /**
     * One server per test: setUp starts it and tearDown stops it, so recorded calls and answers
     * don't carry over between tests.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // The sign-in happens before any screen is opened, so every screen the tests open sees a
        // signed-in user.
        UserScreens.signIn();
        server = new StubServer().start();
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    /**
     * Besides opening the screen, this asserts that the route resolved to NormalFeedDetailActivity
     * and that the detail request carried id 900001. It waits for that request through call, so
     * callers may assume the load has started.
     */
    private Activity openDetail() throws Exception {
        Activity screen = UserScreens.openRoute(new LorreroRouter().build("feedDetail").with("id", 900001));
        assertEquals(NormalFeedDetailActivity.class, screen.getClass());
        assertEquals("900001", FeedDetailJobsTest.call(server, "/forumPostDetail").query("id"));
        return screen;
    }

    /** The requests to the path, on whichever of the app's hosts its client uses. */
    static java.util.List<RecordedCall> calls(StubServer server, String path) {
        // Matches on the path alone, with the query read separately through query(), and keeps the
        // recorded order; the list is empty when nothing matched.
        java.util.List<RecordedCall> out = new java.util.ArrayList<>();
        for (RecordedCall c : server.calls()) {
            if (c.path.equals(path)) {
                out.add(c);
            }
        }
        return out;
    }

    /** The first request to the path, waiting (and running the main thread) until it comes. */
    static RecordedCall call(StubServer server, String path) {
        // The result of the wait isn't used; the assertion below fails on timeout and prints every
        // recorded call to help find a path typo.
        UserScreens.waitUntil(() -> !calls(server, path).isEmpty(), 5000);
        java.util.List<RecordedCall> calls = calls(server, path);
        assertTrue("no request to " + path + " in " + server.calls(), !calls.isEmpty());
        // Only the earliest matching request is returned, so a test that needs a later request to
        // the same path filters calls instead.
        return calls.get(0);
    }

    /**
     * Matches substrings of any shown text. On timeout it prints what was shown and returns false,
     * leaving the failure to the caller's assertTrue.
     */
    static boolean shows(Activity screen, String part) {
        boolean shown = UserScreens.waitUntil(() -> UserScreens.texts(screen).stream().anyMatch(t -> t.contains(part)), 5000);
        if (!shown) {
            System.out.println("NOT SHOWN " + part + " in " + UserScreens.texts(screen));
        }
        return shown;
    }

    @Test
    public void detailShowsThePostAndItsComments() throws Exception {
        Activity screen = openDetail();
        // FEED isn't registered in this test and its content is shorter than the text checked, so
        // this text comes from the server's own reply.
        assertTrue(shows(screen, "新换的轮毂，第一次上山"));
        // all the post's comments, as its comment count opens them
        Activity list = UserScreens.openRoute(new LorreroRouter().build("feed_comment_list").with("id", 900001).with("uid", 10002));
        // The replies request names the post through objectId rather than id.
        RecordedCall comments = FeedDetailJobsTest.call(server, "/forumPostReply/getReplies");
        assertEquals("900001", comments.query("objectId"));
        // the comments show in the list (the clock moves so that the list lays its rows out)
        assertTrue(UserScreens.waitUntil(() -> {
            com.lorrero.lorrero.start.AppProcess.advance(20);
            // containsAll needs each text as a whole, not a substring as in shows.
            return UserScreens.texts(list).containsAll(java.util.Arrays.asList("轮毂颜色很搭", "山路是哪一段？", "求参数"));
        }, 5000));
    }

    @Test
    public void likeAndForwardReachTheServer() throws Exception {
        Activity screen = openDetail();
        assertTrue(shows(screen, "新换的轮毂"));
        // the bottom bar's buttons (the laid-out comment rows carry like counts of their own)
        View bar = screen.findViewById(R.id.relativelayout_feed_detail_bottom_container);
        // The like is looked up inside the bar, so the click can't land on a comment row's like
        // button.
        UserScreens.click(bar.findViewById(R.id.linearlayout_add_like));
        RecordedCall like = FeedDetailJobsTest.call(server, "/forumPost/like");
        assertEquals("like", like.query("action"));
        assertEquals("900001", like.query("id"));
        // The count is read after the like request has been recorded, from the bar's own count
        // view.
        assertEquals("13", ((TextView) bar.findViewById(R.id.textview_like_count)).getText().toString());

        // The forward request names the post through forum_post_id, where the like used id.
        UserScreens.click(bar.findViewById(R.id.linearlayout_retweet));
        RecordedCall forward = FeedDetailJobsTest.call(server, "/forum_post_fw");
        assertEquals("900001", forward.query("forum_post_id"));
    }

    @Test
    public void collectingOffersTheFoldersAndFilesThePostInTheChosenOne() throws Exception {
        Activity screen = openDetail();
        assertTrue(shows(screen, "新换的轮毂"));
        // Tapping the collection icon sends FeedFavorites with action 1 and the post as fid.
        UserScreens.click(screen.findViewById(R.id.imageview_feed_collection));
        RecordedCall collect = FeedDetailJobsTest.call(server, "/v2/apps/feed/FeedFavorites");
        assertEquals("1", collect.query("action"));
        assertEquals("900001", collect.query("fid"));

        // a collected post can go into one of the user's folders
        session.UserSession.getFeedRPC().showFeedCollectFolderDialog(
                com.lorrero.base.util.JsonUtil.jsonStr2Instance(FEED.replaceFirst("\\{", "{\"favorites\":1,"),
                        com.lorrero.base.entity.feed.FeedBean.class), screen);
        // The folder dialog is opened directly with a FeedBean parsed from FEED with favorites set
        // to 1. The wait is on the folder list request the dialog sends.
        assertNotNull(FeedDetailJobsTest.call(server, "/userFavorites/list"));
        // get() throws if no CollectionFeedDialog has been added, which fails the test at this
        // point.
        View folders = ((androidx.fragment.app.FragmentActivity) screen).getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof com.lorrero.feed.widget.collect.CollectionFeedDialog).findFirst().get().requireView();
        // The folder names arrive only after the list answer has been bound, so the test waits for
        // them.
        assertTrue(UserScreens.waitUntil(() -> UserScreens.findText(folders, "改装灵感") != null, 5000));
        // rowOf goes from the label up to the row that takes the tap.
        UserScreens.click(UserScreens.rowOf(UserScreens.findText(folders, "改装灵感")));
        // the confirmation asks first
        UserScreens.settle(100);
        // getLatestDialog gives the most recently created dialog, which is why the settle above
        // lets the confirmation appear first.
        android.app.Dialog confirm = ShadowDialog.getLatestDialog();
        ((com.afollestad.materialdialogs.MaterialDialog) confirm)
                .getActionButton(com.afollestad.materialdialogs.DialogAction.POSITIVE).performClick();
        // anyMatch over every FeedFavorites call is needed because the first one recorded is the
        // plain collect from the icon. The filing call adds favorite_id 300001, the chosen
        // folder's id from the server's list.
        assertTrue(UserScreens.waitUntil(() -> FeedDetailJobsTest.calls(server, "/v2/apps/feed/FeedFavorites").stream()
                .anyMatch(c -> "300001".equals(c.query("favorite_id")) && "900001".equals(c.query("fid"))), 5000));
    }

    @Test
    public void aNewFolderReloadsTheFolderSheet() throws Exception {
        Activity screen = openDetail();
        assertTrue(shows(screen, "新换的轮毂"));
        UserScreens.click(screen.findViewById(R.id.imageview_feed_collection));
        FeedDetailJobsTest.call(server, "/v2/apps/feed/FeedFavorites");
        session.UserSession.getFeedRPC().showFeedCollectFolderDialog(
                com.lorrero.base.util.JsonUtil.jsonStr2Instance(FEED.replaceFirst("\\{", "{\"favorites\":1,"),
                        com.lorrero.base.entity.feed.FeedBean.class), screen);
        // The result isn't needed; this only waits until the sheet has asked for its folders.
        FeedDetailJobsTest.call(server, "/userFavorites/list");
        View folders = ((androidx.fragment.app.FragmentActivity) screen).getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof com.lorrero.feed.widget.collect.CollectionFeedDialog).findFirst().get().requireView();
        androidx.recyclerview.widget.RecyclerView list = folders.findViewById(com.lorrero.base.R.id.recycler_view);
        // More than one item means the folders have been bound next to the row that creates a
        // folder.
        assertTrue(UserScreens.waitUntil(() -> list.getAdapter().getItemCount() > 1, 5000));
        // The create row is last; scrolling there lays it out so findText can reach it.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        assertTrue(UserScreens.waitUntil(() -> UserScreens.findText(folders, "新建收藏夹") != null, 5000));
        UserScreens.click(UserScreens.rowOf(UserScreens.findText(folders, "新建收藏夹")));
        // The settle lets AddNewFolderFragment be added before the fragment list is searched.
        UserScreens.settle(200);
        View create = ((androidx.fragment.app.FragmentActivity) screen).getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof com.lorrero.feed.widget.collect.AddNewFolderFragment).findFirst().get().requireView();
        ((TextView) create.findViewById(R.id.edittext_input_folder_name)).setText("赛道日");
        UserScreens.click(create.findViewById(R.id.textview_sure));
        // The new folder's name goes out as the name query.
        assertEquals("赛道日", FeedDetailJobsTest.call(server, "/userFavorites/add").query("name"));
        // the sheet reloads its folders, one more than it showed
        assertTrue(UserScreens.waitUntil(() -> FeedDetailJobsTest.calls(server, "/userFavorites/list").stream()
                .anyMatch(c -> "3".equals(c.query("count"))), 5000));
        UserScreens.settle(200);
        // Scrolling back to the top lays out the first folder again and shows the reloaded sheet
        // still lists it.
        list.scrollToPosition(0);
        assertTrue(UserScreens.waitUntil(() -> UserScreens.findText(folders, "改装灵感") != null, 5000));
    }

    @Test
    public void reportingAPostSendsTheReasonAndCloses() throws Exception {
        // The report screen takes the post as JSON in feed_info and needs no request to show it,
        // so the text is checked at once without waiting.
        Activity screen = UserScreens.openRoute(new LorreroRouter().build("crime_feed").with("feed_info", FEED));
        assertTrue(UserScreens.texts(screen).contains("新换的轮毂"));
        ((TextView) screen.findViewById(R.id.textview_crime_reason)).setText("其他");
        ((TextView) screen.findViewById(R.id.edittext_crime_feed_reason)).setText("重复发帖");
        UserScreens.click(screen.findViewById(R.id.textview_submit));
        RecordedCall report = FeedDetailJobsTest.call(server, "/feedbacks/addForumPostFeedback");
        assertEquals("900001", report.query("forumPostId"));
        assertEquals("重复发帖", report.query("description"));
        // Once the report is sent the screen finishes itself.
        assertTrue(UserScreens.waitUntil(screen::isFinishing, 5000));
    }

    @Test
    public void reportingACommentSendsItsIdAndReason() throws Exception {
        Activity screen = UserScreens.openRoute(new LorreroRouter().build("crime_comment")
                .with("comment_info", "{\"id\":700001,\"message\":\"轮毂颜色很搭\"}"));
        // The comment's message is shown after the screen's label prefix.
        assertTrue(UserScreens.texts(screen).contains("投诉评论：轮毂颜色很搭"));
        // no reason chosen: nothing is sent
        UserScreens.click(screen.findViewById(R.id.textview_submit));
        // The settle gives any stray request time to be recorded before the check that none was.
        UserScreens.settle(200);
        assertTrue(FeedDetailJobsTest.calls(server, "/feedbacks/addForumPostReplyFeedback").isEmpty());
        ((TextView) screen.findViewById(R.id.textview_crime_reason)).setText("骚扰、辱骂");
        UserScreens.click(screen.findViewById(R.id.textview_submit));
        RecordedCall report = FeedDetailJobsTest.call(server, "/feedbacks/addForumPostReplyFeedback");
        assertEquals("700001", report.query("replyId"));
        // The chosen reason is sent as a code, 7 for the text set above, not as the text.
        assertEquals("7", report.query("reason"));
    }

    @Test
    public void detailLaysOutThePostAndLoadsCommentsAndRelatedPostsAsTheirRowsShow() throws Exception {
        Activity screen = openDetail();
        assertTrue(shows(screen, "新换的轮毂，第一次上山"));
        View body = screen.findViewById(R.id.framelayout_feed_detail);
        // Both the body and the content's row must have a height, meaning the body has been laid
        // out and not only bound.
        assertTrue("post body not laid out", UserScreens.waitUntil(() -> body.getHeight() > 0
                && UserScreens.rowOf(UserScreens.findText(body, "新换的轮毂，第一次上山，感觉很稳。")).getHeight() > 0, 5000));
        // the comment row loads once it comes into view, the related posts two seconds on at the list's end
        assertEquals("900001", FeedDetailJobsTest.call(server, "/forumPostReply/getReplies").query("objectId"));
        // Idling the main looper for two seconds runs the delayed related-posts load.
        org.robolectric.shadows.ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        // Scrolling far past the end takes the list to its last row whatever its height.
        com.lorrero.carseries.CarSeriesJobsTest.findList(body).scrollBy(0, 100000);
        assertEquals("900001", FeedDetailJobsTest.call(server, "/v2/apps/post/GetTagRelevantPost").query("objectId"));
        assertTrue(shows(screen, "声音比原厂厚多了"));
    }

    @Test
    public void aProductOfThePostShowsItsPriceInItsFont() throws Exception {
        // The detail reply gains a products array after the user object, with one product priced
        // 6800.
        server.answer(WX, "/forumPostDetail", 200, "{\"code\":0,\"msg\":\"\",\"data\":" + FEED.replace("}}",
                "},\"products\":[{\"id\":4101,\"title\":\"锻造轮毂\",\"price\":\"6800\"}]}") + "}");
        Activity screen = openDetail();
        assertTrue(shows(screen, "￥6800"));
        TextView price = UserScreens.findText(screen.getWindow().getDecorView(), "￥6800");
        // A null typeface would mean the font asset never loaded.
        assertNotNull("font not loaded", price.getTypeface());
        assertEquals("fonts/trade_gothic_lt_bold.ttf",
                ((org.robolectric.shadows.ShadowTypeface) org.robolectric.shadow.api.Shadow.extract(price.getTypeface())).getFontDescription().getFamilyName());
    }

    @Test
    public void aCommentOnAVoteTakesItsLoadingDialogDownOnceSent() throws Exception {
        // voted_option points at option 11, the only option, so the vote is shown as already cast.
        server.answer(WX, "/forumPostDetail", 200, "{\"code\":0,\"msg\":\"\",\"data\":" + FEED.replace("}}",
                "},\"vote\":{\"id\":1,\"end_time\":4102444800,\"total_votes\":1,\"voted_option\":{\"forum_post_vote_option_id\":11},"
                + "\"options\":[{\"id\":11,\"votes\":1,\"name\":\"锻造轮毂\"}]}}") + "}");
        Activity screen = openDetail();
        assertTrue(shows(screen, "锻造轮毂"));
        // a long press on the vote's button opens the comment dialog
        ((com.lorrero.feed.widget.feedDetail.VoteItemListView) screen.findViewById(R.id.voteitemlistview)).voteBtn.performLongClick();
        // The latest dialog right after the long press is the comment dialog.
        android.app.Dialog comment = ShadowDialog.getLatestDialog();
        ((TextView) comment.findViewById(R.id.edit_comment_content)).setText("轻了不少");
        UserScreens.click(comment.findViewById(R.id.textview_submit_comment));
        // After submitting, the latest dialog is the loading one. The reference is kept so it can
        // be watched after the request is recorded.
        android.app.Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        FeedDetailJobsTest.call(server, "/forumPostReply/add");
        assertTrue(UserScreens.waitUntil(() -> !loading.isShowing(), 5000));
    }

    @Test
    public void collectingFromThePostsMoreSheetEndsItsProgressWhenTheServerAnswers() throws Exception {
        // The cast is for isMiddleViewShowing, which the final check reads.
        BaseActivity screen = (BaseActivity) openDetail();
        assertTrue(shows(screen, "新换的轮毂"));
        // The top-right button opens the more sheet as a ShareDialogV2.
        UserScreens.click(screen.findViewById(com.lorrero.base.R.id.top_right_button_id));
        View sheet = ((ShareDialogV2) ShadowDialog.getLatestDialog()).getRootView();
        // The tap goes to the label's parent, the item that takes clicks.
        UserScreens.click((View) UserScreens.findText(sheet, "收藏").getParent());
        assertEquals("900001", FeedDetailJobsTest.call(server, "/v2/apps/feed/FeedFavorites").query("fid"));
        assertTrue("the progress stays up", UserScreens.waitUntil(() -> !screen.isMiddleViewShowing(), 5000));
    }

    @Test
    public void aShareFromThePostsMoreSheetTellsItsOutcomeWhenTheUserComesBack() throws Exception {
        // The screen is built through an ActivityController rather than openRoute so the test can
        // pause and resume it; setup runs it through to resumed.
        ActivityController<NormalFeedDetailActivity> detail = Robolectric.buildActivity(NormalFeedDetailActivity.class,
                UserScreens.go(new LorreroRouter().build("feedDetail").with("id", 900001), null)).setup();
        assertTrue(shows(detail.get(), "新换的轮毂"));
        UserScreens.click(detail.get().findViewById(com.lorrero.base.R.id.top_right_button_id));
        UserScreens.click(((ShareDialogV2) ShadowDialog.getLatestDialog()).getRootView().findViewById(com.lorrero.base.R.id.rl_share_wechat));
        // the share app comes to the front, and the user comes back from it
        detail.pause().resume();
        // String.valueOf turns a missing toast into "null", so the poll fails rather than throwing
        // before any toast appears.
        assertTrue(UserScreens.waitUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("分享过程中出错了"), 5000));
    }

    @Test
    public void anArticlesCarRowWithoutItsCarStaysOnTheDetailWhenTapped() throws Exception {
        // A type 2 post whose format_content holds one car block with no car data; the triple
        // backslashes leave escaped quotes inside the JSON string.
        server.answer(WX, "/forumPostDetail", 200, "{\"code\":0,\"msg\":\"\",\"data\":" + FEED.replace("\"type\":1,",
                "\"type\":2,\"format_content\":\"[{\\\"type\\\":\\\"car\\\"}]\",") + "}");
        Activity screen = openDetail();
        assertTrue(shows(screen, "周末去山路跑了一圈"));
        View carRow = UserScreens.rowOf(screen.findViewById(R.id.simpledraweeview_car_pic));
        UserScreens.click(carRow);
        UserScreens.settle(100);
        // The check is only that the tap didn't finish the screen.
        assertTrue(!screen.isFinishing());
    }

    @Test
    public void anEventWithoutAnAddressStaysOnTheDetailWhenItsMapIsTapped() throws Exception {
        // The sport_event has times but no address fields.
        server.answer(WX, "/forumPostDetail", 200, "{\"code\":0,\"msg\":\"\",\"data\":" + FEED.replace("\"type\":1,",
                "\"type\":10,\"format_content\":\"[]\",\"sport_event\":{\"id\":600001,\"startTime\":1700000000,\"endTime\":1700003600},") + "}");
        Activity screen = openDetail();
        assertTrue(shows(screen, "周末去山路跑了一圈"));
        UserScreens.click(screen.findViewById(R.id.relativelayout_go_to_map_navigation_container));
        UserScreens.settle(100);
        assertTrue(!screen.isFinishing());
    }

    @Test
    public void aFailedDetailShowsTheRetryButtonAndRetryLoadsIt() throws Exception {
        // Every detail request now gets error code 1001, so the screen falls back to its retry
        // view.
        server.answerError(WX, "/forumPostDetail", 1001, "服务繁忙");
        Activity screen = UserScreens.openRoute(new LorreroRouter().build("feedDetail").with("id", 900001));
        View retry = screen.findViewById(com.lorrero.base.R.id.btn_retry);
        assertTrue(UserScreens.waitUntil(() -> retry.isShown(), 5000));
        // With the answers cleared, the retried request gets the server's normal reply.
        server.clearAnswers();
        UserScreens.click(retry);
        assertTrue(shows(screen, "新换的轮毂，第一次上山"));
    }
}
