/*
 * Uses one SearchHelper to check the saved global search history: its order, trimming, repeats,
 * size cap, separation from product searches and clearing.
 */
package com.lorrero.base.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import app.context.AppContextHolder;

/**
 * The search page lists the history SearchHelper keeps.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchHelperTest {

    @Before
    public void setUp() {
        // SearchHelper is built only after the context holder points at the Robolectric
        // application.
        AppContextHolder.init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void historyIsNewestFirstWithoutRepeatsAndBounded() {
        SearchHelper helper = new SearchHelper();
        helper.saveGobalSearchWord("a");
        helper.saveGobalSearchWord("b");
        // After a then b the list is [b, a]. " a " trims to a and moves it back to the front, and
        // the blank word is dropped, leaving [a, b].
        helper.saveGobalSearchWord(" a ");
        helper.saveGobalSearchWord("  ");
        assertEquals(Arrays.asList("a", "b"), helper.getGobalHistorySearch());
        // 17 distinct words are saved in all; only the newest MAX_HISTORY are kept, newest first.
        for (int i = 0; i < 15; i++) {
            helper.saveGobalSearchWord("w" + i);
        }
        List<String> history = helper.getGobalHistorySearch();
        assertEquals(SearchHelper.MAX_HISTORY, history.size());
        assertEquals("w14", history.get(0));
        // Product searches are kept apart, and clearing empties the global list.
        helper.saveProductSearchWord("tyre");
        assertTrue(!helper.getGobalHistorySearch().contains("tyre"));
        helper.clearGobalHistorySearch();
        assertTrue(helper.getGobalHistorySearch().isEmpty());
    }
}
