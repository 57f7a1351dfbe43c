/*
 * Opens the video page for stub videos and checks how it shows, collects, plays and follows, each
 * against calls recorded by a local StubServer. Every test starts logged out. Tests that need a
 * user sign in with USER, either before opening the page or, in the collect test, in the middle,
 * without rebuilding the page. One test edits the stub's video info file on the fly to turn on the
 * followed flag before the page loads.
 */
package com.lorrero.lorrero.videopage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.google.android.flexbox.FlexboxLayout;
import com.lorrero.lorrero.OldAppTestEnv;
import com.lorrero.lorrero.R;
import com.lorrero.lorrero.ShadowNativeBlurFilter;
import com.lorrero.lorrero.model.repository.WatchedRepo;
import com.lorrero.lorrero.user.login.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import stubserver.RecordedCall;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowNativeBlurFilter.class)
public class VideoActivityTest {

    private static final String HOST = "api.app.example";
    /**
     * The signed-in user as a JSON record, passed to OldAppTestEnv.loggedIn wherever a test needs
     * a session.
     */
    private static final String USER = "{\"id\":10001,\"nickname\":\"车友小李\",\"phone\":\"13800000000\",\"zone\":\"86\",\"sid\":\"s1\"}";
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = new StubServer().start();
        OldAppTestEnv.reachStandIn(server);
        // Every test starts logged out; the ones that need a user sign in themselves, in their own
        // order.
        OldAppTestEnv.loggedOut();
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    @Test
    public void showsTheVideoTheServerSends() throws Exception {
        VideoActivity activity = OldAppTestEnv.openVideoPage(101);

        // The page asks for its video by the id passed in; each text below comes from that reply.
        assertEquals("101", server.awaitCall(HOST, "/video/info", 5000).query("id"));
        assertEquals("上海赛车场一圈全记录", ((TextView) activity.findViewById(R.id.video_title)).getText().toString());
        // The subtitle joins the author name and the duration with " / ".
        assertEquals("赛道老王 / 03'05\"", ((TextView) activity.findViewById(R.id.video_subtitle)).getText().toString());
        assertEquals("1301 次播放", ((TextView) activity.findViewById(R.id.play_count)).getText().toString());
        assertEquals("中文字幕", ((TextView) activity.findViewById(R.id.tag)).getText().toString());
        assertEquals("2", ((TextView) activity.findViewById(R.id.video_comment)).getText().toString());
        assertEquals("2 videos", ((TextView) activity.findViewById(R.id.author_video_number)).getText().toString());
        FlexboxLayout tags = activity.findViewById(R.id.tag_layout);
        // The two tags in the reply become two chips. The first chip's View tag holds its text,
        // the same string VideoPageDialogsTest uses to find the tag sheet.
        assertEquals(2, tags.getChildCount());
        assertEquals("赛道日", tags.getChildAt(0).getTag());
    }

    @Test
    public void collectingAsksForLoginFirstThenSendsTheCollectAndItsCount() throws Exception {
        VideoActivity activity = OldAppTestEnv.openVideoPage(101);

        activity.findViewById(R.id.collect_video).performClick();
        // While logged out, collecting first asks for confirmation; confirming must start
        // LoginActivity instead of sending anything.
        OldAppTestEnv.confirm(activity);
        assertEquals(LoginActivity.class.getName(), OldAppTestEnv.nextStarted(activity).getComponent().getClassName());

        // Signs in without rebuilding the page, so the second click is judged against the session
        // at click time.
        OldAppTestEnv.loggedIn(USER);
        activity.findViewById(R.id.collect_video).performClick();
        RecordedCall collect = server.awaitCall(HOST, "/video/collect", 5000);
        assertEquals("101", collect.query("videoId"));
        assertEquals("confirm", collect.query("action"));
        // Collecting sends two calls, the collect itself and then an increase of the collect
        // count; the second is awaited through OldAppTestEnv.
        RecordedCall count = OldAppTestEnv.awaitCall(server, HOST, "/video/count");
        assertEquals("collect", count.query("name"));
        assertEquals("increase", count.query("action"));
    }

    @Test
    public void playingMarksTheVideoWatchedAndReportsIt() throws Exception {
        OldAppTestEnv.loggedIn(USER);
        VideoActivity activity = OldAppTestEnv.openVideoPage(101);

        activity.findViewById(R.id.cover).performClick();

        // The watched mark is stored locally when the cover is clicked, so it is checked before
        // the server calls.
        assertTrue(WatchedRepo.getInstance().isWatched(101));
        assertEquals("101", server.awaitCall(HOST, "/video/watch", 5000).query("videoIds"));
        RecordedCall play = server.awaitCall(HOST, "/video/count", 5000);
        assertEquals("play", play.query("name"));
        // Finishing the page leaves its id in the result intent, so the screen that opened it can
        // tell which video was watched.
        activity.finish();
        Intent result = org.robolectric.Shadows.shadowOf(activity).getResultIntent();
        assertEquals(101, result.getIntExtra("id", -1));
    }

    @Test
    public void aFollowedAuthorsButtonShowsFollowedWhenThePageOpens() throws Exception {
        OldAppTestEnv.loggedIn(USER);
        // Reads the stub's own reply file for video info, relative to the working directory.
        String info = new String(Files.readAllBytes(Paths.get("stubs/server/data/api.app.example/video/info.json")), StandardCharsets.UTF_8);
        // Registers the edited body for id=101. The replace needs the file's exact spacing,
        // "followed": false; if that text differs, the body is sent unchanged and the check below
        // fails.
        server.answer(HOST, "/video/info?id=101", 200, info.replace("\"followed\": false", "\"followed\": true"));

        VideoActivity activity = OldAppTestEnv.openVideoPage(101);

        // The follow button must show its followed text as soon as the page opens, without any
        // click.
        assertEquals("已关注", ((TextView) activity.findViewById(R.id.author_follow_text)).getText().toString());
    }
}
