/*
 * Answers the visibility calculator's questions about one RecyclerView: the first and last visible
 * adapter positions, the view at a position, and the padded band that rows are seen in.
 * LinearLayoutManager (GridLayoutManager extends it) and StaggeredGridLayoutManager use their own
 * finders. Any other manager is answered by scanning the attached children. When nothing is found,
 * the result is RecyclerView.NO_POSITION or null.
 */
package com.lorrero.videoplayer.visibility_utils.scroll_utils;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * ItemsPositionGetter over a RecyclerView with a linear, grid or staggered grid layout manager.
 */
public class RecyclerViewItemPositionGetter implements ItemsPositionGetter {

    /**
     * This may be null; layoutManager() then reads the list's current manager on every call.
     */
    private final RecyclerView.LayoutManager mLayoutManager;
    private final RecyclerView mRecyclerView;

    public RecyclerViewItemPositionGetter(RecyclerView.LayoutManager layoutManager, RecyclerView recyclerView) {
        mLayoutManager = layoutManager;
        mRecyclerView = recyclerView;
    }

    private RecyclerView.LayoutManager layoutManager() {
        // The list may get its layout manager after the helper is made.
        return mLayoutManager != null ? mLayoutManager : mRecyclerView.getLayoutManager();
    }

    @Override
    public View getChildAt(int position) {
        return mRecyclerView.getChildAt(position);
    }

    @Override
    public int indexOfChild(View view) {
        return mRecyclerView.indexOfChild(view);
    }

    @Override
    public int getChildCount() {
        return mRecyclerView.getChildCount();
    }

    @Override
    public int getLastVisiblePosition() {
        RecyclerView.LayoutManager manager = layoutManager();
        if (manager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) manager).findLastVisibleItemPosition();
        }
        if (manager instanceof StaggeredGridLayoutManager) {
            int[] last = ((StaggeredGridLayoutManager) manager).findLastVisibleItemPositions(null);
            // Seeding with NO_POSITION (-1) works with Math.max because real positions are at
            // least 0. Spans [4, 7, -1] give 7, and spans that are all -1 give -1.
            int max = RecyclerView.NO_POSITION;
            for (int p : last) {
                max = Math.max(max, p);
            }
            return max;
        }
        return fromChildren(false);
    }

    @Override
    public int getFirstVisiblePosition() {
        RecyclerView.LayoutManager manager = layoutManager();
        if (manager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) manager).findFirstVisibleItemPosition();
        }
        if (manager instanceof StaggeredGridLayoutManager) {
            int[] first = ((StaggeredGridLayoutManager) manager).findFirstVisibleItemPositions(null);
            // -1 can't seed a minimum, so -1 entries are skipped and the first real entry is
            // taken. Spans [5, 3, -1] give 3.
            int min = RecyclerView.NO_POSITION;
            for (int p : first) {
                if (p != RecyclerView.NO_POSITION && (min == RecyclerView.NO_POSITION || p < min)) {
                    min = p;
                }
            }
            return min;
        }
        return fromChildren(true);
    }

    /**
     * Scans the children in index order and skips any without an adapter position. It keeps the
     * lowest position when first is true, else the highest. Positions [2, 4, 3] give 2 or 4, and
     * no children give NO_POSITION.
     */
    private int fromChildren(boolean first) {
        int result = RecyclerView.NO_POSITION;
        for (int i = 0; i < mRecyclerView.getChildCount(); i++) {
            int p = mRecyclerView.getChildAdapterPosition(mRecyclerView.getChildAt(i));
            if (p == RecyclerView.NO_POSITION) {
                continue;
            }
            if (result == RecyclerView.NO_POSITION || (first ? p < result : p > result)) {
                result = p;
            }
        }
        return result;
    }

    @Override
    public int getComputeVerticalScrollOffset() {
        return mRecyclerView.computeVerticalScrollOffset();
    }

    /**
     * The manager finds only laid-out children. Without a manager, the view comes from the view
     * holder bound to that adapter position.
     */
    @Override
    public View findViewByPosition(int position) {
        RecyclerView.LayoutManager manager = layoutManager();
        if (manager != null) {
            return manager.findViewByPosition(position);
        }
        RecyclerView.ViewHolder holder = mRecyclerView.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    @Override
    public int getListTop() {
        return mRecyclerView.getPaddingTop();
    }

    @Override
    public int getListBottom() {
        // A 1000px list with 20px bottom padding gives 980, so rows under the padding count as
        // hidden.
        return mRecyclerView.getHeight() - mRecyclerView.getPaddingBottom();
    }
}
