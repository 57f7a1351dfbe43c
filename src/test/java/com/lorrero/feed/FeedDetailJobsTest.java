package com.lorrero.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.lorrero.base.module.rest.services.LorreroRouter;
import com.lorrero.feed.ui.feed.detail.NormalFeedDetailActivity;
import com.lorrero.user.UserScreens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import stubserver.RecordedCall;
import stubserver.StubServer;

/** A post's detail (route feedDetail) and what a reader does there, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class FeedDetailJobsTest {

    static final String API = "api.app.example";
    static final String WX = "wxapi.app.example";
    static final String FEED = "{\"id\":900001,\"type\":1,\"title\":\"周末去山路跑了一圈\",\"content\":\"新换的轮毂\","
            + "\"user\":{\"id\":10002,\"nickname\":\"山路老王\"}}";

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

    private Activity openDetail() throws Exception {
        Activity screen = UserScreens.openRoute(new LorreroRouter().build("feedDetail").with("id", 900001));
        assertEquals(NormalFeedDetailActivity.class, screen.getClass());
        assertEquals("900001", FeedDetailJobsTest.call(server, "/forumPostDetail").query("id"));
        return screen;
    }

    /** The requests to the path, on whichever of the app's hosts its client uses. */
    static java.util.List<RecordedCall> calls(StubServer server, String path) {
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
        UserScreens.waitUntil(() -> !calls(server, path).isEmpty(), 5000);
        java.util.List<RecordedCall> calls = calls(server, path);
        assertTrue("no request to " + path + " in " + server.calls(), !calls.isEmpty());
        return calls.get(0);
    }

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
        assertTrue(shows(screen, "新换的轮毂，第一次上山"));
        // all the post's comments, as its comment count opens them
        UserScreens.openRoute(new LorreroRouter().build("feed_comment_list").with("id", 900001).with("uid", 10002));
        RecordedCall comments = FeedDetailJobsTest.call(server, "/forumPostReply/getReplies");
        assertEquals("900001", comments.query("objectId"));
    }

    @Test
    public void likeAndForwardReachTheServer() throws Exception {
        Activity screen = openDetail();
        assertTrue(shows(screen, "新换的轮毂"));
        UserScreens.click(screen.findViewById(R.id.linearlayout_add_like));
        RecordedCall like = FeedDetailJobsTest.call(server, "/forumPost/like");
        assertEquals("like", like.query("action"));
        assertEquals("900001", like.query("id"));
        assertEquals("13", ((TextView) screen.findViewById(R.id.textview_like_count)).getText().toString());

        UserScreens.click(screen.findViewById(R.id.linearlayout_retweet));
        RecordedCall forward = FeedDetailJobsTest.call(server, "/forum_post_fw");
        assertEquals("900001", forward.query("forum_post_id"));
    }

    @Test
    public void collectingOffersTheFoldersAndFilesThePostInTheChosenOne() throws Exception {
        Activity screen = openDetail();
        assertTrue(shows(screen, "新换的轮毂"));
        UserScreens.click(screen.findViewById(R.id.imageview_feed_collection));
        RecordedCall collect = FeedDetailJobsTest.call(server, "/v2/apps/feed/FeedFavorites");
        assertEquals("1", collect.query("action"));
        assertEquals("900001", collect.query("fid"));

        // a collected post can go into one of the user's folders
        session.UserSession.getNavigator().showFeedCollectFolderDialog(
                com.lorrero.base.util.JsonUtil.jsonStr2Instance(FEED.replaceFirst("\\{", "{\"favorites\":1,"),
                        com.lorrero.base.entity.feed.FeedBean.class), screen);
        assertNotNull(FeedDetailJobsTest.call(server, "/userFavorites/list"));
        View folders = ((androidx.fragment.app.FragmentActivity) screen).getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof com.lorrero.feed.widget.collect.CollectionFeedDialog).findFirst().get().requireView();
        assertTrue(UserScreens.waitUntil(() -> UserScreens.findText(folders, "改装灵感") != null, 5000));
        UserScreens.click(UserScreens.rowOf(UserScreens.findText(folders, "改装灵感")));
        // the confirmation asks first
        UserScreens.settle(100);
        android.app.Dialog confirm = ShadowDialog.getLatestDialog();
        ((com.afollestad.materialdialogs.MaterialDialog) confirm)
                .getActionButton(com.afollestad.materialdialogs.DialogAction.POSITIVE).performClick();
        assertTrue(UserScreens.waitUntil(() -> FeedDetailJobsTest.calls(server, "/v2/apps/feed/FeedFavorites").stream()
                .anyMatch(c -> "300001".equals(c.query("favorite_id")) && "900001".equals(c.query("fid"))), 5000));
    }

    @Test
    public void reportingAPostSendsTheReasonAndCloses() throws Exception {
        Activity screen = UserScreens.openRoute(new LorreroRouter().build("crime_feed").with("feed_info", FEED));
        assertTrue(UserScreens.texts(screen).contains("新换的轮毂"));
        ((TextView) screen.findViewById(R.id.textview_crime_reason)).setText("其他");
        ((TextView) screen.findViewById(R.id.edittext_crime_feed_reason)).setText("重复发帖");
        UserScreens.click(screen.findViewById(R.id.textview_submit));
        RecordedCall report = FeedDetailJobsTest.call(server, "/feedbacks/addForumPostFeedback");
        assertEquals("900001", report.query("forumPostId"));
        assertEquals("重复发帖", report.query("description"));
        assertTrue(UserScreens.waitUntil(screen::isFinishing, 5000));
    }

    @Test
    public void reportingACommentSendsItsIdAndReason() throws Exception {
        Activity screen = UserScreens.openRoute(new LorreroRouter().build("crime_comment")
                .with("comment_info", "{\"id\":700001,\"message\":\"轮毂颜色很搭\"}"));
        assertTrue(UserScreens.texts(screen).contains("投诉评论：轮毂颜色很搭"));
        // no reason chosen: nothing is sent
        UserScreens.click(screen.findViewById(R.id.textview_submit));
        UserScreens.settle(200);
        assertTrue(FeedDetailJobsTest.calls(server, "/feedbacks/addForumPostReplyFeedback").isEmpty());
        ((TextView) screen.findViewById(R.id.textview_crime_reason)).setText("骚扰、辱骂");
        UserScreens.click(screen.findViewById(R.id.textview_submit));
        RecordedCall report = FeedDetailJobsTest.call(server, "/feedbacks/addForumPostReplyFeedback");
        assertEquals("700001", report.query("replyId"));
        assertEquals("7", report.query("reason"));
    }

    @Test
    public void aFailedDetailShowsTheRetryButtonAndRetryLoadsIt() throws Exception {
        server.answerError(WX, "/forumPostDetail", 1001, "服务繁忙");
        Activity screen = UserScreens.openRoute(new LorreroRouter().build("feedDetail").with("id", 900001));
        View retry = screen.findViewById(com.lorrero.base.R.id.btn_retry);
        assertTrue(UserScreens.waitUntil(() -> retry.isShown(), 5000));
        server.clearAnswers();
        UserScreens.click(retry);
        assertTrue(shows(screen, "新换的轮毂，第一次上山"));
    }
}
