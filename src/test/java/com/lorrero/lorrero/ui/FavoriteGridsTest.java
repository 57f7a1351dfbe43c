/*
 * Opens the favourites folder screen and the liked-posts screen through LorreroRouter and checks
 * that they request their posts and lay out grid cells. On the folder screen, a plain tap must
 * open a post without selecting it. A failed removal must clear its progress text. The user is
 * signed in before each test and a new StubServer records and answers the requests. The cells
 * helper decides whether a grid shows anything by finding the first RecyclerView in the view tree
 * that has children.
 */
package com.lorrero.lorrero.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrero.base.module.rest.services.LorreroRouter;
import com.lorrero.lorrero.ui.user.FavoriteActivityV2;
import com.lorrero.lorrero.ui.user.MyLikedFeedListActivity;
import com.lorrero.user.UserScreens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubserver.RecordedCall;
import stubserver.StubServer;

/** The posts of one favourites folder, and the posts I liked: picture grids. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class FavoriteGridsTest {

    /**
     * Per test, so the removal error answered in one test does not reach the others.
     */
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

    @Test
    public void aFolderShowsItsPosts() throws Exception {
        Activity screen = UserScreens.openRoute(new LorreroRouter().build("myfavor")
                .with("folder_json", "{\"id\":300001,\"name\":\"改装灵感\"}"));
        assertEquals(FavoriteActivityV2.class, screen.getClass());
        assertTrue(UserScreens.texts(screen).contains("改装灵感"));
        RecordedCall call = UserScreens.call(server, "wxapi.app.example", "/v2/apps/feed/FeedFavorites");
        assertNotNull(call);
        assertEquals("300001", call.query("favorite_id"));
        // At least one cell laid out, rather than a count from the answer, because only laid-out
        // cells are found.
        assertTrue(Screens.until(() -> cells(screen.getWindow().getDecorView()) > 0));
        assertFalse(UserScreens.texts(screen).contains("暂无数据"));
    }

    @Test
    public void aTapOnAFavouriteOpensItAndSelectsNothing() throws Exception {
        Activity screen = UserScreens.openRoute(new LorreroRouter().build("myfavor")
                .with("folder_json", "{\"id\":300001,\"name\":\"改装灵感\"}"));
        // Waits until a cell's click_view exists, because before the answer arrives there is
        // nothing to tap.
        assertTrue(Screens.until(() -> screen.findViewById(com.lorrero.ucrop.R.id.click_view) != null));
        UserScreens.click(screen.findViewById(com.lorrero.ucrop.R.id.click_view));
        UserScreens.settle(200);
        assertNotNull("the post opens", UserScreens.started());
        // Outside selection mode a tap opens the post, so the selection list must stay empty.
        assertTrue(((FavoriteActivityV2) screen).getFavoriteSuipaiFragment().getSelectFeedList().isEmpty());
    }

    @Test
    public void aFailedRemovalTakesItsProgressAway() throws Exception {
        // Only the removal request, marked by action=2, fails; the folder listing still gets its
        // normal answer.
        server.answerError("wxapi.app.example", "/v2/apps/feed/FeedFavorites?action=2", 1001, "服务繁忙");
        FavoriteActivityV2 screen = UserScreens.openRoute(new LorreroRouter().build("myfavor")
                .with("folder_json", "{\"id\":300001,\"name\":\"改装灵感\"}"));
        assertTrue(Screens.until(() -> screen.findViewById(com.lorrero.ucrop.R.id.click_view) != null));
        // Top-right button, then a cell's select view, then removeText: this order enters
        // selection mode, selects one post and asks to remove it.
        UserScreens.click(screen.findViewById(com.lorrero.base.R.id.top_right_button_id));
        UserScreens.click(screen.findViewById(com.lorrero.ucrop.R.id.relativelayout_select_view));
        UserScreens.click(screen.removeText);
        // The progress text must appear as soon as removal is tapped, before the failing answer
        // comes back.
        assertTrue(UserScreens.texts(screen).contains("取消收藏中"));
        // After the error, the progress text must go away rather than stay on screen.
        assertTrue(Screens.until(() -> !UserScreens.texts(screen).contains("取消收藏中")));
    }

    @Test
    public void likedPostsAreListed() throws Exception {
        Activity screen = UserScreens.openRoute(new LorreroRouter().build("my_liked_feed_list"));
        assertEquals(MyLikedFeedListActivity.class, screen.getClass());
        RecordedCall call = UserScreens.call(server, "api.app.example", "/forumPost/getLikePosts");
        // The liked list starts at offset 0.
        assertEquals("0", call.query("start"));
        assertTrue(Screens.until(() -> cells(screen.getWindow().getDecorView()) > 0));
        assertFalse(UserScreens.texts(screen).contains("暂无数据"));
    }

    /** The laid-out cells of the first list with any. */
    private static int cells(View view) {
        // Depth-first. The first RecyclerView with children wins, and its child count is the
        // number of laid-out cells, not the adapter's item count.
        if (view instanceof RecyclerView && ((RecyclerView) view).getChildCount() > 0) {
            return ((RecyclerView) view).getChildCount();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                int n = cells(((ViewGroup) view).getChildAt(i));
                // An empty RecyclerView gives 0 here, so the search goes on to later siblings.
                if (n > 0) {
                    return n;
                }
            }
        }
        // 0 when the tree has no RecyclerView or none has children yet, which lets Screens.until
        // keep waiting.
        return 0;
    }
}
