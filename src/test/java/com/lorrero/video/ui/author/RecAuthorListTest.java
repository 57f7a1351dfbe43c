/*
 * Tests the recommended-author list against the stub server. The first page request must ask for
 * 20 items from offset 0, and names and video titles from the default answer must appear. The
 * second test serves a page of six entries, one of them with no author, scrolls to the bottom, and
 * checks that the next request starts at 6. That shows the offset counts every entry received, not
 * only the entries shown as authors.
 */
package com.lorrero.video.ui.author;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.lorrero.base.widget.swipeRecycler.PullLoadMoreRecyclerView;
import com.lorrero.video.R;
import com.lorrero.video.VideoScreens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import stubserver.RecordedCall;
import stubserver.StubServer;

/** Recommended authors ("author_list"): each author with a row of their videos. */
@RunWith(RobolectricTestRunner.class)
public class RecAuthorListTest {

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

    @Test
    public void showsTheRecommendedAuthorsAndTheirVideos() throws Exception {
        RecAuthorListActivity screen = VideoScreens.open(new Intent(RuntimeEnvironment.getApplication(), RecAuthorListActivity.class));

        // awaitCall waits up to 5 s for the request the screen sends on opening.
        RecordedCall call = server.awaitCall("api.app.example", "/author/getCollections", 5000);
        assertNotNull(call);
        assertEquals("0", call.query("start"));
        assertEquals("20", call.query("count"));
        // Polled because the rows appear only after the answer is bound.
        assertTrue(VideoScreens.waitUntil(() -> VideoScreens.texts(screen).contains("越野小队"), 5000));
        List<String> texts = VideoScreens.texts(screen);
        assertTrue(texts.contains("赛道老王"));
        assertTrue(texts.contains("改装研究所"));
        assertTrue(texts.contains("弯道刹车点怎么找"));
    }

    @Test
    public void theNextPageStartsAfterEveryResponseReceivedWithOrWithoutAnAuthor() throws Exception {
        // The page begins with an entry that has videos but no author; five authored entries are
        // appended after it.
        StringBuilder page = new StringBuilder("{\"code\":0,\"msg\":\"\",\"data\":[{\"videos\":[]}");
        for (int i = 1; i <= 5; i++) {
            // Entry i gets author id i, userId 20000+i, a name ending in i and one video with id
            // 100+i; for i = 3 that is userId 20003 and video 103.
            page.append(",{\"author\":{\"id\":").append(i).append(",\"userId\":").append(20000 + i)
                    .append(",\"name\":\"作者").append(i).append("\"},\"videos\":[{\"id\":").append(100 + i)
                    .append(",\"title\":\"视频").append(i).append("\"}]}");
        }
        // Keyed on start=0 so that only the first page request gets this body.
        server.answer("api.app.example", "/author/getCollections?start=0", 200, page.append("]}").toString());
        RecAuthorListActivity screen = VideoScreens.open(new Intent(RuntimeEnvironment.getApplication(), RecAuthorListActivity.class));
        assertTrue(VideoScreens.waitUntil(() -> VideoScreens.texts(screen).contains("作者1"), 5000));

        PullLoadMoreRecyclerView list = screen.findViewById(R.id.pullloadmorerecyclerview_in_rec_author_list);
        // Scrolling far past the end triggers the list's load-more.
        list.getRecyclerView().scrollBy(0, 100000);
        assertTrue(VideoScreens.waitUntil(() -> server.calls("api.app.example", "/author/getCollections").size() == 2, 5000));
        // Six entries were received (one without an author plus five with one), so the second page
        // must start at 6, not 5.
        assertEquals("6", server.calls("api.app.example", "/author/getCollections").get(1).query("start"));
    }
}
