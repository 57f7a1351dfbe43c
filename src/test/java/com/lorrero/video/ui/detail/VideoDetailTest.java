/*
 * Exercises the video detail screen with a tall screen configuration and two shadows. One lets the
 * native blur run on the JVM, and the other posts Retrofit callbacks to the main looper so the
 * screen may touch its views. Opening with a video id must fetch the post from the WX host and ask
 * for ten recommendations for the same id. It must then pick the next video, count a play, and
 * load replies once the comment row is tapped. Other tests check that a single recommendation
 * becomes the next video, that id 0 closes the screen without a request, and that the detail route
 * leads to the post-detail screen.
 */
package com.lorrero.video.ui.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.lorrero.base.module.rest.services.LorreroRouter;
import com.lorrero.feed.ui.feed.detail.NormalFeedDetailActivity;
import com.lorrero.video.R;
import com.lorrero.video.ShadowNativeBlurFilter;
import com.lorrero.video.ShadowRetrofitPlatform;
import com.lorrero.video.VideoScreens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubserver.RecordedCall;
import stubserver.StubServer;

/** The PGC video detail (VideoActivityV2): the video's post, its comments and the next video. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp", shadows = {ShadowNativeBlurFilter.class, ShadowRetrofitPlatform.class}, instrumentedPackages = "retrofit2")
public class VideoDetailTest {

    // Two stub hosts: the post and the recommendations are served by WX, the play counter and the
    // replies by API.
    private static final String WX = "wxapi.app.example";
    private static final String API = "api.app.example";
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        VideoScreens.signIn();
        server = new StubServer().start();
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    // Sets the component on the caller's Intent, so each test only adds extras.
    private VideoActivityV2 open(Intent intent) throws Exception {
        return VideoScreens.open(intent.setClass(RuntimeEnvironment.getApplication(), VideoActivityV2.class));
    }

    @Test
    public void showsTheVideoLoadsItsCommentsAndTheNextRecommendedVideo() throws Exception {
        VideoActivityV2 screen = open(new Intent().putExtra("id", 102));
        // The video id from the extra is sent as the post request's videoId.
        assertEquals("102", server.awaitCall(WX, "/forumPostDetail", 5000).query("videoId"));
        assertTrue(VideoScreens.waitUntil(() -> VideoScreens.texts(screen).contains("入门改装：轮毂怎么选"), 5000));

        RecordedCall rec = server.awaitCall(WX, "/v2/apps/VideoRecommend", 5000);
        assertEquals("102", rec.query("vid"));
        assertEquals("10", rec.query("num"));
        // The next video is set only after the recommendation answer arrives, hence the poll
        // before reading it.
        assertTrue(VideoScreens.waitUntil(() -> screen.expendablevideoplayerview.getNextVideo() != null, 5000));
        // With the default answers for video 102, the expected next video is 101.
        assertEquals(101, screen.expendablevideoplayerview.getNextVideo().getId());
        assertEquals("play", server.awaitCall(API, "/video/count", 5000).query("name"));

        VideoScreens.click(screen.findViewById(R.id.linearlayout_comment));
        RecordedCall comments = server.awaitCall(API, "/forumPostReply/getReplies", 5000);
        assertNotNull(comments);
        // Replies are requested by the post's object id, not by the video id.
        assertEquals("900102", comments.query("objectId"));
    }

    @Test
    public void aSingleRecommendedVideoBecomesTheNextVideo() throws Exception {
        // A one-element list checks that a single candidate is enough to become the next video.
        server.answer(WX, "/v2/apps/VideoRecommend", 200,
                "{\"code\":0,\"msg\":\"\",\"data\":[{\"id\":103,\"title\":\"山路夜跑\"}]}");
        VideoActivityV2 screen = open(new Intent().putExtra("id", 102));
        server.awaitCall(WX, "/v2/apps/VideoRecommend", 5000);
        assertTrue(VideoScreens.waitUntil(() -> screen.expendablevideoplayerview.getNextVideo() != null, 5000));
        assertEquals(103, screen.expendablevideoplayerview.getNextVideo().getId());
    }

    @Test
    public void withoutAVideoOrPostIdTheScreenCloses() throws Exception {
        // With id 0 the screen must finish during creation and never ask for the post.
        VideoActivityV2 screen = open(new Intent().putExtra("id", 0));
        assertTrue(screen.isFinishing());
        assertTrue(server.calls(WX, "/forumPostDetail").isEmpty());
    }

    @Test
    public void theVideoDetailRouteOpensThePostDetailWithTheVideoId() throws Exception {
        // The route is resolved rather than opened; the Intent it starts is what gets checked.
        Intent started = VideoScreens.go(new LorreroRouter().build("videoDetail").with("id", 102), null);
        assertEquals(NormalFeedDetailActivity.class.getName(), started.getComponent().getClassName());
        // The route's id arrives as the extra videoId and stays an Integer, so it equals the boxed
        // 102.
        assertEquals(102, started.getExtras().get("videoId"));
    }
}
