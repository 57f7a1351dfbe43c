/*
 * Checks the two lists the logged-in drawer opens, my comments and my favourite videos, against
 * canned replies from a local StubServer. setUp signs a user in from a JSON record before any
 * screen is built. Each test then clicks a drawer entry on MainActivity, builds the activity it
 * started from that intent, waits for the adapter to fill and lays the list out before reading its
 * texts.
 */
package com.lorrero.lorrero.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrero.lorrero.OldAppTestEnv;
import com.lorrero.lorrero.R;
import com.lorrero.lorrero.ShadowNativeBlurFilter;
import com.lorrero.lorrero.main.MainActivity;
import com.lorrero.lorrero.user.comment.CommentActivity;
import com.lorrero.lorrero.user.favorite.FavoriteActivity;
import com.lorrero.lorrero.videopage.VideoActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

import stubserver.StubServer;

/**
 * The logged-in drawer's lists: my comments and my collected videos.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowNativeBlurFilter.class)
public class MyListsTest {

    /**
     * Host the stub server records calls under; awaitCall matches on it together with the path.
     */
    private static final String HOST = "api.app.example";
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = new StubServer().start();
        OldAppTestEnv.reachStandIn(server);
        // Signs this user in before MainActivity is built, so the user_comment and user_favorite
        // entries the tests click belong to a logged-in session.
        OldAppTestEnv.loggedIn("{\"id\":10001,\"nickname\":\"车友小李\",\"phone\":\"13800000000\",\"zone\":\"86\",\"sid\":\"s1\"}");
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    /**
     * A fresh MainActivity per call, opened with a plain intent as the launcher would.
     */
    private static MainActivity main() {
        return OldAppTestEnv.openMain(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
    }

    @Test
    public void myCommentsListTheRepliesWithTheirVideosAndOpenTheVideo() throws Exception {
        MainActivity main = main();
        main.findViewById(R.id.user_comment).performClick();
        Intent intent = OldAppTestEnv.nextStarted(main);
        assertEquals(CommentActivity.class.getName(), intent.getComponent().getClassName());
        CommentActivity activity = Robolectric.buildActivity(CommentActivity.class, intent).setup().get();
        final RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Waits until the adapter has at least two items, enough for the row at index 1 clicked
        // below, and only then lays the list out so those rows exist as views.
        OldAppTestEnv.waitFor(() -> list.getAdapter().getItemCount() >= 2);
        OldAppTestEnv.layOut(list);

        // The first page of replies is asked for from offset 0.
        assertEquals("0", server.awaitCall(HOST, "/reply/getMyReplies", 5000).query("start"));
        // texts gathers the strings shown in the laid-out rows, so a reply's text and its video's
        // title must both appear on screen.
        List<String> shown = OldAppTestEnv.texts(list);
        assertTrue(shown.contains("这条线路太漂亮了"));
        assertTrue(shown.contains("入门改装：轮毂怎么选"));
        // Row 1 is tapped; its reply belongs to video 102, which the started VideoActivity must
        // receive as the int extra "id" (-1 would mean the extra was missing).
        list.getChildAt(1).performClick();
        Intent video = OldAppTestEnv.nextStarted(activity);
        assertEquals(VideoActivity.class.getName(), video.getComponent().getClassName());
        assertEquals(102, video.getIntExtra("id", -1));
    }

    @Test
    public void myFavoritesListTheCollectedVideos() throws Exception {
        MainActivity main = main();
        main.findViewById(R.id.user_favorite).performClick();
        Intent intent = OldAppTestEnv.nextStarted(main);
        assertEquals(FavoriteActivity.class.getName(), intent.getComponent().getClassName());
        FavoriteActivity activity = Robolectric.buildActivity(FavoriteActivity.class, intent).setup().get();
        final RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Same wait-then-layout order as the comments test; without at least two items the texts
        // below could be checked against an empty list.
        OldAppTestEnv.waitFor(() -> list.getAdapter().getItemCount() >= 2);
        OldAppTestEnv.layOut(list);

        List<String> shown = OldAppTestEnv.texts(list);
        assertTrue(shown.contains("入门改装：轮毂怎么选"));
        assertTrue(shown.contains("360°全景"));
    }
}
