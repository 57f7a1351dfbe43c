/*
 * Gives each item of a horizontal list a left inset (padding for the first item, mSpace for the
 * rest) and a right inset only on the last one, so every gap comes from a left inset. The setters
 * only change fields that getItemOffsets reads, so they take effect at the next layout pass.
 */
package com.lorrero.base.widget.recyclerview;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Spacing for a horizontal list: padding before the first item, mSpace between items and
 * endPadding (the padding unless set) after the last one.
 */
public class HorizonSpaceItemDecoration extends RecyclerView.ItemDecoration {
    private int mSpace;
    private int padding;
    private int endPadding;

    public HorizonSpaceItemDecoration(int space, int padding) {
        this.mSpace = space;
        this.padding = padding;
        this.endPadding = padding;
    }

    public void setMSpace(int space) {
        this.mSpace = space;
    }

    public void setPadding(int padding) {
        this.padding = padding;
    }

    public void setEndPadding(int endPadding) {
        this.endPadding = endPadding;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // A view with no adapter position keeps whatever offsets outRect already holds.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int count = state.getItemCount();
        // Example: 3 items, padding 16, space 8: the left insets are 16, 8, 8 and the right insets
        // 0, 0, endPadding.
        outRect.left = position == 0 ? padding : mSpace;
        outRect.right = position == count - 1 ? endPadding : 0;
    }
}
