package com.lorrero.lorrero.ui.comment;

import com.lorrero.lorrero.start.AppProcess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.lorrero.base.module.rest.services.LorreroRouter;
import com.lorrero.user.UserScreens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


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
        new LorreroRouter().build("reply_detail").with("reply_id", 700010).with("reply_type", 2)
                .go(RuntimeEnvironment.getApplication());
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(ReplyDetailActivity.class.getName(), intent.getComponent().getClassName());
        ReplyDetailActivity activity = Robolectric.buildActivity(ReplyDetailActivity.class, intent).setup().get();
        AppProcess.settle(2000);
        return activity;
    }

    @Test
    public void loadsTheCommentThenItsReplies() throws Exception {
        open();

        RecordedCall detail = server.awaitCall("api.app.example", "/forumPostReply/getDetail", 3000);
        assertEquals("700010", detail.query("replyId"));
        RecordedCall list = UserScreens.call(server, "api.app.example", "/forumPostReply/list");
        assertEquals("700010", list.query("threadId"));
        assertEquals("0", list.query("start"));
    }

    @Test
    public void aCommentTheServerRefusesClosesThePage() {
        server.answerError("api.app.example", "/forumPostReply/getDetail", 1001, "评论已删除");
        ReplyDetailActivity activity = open();
        assertTrue(UserScreens.waitUntil(activity::isFinishing, 5000));
    }
}
