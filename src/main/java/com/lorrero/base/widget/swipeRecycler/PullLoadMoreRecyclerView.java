/*
 * Wraps a RecyclerView, together with a SwipeRefreshLayout, an AppBarLayout and a footer, all
 * inflated from one layout. It adds pull-to-refresh and load-more when the last row is reached,
 * both driven by two flags. A pull runs through startRefresh and a downward scroll that shows the
 * last row runs through loadMore. Each sets its flag and calls the PullLoadMoreListener. A refresh
 * is refused while a load-more is running, and a load-more is refused while either one is running.
 * setPullLoadMoreCompleted clears both flags and hides the spinner and footer, so it has to follow
 * every refresh or page. SpaceItemDecoration is a separate helper for row and column spacing.
 */
package com.lorrero.base.widget.swipeRecycler;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.lorrero.base.R;

/**
 * A list with pull-down refresh and load-more at the bottom. Above the list sits a container
 * (getTopScrollContainer) that scrolls away with it. A pull calls onRefresh, reaching the last row
 * calls onLoadMore; either one is not called again until setPullLoadMoreCompleted.
 */
public class PullLoadMoreRecyclerView extends LinearLayout {

    private RecyclerView mRecyclerView;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private AppBarLayout mAppBarLayout;
    private RelativeLayout mTopScrollContainer;
    private View mFooterView;
    private PullLoadMoreListener mPullLoadMoreListener;

    /**
     * pullRefreshEnable gates the pull gesture, and pushRefreshEnable gates load-more at the end
     * of the list.
     */
    private boolean pullRefreshEnable = true;
    private boolean pushRefreshEnable = true;
    /**
     * Every path that sets one of these two flags checks the other first, so they are never set
     * together.
     */
    private boolean isRefresh = false;
    private boolean isLoadMore = false;

    public PullLoadMoreRecyclerView(Context context) {
        super(context);
        initView(context);
    }

    public PullLoadMoreRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        setOrientation(VERTICAL);
        // The layout is attached to this view, so the lookups below search its inflated children.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_pull_loadmore_recyclerview, this, true);
        mSwipeRefreshLayout = view.findViewById(R.id.swiperefreshlayout_in_pullload_recyclerview);
        mAppBarLayout = view.findViewById(R.id.appbarlayout_in_pullload_recyclerview);
        mTopScrollContainer = view.findViewById(R.id.relativelayout_top_scroll_container);
        mRecyclerView = view.findViewById(R.id.recycler_view);
        mFooterView = view.findViewById(R.id.footerView);

        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                startRefresh();
            }
        });
        // The list sits in a CoordinatorLayout, which never reports that it can scroll up: ask the
        // list itself, so a pull only refreshes when the list is at its top.
        mSwipeRefreshLayout.setOnChildScrollUpCallback(new SwipeRefreshLayout.OnChildScrollUpCallback() {
            @Override
            public boolean canChildScrollUp(SwipeRefreshLayout parent, View child) {
                // True while the list can still scroll toward its top, which stops the pull
                // gesture from starting a refresh mid-list.
                return mRecyclerView.canScrollVertically(-1);
            }
        });
        mRecyclerView.setVerticalScrollBarEnabled(true);
        mRecyclerView.setHasFixedSize(false);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only downward scrolls count, so a list that is short enough to show its last row
                // without scrolling never asks for more.
                if (dy > 0 && isAtLastItem()) {
                    loadMore();
                }
            }
        });
        // Sets a default layout manager, which isAtLastItem needs in order to find the last
        // visible row.
        setLinearLayout();
    }

    /**
     * True when the last row of the adapter is on screen.
     */
    private boolean isAtLastItem() {
        RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
        RecyclerView.Adapter adapter = mRecyclerView.getAdapter();
        if (layoutManager == null || adapter == null || adapter.getItemCount() == 0) {
            return false;
        }
        // Stays -1 for any other layout manager, and -1 never reaches the last index of a
        // non-empty list, so those never load more.
        int lastVisible = -1;
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            // Each span reports its own last visible row and the largest one counts; with spans at
            // [7, 9] and 10 rows, 9 >= 9 gives true.
            int[] positions = ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(null);
            for (int position : positions) {
                lastVisible = Math.max(lastVisible, position);
            }
        } else if (layoutManager instanceof LinearLayoutManager) {
            // GridLayoutManager extends LinearLayoutManager, so grids are handled by this branch
            // too.
            lastVisible = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        }
        return lastVisible >= adapter.getItemCount() - 1;
    }

    private void startRefresh() {
        // SwipeRefreshLayout started its spinner on the pull by itself, so a refused refresh has
        // to stop it here.
        if (!pullRefreshEnable || isLoadMore || mPullLoadMoreListener == null) {
            mSwipeRefreshLayout.setRefreshing(false);
            return;
        }
        isRefresh = true;
        mPullLoadMoreListener.onRefresh();
    }

    private void loadMore() {
        if (!pushRefreshEnable || isRefresh || isLoadMore || mPullLoadMoreListener == null) {
            return;
        }
        isLoadMore = true;
        // The footer is shown before the callback, so a listener that completes synchronously
        // inside onLoadMore still ends with the footer hidden.
        showFootView();
        mPullLoadMoreListener.onLoadMore();
    }

    /**
     * Starts a refresh from code, as a pull would, with the spinner showing.
     */
    public void refresh() {
        // Refused while either operation runs; unlike a pull, this path does not check
        // pullRefreshEnable.
        if (mPullLoadMoreListener == null || isLoadMore || isRefresh) {
            return;
        }
        isRefresh = true;
        // setRefreshing only shows the spinner and does not notify the refresh listener, so
        // onRefresh is called directly below.
        mSwipeRefreshLayout.setRefreshing(true);
        mPullLoadMoreListener.onRefresh();
    }

    /**
     * Ends the running refresh or load-more: the spinner and the footer go away and the next pull
     * or scroll to the end can start another.
     */
    public void setPullLoadMoreCompleted() {
        // Clears both flags, whichever operation was running.
        isRefresh = false;
        isLoadMore = false;
        mSwipeRefreshLayout.setRefreshing(false);
        mFooterView.setVisibility(View.GONE);
    }

    public void showFootView() {
        mFooterView.setVisibility(View.VISIBLE);
    }

    public boolean isRefresh() {
        return isRefresh;
    }

    public boolean isLoadMore() {
        return isLoadMore;
    }

    public void setLinearLayout() {
        // Replacing the layout manager does not update a SpaceItemDecoration, whose layout type is
        // fixed by its constructor.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
    }

    public void setGridLayout(int spanCount) {
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), spanCount, RecyclerView.VERTICAL, false));
    }

    public void setStaggeredGridLayout(int spanCount) {
        mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(spanCount, StaggeredGridLayoutManager.VERTICAL));
    }

    public RecyclerView.LayoutManager getLayoutManager() {
        return mRecyclerView.getLayoutManager();
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        mRecyclerView.setAdapter(adapter);
    }

    public RecyclerView.Adapter getAdapter() {
        return mRecyclerView.getAdapter();
    }

    public void addItemDecoration(RecyclerView.ItemDecoration decoration) {
        mRecyclerView.addItemDecoration(decoration);
    }

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    public RelativeLayout getTopScrollContainer() {
        return mTopScrollContainer;
    }

    public void setOnPullLoadMoreListener(PullLoadMoreListener listener) {
        mPullLoadMoreListener = listener;
    }

    public boolean getPullRefreshEnable() {
        return pullRefreshEnable;
    }

    public void setPullRefreshEnable(boolean enable) {
        pullRefreshEnable = enable;
        // Disabling the SwipeRefreshLayout blocks the gesture itself, and the flag makes
        // startRefresh refuse as well.
        mSwipeRefreshLayout.setEnabled(enable);
    }

    public boolean getPushRefreshEnable() {
        return pushRefreshEnable;
    }

    public void setPushRefreshEnable(boolean enable) {
        // Checked only when a load-more starts; one that is already running continues.
        pushRefreshEnable = enable;
    }

    public void scrollToTop() {
        // Expands the app bar as well, so the top container shows again along with the first row.
        mAppBarLayout.setExpanded(true, false);
        mRecyclerView.scrollToPosition(0);
    }

    public void smoothScrollToTop() {
        mAppBarLayout.setExpanded(true, true);
        mRecyclerView.smoothScrollToPosition(0);
    }

    public interface PullLoadMoreListener {
        void onRefresh();

        void onLoadMore();
    }

    /**
     * Spacing between rows and columns. The layout type says which of the three layouts the list
     * uses (LINEAR, GRID, STAGGERED_GRID); the first headItemCount rows get no spacing. Subclasses
     * change the grid rules by overriding setGridLayoutSpaceItemDecoration or
     * setNGridLayoutSpaceItemDecoration (the staggered grid).
     */
    public static class SpaceItemDecoration extends RecyclerView.ItemDecoration {
        /**
         * These constants select the spacing rules through the constructor argument; the list's
         * real layout manager only sets spanCount.
         */
        public static final int LINEAR = 0;
        public static final int GRID = 1;
        public static final int STAGGERED_GRID = 2;

        protected int leftRight;
        protected int topBottom;
        protected int headItemCount;
        protected boolean includeEdge;
        protected int layoutManager;
        /**
         * Recomputed from the list's layout manager on every getItemOffsets call.
         */
        protected int spanCount = 1;

        public SpaceItemDecoration(int space, int layoutManager) {
            this(space, 0, false, layoutManager);
        }

        public SpaceItemDecoration(int space, boolean includeEdge, int layoutManager) {
            this(space, 0, includeEdge, layoutManager);
        }

        public SpaceItemDecoration(int space, int headItemCount, boolean includeEdge, int layoutManager) {
            this.leftRight = space;
            // One spacing value serves both directions.
            this.topBottom = space;
            this.headItemCount = headItemCount;
            this.includeEdge = includeEdge;
            this.layoutManager = layoutManager;
        }

        public void setHeadItemCount(int headItemCount) {
            this.headItemCount = headItemCount;
        }

        public int getHeadItemCount() {
            return headItemCount;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // The span count comes from the actual layout manager and the rules come from the
            // constant; a GRID decoration on a linear list works with a span count of 1.
            RecyclerView.LayoutManager manager = parent.getLayoutManager();
            if (manager instanceof StaggeredGridLayoutManager) {
                spanCount = ((StaggeredGridLayoutManager) manager).getSpanCount();
            } else if (manager instanceof GridLayoutManager) {
                spanCount = ((GridLayoutManager) manager).getSpanCount();
            } else {
                spanCount = 1;
            }
            if (layoutManager == GRID) {
                setGridLayoutSpaceItemDecoration(outRect, view, parent, state);
            } else if (layoutManager == STAGGERED_GRID) {
                setNGridLayoutSpaceItemDecoration(outRect, view, parent, state);
            } else {
                setLinearLayoutSpaceItemDecoration(outRect, view, parent, state);
            }
        }

        public void setLinearLayoutSpaceItemDecoration(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int itemPosition = parent.getChildAdapterPosition(view);
            // Rows before headItemCount keep the zeroed rect that RecyclerView passes in, so they
            // get no spacing.
            if (itemPosition < headItemCount) {
                return;
            }
            // A linear list gets spacing only below each row, including the last.
            outRect.bottom = topBottom;
        }

        public void setGridLayoutSpaceItemDecoration(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int itemPosition = parent.getChildAdapterPosition(view);
            if (itemPosition < headItemCount) {
                return;
            }
            // Columns are counted from the first row after the head rows; with headItemCount 1 and
            // spanCount 3, position 5 gives (5-1)%3 = 1, the middle column.
            setColumnOffsets(outRect, itemPosition, (itemPosition - headItemCount) % spanCount);
        }

        public void setNGridLayoutSpaceItemDecoration(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int itemPosition = parent.getChildAdapterPosition(view);
            if (itemPosition < headItemCount) {
                return;
            }
            int column = (itemPosition - headItemCount) % spanCount;
            if (view.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams) {
                // In a staggered grid a row goes to the shortest column, not the next one.
                int spanIndex = ((StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex();
                // A negative span index means no span has been assigned yet, so the computed
                // column is kept.
                if (spanIndex >= 0) {
                    column = spanIndex;
                }
            }
            setColumnOffsets(outRect, itemPosition, column);
        }

        private void setColumnOffsets(Rect outRect, int itemPosition, int column) {
            if (includeEdge) {
                // With space 12 and spanCount 3, columns 0, 1 and 2 get left 12, 8, 4 and right 4,
                // 8, 12; every column loses 16 px and every inner gap is 12.
                outRect.left = leftRight - column * leftRight / spanCount;
                outRect.right = (column + 1) * leftRight / spanCount;
                // Only the first row after the head rows gets top spacing; every row gets bottom
                // spacing, so each gap between rows is a single space.
                if (itemPosition - headItemCount < spanCount) {
                    outRect.top = topBottom;
                }
                outRect.bottom = topBottom;
            } else {
                // With space 12 and spanCount 3, columns get left 0, 4, 8 and right 8, 4, 0; the
                // outer edges stay flush and every inner gap is 12.
                outRect.left = column * leftRight / spanCount;
                outRect.right = leftRight - (column + 1) * leftRight / spanCount;
                // Every row except the first after the head rows gets top spacing, which separates
                // it from the row above.
                if (itemPosition - headItemCount >= spanCount) {
                    outRect.top = topBottom;
                }
            }
        }
    }
}
