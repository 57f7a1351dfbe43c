package com.heaven7.android.dragflowlayout;

import android.view.View;

/**
 * Stand-in for DragFlowLayout (com.heaven7.android.dragflowlayout; not served by any registry):
 * makes and binds the item views of a DragFlowLayout.
 */
public abstract class DragAdapter<T> {
    /** The layout each item is inflated from. */
    public abstract int getItemLayoutId();

    /** Shows data in itemView; dragState is one of DragFlowLayout's DRAG_STATE_ values. */
    public abstract void onBindData(View itemView, int dragState, T data);

    /** The item an item view shows. */
    public abstract T getData(View itemView);
}
