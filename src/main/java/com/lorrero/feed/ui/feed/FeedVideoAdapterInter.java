/*
 * Defines what a feed list adapter exposes for video handling: its items, its scroll state, a
 * visibility calculator and an item position getter. It also provides setters so scroll code can
 * update the position getter and the scroll state.
 */
package com.lorrero.feed.ui.feed;

import com.lorrero.videoplayer.visibility_utils.calculator.ListItemsVisibilityCalculator;
import com.lorrero.videoplayer.visibility_utils.scroll_utils.ItemsPositionGetter;
import com.lorrero.videoplayer.visibility_utils.scroll_utils.RecyclerViewItemPositionGetter;

import java.util.List;

public interface FeedVideoAdapterInter {
    abstract List getItemList();
    abstract int getScrollState();
    abstract ListItemsVisibilityCalculator getVideoVisibilityCalculator();
    abstract ItemsPositionGetter getItemsPositionGetter();
    abstract void setItemsPositionGetter(RecyclerViewItemPositionGetter recyclerViewItemPositionGetter);
    abstract void setScrollState(int scrollState);
}
