package com.heaven7.android.dragflowlayout;

/**
 * Stand-in for DragFlowLayout (com.heaven7.android.dragflowlayout; not served by any registry):
 * an item that says whether it may be dragged.
 */
public interface IDraggable {
    boolean isDraggable();
}
