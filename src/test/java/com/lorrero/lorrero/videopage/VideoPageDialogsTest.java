/*
 * Opens the video page's sheets and checks what each one shows and sends. The comment sheet is
 * found among the platform fragments, while the share and tag sheets live in the support fragment
 * manager. After each click the main looper is idled so the fragment transaction has run before
 * the sheet is looked up. Lists inside the sheets are filled asynchronously, so the tests wait for
 * items and lay the list out before reading rows; server calls are matched on host and path as in
 * the other tests.
 */
package com.lorrero.lorrero.videopage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.DialogFragment;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayout;
import com.lorrero.lorrero.OldAppTestEnv;
import com.lorrero.lorrero.R;
import com.lorrero.lorrero.ShadowNativeBlurFilter;
import com.lorrero.lorrero.videopage.reply.ReplyActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubserver.RecordedCall;
import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The video page's comment sheet, share sheet and tag sheet, opened from their buttons, and the
 * reply page opened from the comment sheet.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowNativeBlurFilter.class)
public class VideoPageDialogsTest {

    /**
     * Host the stub server records calls under.
     */
    private static final String HOST = "api.app.example";
    /**
     * Signed-in user as JSON, used by the tests whose actions need a session.
     */
    private static final String USER = "{\"id\":10001,\"nickname\":\"车友小李\",\"phone\":\"13800000000\",\"zone\":\"86\",\"sid\":\"s1\"}";
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = new StubServer().start();
        OldAppTestEnv.reachStandIn(server);
        OldAppTestEnv.loggedOut();
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    /**
     * CommentDialog is a platform android.app.Fragment, so it is searched in getFragmentManager,
     * not the support manager. Idling first lets the show transaction commit; otherwise the search
     * finds nothing and the AssertionError is thrown.
     */
    private static CommentDialog openComments(VideoActivity activity) {
        activity.findViewById(R.id.video_comment).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        for (android.app.Fragment f : activity.getFragmentManager().getFragments()) {
            if (f instanceof CommentDialog) {
                return (CommentDialog) f;
            }
        }
        throw new AssertionError("comment sheet not shown");
    }

    @Test
    public void theCommentSheetListsTheVideosRepliesAndALikeIsSent() throws Exception {
        OldAppTestEnv.loggedIn(USER);
        VideoActivity activity = OldAppTestEnv.openVideoPage(101);
        CommentDialog dialog = openComments(activity);
        final RecyclerView list = dialog.getView().findViewById(R.id.recyclerView);
        // Waits for at least two replies, then lays the list out so row 0 exists as a view.
        OldAppTestEnv.waitFor(() -> list.getAdapter().getItemCount() >= 2);
        OldAppTestEnv.layOut(list);

        assertEquals("101", server.awaitCall(HOST, "/reply/getVideoReplies", 5000).query("videoId"));
        // The count header comes from the loaded replies and is wrapped in dashes.
        assertEquals("- 2 条评论 -", ((TextView) dialog.getView().findViewById(R.id.video_comment_count)).getText().toString());
        assertTrue(OldAppTestEnv.texts(list).contains("过弯太稳了！"));
        // Liking the first reply sends replyId 1 with action "like".
        list.getChildAt(0).findViewById(R.id.comment_thumbup).performClick();
        RecordedCall like = server.awaitCall(HOST, "/reply/like", 5000);
        assertEquals("1", like.query("replyId"));
        assertEquals("like", like.query("action"));
        final TextView count = list.getChildAt(0).findViewById(R.id.comment_thumbup_count);
        // The count is polled until it reads 6, since it changes only after the like is handled.
        OldAppTestEnv.waitFor(() -> "6".contentEquals(count.getText()));
    }

    @Test
    public void theReplyPageSendsTheCommentOfTheVideo() throws Exception {
        OldAppTestEnv.loggedIn(USER);
        VideoActivity activity = OldAppTestEnv.openVideoPage(101);
        CommentDialog dialog = openComments(activity);
        // The reply button on the comment sheet starts ReplyActivity; its intent is checked and
        // built like any other started screen.
        dialog.getView().findViewById(R.id.video_comment_reply).performClick();
        Intent intent = OldAppTestEnv.nextStarted(activity);
        assertEquals(ReplyActivity.class.getName(), intent.getComponent().getClassName());
        ReplyActivity reply = Robolectric.buildActivity(ReplyActivity.class, intent).setup().get();

        ((TextView) reply.findViewById(R.id.text)).setText("镜头很稳");
        reply.findViewById(R.id.submit).performClick();

        RecordedCall call = server.awaitCall(HOST, "/reply/add", 5000);
        // The reply is posted as a form, and the test reads its fields with form(), not query().
        assertEquals("POST", call.method);
        assertEquals("101", call.form("videoId"));
        // The video title was never typed on the reply page; it has to come from the video info
        // the page loaded.
        assertEquals("上海赛车场一圈全记录", call.form("videoTitle"));
        assertEquals("镜头很稳", call.form("message"));
        OldAppTestEnv.waitFor(reply::isFinishing);
        // A successful post finishes the reply page with RESULT_OK.
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(reply).getResultCode());
    }

    @Test
    public void theShareSheetCopiesTheVideosLink() throws Exception {
        VideoActivity activity = OldAppTestEnv.openVideoPage(101);
        activity.findViewById(R.id.video_share).performClick();
        // Idles the looper so the share sheet's transaction has run before the support fragments
        // are searched.
        shadowOf(Looper.getMainLooper()).idle();
        ShareDialog share = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof ShareDialog) {
                share = (ShareDialog) f;
            }
        }

        share.getDialog().findViewById(R.id.share_link).performClick();

        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied link carries the video id as its query parameter.
        assertEquals("https://vidora.example/video?id=101", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void aTagOpensTheVideosOfThatTag() throws Exception {
        VideoActivity activity = OldAppTestEnv.openVideoPage(101);
        FlexboxLayout tags = activity.findViewById(R.id.tag_layout);
        tags.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The tag sheet is added under the tag's own text, so it is found by that string.
        TaggedVideoDialog dialog = (TaggedVideoDialog) activity.getSupportFragmentManager().findFragmentByTag("赛道日");

        final RecyclerView list = dialog.getDialog().findViewById(R.id.recyclerView);
        OldAppTestEnv.waitFor(() -> list.getAdapter().getItemCount() >= 2);
        OldAppTestEnv.layOut(list);

        // The tag search sends the chip's text as the tag parameter, and the sheet's title repeats
        // it.
        assertEquals("赛道日", server.awaitCall(HOST, "/video/searchByTag", 5000).query("tag"));
        assertEquals("赛道日", ((TextView) dialog.getDialog().findViewById(R.id.title)).getText().toString());
        assertTrue(OldAppTestEnv.texts(list).contains("入门改装：轮毂怎么选"));
    }
}
