package com.lorrero.videoplayer.visibility_utils.items;

import android.view.View;

/**
 * A list row that can be made the active one (the one whose video plays) as the list scrolls.
 */
public interface ListItem {

    /**
     * How much of the row's view is visible, 0..100. 0 lets the calculator measure the view
     * itself.
     */
    int getVisibilityPercents(View view);

    /**
     * The row became the active one.
     */
    void setActive(View newActiveView, int newActiveViewPosition);

    /**
     * The row is no longer the active one.
     */
    void deactivate(View currentView, int position);
}
