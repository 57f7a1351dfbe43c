package com.lorrero.base.widget.recyclerview;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Spacing for a vertical list: padding above the first item and below the last one, mSpace
 * between items.
 */
public class VerticalSpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int mSpace;
    private final int padding;

    public VerticalSpaceItemDecoration(int space, int padding) {
        this.mSpace = space;
        this.padding = padding;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int count = state.getItemCount();
        outRect.top = position == 0 ? padding : mSpace;
        outRect.bottom = position == count - 1 ? padding : 0;
    }
}
