/*
 * Opens the tag, topic, category, user and shop post lists by route and checks the requests they
 * send and the posts they show, using the helpers and host names from FeedDetailJobsTest. A test
 * that needs a different reply registers it on the stub server before the matching load. The
 * category and shop tests also page and refresh the lists and rebuild a page after the activity is
 * recreated. loadingShown searches the view tree for a shown loading view.
 */
package com.lorrero.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrero.base.module.rest.services.LorreroRouter;
import com.lorrero.base.widget.swipeRecycler.PullLoadMoreRecyclerView;
import com.lorrero.feed.ui.categories.SubCategoryFeedListFragment;
import com.lorrero.feed.ui.feed.list.CategoryFeedFragment;
import com.lorrero.feed.ui.feed.shop.ShopFeedListFragment;
import com.lorrero.lorrero.start.AppProcess;
import com.lorrero.user.UserScreens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

/** Tags, topics, categories and the user and shop post lists, each opened by its route. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class FeedListJobsTest {

    /**
     * The same host names as the detail tests, so answers registered here reach the same clients.
     */
    static final String API = FeedDetailJobsTest.API;
    static final String WX = FeedDetailJobsTest.WX;
    /**
     * TAG is passed as route extras to screens that take a tag as JSON.
     */
    private static final String TAG = "{\"id\":400001,\"name\":\"改装\"}";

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

    /**
     * This post text comes from the server's own list replies, so seeing it means a list has been
     * filled.
     */
    private static boolean showsPosts(Activity screen) {
        return FeedDetailJobsTest.shows(screen, "声音比原厂厚多了");
    }

    @Test
    public void tagDetailShowsTheTagAndItsPosts() throws Exception {
        Activity screen = UserScreens.openRoute(new LorreroRouter().build("tagDetail").with("name", "改装").with("id", 400001));
        // The tag is fetched by id but its posts by name, so both extras are needed.
        assertEquals("400001", FeedDetailJobsTest.call(server, "/v2/apps/TagDetails").query("tagId"));
        assertEquals("改装", FeedDetailJobsTest.call(server, "/v2/apps/GetFeedByTag").query("tagName"));
        assertTrue(FeedDetailJobsTest.shows(screen, "改装"));
        assertTrue(showsPosts(screen));
    }

    @Test
    public void tagListsShowTheGivenFollowedAndRankedTagsAndUsers() throws Exception {
        // The given tags arrive as JSON in the route, and the screen shows them without a request.
        Activity rec = UserScreens.openRoute(new LorreroRouter().build("rec_tag_list")
                .with("tag_list_json", "[" + TAG + ",{\"id\":400002,\"name\":\"自驾\"}]"));
        assertTrue(FeedDetailJobsTest.shows(rec, "自驾"));

        Activity followed = UserScreens.openRoute(new LorreroRouter().build("user_follow_tag").with("user_id_param", 10001));
        // Waiting for the followed-tags request first keeps the text check from starting before
        // the load.
        FeedDetailJobsTest.call(server, "/followTags/myFollow");
        assertTrue(FeedDetailJobsTest.shows(followed, "#改装"));

        Activity rank = UserScreens.openRoute(new LorreroRouter().build("user_hot_rank_in_tag").with("tag_json", TAG));
        FeedDetailJobsTest.call(server, "/forumTags/userHotRanklist");
        assertTrue(FeedDetailJobsTest.shows(rank, "山路老王"));
    }

    @Test
    public void topicDetailShowsTheTopicAndItsPosts() throws Exception {
        Activity screen = UserScreens.openRoute(new LorreroRouter().build("topicDetail").with("id", 500001));
        assertEquals("500001", FeedDetailJobsTest.call(server, "/forumPostTopic/getDetail").query("id"));
        assertTrue(FeedDetailJobsTest.shows(screen, "带上你的车去山里"));
        FeedDetailJobsTest.call(server, "/v2/apps/forum_post_topics/feedList");
        assertTrue(showsPosts(screen));
    }

    @Test
    public void aTagsPostGridKeepsVideosStillWhenAutoPlayIsOff() throws Exception {
        // The setting is 2, which this test treats as auto play off, and it is set before the
        // screen opens.
        app.user.UserManager.getInstance().setVideoAutoPlay(2);
        FragmentActivity screen = UserScreens.openRoute(new LorreroRouter().build("tagDetail").with("name", "改装").with("id", 400001));
        assertTrue(showsPosts(screen));
        // Grid fragments whose adapter container is still null are skipped; get() fails the test
        // if none has one.
        com.lorrero.feed.ui.feed.list.grid.BaseGirdFeedListFragment grid = (com.lorrero.feed.ui.feed.list.grid.BaseGirdFeedListFragment)
                screen.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof com.lorrero.feed.ui.feed.list.grid.BaseGirdFeedListFragment
                        && ((com.lorrero.feed.ui.feed.list.grid.BaseGirdFeedListFragment) f).getFeedAdapterContainer() != null).findFirst().get();
        assertFalse(grid.getFeedAdapterContainer().getFeedVideoHelper().getPlayerManager().isAutoPlayEnabled());
    }

    @Test
    public void previousTopicsAreListed() throws Exception {
        Activity screen = UserScreens.openRoute(new LorreroRouter().build("previousTopics"));
        FeedDetailJobsTest.call(server, "/forumPostTopic/getTopics");
        assertTrue(FeedDetailJobsTest.shows(screen, "周末去哪儿"));
    }

    @Test
    public void categoriesShowTheirTabsAndASubCategorysFirstAndSecondPage() throws Exception {
        // Only the next-page request, with start=4, is answered with this extra post, so seeing it
        // proves the second page was loaded and bound.
        server.answer(WX, "/v2/apps/feed/GetFeedByCat?start=4", 200, "{\"code\":0,\"msg\":\"\",\"data\":[{\"id\":900009,"
                + "\"type\":1,\"content\":\"换季保养清单\",\"user\":{\"id\":10002,\"nickname\":\"山路老王\"}}]}");
        Activity screen = UserScreens.openRoute(new LorreroRouter().build("kolallcategries"));
        FeedDetailJobsTest.call(server, "/forumPost/getAllLevelCategories");
        assertTrue(FeedDetailJobsTest.shows(screen, "保养"));
        // The tab is tapped through its label's parent, the view that takes clicks.
        UserScreens.click((View) UserScreens.findText(screen.getWindow().getDecorView(), "保养").getParent());
        // Picks the page for category 12, among the other category pages that may be added.
        SubCategoryFeedListFragment page = (SubCategoryFeedListFragment) ((FragmentActivity) screen).getSupportFragmentManager()
                .getFragments().stream().filter(f -> f instanceof SubCategoryFeedListFragment
                        && ((SubCategoryFeedListFragment) f).getCategoryId() == 12).findFirst().get();
        RecyclerView list = page.requireView().findViewById(R.id.recycler_view);
        // the first post heads the page, the others are its rows
        assertTrue(UserScreens.waitUntil(() -> UserScreens.texts(page.requireView()).contains("新换的轮毂，第一次上山，感觉很稳。")
                && UserScreens.texts(list).contains("声音比原厂厚多了，邻居没意见。"), 5000));
        // the next page, as the list asks for it at its end
        page.onPushLoadMore();
        assertTrue(UserScreens.waitUntil(() -> {
            AppProcess.advance(20);
            return UserScreens.texts(list).contains("换季保养清单");
        }, 5000));
    }

    @Test
    public void aSubCategoryWithoutPostsShowsAnEmptyPage() throws Exception {
        // Answered only for the first page of category 12, with no posts.
        server.answer(WX, "/v2/apps/feed/GetFeedByCat?start=0&type=12", 200, "{\"code\":0,\"msg\":\"\",\"data\":[]}");
        Activity screen = UserScreens.openRoute(new LorreroRouter().build("kolallcategries"));
        FeedDetailJobsTest.call(server, "/forumPost/getAllLevelCategories");
        assertTrue(FeedDetailJobsTest.shows(screen, "保养"));
        UserScreens.click((View) UserScreens.findText(screen.getWindow().getDecorView(), "保养").getParent());
        // Waits for the request of category 12 among all recorded category requests.
        assertTrue(UserScreens.waitUntil(() -> FeedDetailJobsTest.calls(server, "/v2/apps/feed/GetFeedByCat").stream()
                .anyMatch(c -> "12".equals(c.query("type"))), 5000));
        // the empty first page shows the list's empty text, with no head post
        SubCategoryFeedListFragment page = (SubCategoryFeedListFragment) ((FragmentActivity) screen).getSupportFragmentManager()
                .getFragments().stream().filter(f -> f instanceof SubCategoryFeedListFragment
                        && ((SubCategoryFeedListFragment) f).getCategoryId() == 12).findFirst().get();
        assertTrue(UserScreens.waitUntil(() -> {
            AppProcess.advance(20);
            return UserScreens.texts(page.requireView()).contains("暂无数据");
        }, 5000));
        // With an empty first page, no post is moved up to head the page.
        assertFalse(UserScreens.texts(page.requireView()).contains("新换的轮毂，第一次上山，感觉很稳。"));
    }

    @Test
    public void aUsersAndAShopsPostsAreListed() throws Exception {
        Activity user = UserScreens.openRoute(new LorreroRouter().build("user_feed_list")
                .with("user_id", 10002).with("user_name", "山路老王"));
        // The user's posts are requested by targetUserId.
        assertEquals("10002", FeedDetailJobsTest.call(server, "/forumListMine2").query("targetUserId"));
        assertTrue(showsPosts(user));

        Activity shop = UserScreens.openRoute(new LorreroRouter().build("shopFeeds").with("shopEncodeId", "shop77"));
        assertEquals("shop77", FeedDetailJobsTest.call(server, "/forumPost/getPostsByShopId").query("shopEncodeId"));
        assertTrue(showsPosts(shop));
    }

    @Test
    public void pullingAShopsPostsDownAgainShowsTheServersCurrentPostsAlone() throws Exception {
        FragmentActivity shop = UserScreens.openRoute(new LorreroRouter().build("shopFeeds").with("shopEncodeId", "shop77"));
        assertTrue(showsPosts(shop));
        // Picks the ShopFeedListFragment that has loaded, skipping any instance that hasn't.
        ShopFeedListFragment page = (ShopFeedListFragment) shop.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ShopFeedListFragment && ((ShopFeedListFragment) f).isLoad()).findFirst().get();
        // the shop's posts are now one new post
        server.answer(API, "/forumPost/getPostsByShopId", 200, "{\"code\":0,\"msg\":\"\",\"data\":{\"count\":1,\"posts\":[{\"id\":900009,"
                + "\"type\":1,\"content\":\"换季保养清单\",\"user\":{\"id\":10002,\"nickname\":\"山路老王\"}}]}}");
        PullLoadMoreRecyclerView list = page.requireView().findViewById(R.id.pullloadmorerecyclerview_focus_feed);
        // refresh() starts the same load a pull-down would.
        list.refresh();
        assertTrue(UserScreens.waitUntil(() -> {
            AppProcess.advance(20);
            return UserScreens.texts(list).contains("换季保养清单");
        }, 5000));
        // The old post is gone, so a refresh replaces the rows rather than adding to them.
        assertFalse(UserScreens.texts(list).contains("声音比原厂厚多了，邻居没意见。"));
    }

    @Test
    public void aCategoryPageRecreatedBySystemLoadsItsOwnCategoryAgain() throws Exception {
        ActivityController<HomePagesTest.Host> screen = Robolectric.buildActivity(HomePagesTest.Host.class).setup();
        // commitNow adds the page at once, so its first request follows straight away.
        screen.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, new CategoryFeedFragment(12)).commitNow();
        assertEquals("12", FeedDetailJobsTest.call(server, "/v2/apps/feed/GetFeedByCat").query("type"));
        // Clearing the calls leaves only the requests sent after the recreate for call to find.
        server.clearCalls();
        // After recreate the system rebuilds the fragment without going through this constructor,
        // so the second check shows the category id survives through saved state.
        screen.recreate();
        assertEquals("12", FeedDetailJobsTest.call(server, "/v2/apps/feed/GetFeedByCat").query("type"));
    }

    @Test
    public void aTopicWithoutRecommendedPostsStillOpens() throws Exception {
        // The topic's recommended list is answered empty.
        server.answer(WX, "/v2/apps/forum_post_topics/feedList", 200, "{\"code\":0,\"msg\":\"\",\"data\":{\"forumPosts\":[]}}");
        Activity screen = UserScreens.openRoute(new LorreroRouter().build("topicDetail").with("id", 500001));
        FeedDetailJobsTest.call(server, "/v2/apps/forum_post_topics/feedList");
        // The settle lets the empty reply be bound before the checks.
        UserScreens.settle(300);
        assertTrue(FeedDetailJobsTest.shows(screen, "带上你的车去山里"));
        // the list's loading view is taken down once the empty page has come
        assertFalse(loadingShown(screen.getWindow().getDecorView()));
    }

    /**
     * Searches depth first. A MiddleView's own isShown decides and its children are not searched;
     * any shown one returns true, and a tree without one returns false.
     */
    private static boolean loadingShown(View view) {
        if (view instanceof com.lorrero.base.widget.MiddleView) {
            return view.isShown();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (loadingShown(((ViewGroup) view).getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }
}
