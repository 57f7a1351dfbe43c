/*
 * Horizontal list that pages by aligning the chosen item's start edge with the list's start
 * padding. init installs a horizontal LinearLayoutManager and attaches the nested snap helper.
 * fling caps both velocities at fling_max_velocity; isPage(boolean) switches between the slowest
 * fling with snapping and the fastest fling without it. During a fling the helper records its
 * direction in showPage, and findSnapView later uses that value to choose the first or last
 * visible item and report its position to OnPageListener.
 */
package com.lorrero.base.widget.pageRecyclerview.alignLeft;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;

public class PageRecyclerView extends RecyclerView {
    private AlignLeftLinearSnapHelper alignLeftLinearSnapHelper;
    /**
     * The starting cap is the minimum fling velocity, so the default page mode slows every fling
     * to the slowest one RecyclerView accepts.
     */
    private int fling_max_velocity = Math.abs(getMinFlingVelocity());


    public PageRecyclerView(Context context) {
        this(context, null, 0);
    }

    public PageRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PageRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }


    private void init() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        // 开启item预取
        layoutManager.setItemPrefetchEnabled(true);
        // 预加载2个View的显示屏数据数据
        layoutManager.setInitialPrefetchItemCount(2);
        setLayoutManager(layoutManager);
        alignLeftLinearSnapHelper = new AlignLeftLinearSnapHelper();
        alignLeftLinearSnapHelper.attachToRecyclerView(this);
    }

    /**
     * 优化fling的速度设置
     *
     * @param velocity
     * @return
     */
    private int solveVelocity(int velocity) {
        // Clamps to the range [-cap, cap]. With a cap of 150: 4000 gives 150, -4000 gives -150,
        // and 0 stays 0.
        if (velocity > 0) {
            return Math.min(velocity, fling_max_velocity);
        } else {
            return Math.max(velocity, -fling_max_velocity);
        }
    }

    @Override
    public boolean fling(int velocityX, int velocityY) {
        // Both axes are clamped before RecyclerView and its fling listener, the snap helper, see
        // them.
        velocityX = solveVelocity(velocityX);
        velocityY = solveVelocity(velocityY);

        return super.fling(velocityX, velocityY);
    }

    public static class AlignLeftLinearSnapHelper extends LinearSnapHelper {
        /**
         * When false, findSnapView returns null, so the list never snaps.
         */
        private boolean isPage = true;
        /**
         * Last fling direction: 0 none yet, 1 negative velocity (first visible item), 2 positive
         * velocity (last visible item).
         */
        private int showPage = 0;

        /**
         * Created on first use for the first layout manager passed and reused after that.
         */
        private OrientationHelper mHorizontalHelper;
        private int mOrientation;


        @Override
        public void attachToRecyclerView(@Nullable RecyclerView recyclerView) throws IllegalStateException {
            super.attachToRecyclerView(recyclerView);
            // recyclerView must be non-null and use a LinearLayoutManager, or this line throws.
            mOrientation = ((LinearLayoutManager) recyclerView.getLayoutManager()).getOrientation();
        }

        @Nullable
        @Override
        public int[] calculateDistanceToFinalSnap(@NonNull RecyclerView.LayoutManager layoutManager, @NonNull View targetView) {
            int[] out = new int[2];
            // Only the x distance is ever set. y stays 0, and a layout manager that cannot scroll
            // horizontally gets no snap movement.
            if (layoutManager.canScrollHorizontally()) {
                // Decorated start minus start padding. A view starting at 130 px with 20 px
                // padding gives 110, so the list scrolls 110 px forward; a negative value scrolls
                // back.
                out[0] = distanceToStart(targetView, getHorizontalHelper(layoutManager));
            } else {
                out[0] = 0;
            }
            return out;
        }

        @Nullable
        @Override
        public View findSnapView(RecyclerView.LayoutManager layoutManager) {
            if (isPage) {
                return findStartView(layoutManager, getHorizontalHelper(layoutManager));
            } else {
                return null;
            }
        }

        @Override
        public boolean onFling(int velocityX, int velocityY) {
            // Zero velocity on the checked axis leaves showPage as it was. The value is set before
            // super.onFling, so the snap view chosen during or after this fling sees the new
            // direction.
            if (mOrientation == LinearLayoutManager.VERTICAL) {
                if (velocityY < 0) {
                    showPage = 1;
                } else if (velocityY > 0) {
                    showPage = 2;
                }
            } else {
                LogUtils.d("velocityX ==>" + velocityX);
                if (velocityX < 0) {
                    showPage = 1;
                } else if (velocityX > 0) {
                    showPage = 2;
                }
            }
            return super.onFling(velocityX, velocityY);
        }

        private int distanceToStart(View targetView, OrientationHelper helper) {
            return helper.getDecoratedStart(targetView) - helper.getStartAfterPadding();
        }

        private View findStartView(RecyclerView.LayoutManager layoutManager, OrientationHelper helper) {
            // With showPage still 0, position 0 is the target.
            int firstChildPosition = 0;
            if (layoutManager instanceof LinearLayoutManager) {
                if (showPage == 1) {
                    firstChildPosition = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
                } else if (showPage == 2) {
                    firstChildPosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
                }
                // If the first visible item is already fully visible, the list counts as aligned
                // and no snap happens.
                if(((LinearLayoutManager) layoutManager).findFirstCompletelyVisibleItemPosition() == ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition())
                    return null;
                // -1 means no item is visible.
                if (firstChildPosition == -1) {
                    return null;
                } else if (((LinearLayoutManager) layoutManager).findLastCompletelyVisibleItemPosition() == layoutManager.getItemCount() - 1) {
                    return layoutManager.findViewByPosition(layoutManager.getItemCount() - 1);
                } else {
                    // The listener fires each time this path picks a target, so it can get the
                    // same index more than once.
                    if (mOnPageListener != null) {
                        mOnPageListener.onPage(firstChildPosition);
                    }
                    return layoutManager.findViewByPosition(firstChildPosition);
                }
            } else {
                // Other layout managers fall back to LinearSnapHelper's centre-based choice.
                return super.findSnapView(layoutManager);
            }
        }


        private OrientationHelper getHorizontalHelper(@NonNull RecyclerView.LayoutManager layoutManager) {
            if (mHorizontalHelper == null) {
                mHorizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager);
            }
            return mHorizontalHelper;
        }

        private OnPageListener mOnPageListener;

        public void setOnPageListener(OnPageListener pageListener) {
            this.mOnPageListener = pageListener;
        }

        public void setPage(boolean page) {
            isPage = page;
        }

        public void setShowPage(int i) {
            this.showPage = i;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        return super.onTouchEvent(e);
    }

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        super.setAdapter(adapter);
        // Reports page 0 on every adapter change, even for an empty adapter. The listener must be
        // set before setAdapter to get this call.
        if (alignLeftLinearSnapHelper.mOnPageListener != null) {
            alignLeftLinearSnapHelper.mOnPageListener.onPage(0);
        }
    }

    public void isPage(boolean page) {
        if (page) {
            // Page mode caps flings at the minimum velocity and keeps snapping on. Otherwise
            // flings may reach the maximum velocity and findSnapView returns null.
            fling_max_velocity = getMinFlingVelocity();
        } else {
            fling_max_velocity = getMaxFlingVelocity();
        }
        alignLeftLinearSnapHelper.setPage(page);
    }


    public boolean isPage(){
        return alignLeftLinearSnapHelper.isPage;
    }
    public int getPageIndex() {
        // -1 when no item is fully visible.
        return ((LinearLayoutManager) getLayoutManager()).findFirstCompletelyVisibleItemPosition();
    }

    public void setPageIndex(int index) {
        // Jumps straight to the position without calling OnPageListener.
        getLayoutManager().scrollToPosition(index);
    }

    public void setOnPageListener(OnPageListener pageListener) {
        alignLeftLinearSnapHelper.setOnPageListener(pageListener);
    }

    public AlignLeftLinearSnapHelper getAlignLeftLinearSnapHelper() {
        return alignLeftLinearSnapHelper;
    }

    public interface OnPageListener {
        void onPage(int index);
    }
}
