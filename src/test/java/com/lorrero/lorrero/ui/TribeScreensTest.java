/*
 * Robolectric tests of the tribe detail route and of the tribe-or-channel chooser for a new post.
 * The detail page must request tribe info for the given id and show its text and a count. For a
 * non-member it must hide the post button and make the group-chat link invisible, and with no id
 * it closes without any request. The chooser requests forum tags with inclTag=1 and lists joined
 * tribes and channels. Tapping the unchoose option publishes a TribeEvent on a LiveDataBus channel
 * and closes the screen.
 */
package com.lorrero.lorrero.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.lorrero.base.liveData.LiveDataBus;
import com.lorrero.base.module.rest.services.LorreroRouter;
import com.lorrero.lorrero.R;
import com.lorrero.lorrero.ui.feed.SelectTribeOrChannelTagActivity;
import com.lorrero.lorrero.ui.tribe.TribeDetailActivityV2;
import com.lorrero.user.UserScreens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.event.TribeEvent;
import stubserver.RecordedCall;
import stubserver.StubServer;

/** A tribe's page ("tribeDetail") and the tribe-or-channel chooser of a new post ("selectTribe"). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class TribeScreensTest {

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
    public void tribePageShowsTheTribeToANonMember() throws Exception {
        Activity screen = UserScreens.openRoute(new LorreroRouter().build("tribeDetail").with("id", 3001));
        assertEquals(TribeDetailActivityV2.class, screen.getClass());
        // Tribe info is fetched from a second host, with the route's id sent as forum_id.
        RecordedCall call = UserScreens.call(server, "wxapi.app.example", "/tribe/GetTribeInfo");
        assertNotNull(call);
        assertEquals("3001", call.query("forum_id"));
        assertTrue(Screens.shows(screen, "一起玩高尔夫的车友"));
        assertTrue(UserScreens.texts(screen).contains("128"));
        // not a member: no posting, no group chat
        assertEquals(View.GONE, screen.findViewById(R.id.imageview_go_to_post_feed).getVisibility());
        // The post button is GONE while the chat link is INVISIBLE, so the link keeps its space in
        // the layout.
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.textview_goto_group_chat).getVisibility());
    }

    @Test
    public void tribePageWithoutAnIdCloses() throws Exception {
        Activity screen = UserScreens.openRoute(new LorreroRouter().build("tribeDetail"));
        assertTrue(screen.isFinishing());
        assertTrue(server.calls("wxapi.app.example", "/tribe/GetTribeInfo").isEmpty());
    }

    @Test
    public void chooserListsMyTribesAndTheChannelsAndCanChooseNone() throws Exception {
        Activity screen = UserScreens.openRoute(new LorreroRouter().build("selectTribe"));
        assertEquals(SelectTribeOrChannelTagActivity.class, screen.getClass());
        RecordedCall call = UserScreens.call(server, "api.app.example", "/forumTags/class");
        assertNotNull(call);
        assertEquals("1", call.query("inclTag"));
        assertTrue(Screens.shows(screen, "我加入的部落"));
        assertTrue(UserScreens.texts(screen).contains("改装"));

        // A one-element array lets the lambda store the event, since a captured local must be
        // effectively final.
        TribeEvent[] chosen = new TribeEvent[1];
        // Observed with the screen as owner before the click; LiveData delivers only to an owner
        // that is at least started, so the event must come before the screen stops.
        LiveDataBus.getInstance().getTypedChannel("select_post_feed_tribe", TribeEvent.class)
                .observe((androidx.lifecycle.LifecycleOwner) screen, e -> chosen[0] = e);
        UserScreens.click(screen.findViewById(R.id.textview_unchoose));
        // A short settle lets the click post its event and finish the screen.
        UserScreens.settle(50);
        assertTrue(screen.isFinishing());
        assertNotNull(chosen[0]);
        // Choosing no tribe is signalled by an event whose tribe name is empty, not by the absence
        // of an event.
        assertEquals("", chosen[0].getTribeName());
    }
}
