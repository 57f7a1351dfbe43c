/*
 * Drives the video search screen under Robolectric against a StubServer and checks both the
 * requests the screen sends and the texts it shows. Each test opens the screen through
 * openWithHotTerms, which waits for the hot-terms request and its first term. It then clicks a
 * term and inspects the /video/search call recorded for host API. Replies registered with answer
 * or answerError before the screen opens are what the first search receives. Every wait is bounded
 * at 5000 ms, so a screen that never reaches the expected state fails its assert instead of
 * hanging.
 */
package com.lorrero.video.ui.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrero.base.module.rest.services.LorreroRouter;
import com.lorrero.video.R;
import com.lorrero.video.ShadowNativeBlurFilter;
import com.lorrero.video.ShadowRetrofitPlatform;
import com.lorrero.video.VideoScreens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubserver.RecordedCall;
import stubserver.StubServer;

/**
 * Video search ("search_video"): hot terms, then tags and videos for a term. Each test signs in,
 * starts its own server and opens its own screen (the blur shadow covers a caller screen left
 * over from another test).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp", shadows = {ShadowNativeBlurFilter.class, ShadowRetrofitPlatform.class}, instrumentedPackages = "retrofit2")
public class SearchVideoTest {

    // Host that every stubbed reply and recorded call in these tests is keyed by.
    private static final String API = "api.app.example";
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        VideoScreens.signIn();
        // A new server per test, so call counts such as the two searches checked below only
        // include this test's requests.
        server = new StubServer().start();
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    // Routes by the "search_video" path rather than building an intent, then waits first for the
    // hot-terms request and then for "赛道日" to be drawn; the assert fails the test if the term is
    // not shown within 5 s.
    private SearchVideoActivity openWithHotTerms() throws Exception {
        SearchVideoActivity screen = VideoScreens.openRoute(new LorreroRouter().build("search_video"));
        server.awaitCall(API, "/video/getHotSearchTerms", 5000);
        assertTrue(VideoScreens.waitUntil(() -> VideoScreens.texts(screen).contains("赛道日"), 5000));
        return screen;
    }

    @Test
    public void aHotTermSearchesAndListsTagsAndVideos() throws Exception {
        SearchVideoActivity screen = openWithHotTerms();
        VideoScreens.click((View) VideoScreens.findText(screen.getWindow().getDecorView(), "漂移").getParent());

        // Clicking a hot term searches for that exact term from offset 0, which is the first page.
        RecordedCall search = server.awaitCall(API, "/video/search", 5000);
        assertEquals("漂移", search.query("keyword"));
        assertEquals("0", search.query("start"));
        assertTrue(VideoScreens.waitUntil(() -> VideoScreens.texts(screen).contains("360°全景：山路夜跑"), 5000));
        assertTrue(VideoScreens.texts(screen).contains("漂移教学"));
        // Once results are listed, the hot-term area is not visible; the next test checks that
        // clearing the text brings it back.
        assertTrue(screen.findViewById(R.id.tag_layout).getVisibility() != View.VISIBLE);
    }

    @Test
    public void aFailedSearchKeepsTheScreenAndClearingReturnsToHotTerms() throws Exception {
        // Registered before the screen opens, so the very first search gets an error body with
        // code 1001 instead of results.
        server.answerError(API, "/video/search", 1001, "服务繁忙");
        SearchVideoActivity screen = openWithHotTerms();
        VideoScreens.click((View) VideoScreens.findText(screen.getWindow().getDecorView(), "改装").getParent());
        server.awaitCall(API, "/video/search", 5000);
        // The loading view turning GONE shows the failed request has finished, so the absence of a
        // result title that follows is not just a slow reply.
        assertTrue(VideoScreens.waitUntil(() -> screen.findViewById(R.id.loading).getVisibility() == View.GONE, 5000));
        assertTrue(VideoScreens.findText(screen.getWindow().getDecorView(), "上海赛车场一圈全记录") == null);

        VideoScreens.click(screen.findViewById(R.id.search_text_clear));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tag_layout).getVisibility());
    }

    @Test
    public void aSearchTheServerRefusesWithAnHttpErrorEndsAndCanBeSentAgain() throws Exception {
        // An HTTP 500 with an empty body, as opposed to the error body in the previous test.
        server.answer(API, "/video/search", 500, "");
        SearchVideoActivity screen = openWithHotTerms();
        VideoScreens.click((View) VideoScreens.findText(screen.getWindow().getDecorView(), "改装").getParent());
        server.awaitCall(API, "/video/search", 5000);
        assertTrue(VideoScreens.waitUntil(() -> screen.findViewById(R.id.loading).getVisibility() == View.GONE, 5000));

        VideoScreens.click(screen.findViewById(R.id.search_text_clear));
        VideoScreens.click((View) VideoScreens.findText(screen.getWindow().getDecorView(), "改装").getParent());
        // A second recorded search shows the failed first request did not block sending the same
        // term again; the count stays exact because the server is new to this test.
        assertTrue(VideoScreens.waitUntil(() -> server.calls(API, "/video/search").size() == 2, 5000));
    }

    @Test
    public void tagsOfTheNextPageJoinTheFewShownAndNoVideoIsLost() throws Exception {
        // Two replies keyed by the start query: the first page holds videos 1..20 and two tags,
        // the second holds video 21 and four more tags; num is 21 in both, one more than the first
        // page holds.
        server.answer(API, "/video/search?start=0", 200, page(1, 20, "\"漂移\",\"漂移教学\""));
        server.answer(API, "/video/search?start=20", 200, page(21, 1, "\"甩尾\",\"原地掉头\",\"绕桩\",\"跟趾\""));
        SearchVideoActivity screen = openWithHotTerms();
        VideoScreens.click((View) VideoScreens.findText(screen.getWindow().getDecorView(), "漂移").getParent());
        assertTrue(VideoScreens.waitUntil(() -> VideoScreens.texts(screen).contains("视频1"), 5000));

        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // Scrolling far past the end reaches the last of the 20 loaded videos, which should
        // request the next page with start=20.
        list.scrollBy(0, 100000);
        assertTrue(VideoScreens.waitUntil(() -> server.calls(API, "/video/search").size() == 2, 5000));
        list.scrollToPosition(0);
        // Tags in order are 漂移, 漂移教学, 甩尾, 原地掉头, 绕桩, 跟趾: the fifth, 绕桩, must appear while the
        // sixth, 跟趾, must not.
        assertTrue(VideoScreens.waitUntil(() -> VideoScreens.texts(screen).contains("绕桩"), 5000));
        // 视频3 from the first page is still listed, so appending the second page kept the earlier
        // videos.
        assertTrue(VideoScreens.texts(screen).contains("视频3"));
        assertTrue(!VideoScreens.texts(screen).contains("跟趾"));
    }

    /** A search reply with count videos 视频from.. and the given tags (a JSON list's inside). */
    private static String page(int from, int count, String tags) {
        // num is fixed at 21 for every page; page(21, 1, …) yields one video with id 21 titled
        // 视频21.
        StringBuilder json = new StringBuilder("{\"code\":0,\"msg\":\"\",\"data\":{\"num\":21,\"tags\":[")
                .append(tags).append("],\"videos\":[");
        for (int i = from; i < from + count; i++) {
            // A comma goes before every video except the first, so page(1, 20, …) writes ids 1 to
            // 20 as a valid JSON list.
            json.append(i == from ? "" : ",").append("{\"id\":").append(i).append(",\"title\":\"视频").append(i)
                    .append("\",\"cover\":\"https://image.app.example/placeholder.png\",\"author\":{\"id\":7,\"name\":\"赛道老王\"},\"category\":{\"id\":1,\"name\":\"赛道\"}}");
        }
        // Closes the videos list, the data object and the outer object in that order.
        return json.append("]}}").toString();
    }
}
