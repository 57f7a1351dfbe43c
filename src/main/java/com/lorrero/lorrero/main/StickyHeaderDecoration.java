/*
 * Reserves 32 dp above the row at oldPosition in getItemOffsets and paints the header in
 * onDrawOver. Because onDrawOver runs after the rows are drawn, the pinned header covers them.
 * Integer.MAX_VALUE as the position turns the header off.
 */
package com.lorrero.lorrero.main;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrero.lorrero.R;

/**
 * Puts a header row ("earlier videos") above the row at the old position; once that row has
 * scrolled past the top, the header stays pinned at the top of the list.
 */
class StickyHeaderDecoration extends RecyclerView.ItemDecoration {
    private int oldPosition;
    private final Paint background = new Paint();
    private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);

    StickyHeaderDecoration(int oldPosition) {
        this.oldPosition = oldPosition;
        background.setColor(Color.parseColor("#F2F2F2"));
        text.setColor(Color.parseColor("#666666"));
    }

    void setOldPosition(int oldPosition) {
        this.oldPosition = oldPosition;
    }

    private int headerHeight(View view) {
        return (int) (32 * view.getResources().getDisplayMetrics().density);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Only that row gets the extra top space, and the header is drawn into it.
        if (parent.getChildAdapterPosition(view) == oldPosition) {
            outRect.top = headerHeight(view);
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (parent.getChildCount() == 0 || oldPosition == Integer.MAX_VALUE) {
            return;
        }
        View first = parent.getChildAt(0);
        int height = headerHeight(first);
        int top = -1;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (parent.getChildAdapterPosition(child) == oldPosition) {
                // Drawn in the gap above the row, but never above 0: with density 2 the header is
                // 64 px, and a row at top 40 gives max(0, -24) = 0, so the header pins at the top.
                top = Math.max(0, child.getTop() - height);
                break;
            }
        }
        if (top < 0) {
            // The row is not laid out here. If the first shown row comes after it, it has scrolled
            // off the top and the header pins at 0; if the first row comes before it, the row is
            // further down and nothing is drawn.
            if (parent.getChildAdapterPosition(first) > oldPosition) {
                top = 0;
            } else {
                return;
            }
        }
        c.drawRect(0, top, parent.getWidth(), top + height, background);
        text.setTextSize(13 * first.getResources().getDisplayMetrics().scaledDensity);
        String label = parent.getContext().getString(R.string.old_video_earlier);
        float x = 16 * first.getResources().getDisplayMetrics().density;
        // Places the baseline so the text is centred vertically in the header band.
        float y = top + height / 2f - (text.descent() + text.ascent()) / 2f;
        c.drawText(label, x, y, text);
    }
}
