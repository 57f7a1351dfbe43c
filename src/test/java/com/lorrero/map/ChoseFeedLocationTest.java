/*
 * Opens the post-location picker through the router and checks that a place picked in search is
 * sent back on the "chose_post_feed_location" channel once confirm is clicked, and that the picker
 * then finishes. The test observes that channel with the screen as lifecycle owner. It posts the
 * pick on "click_search_location", the channel the search result uses, so the screen is driven
 * only through LiveDataBus and its confirm button.
 */
package com.lorrero.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import app.event.PoiEvent;
import app.event.PoiPickEvent;
import com.lorrero.base.entity.location.FeedPoiModel;
import com.lorrero.base.liveData.LiveDataBus;
import com.lorrero.base.module.rest.services.LorreroRouter;
import com.lorrero.map.ui.ChoseFeedLocationActivity;
import com.lorrero.user.UserScreens;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Choosing a post's location (route "chose_feed_location"): a picked place goes back to the post. */
@RunWith(RobolectricTestRunner.class)
public class ChoseFeedLocationTest {

    @Test
    public void thePickedPlaceIsHandedToThePostOnConfirm() throws Exception {
        UserScreens.signIn();
        // Opens the route by name, as the post editor would, and checks that it resolves to
        // ChoseFeedLocationActivity.
        Activity screen = UserScreens.openRoute(new LorreroRouter().build("chose_feed_location"));
        assertEquals(ChoseFeedLocationActivity.class, screen.getClass());
        List<PoiEvent> chosen = new ArrayList<>();
        // Collects every PoiEvent the screen sends while it is alive; the screen itself is the
        // lifecycle owner.
        LiveDataBus.getInstance().getTypedChannel("chose_post_feed_location", PoiEvent.class)
                .observe((LifecycleOwner) screen, chosen::add);
        UserScreens.settle(50);
        // Clears after settling so any value the channel already held and replayed to the new
        // observer is not counted.
        chosen.clear();

        FeedPoiModel poi = new FeedPoiModel();
        poi.setTitle("人民广场");
        poi.setLat(31.23);
        poi.setLng(121.47);
        // Posts the place as a search pick; the screen must keep it and hand it on only when
        // confirm is clicked.
        LiveDataBus.getInstance().getTypedChannel("click_search_location", PoiPickEvent.class)
                .postValue(new PoiPickEvent(poi));
        UserScreens.settle(50);
        UserScreens.click(screen.findViewById(R.id.textview_confirm_chose));
        UserScreens.settle(50);

        // Exactly one event, carrying the picked place, and the screen finishing afterwards.
        assertEquals(1, chosen.size());
        assertEquals("人民广场", chosen.get(0).getPoi().getTitle());
        assertTrue(screen.isFinishing());
    }
}
