package com.lorrero.videoplayer.visibility_utils.calculator;

import com.lorrero.videoplayer.visibility_utils.scroll_utils.ItemsPositionGetter;

/**
 * Decides, from the rows on screen, which list item is the active one.
 */
public interface ListItemsVisibilityCalculator {

    /**
     * Called as the list scrolls; scrollState is one of RecyclerView's SCROLL_STATE_* values.
     */
    void onScroll(ItemsPositionGetter itemsPositionGetter, int scrollState);
}
