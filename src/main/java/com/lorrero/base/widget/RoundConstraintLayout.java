/*
 * Brings the RoundViewHelper rounded-corner drawing to a ConstraintLayout: the constructors
 * delegate with null attributes and zero style, and dispatchDraw wraps the child drawing in helper
 * calls.
 */
package com.lorrero.base.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorrero.base.widget.round.RoundViewHelper;

public class RoundConstraintLayout extends ConstraintLayout {
    private RoundViewHelper roundViewHelper;

    public RoundConstraintLayout(Context context) {
        this(context, null);
    }

    public RoundConstraintLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundConstraintLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.roundViewHelper = new RoundViewHelper(context, attrs, this);
    }

    /**
     * Declared public, unlike the other round layouts, but the order is the same: helper first,
     * children, the four corners over the children, and restore last.
     */
    @Override
    public void dispatchDraw(Canvas canvas) {
        roundViewHelper.dispatchDraw(canvas);
        super.dispatchDraw(canvas);
        roundViewHelper.drawTopLeft(canvas);
        roundViewHelper.drawTopRight(canvas);
        roundViewHelper.drawBottomLeft(canvas);
        roundViewHelper.drawBottomRight(canvas);
        canvas.restore();
    }

    public RoundViewHelper getRoundViewHelper() {
        return roundViewHelper;
    }

    public void setBackgroundColorId(int colorId) {
        roundViewHelper.setBackgroundColorId(colorId);
    }

    public void setRadius(float radius) {
        roundViewHelper.setRadius(radius);
    }
}
