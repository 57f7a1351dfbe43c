package com.lorrero.base.widget.stickey;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter over StickyItem rows whose header rows (type == getHeaderItemType) stay on top of the
 * list while their section scrolls, with a StickHeaderItemDecoration built on this adapter.
 */
public abstract class StickyRecyclerViewAdapter<T, VH extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<VH> implements StickHeaderItemDecoration.StickyHeaderInterface {

    protected List<StickyItem<T>> mData = new ArrayList<>();

    public List<StickyItem<T>> getMData() {
        return mData;
    }

    /**
     * The type of the header rows; a row whose StickyItem type equals it is a header.
     */
    public abstract int getHeaderItemType(Integer itemPosition);

    /**
     * The view type of the row at position.
     */
    public abstract int getItemType(int position);

    @Override
    public int getItemViewType(int position) {
        return getItemType(position);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public boolean isHeader(int itemPosition) {
        return itemPosition >= 0 && itemPosition < mData.size()
                && mData.get(itemPosition).getType() == getHeaderItemType(itemPosition);
    }

    /**
     * The nearest header at or above itemPosition, or -1 when none is.
     */
    @Override
    public int getHeaderPositionForItem(int itemPosition) {
        for (int position = Math.min(itemPosition, mData.size() - 1); position >= 0; position--) {
            if (isHeader(position)) {
                return position;
            }
        }
        return -1;
    }
}
