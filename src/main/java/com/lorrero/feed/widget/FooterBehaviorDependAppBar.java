/*
 * Lets a footer rise from below the RecyclerView it depends on once the list is scrolled at its
 * end, and lifts the list by the same distance. bottom2topDis holds how much of the footer is
 * shown, kept between 0 and the footer's height. Every nested scroll is accepted so that
 * onNestedScroll sees each move. onNestedScroll either resets both views to the hidden state or
 * adds the scroll amount to bottom2topDis and repositions both views.
 */
package com.lorrero.feed.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;

/**
 * 依赖 rv 的 footer
 * - 未滑到最后一项，且 footer 已完全隐藏或没有向回滚动时，收起 footer
 * - 否则 footer 与 rv 按滚动距离一起移动
 */
public class FooterBehaviorDependAppBar extends CoordinatorLayout.Behavior<View> {
    private final String TAG = FooterBehaviorDependAppBar.class.getSimpleName();

    /**
     * Revealed footer height in pixels. 0 means the footer is fully hidden and the child's height
     * means it is fully shown.
     */
    public int bottom2topDis = 0;

    public FooterBehaviorDependAppBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        // Any RecyclerView sibling counts as the dependency.
        return dependency instanceof RecyclerView;
    }

    @Override
    public boolean onStartNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child,
                                       @NonNull View directTargetChild, @NonNull View target, int axes, int type) {
        super.onStartNestedScroll(coordinatorLayout, child, directTargetChild, target, axes, type);
        // Accepting every axis and type means onNestedScroll is called for all nested scrolls.
        return true;
    }

    @Override
    public void onNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child, @NonNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type);
        // Ignores moves whose total vertical scroll is under 20px or smaller than the
        // consumed horizontal scroll.
        if (Math.abs(dyConsumed + dyUnconsumed) < Math.abs(dxConsumed) || Math.abs(dyConsumed + dyUnconsumed) < 20) {
            return;
        }
        // The target must be a RecyclerView with a LinearLayoutManager. Since every scroll is
        // accepted, any other target throws ClassCastException here.
        RecyclerView rv = (RecyclerView) target;
        LinearLayoutManager lm = (LinearLayoutManager) rv.getLayoutManager();
        int lastItemPosition = lm.findLastVisibleItemPosition();
        // With an empty adapter both sides are -1, so an empty list counts as being on its last
        // item.
        boolean isOnLastItem = lastItemPosition == rv.getAdapter().getItemCount() - 1;

        // This resets only off the last item, and only when the footer is already fully hidden or
        // neither scroll value is negative. A partly shown footer that gets a move with a negative
        // value still follows that move through the else branch.
        if (!isOnLastItem && (!(child.getTranslationY() < child.getHeight()) || (dyConsumed >= 0 && dyUnconsumed >= 0))) {
            bottom2topDis = 0;
            child.setTranslationY(child.getHeight());
            rv.setTranslationY(0);
        } else {
            // With a 120px footer, a move of +50 from 0 gives 50: the footer sits at 70 and the
            // list at -50. A further +100 clamps to 120, so the footer is fully shown. A move of
            // -30 then brings it back to 90.
            bottom2topDis += (dyConsumed + dyUnconsumed);
            if (bottom2topDis < 0) {
                bottom2topDis = 0;
            }
            if (bottom2topDis > child.getHeight()) {
                bottom2topDis = child.getHeight();
            }
            int childTranslationY = child.getHeight() - bottom2topDis;
            LogUtils.d(TAG
                    , "dyConsumed==>" + dyConsumed +
                            "\n" + "dyUnconsumed==>" + dyUnconsumed +
                            "\n" + "type==>" + type +
                            "\n" + "bottom2topDis==>" + bottom2topDis +
                            "\n" + "childTranslationY==>" + childTranslationY + "\n"
            );
            // The list moves up by the revealed distance so the footer does not cover its last
            // rows.
            rv.setTranslationY(-bottom2topDis);
            child.setTranslationY(childTranslationY);
        }

    }
}
