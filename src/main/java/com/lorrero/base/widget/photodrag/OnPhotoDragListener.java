/*
 * Callbacks for a vertical drag: offset updates, release, dragged view, animation state.
 */
package com.lorrero.base.widget.photodrag;

import android.view.View;

public interface OnPhotoDragListener {
    void onDrag(float offsetY);
    void onRelease();
    View getDragView();
    boolean isAnimationRunning();
}
