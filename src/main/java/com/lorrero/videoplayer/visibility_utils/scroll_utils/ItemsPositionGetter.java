package com.lorrero.videoplayer.visibility_utils.scroll_utils;

import android.view.View;

/**
 * What a visibility calculator needs to know about the list: its shown children and the adapter
 * positions of the first and last of them.
 */
public interface ItemsPositionGetter {

    View getChildAt(int position);

    int indexOfChild(View view);

    int getChildCount();

    int getLastVisiblePosition();

    int getFirstVisiblePosition();

    /**
     * The list's vertical scroll offset, which tells whether it moved between two reads.
     */
    int getComputeVerticalScrollOffset();

    /**
     * The child view that shows the given adapter position, or null when it is not laid out.
     */
    View findViewByPosition(int position);

    /**
     * The area of the list that rows can be seen in, in the list's own coordinates.
     */
    int getListTop();

    int getListBottom();
}
