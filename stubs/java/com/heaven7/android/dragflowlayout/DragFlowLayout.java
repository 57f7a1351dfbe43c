/*
 * The child views are the items, and their index order is the item order that layout, getItems and
 * removeItem all read. A drag reorders them by detaching the dragged view, attaching it at the
 * index of the draggable item under the finger, and requesting a layout. dispatchTouchEvent drives
 * the drag through shared fields: a down posts startDrag after the long-press timeout, and moving
 * past the touch slop or lifting removes it. Once startDrag has set dragView, the first move sends
 * the children one ACTION_CANCEL, and later moves shift the view by translation. onMeasure and
 * onLayout wrap rows by the same width test, and getChildDrawingOrder puts the dragged view last
 * so it draws above the rest. Lifting or cancelling animates the view back to its slot and rebinds
 * it as idle; adding items throws until a DragAdapter is set.
 */
package com.heaven7.android.dragflowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for DragFlowLayout (com.heaven7.android.dragflowlayout; not served by any registry):
 * own code written from the app's caller. Lays its items out left to right in wrapping rows.
 * When draggable, a long press on an item whose data is a draggable IDraggable lifts it; it
 * follows the finger and takes the place of the draggable item it is moved over. A tap on an item
 * (not on a clickable view inside it) goes to the OnItemClickListener. The items are managed
 * through getDragItemManager() and made by the DragAdapter.
 */
public class DragFlowLayout extends ViewGroup {
    public static final int DRAG_STATE_IDLE = 1;
    public static final int DRAG_STATE_DRAGGING = 2;

    /** Told about a tap on an item view; returns whether it used the tap. */
    public interface OnItemClickListener {
        boolean performClick(DragFlowLayout dragFlowLayout, View child, MotionEvent event, int dragState);
    }

    private final DragItemManager itemManager = new DragItemManager();
    private final int touchSlop;
    private final int longPressTimeout;
    private DragAdapter<Object> adapter;
    private OnItemClickListener onItemClickListener;
    private boolean draggable;

    private float downX;
    private float downY;
    private long downTime;
    private boolean tapPossible;
    private View pressedChild;
    private View dragView;
    private float grabOffsetX;
    private float grabOffsetY;
    private float touchX;
    private float touchY;
    /** Whether the children were told the gesture is theirs no more (once a drag started). */
    private boolean childrenCancelled;

    private final Runnable startDrag = new Runnable() {
        @Override
        public void run() {
            if (pressedChild != null && tapPossible && canDrag(pressedChild)) {
                tapPossible = false;
                dragView = pressedChild;
                grabOffsetX = downX - dragView.getLeft();
                grabOffsetY = downY - dragView.getTop();
                touchX = downX;
                touchY = downY;
                dragView.setScaleX(1.1f);
                dragView.setScaleY(1.1f);
                childrenCancelled = false;
                requestDisallowInterceptTouchEvent(true);
                rebind(dragView, DRAG_STATE_DRAGGING);
            }
        }
    };

    public DragFlowLayout(Context context) {
        this(context, null);
    }

    public DragFlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DragFlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        longPressTimeout = ViewConfiguration.getLongPressTimeout();
        setChildrenDrawingOrderEnabled(true);
    }

    public void setDraggable(boolean draggable) {
        this.draggable = draggable;
    }

    public boolean isDraggable() {
        return draggable;
    }

    @SuppressWarnings("unchecked")
    public void setDragAdapter(DragAdapter<?> adapter) {
        this.adapter = (DragAdapter<Object>) adapter;
    }

    public DragAdapter<?> getDragAdapter() {
        return adapter;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public DragItemManager getDragItemManager() {
        return itemManager;
    }

    // ---------------------------------------------------------------- layout

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int maxWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : MeasureSpec.getSize(widthMeasureSpec);
        int contentWidth = maxWidth - getPaddingLeft() - getPaddingRight();
        int lineWidth = 0;
        int lineHeight = 0;
        int usedWidth = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int h = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            if (lineWidth > 0 && lineWidth + w > contentWidth) {
                usedWidth = Math.max(usedWidth, lineWidth);
                height += lineHeight;
                lineWidth = 0;
                lineHeight = 0;
            }
            lineWidth += w;
            lineHeight = Math.max(lineHeight, h);
        }
        usedWidth = Math.max(usedWidth, lineWidth);
        height += lineHeight;
        int width = widthMode == MeasureSpec.EXACTLY ? MeasureSpec.getSize(widthMeasureSpec)
                : usedWidth + getPaddingLeft() + getPaddingRight();
        if (widthMode == MeasureSpec.AT_MOST) {
            width = Math.min(width, MeasureSpec.getSize(widthMeasureSpec));
        }
        setMeasuredDimension(width,
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int contentRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        for (View child : itemViews()) {
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int h = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            if (x > getPaddingLeft() && x + w > contentRight) {
                x = getPaddingLeft();
                y += lineHeight;
                lineHeight = 0;
            }
            int left = x + lp.leftMargin;
            int top = y + lp.topMargin;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            x += w;
            lineHeight = Math.max(lineHeight, h);
        }
        if (dragView != null) {
            followFinger();
        }
    }

    /** The item views in item order (the dragged one is drawn last but keeps its place). */
    private List<View> itemViews() {
        List<View> views = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            views.add(getChildAt(i));
        }
        return views;
    }

    @Override
    protected int getChildDrawingOrder(int childCount, int i) {
        if (dragView == null) {
            return i;
        }
        int dragIndex = indexOfChild(dragView);
        if (dragIndex < 0) {
            return i;
        }
        if (i == childCount - 1) {
            return dragIndex;
        }
        return i >= dragIndex ? i + 1 : i;
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) p)
                : new MarginLayoutParams(p);
    }

    // ---------------------------------------------------------------- touch

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                downTime = ev.getEventTime();
                tapPossible = true;
                pressedChild = childAt(downX, downY);
                if (draggable && pressedChild != null) {
                    postDelayed(startDrag, longPressTimeout);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (dragView != null) {
                    if (!childrenCancelled) {
                        childrenCancelled = true;
                        MotionEvent cancel = MotionEvent.obtain(ev);
                        cancel.setAction(MotionEvent.ACTION_CANCEL);
                        super.dispatchTouchEvent(cancel);
                        cancel.recycle();
                    }
                    touchX = ev.getX();
                    touchY = ev.getY();
                    followFinger();
                    swapUnderFinger();
                    return true;
                }
                if (Math.abs(ev.getX() - downX) > touchSlop || Math.abs(ev.getY() - downY) > touchSlop) {
                    tapPossible = false;
                    removeCallbacks(startDrag);
                }
                break;
            case MotionEvent.ACTION_UP:
                removeCallbacks(startDrag);
                if (dragView != null) {
                    endDrag();
                    return true;
                }
                boolean tap = tapPossible && ev.getEventTime() - downTime < longPressTimeout;
                boolean handled = super.dispatchTouchEvent(ev);
                if (tap && pressedChild != null && onItemClickListener != null
                        && !onClickableDescendant(pressedChild, ev.getX(), ev.getY())) {
                    onItemClickListener.performClick(this, pressedChild, ev, DRAG_STATE_IDLE);
                    handled = true;
                }
                pressedChild = null;
                return handled;
            case MotionEvent.ACTION_CANCEL:
                removeCallbacks(startDrag);
                if (dragView != null) {
                    endDrag();
                }
                pressedChild = null;
                break;
            default:
                break;
        }
        boolean handled = super.dispatchTouchEvent(ev);
        // keep receiving the gesture so that a long press can start a drag
        return handled || (ev.getActionMasked() == MotionEvent.ACTION_DOWN && pressedChild != null);
    }

    private boolean canDrag(View child) {
        Object data = adapter == null ? null : adapter.getData(child);
        return data instanceof IDraggable && ((IDraggable) data).isDraggable();
    }

    private View childAt(float x, float y) {
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            if (child.getVisibility() == VISIBLE && x >= child.getLeft() && x < child.getRight()
                    && y >= child.getTop() && y < child.getBottom()) {
                return child;
            }
        }
        return null;
    }

    /** Whether (x, y) of this layout falls on a clickable view inside item (not item itself). */
    private static boolean onClickableDescendant(View item, float x, float y) {
        if (!(item instanceof ViewGroup)) {
            return false;
        }
        ViewGroup group = (ViewGroup) item;
        float localX = x - item.getLeft();
        float localY = y - item.getTop();
        for (int i = group.getChildCount() - 1; i >= 0; i--) {
            View child = group.getChildAt(i);
            if (child.getVisibility() != VISIBLE || localX < child.getLeft() || localX >= child.getRight()
                    || localY < child.getTop() || localY >= child.getBottom()) {
                continue;
            }
            if (child.isClickable() || onClickableDescendant(child, localX, localY)) {
                return true;
            }
        }
        return false;
    }

    private void followFinger() {
        dragView.setTranslationX(touchX - grabOffsetX - dragView.getLeft());
        dragView.setTranslationY(touchY - grabOffsetY - dragView.getTop());
    }

    private void swapUnderFinger() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == dragView || child.getVisibility() != VISIBLE) {
                continue;
            }
            if (touchX >= child.getLeft() && touchX < child.getRight()
                    && touchY >= child.getTop() && touchY < child.getBottom() && canDrag(child)) {
                int target = indexOfChild(child);
                detachViewFromParent(dragView);
                attachViewToParent(dragView, target, dragView.getLayoutParams());
                requestLayout();
                invalidate();
                return;
            }
        }
    }

    private void endDrag() {
        View view = dragView;
        dragView = null;
        view.animate().translationX(0).translationY(0).scaleX(1f).scaleY(1f).setDuration(150).start();
        rebind(view, DRAG_STATE_IDLE);
        requestDisallowInterceptTouchEvent(false);
        invalidate();
    }

    private void rebind(View view, int dragState) {
        if (adapter != null) {
            adapter.onBindData(view, dragState, adapter.getData(view));
        }
    }

    // ---------------------------------------------------------------- items

    /** Adds, removes and lists the items; each item is shown by a view the adapter makes. */
    public class DragItemManager {
        public void addItem(Object item) {
            addItem(-1, item);
        }

        public void addItem(int index, Object item) {
            if (adapter == null) {
                throw new IllegalStateException("DragFlowLayout: set a DragAdapter first");
            }
            View view = LayoutInflater.from(getContext())
                    .inflate(adapter.getItemLayoutId(), DragFlowLayout.this, false);
            adapter.onBindData(view, DRAG_STATE_IDLE, item);
            addView(view, index);
        }

        public void addItems(List<?> items) {
            for (Object item : items) {
                addItem(item);
            }
        }

        public boolean removeItem(Object item) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                Object data = adapter == null ? null : adapter.getData(child);
                if (data == item || (data != null && data.equals(item))) {
                    if (child == dragView) {
                        dragView = null;
                    }
                    removeViewAt(i);
                    return true;
                }
            }
            return false;
        }

        public void clearItems() {
            dragView = null;
            removeAllViews();
        }

        public int getItemCount() {
            return getChildCount();
        }

        /** The items in their current order. */
        @SuppressWarnings("unchecked")
        public <T> List<T> getItems() {
            List<T> items = new ArrayList<>();
            if (adapter != null) {
                for (int i = 0; i < getChildCount(); i++) {
                    items.add((T) adapter.getData(getChildAt(i)));
                }
            }
            return items;
        }
    }
}
