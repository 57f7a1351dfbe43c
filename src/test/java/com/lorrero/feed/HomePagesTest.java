/*
 * Robolectric tests that drive the Home tab's pages against a local stub server while a user is
 * signed in. Each page test puts the page into a bare Host activity through host(). It then checks
 * two things: the requests the page sends, by path and query parameter, and the texts the page
 * ends up showing. The channel tests go through HomeChannelPresenter. The loadChannels callback
 * sets a flag that the test polls, and splitChannels is then read from a fresh presenter, so the
 * split comes from state that presenter instances share, not from the one that loaded it.
 */
package com.lorrero.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.lorrero.base.ui.BaseActivity;
import com.lorrero.feed.presenter.channel.HomeChannelPresenter;
import com.lorrero.feed.ui.feed.list.linear.FollowFeedFragment;
import com.lorrero.feed.ui.tag.channel.ChoseChannelFragment;
import com.lorrero.feed.ui.tag.channel.HomeChannelFragment;
import com.lorrero.user.UserScreens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import app.callback.HomeChannelCallback;
import com.lorrero.base.entity.tag.HomeChannelBean;
import stubserver.StubServer;

/** The Home pages the app's first tab holds: Follow, a channel, and the channel chooser. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class HomePagesTest {

    /** A screen of the app's own kind that holds one page, as the Home tab holds its pages. */
    public static class Host extends BaseActivity {
    }

    /**
     * A new server is started in setUp and stopped in tearDown, so every test gets its own
     * instance. A test can replace a response with answer() before the page asks for it.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // Signing in comes before the server starts, so the pages and presenters run as a
        // signed-in user.
        UserScreens.signIn();
        server = new StubServer().start();
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    /**
     * Builds a Host through the full create/start/resume lifecycle and adds the page under
     * android.R.id.content. commitNow, unlike commit, performs the add before the method
     * continues, so the page's view is attached by the time settle runs and the test reads texts.
     */
    static Activity host(Fragment page) {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        UserScreens.settle(100);
        return host;
    }

    @Test
    public void followPageShowsRecommendedTagsAndFollowedPosts() throws Exception {
        Activity screen = host(new FollowFeedFragment());
        // The Follow page must ask for the interest list, and only that request is checked. The
        // feed request must start at 0, the first page.
        FeedDetailJobsTest.call(server, "/v2/apps/InterestList");
        assertEquals("0", FeedDetailJobsTest.call(server, "/v2/apps/feed/FeedList").query("start"));
        assertTrue(FeedDetailJobsTest.shows(screen, "声音比原厂厚多了"));
        assertTrue(FeedDetailJobsTest.shows(screen, "轮毂"));
    }

    @Test
    public void channelPageShowsItsCategoriesTagsAndPosts() throws Exception {
        HomeChannelFragment page = new HomeChannelFragment();
        Bundle args = new Bundle();
        // The channel arrives as JSON under the key the fragment itself exposes. Its channel_id of
        // 1 under main_feeds and featured_tag is expected back as classId=1 in both requests
        // checked below.
        args.putString(HomeChannelFragment.getCHANNEL_MSG(), "{\"id_str\":\"gaizhuang\",\"name\":\"改装\","
                + "\"main_feeds\":{\"channel_id\":1},\"featured_tag\":{\"channel_id\":1},"
                + "\"categoryList\":[{\"id\":101,\"name\":\"轮毂\",\"actionURL\":\"lorrero://tagDetail?id=101\"}]}");
        page.setArguments(args);
        Activity screen = host(page);
        assertEquals("1", FeedDetailJobsTest.call(server, "/v2/apps/feed/ChannelFeedList").query("classId"));
        assertEquals("1", FeedDetailJobsTest.call(server, "/forumTags/getRecTags").query("classId"));
        assertTrue(FeedDetailJobsTest.shows(screen, "声音比原厂厚多了"));
        assertTrue(FeedDetailJobsTest.shows(screen, "轮毂"));
        assertTrue(FeedDetailJobsTest.shows(screen, "露营"));
    }

    @Test
    public void channelChooserMovesAChannelOutAndSavesTheChoice() throws Exception {
        // loadChannels reports through the callback, so the callback sets an AtomicBoolean that
        // waitUntil polls for up to 5000.
        AtomicBoolean loaded = new AtomicBoolean();
        new HomeChannelPresenter(new HomeChannelCallback() {
            @Override
            public void onHomeChannelsLoaded(List<HomeChannelBean> data) {
                loaded.set(true);
            }
        }).loadChannels();
        assertTrue(UserScreens.waitUntil(loaded::get, 5000));
        // the first load keeps every channel the server names, all chosen
        assertEquals(2, new HomeChannelPresenter(null).splitChannels()[0].size());

        // The chooser is a dialog fragment shown on a fresh Host. Its view is read only after show
        // and the settle.
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        ChoseChannelFragment chooser = new ChoseChannelFragment();
        chooser.show(host.getSupportFragmentManager(), "");
        UserScreens.settle(200);
        View root = chooser.getView();
        // names() drops the × marks, so the list holds only channel names. 关注 and 发现 come ahead of
        // the two channels loaded above.
        assertEquals(List.of("关注", "发现", "改装", "赛道"), names(root.findViewById(R.id.flexboxlayout_my_channel)));
        View race = UserScreens.findText(root.findViewById(R.id.flexboxlayout_my_channel), "赛道");
        // findText returns the text view itself. Climbing parents until the direct child of the
        // flexbox reaches the whole channel item, which holds the right_top_btn button.
        while (race.getParent() != root.findViewById(R.id.flexboxlayout_my_channel)) {
            race = (View) race.getParent();
        }
        // Clicking that button moves 赛道 out of the my-channel box into the recommended box.
        UserScreens.click(race.findViewById(R.id.right_top_btn));
        assertEquals(List.of("赛道"), names(root.findViewById(R.id.flexboxlayout_recom_channel)));
        UserScreens.click(root.findViewById(R.id.finish_edit_channel_btn));
        UserScreens.settle(100);
        // Finishing the edit stores the choice. A new presenter then reads split[0] as the chosen
        // channels, expected to be [改装], and split[1] as the unchosen ones, expected to be [赛道].
        List<HomeChannelBean>[] split = new HomeChannelPresenter(null).splitChannels();
        assertEquals("改装", split[0].get(0).getName());
        assertEquals(1, split[0].size());
        assertEquals("赛道", split[1].get(0).getName());
    }

    @Test
    public void theFirstChannelLoadLeavesOutChannelsForOtherAppVersions() throws Exception {
        // This answer replaces the channel config for this test only. 改装 allows app versions 3.0.0
        // to 9.9.9, while 新版频道 needs at least 4.0.0. The expectation that only 改装 arrives
        // therefore rests on the app's version being inside the first range and below 4.0.0.
        server.answer(FeedDetailJobsTest.WX, "/v2/apps/other/GetOnlineConfig?key=channel_modules", 200, "{\"code\":0,\"msg\":\"\",\"data\":["
                + "{\"id_str\":\"gaizhuang\",\"name\":\"改装\",\"app_ver_min\":\"3.0.0\",\"app_ver_max\":\"9.9.9\",\"topic_tag_category\":{\"topics_k\":\"gaizhuang_topics\"}},"
                + "{\"id_str\":\"later\",\"name\":\"新版频道\",\"app_ver_min\":\"4.0.0\",\"app_ver_max\":\"9.9.9\",\"topic_tag_category\":{\"topics_k\":\"later_topics\"}}]}");
        List<String> shown = new ArrayList<>();
        AtomicBoolean loaded = new AtomicBoolean();
        new HomeChannelPresenter(new HomeChannelCallback() {
            @Override
            public void onHomeChannelsLoaded(List<HomeChannelBean> data) {
                // Names are collected before the flag is set, so the list is complete once
                // waitUntil sees the flag.
                data.forEach(channel -> shown.add(channel.getName()));
                loaded.set(true);
            }
        }).loadChannels();
        assertTrue(UserScreens.waitUntil(loaded::get, 5000));
        assertEquals(List.of("改装"), shown);
    }

    /**
     * Copies the layout's texts into a new list, so removeIf works whatever kind of list texts
     * returns, then drops every × entry.
     */
    private static List<String> names(View layout) {
        List<String> out = new ArrayList<>(UserScreens.texts(layout));
        out.removeIf("×"::equals);
        return out;
    }
}
