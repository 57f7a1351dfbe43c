/*
 * Paints a section header over the top of a RecyclerView after its rows are drawn. On each draw
 * pass, onDrawOver takes the adapter position of the first child and asks the
 * StickyHeaderInterface for that section's header. It then inflates and binds a new header view
 * and measures it to the list's width. The header is drawn at the top, or shifted up when the next
 * header row reaches its bottom edge. The interface supplies positions, layouts and binding, and
 * no header view is kept between passes.
 */
package com.lorrero.base.widget.stickey;

import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws the header of the first visible section over the top of the list; the next section's
 * header pushes it up as it arrives.
 */
public class StickHeaderItemDecoration extends RecyclerView.ItemDecoration {

    public interface StickyHeaderInterface {
        /**
         * Position of the header of the section that itemPosition belongs to.
         */
        int getHeaderPositionForItem(int itemPosition);

        @LayoutRes
        int getHeaderLayout(Integer headerPosition);

        void bindHeaderData(View header, int headerPosition);

        boolean isHeader(int itemPosition);
    }

    private final StickyHeaderInterface mListener;
    private int mStickyHeaderHeight;

    public StickHeaderItemDecoration(StickyHeaderInterface listener) {
        mListener = listener;
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        View topChild = parent.getChildAt(0);
        if (topChild == null) {
            return;
        }
        int topChildPosition = parent.getChildAdapterPosition(topChild);
        // A child with no adapter position, such as one being removed, has no section to look up,
        // so nothing is drawn.
        if (topChildPosition == RecyclerView.NO_POSITION) {
            return;
        }
        int headerPosition = mListener.getHeaderPositionForItem(topChildPosition);
        // The returned position may be -1 or a row that is not a header; drawing goes on only when
        // isHeader confirms it.
        if (!mListener.isHeader(headerPosition)) {
            return;
        }
        // Inflated and bound again on every frame, so the header always shows the current data for
        // its position.
        View currentHeader = getHeaderViewForItem(headerPosition, parent);
        // An inflated, unattached view has no size until it is measured and laid out, and
        // getBottom below depends on that layout.
        fixLayoutSize(parent, currentHeader);
        // The header is laid out at y = 0, so its bottom equals its measured height.
        int contactPoint = currentHeader.getBottom();
        View childInContact = getChildInContact(parent, contactPoint);
        // Only a header row touching the sticky header pushes it; an ordinary row passes under it.
        if (childInContact != null && mListener.isHeader(parent.getChildAdapterPosition(childInContact))) {
            moveHeader(c, currentHeader, childInContact);
            return;
        }
        drawHeader(c, currentHeader);
    }

    private View getHeaderViewForItem(int headerPosition, RecyclerView parent) {
        int layoutResId = mListener.getHeaderLayout(headerPosition);
        View header = LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
        mListener.bindHeaderData(header, headerPosition);
        return header;
    }

    private void drawHeader(Canvas c, View header) {
        c.save();
        c.translate(0, 0);
        header.draw(c);
        c.restore();
    }

    private void moveHeader(Canvas c, View currentHeader, View nextHeader) {
        c.save();
        // For example, if the next header's top is at 30 and the sticky header is 50 tall, the
        // canvas moves by -20, so the header's bottom sits on the next header's top.
        c.translate(0, nextHeader.getTop() - currentHeader.getHeight());
        currentHeader.draw(c);
        c.restore();
    }

    private View getChildInContact(RecyclerView parent, int contactPoint) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // Picks the first child that spans the contact line: top at or above it, bottom
            // strictly below it.
            if (child.getBottom() > contactPoint && child.getTop() <= contactPoint) {
                return child;
            }
        }
        return null;
    }

    private void fixLayoutSize(ViewGroup parent, View view) {
        int widthSpec = View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY);
        // The width is fixed to the list's width, and the height is left unspecified so the header
        // takes its natural height.
        int heightSpec = View.MeasureSpec.makeMeasureSpec(parent.getHeight(), View.MeasureSpec.UNSPECIFIED);
        int childWidthSpec = ViewGroup.getChildMeasureSpec(widthSpec,
                parent.getPaddingLeft() + parent.getPaddingRight(), view.getLayoutParams().width);
        int childHeightSpec = ViewGroup.getChildMeasureSpec(heightSpec,
                parent.getPaddingTop() + parent.getPaddingBottom(), view.getLayoutParams().height);
        view.measure(childWidthSpec, childHeightSpec);
        mStickyHeaderHeight = view.getMeasuredHeight();
        view.layout(0, 0, view.getMeasuredWidth(), mStickyHeaderHeight);
    }
}
