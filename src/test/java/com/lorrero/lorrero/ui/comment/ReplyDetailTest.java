/*
 * Robolectric tests of the "reply_detail" route, each run in a freshly reset app process with a
 * saved signed-in user and a new StubServer. open() routes to the screen, then builds the activity
 * from the intent the router started. The tests check several things: which requests the screen
 * sends (the detail first, then its reply list, then posted comments), that the more button opens
 * a dialog, that a picked picture is uploaded for one comment only, and that a refused detail
 * finishes the activity.
 */
package com.lorrero.lorrero.ui.comment;

import com.lorrero.lorrero.start.AppProcess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.lorrero.base.module.rest.services.LorreroRouter;
import com.lorrero.picture.lib.PictureSelector;
import com.lorrero.picture.lib.config.PictureMimeType;
import com.lorrero.picture.lib.entity.LocalMedia;
import com.lorrero.user.UserScreens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;


import app.user.UserManager;
import stubserver.RecordedCall;
import stubserver.StubServer;

/** Route "reply_detail": a comment of a post with its replies; a comment the server refuses closes the page. */
@RunWith(RobolectricTestRunner.class)
public class ReplyDetailTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = new StubServer().start();
        AppProcess.freshProcess();
        UserManager.getInstance().saveLoginUser(AppProcess.signedInUser());
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    private ReplyDetailActivity open() {
        // Routing only asks the application to start an activity, and under Robolectric nothing
        // gets created. The started intent is therefore read back from the application's shadow
        // and the activity is built from it by hand, so its extras (reply_id 700010, reply_type 2)
        // reach the screen.
        new LorreroRouter().build("reply_detail").with("reply_id", 700010).with("reply_type", 2)
                .go(RuntimeEnvironment.getApplication());
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(intent);
        // Fails early if the route resolved to some other class, before anything is built from the
        // intent.
        assertEquals(ReplyDetailActivity.class.getName(), intent.getComponent().getClassName());
        ReplyDetailActivity activity = Robolectric.buildActivity(ReplyDetailActivity.class, intent).setup().get();
        // Settling after setup lets the requests the screen sends on start be recorded before any
        // test reads the server's calls.
        AppProcess.settle(2000);
        return activity;
    }

    @Test
    public void loadsTheCommentThenItsReplies() throws Exception {
        open();

        RecordedCall detail = server.awaitCall("api.app.example", "/forumPostReply/getDetail", 3000);
        // The reply_id extra travels as replyId on the detail request and as threadId on the list
        // request, whose paging starts at 0.
        assertEquals("700010", detail.query("replyId"));
        RecordedCall list = UserScreens.call(server, "api.app.example", "/forumPostReply/list");
        assertEquals("700010", list.query("threadId"));
        assertEquals("0", list.query("start"));
    }

    @Test
    public void theMoreMenuOpensOnACommentWithoutItsUser() {
        // The canned detail has empty pictures and subReplies lists, and a userId different from
        // objectUserId. The test checks that the more menu still opens on such a comment.
        server.answer("api.app.example", "/forumPostReply/getDetail", 200, "{\"code\":0,\"msg\":\"\",\"data\":{\"id\":700010,"
                + "\"userId\":10003,\"objectId\":900001,\"objectType\":2,\"objectUserId\":10002,\"message\":\"这台车的排气是原厂的吗\","
                + "\"created_time\":1700000100,\"pictures\":[],\"subReplies\":[]}}");
        ReplyDetailActivity activity = open();
        View root = activity.getWindow().getDecorView();
        // The message text only appears once the detail answer has been rendered, so the test
        // waits for it instead of reading at once.
        assertTrue(UserScreens.waitUntil(() -> UserScreens.findText(root, "这台车的排气是原厂的吗") != null, 5000));

        // rowOf climbs from the message text to its row, so the more button clicked belongs to
        // this comment and not to some other item.
        UserScreens.rowOf(UserScreens.findText(root, "这台车的排气是原厂的吗"))
                .findViewById(com.lorrero.base.R.id.imageview_comment_more).performClick();

        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aPickedPictureGoesWithTheNextCommentOnly() throws Exception {
        // Uploads are pointed at the address from lorrero.ownHostsAddress, where the server
        // answers /lorrero with an image path and an 8 by 8 size. Both properties are cleared in
        // finally so no later test sees them.
        String address = System.getProperty("lorrero.ownHostsAddress");
        System.setProperty("lorrero.uploadUrl", "http://" + address);
        System.setProperty("lorrero.fileHost", "https://image.app.example");
        server.answer(address, "/lorrero", 200, "{\"url\":\"/comment/pic.png\",\"image-width\":8,\"image-height\":8}");
        try {
            ReplyDetailActivity activity = open();
            // A real 8 by 8 PNG is written to the cache dir, so the picked media has an actual
            // file behind its path to upload.
            File pic = new File(RuntimeEnvironment.getApplication().getCacheDir(), "pic.png");
            try (FileOutputStream out = new FileOutputStream(pic)) {
                Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            UserScreens.click(activity.findViewById(com.lorrero.base.R.id.imageview_add_image));
            // Clicking add image starts the picker for a result. The result is then fed back to
            // the activity as a single LocalMedia for the written file, as if the user had picked
            // it.
            Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
            shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, PictureSelector.putIntentResult(Collections.singletonList(
                    new LocalMedia(pic.getAbsolutePath(), 0, PictureMimeType.ofImage(), PictureMimeType.createImageType(pic.getAbsolutePath())))));

            // The second comment is sent only after the first add request is recorded, so the two
            // posts cannot overlap.
            send(activity, "排气声浪录了一段");
            assertTrue(UserScreens.waitUntil(() -> server.calls("api.app.example", "/forumPostReply/add").size() == 1, 5000));
            send(activity, "下次一起跑山");
            assertTrue(UserScreens.waitUntil(() -> server.calls("api.app.example", "/forumPostReply/add").size() == 2, 5000));

            // Two comments were posted but only one upload is recorded, which shows the picture
            // travels with the first comment alone.
            assertEquals(1, server.calls(address, "/lorrero").size());
        } finally {
            System.clearProperty("lorrero.uploadUrl");
            System.clearProperty("lorrero.fileHost");
        }
    }

    /**
     * Types the text and fires IME_ACTION_SEND, the same path the keyboard's send key takes, then
     * settles for 100 ms.
     */
    private static void send(ReplyDetailActivity activity, String text) {
        EditText edit = activity.findViewById(com.lorrero.base.R.id.edittext_bottom_add_comment);
        edit.setText(text);
        edit.onEditorAction(EditorInfo.IME_ACTION_SEND);
        UserScreens.settle(100);
    }

    @Test
    public void aCommentTheServerRefusesClosesThePage() {
        // The detail is answered with error code 1001. The page closing on its own, checked
        // through isFinishing, is the only outcome this test requires.
        server.answerError("api.app.example", "/forumPostReply/getDetail", 1001, "评论已删除");
        ReplyDetailActivity activity = open();
        assertTrue(UserScreens.waitUntil(activity::isFinishing, 5000));
    }
}
