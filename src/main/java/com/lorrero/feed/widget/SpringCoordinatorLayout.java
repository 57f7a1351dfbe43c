/*
 * Treats its first fixed_num children as a fixed header. onMeasure adds up their heights, and
 * drawChild clips every later child so its drawing starts that far down, measured relative to the
 * child's top. fixed_num comes from an XML attribute and defaults to 0. It must not exceed the
 * child count, or getChildAt returns null in the measure loop.
 */
package com.lorrero.feed.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.blankj.utilcode.util.LogUtils;
import com.lorrero.feed.R;

public class SpringCoordinatorLayout extends CoordinatorLayout {

    /**
     * This is recomputed on every measure pass.
     */
    private int HEADER_FIXED_HEIGTH = 0;

    private int fixed_num = 0;

    public SpringCoordinatorLayout(Context context) {
        this(context, null);
    }

    public SpringCoordinatorLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SpringCoordinatorLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SpringCoordinatorLayout);
        fixed_num = typedArray.getInteger(R.styleable.SpringCoordinatorLayout_fixed_num, 0);
        typedArray.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        //计算需要固定的区域的高度
        HEADER_FIXED_HEIGTH=0;
        // The total is reset just before this loop so repeated measure passes do not accumulate.
        // For example, headers of 56px and 48px with fixed_num 2 give 104.
        for(int i=0;i<fixed_num;i++){
            HEADER_FIXED_HEIGTH+=getChildAt(i).getMeasuredHeight();
        }
    }

    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        LogUtils.i("SpringCoordinatorLayout","drawChild: "+child);

        // Saving and restoring the canvas keeps this clip limited to one child.
        int saveCount = canvas.save();
        // Children below index fixed_num, the header views themselves, are drawn unclipped.
        if(indexOfChild(child)>=fixed_num){
            //剪切掉 HEADER 部分
            canvas.clipRect(0, HEADER_FIXED_HEIGTH-child.getTop(),canvas.getWidth(),canvas.getHeight());
        }
        // For example, with a 104px header, a child whose top is 0 is clipped from 104, while a
        // child whose top is 104 is clipped from 0.
        boolean result = super.drawChild(canvas, child, drawingTime);
        canvas.restoreToCount(saveCount);
        return result;
    }
}
