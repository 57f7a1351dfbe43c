/*
 * A row whose holder implements IItemTouchHelperViewHolder gets a long-click listener from
 * binderViewHolder, which asks mDragListener to start the drag. MyItemTouchHelperCallback then
 * lets only such rows move, forwards each step to IItemTouchHelperAdapter.onItemMove, and tells
 * the row when it is lifted and dropped. The drag listener must be set before a long press, or the
 * press is not consumed and no drag starts.
 */
package com.lorrero.base.widget.recyclerview.sort;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Drag-to-sort for a list: binderViewHolder makes a long press on a row (or on the given part of
 * it) start the drag through the drag listener (which hands it to an ItemTouchHelper built on
 * MyItemTouchHelperCallback); the callback reports each step to the adapter.
 */
public class SortRecyclerViewHolderHelper {

    public interface OnStartDragListener {
        void onStartDrag(RecyclerView.ViewHolder viewHolder);
    }

    public interface IItemTouchHelperAdapter {
        /**
         * Called from onMove with the current adapter positions of the dragged row and the row it
         * passes, just before onMove returns true.
         */
        void onItemMove(int fromPosition, int toPosition);

        void onItemDismiss(int position);
    }

    /**
     * A row that can be dragged; it is told when it is picked up and put down.
     */
    public interface IItemTouchHelperViewHolder {
        void onItemSelected();

        void onItemClear();
    }

    /**
     * May be null; a long press then returns false and starts nothing.
     */
    private OnStartDragListener mDragListener;

    public OnStartDragListener getMDragListener() {
        return mDragListener;
    }

    public void setMDragListener(OnStartDragListener dragListener) {
        this.mDragListener = dragListener;
    }

    public void binderViewHolder(RecyclerView.ViewHolder holder) {
        // Uses the whole row as the drag handle.
        binderViewHolder(holder, holder.itemView);
    }

    public void binderViewHolder(final RecyclerView.ViewHolder holder, View dragView) {
        // Rows that are not IItemTouchHelperViewHolder, or have no handle view, get no listener;
        // getMovementFlags gives those rows no movement either.
        if (!(holder instanceof IItemTouchHelperViewHolder) || dragView == null) {
            return;
        }
        dragView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returning true consumes the long press, so no click fires when the finger lifts.
                if (mDragListener != null) {
                    mDragListener.onStartDrag(holder);
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Rows that are IItemTouchHelperViewHolder move up and down (and sideways in a grid); no row
     * is swiped away.
     */
    public static class MyItemTouchHelperCallback extends ItemTouchHelper.Callback {
        private final IItemTouchHelperAdapter mAdapter;

        public MyItemTouchHelperCallback(IItemTouchHelperAdapter adapter) {
            mAdapter = adapter;
        }

        @Override
        public boolean isLongPressDragEnabled() {
            // Drags start only through the listener set in binderViewHolder; returning true would
            // let the touch helper also start one on its own long press.
            return false;
        }

        @Override
        public boolean isItemViewSwipeEnabled() {
            return false;
        }

        @Override
        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            if (!(viewHolder instanceof IItemTouchHelperViewHolder)) {
                return 0;
            }
            // A linear list gets up and down only; a GridLayoutManager adds left and right. Swipe
            // flags are always 0.
            int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
            if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
                dragFlags |= ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
            }
            return makeMovementFlags(dragFlags, 0);
        }

        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
            // A target that is not draggable cannot be passed, and returning false leaves both
            // rows where they are.
            if (!(target instanceof IItemTouchHelperViewHolder)) {
                return false;
            }
            mAdapter.onItemMove(source.getAdapterPosition(), target.getAdapterPosition());
            return true;
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
            mAdapter.onItemDismiss(viewHolder.getAdapterPosition());
        }

        @Override
        public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
            // The idle state means the row was dropped, which clearView handles, so only a drag
            // start calls onItemSelected.
            if (actionState != ItemTouchHelper.ACTION_STATE_IDLE && viewHolder instanceof IItemTouchHelperViewHolder) {
                ((IItemTouchHelperViewHolder) viewHolder).onItemSelected();
            }
            super.onSelectedChanged(viewHolder, actionState);
        }

        @Override
        public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            // Super runs first to reset the dragged view's default drag drawing before the row
            // reacts in onItemClear.
            super.clearView(recyclerView, viewHolder);
            if (viewHolder instanceof IItemTouchHelperViewHolder) {
                ((IItemTouchHelperViewHolder) viewHolder).onItemClear();
            }
        }
    }
}
