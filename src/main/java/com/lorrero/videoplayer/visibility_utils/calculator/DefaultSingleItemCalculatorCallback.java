/*
 * Turns the calculator's choices into calls on the row's own ListItem: activation goes to
 * setActive and deactivation to deactivate, each with the row's view and adapter position passed
 * on unchanged.
 */
package com.lorrero.videoplayer.visibility_utils.calculator;

import android.view.View;

import com.lorrero.videoplayer.visibility_utils.items.ListItem;

/**
 * Hands the calculator's decisions to the items themselves.
 */
public class DefaultSingleItemCalculatorCallback implements SingleListViewItemActiveCalculator.Callback<ListItem> {

    @Override
    public void activateNewCurrentItem(ListItem item, View view, int position) {
        item.setActive(view, position);
    }

    @Override
    public void deactivateCurrentItem(ListItem item, View view, int position) {
        item.deactivate(view, position);
    }
}
