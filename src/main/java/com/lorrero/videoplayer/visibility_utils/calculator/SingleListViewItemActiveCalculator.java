package com.lorrero.videoplayer.visibility_utils.calculator;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrero.videoplayer.visibility_utils.items.ListItem;
import com.lorrero.videoplayer.visibility_utils.scroll_utils.ItemsPositionGetter;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps at most one list item active: when the list comes to rest, the ListItem row that is
 * shown most (at least MIN_VISIBILITY_PERCENTS of it) becomes active and the previous one is
 * deactivated; while the list moves, the active row is deactivated as soon as less than that part
 * of it is shown. Rows whose data is not a ListItem are skipped.
 */
public class SingleListViewItemActiveCalculator implements ListItemsVisibilityCalculator {

    public static final int MIN_VISIBILITY_PERCENTS = 50;

    public interface Callback<T extends ListItem> {
        void activateNewCurrentItem(T item, View view, int position);

        void deactivateCurrentItem(T item, View view, int position);
    }

    private final Callback<ListItem> mCallback;
    private List<?> mListItems = new ArrayList<>();

    private ListItem mCurrentItem;
    private View mCurrentView;
    private int mCurrentPosition = RecyclerView.NO_POSITION;

    public SingleListViewItemActiveCalculator(Callback<ListItem> callback) {
        mCallback = callback;
    }

    public void setListItems(List<?> listItems) {
        mListItems = listItems == null ? new ArrayList<>() : listItems;
    }

    /**
     * Forgets the active item without deactivating it (its player was stopped elsewhere), so the
     * next rest activates the best row again.
     */
    public void setCurrentPlayerIdel() {
        mCurrentItem = null;
        mCurrentView = null;
        mCurrentPosition = RecyclerView.NO_POSITION;
    }

    @Override
    public void onScroll(ItemsPositionGetter getter, int scrollState) {
        if (scrollState == RecyclerView.SCROLL_STATE_IDLE) {
            activateMostVisible(getter);
        } else {
            deactivateIfHidden(getter);
        }
    }

    private void activateMostVisible(ItemsPositionGetter getter) {
        int first = getter.getFirstVisiblePosition();
        int last = getter.getLastVisiblePosition();
        ListItem bestItem = null;
        View bestView = null;
        int bestPosition = RecyclerView.NO_POSITION;
        int bestPercents = MIN_VISIBILITY_PERCENTS - 1;
        if (first != RecyclerView.NO_POSITION) {
            for (int position = first; position <= last && position < mListItems.size(); position++) {
                Object data = mListItems.get(position);
                if (!(data instanceof ListItem)) {
                    continue;
                }
                View view = getter.findViewByPosition(position);
                if (view == null) {
                    continue;
                }
                int percents = visibilityPercents((ListItem) data, view, getter);
                // The first (topmost) row wins a tie.
                if (percents > bestPercents) {
                    bestPercents = percents;
                    bestItem = (ListItem) data;
                    bestView = view;
                    bestPosition = position;
                }
            }
        }
        if (bestItem == null) {
            deactivateCurrent();
            return;
        }
        if (bestItem == mCurrentItem) {
            return;
        }
        deactivateCurrent();
        mCurrentItem = bestItem;
        mCurrentView = bestView;
        mCurrentPosition = bestPosition;
        mCallback.activateNewCurrentItem(bestItem, bestView, bestPosition);
    }

    private void deactivateIfHidden(ItemsPositionGetter getter) {
        if (mCurrentItem == null) {
            return;
        }
        View view = mCurrentPosition == RecyclerView.NO_POSITION ? null : getter.findViewByPosition(mCurrentPosition);
        if (view == null || visibilityPercents(mCurrentItem, view, getter) < MIN_VISIBILITY_PERCENTS) {
            deactivateCurrent();
        }
    }

    private void deactivateCurrent() {
        if (mCurrentItem != null) {
            ListItem item = mCurrentItem;
            View view = mCurrentView;
            int position = mCurrentPosition;
            setCurrentPlayerIdel();
            mCallback.deactivateCurrentItem(item, view, position);
        }
    }

    /**
     * The item's own figure when it gives one, else the part of the row's height that lies inside
     * the list.
     */
    static int visibilityPercents(ListItem item, View view, ItemsPositionGetter getter) {
        int own = item.getVisibilityPercents(view);
        if (own > 0) {
            return own;
        }
        int height = view.getHeight();
        if (height <= 0) {
            return 0;
        }
        Rect rect = new Rect(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
        int top = Math.max(rect.top, getter.getListTop());
        int bottom = Math.min(rect.bottom, getter.getListBottom());
        if (bottom <= top) {
            return 0;
        }
        return (bottom - top) * 100 / height;
    }
}
