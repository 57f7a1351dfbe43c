package com.lorrero.user.ui.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.lorrero.base.liveData.LiveDataBus;
import com.lorrero.base.module.rest.services.LorreroRouter;
import com.lorrero.user.R;
import com.lorrero.user.UserScreens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.event.GroupMessageEvent;
import stubserver.RecordedCall;
import stubserver.StubServer;

/**
 * Choosing a friend to mention (route "contact_fri_list", as the post editor opens it): my follows,
 * the search among them, and the choice handed back to the editor's field.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp") // a tall screen, so that every row of the short lists is laid out
public class ContactFriListTest {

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
    public void aChosenFollowGoesBackToTheFieldThatAsked() throws Exception {
        Activity screen = UserScreens.openRoute(new LorreroRouter().build("contact_fri_list")
                .with("request_object_address", "edittext_feed_content"));
        assertEquals(ChoseContactFriListActivity.class, screen.getClass());
        List<GroupMessageEvent> chosen = new ArrayList<>();
        // as the editor that asked listens (the picker itself is the owner here: it outlives the post)
        LiveDataBus.getInstance().getTypedChannel("add_contact_fri", GroupMessageEvent.class)
                .observe((androidx.lifecycle.LifecycleOwner) screen, chosen::add);
        UserScreens.settle(50);
        chosen.clear(); // the channel is sticky: what an earlier run posted is not this choice

        RecordedCall follows = UserScreens.call(server, "api.app.example", "/followers/myFocus");
        assertNotNull(follows);
        assertTrue(UserScreens.waitUntil(() -> UserScreens.texts(screen).contains("改装达人阿杰"), 5000));

        UserScreens.click(UserScreens.rowOf(UserScreens.findText(screen.getWindow().getDecorView(), "改装达人阿杰")));
        UserScreens.settle(100);

        assertEquals(1, chosen.size());
        assertEquals(10004, chosen.get(0).getUser().getId());
        assertEquals("edittext_feed_content", chosen.get(0).getRequestObjectAddress());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void typingSearchesAmongMyFollows() throws Exception {
        Activity screen = UserScreens.openRoute(new LorreroRouter().build("contact_fri_list")
                .with("request_object_address", "edittext_feed_content"));

        ((EditText) screen.findViewById(R.id.search_member_text)).setText("阿杰");
        // the field waits a second after the last key (it compares wall-clock times) before it searches
        Thread.sleep(1100);
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);

        RecordedCall search = UserScreens.call(server, "api.app.example", "/search/follower");
        assertNotNull(search);
        assertEquals("阿杰", search.query("keyword"));
        assertTrue(UserScreens.waitUntil(() -> UserScreens.texts(screen).contains("改装达人阿杰"), 5000));
    }
}
