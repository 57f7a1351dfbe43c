/*
 * Builds a sideways-scrolling row of tabs, each a Tab model paired with a TabView inside one
 * SlidingTabStrip, which draws a bar under the selected tab. Selection goes through selectTab,
 * which marks the views, moves the bar and the scroll, and then notifies the pager listener before
 * the user listener. The bar and scroll jump when nothing was selected before and animate
 * otherwise. Once linked by setupWithViewPager, page drags move the bar through setScrollPosition,
 * and a settled page selects its tab. A selected tab turns the pager, and any adapter change
 * rebuilds all tabs from the page titles. Each tab's position equals its index in mTabs and in the
 * strip, and becomes INVALID_POSITION on removal.
 */
package com.lorrero.base.widget.customTablayout;

import android.content.Context;
import android.content.res.ColorStateList;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of tabs with an indicator under the selected one. The tabs fill the width when they fit
 * and scroll sideways when they don't. setupWithViewPager keeps the tabs and the pages in step.
 */
public class CustomXTabLayout extends HorizontalScrollView {

    /**
     * Shared by the scroll animator and the indicator animator so that both moves end together.
     */
    private static final int ANIMATION_DURATION = 300;
    /**
     * Text colours for unselected and selected tabs that have no ColorStateList of their own;
     * TabView.setSelected switches between them.
     */
    private static final int DEFAULT_TEXT_COLOR = 0xFF999999;
    private static final int DEFAULT_SELECTED_TEXT_COLOR = 0xFF333333;
    private static final int DEFAULT_INDICATOR_COLOR = 0xFF4A90E2;

    /**
     * A tab's index here equals its mPosition and the index of its TabView in mTabStrip; addTab,
     * removeTabAt and removeAllTabs keep the three in step.
     */
    private final ArrayList<Tab> mTabs = new ArrayList<>();
    private final SlidingTabStrip mTabStrip;
    /**
     * Null when nothing is selected, in which case getSelectedTabPosition returns -1.
     */
    private Tab mSelectedTab;
    /**
     * The user's listener; the pager listener below is set only by setupWithViewPager, and the
     * dispatch methods call the pager one first.
     */
    private OnTabSelectedListener mOnTabSelectedListener;
    private OnTabSelectedListener mPagerTabSelectedListener;

    /**
     * Kept so that the next setupWithViewPager call can detach from the previous pager and adapter
     * before linking new ones.
     */
    private ViewPager mViewPager;
    private PagerAdapter mPagerAdapter;
    private DataSetObserver mPagerAdapterObserver;
    private TabLayoutOnPageChangeListener mPageChangeListener;
    /**
     * Created on the first animated scroll and reused; each animateToTab gives it a new range.
     */
    private TabAnimator mScrollAnimator;

    private final int mTabPaddingHorizontal;
    /**
     * In sp; each TabView reads it once when it is built.
     */
    private float mTabTextSize = 15;

    public CustomXTabLayout(Context context) {
        this(context, null);
    }

    public CustomXTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomXTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setHorizontalScrollBarEnabled(false);
        // Stretches the strip to the view's width when the tabs are narrower, and the weight of 1
        // on each tab then shares out the spare space; wider tabs make the strip scroll.
        setFillViewport(true);
        mTabPaddingHorizontal = dpToPx(12);
        mTabStrip = new SlidingTabStrip(context);
        // The strip is the scroll view's only child and holds every TabView.
        super.addView(mTabStrip, 0, new HorizontalScrollView.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private int dpToPx(int dp) {
        // Rounds to whole pixels, e.g. 12dp at density 2.0 gives 24 px.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics()));
    }

    @NonNull
    public Tab newTab() {
        // The TabView exists from creation, so setText and setIcon can update it before the tab is
        // added; mParent ties the tab to this layout for addTab's check.
        Tab tab = new Tab();
        tab.mParent = this;
        tab.mView = new TabView(getContext(), tab);
        return tab;
    }

    public void addTab(@NonNull Tab tab) {
        // The first tab added becomes selected; later ones do not.
        addTab(tab, mTabs.isEmpty());
    }

    public void addTab(@NonNull Tab tab, boolean setSelected) {
        if (tab.mParent != this) {
            throw new IllegalArgumentException("Tab belongs to a different TabLayout.");
        }
        // Positions count up from 0 in the order the tabs are added.
        tab.mPosition = mTabs.size();
        mTabs.add(tab);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, 1f);
        mTabStrip.addView(tab.mView, lp);
        if (setSelected) {
            // Selected only after its view is in the strip, so selectTab can find the view at that
            // position.
            tab.select();
        }
    }

    public int getTabCount() {
        return mTabs.size();
    }

    @Nullable
    public Tab getTabAt(int index) {
        // Out-of-range indexes give null rather than an exception.
        return index >= 0 && index < mTabs.size() ? mTabs.get(index) : null;
    }

    public int getSelectedTabPosition() {
        return mSelectedTab != null ? mSelectedTab.getPosition() : -1;
    }

    public void removeTabAt(int position) {
        // Read before removal, since the loop below renumbers the remaining tabs.
        int selectedPosition = getSelectedTabPosition();
        Tab removed = mTabs.remove(position);
        mTabStrip.removeViewAt(position);
        if (removed != null) {
            removed.mPosition = Tab.INVALID_POSITION;
        }
        // Tabs after the removed one move down by one.
        for (int i = position; i < mTabs.size(); i++) {
            mTabs.get(i).mPosition = i;
        }
        // When the selected tab goes, the previous one is selected, or the new first when position
        // was 0; e.g. removing selected tab 2 of 4 selects index 1. Clearing mSelectedTab first
        // makes selectTab treat this as a fresh selection: it jumps without animation, and no
        // unselected callback is sent for the removed tab.
        if (selectedPosition == position) {
            mSelectedTab = null;
            if (!mTabs.isEmpty()) {
                selectTab(mTabs.get(Math.max(0, position - 1)));
            }
        } else if (selectedPosition > position) {
            // The selected tab moved one place left, so the bar follows it there; its mPosition
            // was already renumbered above.
            mTabStrip.setIndicatorPosition(selectedPosition - 1, 0f);
        }
    }

    public void removeAllTabs() {
        // No listener is told that the selection is gone; reset positions make old Tab.isSelected
        // calls return false.
        mTabStrip.removeAllViews();
        for (Tab tab : mTabs) {
            tab.mPosition = Tab.INVALID_POSITION;
        }
        mTabs.clear();
        mSelectedTab = null;
    }

    /**
     * One listener at a time; a new one replaces the old. The tabs of setupWithViewPager keep
     * turning the pages beside it.
     */
    public void setOnTabSelectedListener(@Nullable OnTabSelectedListener listener) {
        // Passing null stops the user callbacks only.
        mOnTabSelectedListener = listener;
    }

    public void setSelectedTabIndicatorColor(int color) {
        mTabStrip.setSelectedIndicatorColor(color);
    }

    /**
     * Lays out the given tab view again, after its icon or text changed, and puts the indicator
     * under the selected tab.
     */
    public void setTabLayout(@Nullable View tabView) {
        if (tabView != null) {
            tabView.requestLayout();
        }
        if (mSelectedTab != null) {
            // Offset 0 puts the bar exactly under the tab, and this call also cancels any
            // indicator animation still running.
            mTabStrip.setIndicatorPosition(mSelectedTab.getPosition(), 0f);
        }
    }

    public void setupWithViewPager(@Nullable ViewPager viewPager) {
        // Detaching first stops an earlier pager or adapter from still driving this layout.
        if (mViewPager != null && mPageChangeListener != null) {
            mViewPager.removeOnPageChangeListener(mPageChangeListener);
        }
        if (mPagerAdapter != null && mPagerAdapterObserver != null) {
            mPagerAdapter.unregisterDataSetObserver(mPagerAdapterObserver);
        }
        mViewPager = viewPager;
        // A null pager unlinks the layout, and the tabs already built stay as they are.
        if (viewPager == null) {
            mPagerTabSelectedListener = null;
            mPagerAdapter = null;
            return;
        }
        PagerAdapter adapter = viewPager.getAdapter();
        if (adapter == null) {
            // The adapter must be set on the pager before this call.
            throw new IllegalArgumentException("ViewPager does not have a PagerAdapter set");
        }
        mPageChangeListener = new TabLayoutOnPageChangeListener(this);
        viewPager.addOnPageChangeListener(mPageChangeListener);
        mPagerTabSelectedListener = new ViewPagerOnTabSelectedListener(viewPager);
        mPagerAdapter = adapter;
        // Any data change or invalidation rebuilds every tab from the adapter.
        mPagerAdapterObserver = new DataSetObserver() {
            @Override
            public void onChanged() {
                populateFromPagerAdapter();
            }

            @Override
            public void onInvalidated() {
                populateFromPagerAdapter();
            }
        };
        adapter.registerDataSetObserver(mPagerAdapterObserver);
        populateFromPagerAdapter();
    }

    private void populateFromPagerAdapter() {
        // Every tab, including icons and custom views set on it, is discarded and rebuilt with its
        // page title only.
        removeAllTabs();
        if (mPagerAdapter == null) {
            return;
        }
        int count = mPagerAdapter.getCount();
        for (int i = 0; i < count; i++) {
            addTab(newTab().setText(mPagerAdapter.getPageTitle(i)), false);
        }
        if (mViewPager != null && count > 0) {
            int current = mViewPager.getCurrentItem();
            // Falls back to tab 0 when the pager's current item is past the new count. With
            // mSelectedTab cleared above, selectTab jumps, and its onTabSelected sets the pager to
            // the item it already shows.
            Tab tab = getTabAt(current < count ? current : 0);
            if (tab != null) {
                selectTab(tab);
            }
        }
    }

    public void selectTab(Tab tab) {
        Tab current = mSelectedTab;
        // Choosing the selected tab again sends reselected callbacks and animates it back into
        // view; a null tab with nothing selected does nothing.
        if (current == tab) {
            if (current != null) {
                dispatchReselected(current);
                animateToTab(tab.getPosition());
            }
            return;
        }
        // A null or detached tab skips the views, bar and scroll, but still becomes mSelectedTab
        // and is dispatched, so selectTab(null) clears the selection and sends unselected for the
        // old tab.
        int newPosition = tab != null ? tab.getPosition() : Tab.INVALID_POSITION;
        if (newPosition != Tab.INVALID_POSITION) {
            setSelectedTabView(newPosition);
            // No valid previous selection means there is no old bar to slide from, so the bar and
            // the scroll jump.
            if (current == null || current.getPosition() == Tab.INVALID_POSITION) {
                setScrollPosition(newPosition, 0f);
            } else {
                animateToTab(newPosition);
            }
        }
        // Set before the callbacks so listeners see the new getSelectedTabPosition; unselected is
        // always sent before selected.
        mSelectedTab = tab;
        if (current != null) {
            dispatchUnselected(current);
        }
        if (tab != null) {
            dispatchSelected(tab);
        }
    }

    private void dispatchSelected(Tab tab) {
        if (mPagerTabSelectedListener != null) {
            mPagerTabSelectedListener.onTabSelected(tab);
        }
        if (mOnTabSelectedListener != null) {
            mOnTabSelectedListener.onTabSelected(tab);
        }
    }

    private void dispatchUnselected(Tab tab) {
        if (mPagerTabSelectedListener != null) {
            mPagerTabSelectedListener.onTabUnselected(tab);
        }
        if (mOnTabSelectedListener != null) {
            mOnTabSelectedListener.onTabUnselected(tab);
        }
    }

    private void dispatchReselected(Tab tab) {
        if (mPagerTabSelectedListener != null) {
            mPagerTabSelectedListener.onTabReselected(tab);
        }
        if (mOnTabSelectedListener != null) {
            mOnTabSelectedListener.onTabReselected(tab);
        }
    }

    private void setSelectedTabView(int position) {
        for (int i = 0; i < mTabStrip.getChildCount(); i++) {
            // TabView.setSelected also switches its text colour and its custom view's state.
            mTabStrip.getChildAt(i).setSelected(i == position);
        }
    }

    /**
     * Puts the indicator between the tab at position and the next one (offset 0..1) and scrolls
     * so that the tab stays in view; the pager calls this while a page is dragged.
     */
    void setScrollPosition(int position, float positionOffset) {
        // Out-of-range positions are ignored.
        if (position < 0 || position >= mTabStrip.getChildCount()) {
            return;
        }
        mTabStrip.setIndicatorPosition(position, positionOffset);
        // HorizontalScrollView.scrollTo clamps the value, so a negative target for the first tabs
        // scrolls to 0.
        scrollTo(calculateScrollXForTab(position, positionOffset), 0);
    }

    private void animateToTab(int newPosition) {
        // A detached, empty or not yet laid out strip has no widths to animate from, so the bar
        // and the scroll jump.
        if (getWindowToken() == null || mTabStrip.getChildCount() == 0 || mTabStrip.getWidth() == 0) {
            setScrollPosition(newPosition, 0f);
            return;
        }
        int startScrollX = getScrollX();
        int targetScrollX = calculateScrollXForTab(newPosition, 0f);
        // The scroll only animates when it must move, but the bar animates in either case.
        if (startScrollX != targetScrollX) {
            if (mScrollAnimator == null) {
                mScrollAnimator = TabAnimatorFactory.create();
                mScrollAnimator.setInterpolator(AnimationUtils.FAST_OUT_SLOW_IN_INTERPOLATOR);
                mScrollAnimator.setDuration(ANIMATION_DURATION);
                mScrollAnimator.setUpdateListener(new TabAnimator.UpdateListener() {
                    @Override
                    public void onUpdate(TabAnimator animator) {
                        scrollTo(animator.getValue(), 0);
                    }
                });
            }
            // The range starts at the current scroll, so a restart in mid-animation continues from
            // where the view is.
            mScrollAnimator.setIntValues(startScrollX, targetScrollX);
            mScrollAnimator.start();
        }
        mTabStrip.animateIndicatorToPosition(newPosition, ANIMATION_DURATION);
    }

    private int calculateScrollXForTab(int position, float positionOffset) {
        View selectedChild = mTabStrip.getChildAt(position);
        if (selectedChild == null) {
            return 0;
        }
        View nextChild = position + 1 < mTabStrip.getChildCount() ? mTabStrip.getChildAt(position + 1) : null;
        int selectedWidth = selectedChild.getWidth();
        int nextWidth = nextChild != null ? nextChild.getWidth() : 0;
        // Centres a point that moves from this tab's centre toward the next tab's centre as the
        // offset goes from 0 to 1. E.g. left 200, width 100, next width 120, offset 0.5 and view
        // width 360 give 200 + 55 + 50 - 180 = 125.
        return selectedChild.getLeft() + (int) ((selectedWidth + nextWidth) * positionOffset * 0.5f)
                + selectedChild.getWidth() / 2 - getWidth() / 2;
    }

    /**
     * One tab: a text and an icon, or a custom view.
     */
    public static final class Tab {
        public static final int INVALID_POSITION = -1;

        private Object mTag;
        private Drawable mIcon;
        private CharSequence mText;
        private View mCustomView;
        /**
         * Index in the layout, or INVALID_POSITION before addTab and after removal.
         */
        private int mPosition = INVALID_POSITION;
        /**
         * Values of 0 or less keep the icon's own size; TabView uses only positive values.
         */
        private int mIconWidth = -1;
        private int mIconHeight = -1;
        private ColorStateList mTextColors;
        CustomXTabLayout mParent;
        TabView mView;

        /**
         * Package-private, so code outside this package gets tabs from newTab, which sets mParent
         * and mView.
         */
        Tab() {
        }

        @Nullable
        public Object getTag() {
            return mTag;
        }

        @NonNull
        public Tab setTag(@Nullable Object tag) {
            mTag = tag;
            return this;
        }

        @Nullable
        public View getCustomView() {
            return mCustomView;
        }

        @NonNull
        public Tab setCustomView(@Nullable View view) {
            // A custom view hides this tab's icon and text until it is cleared with null. Setters
            // call updateView and return this, so calls can be chained.
            mCustomView = view;
            updateView();
            return this;
        }

        @NonNull
        public Tab setCustomView(@LayoutRes int layoutResId) {
            // Inflated with the TabView for its layout params but not attached; TabView.update
            // attaches it.
            return setCustomView(LayoutInflater.from(mView.getContext()).inflate(layoutResId, mView, false));
        }

        @Nullable
        public Drawable getIcon() {
            return mIcon;
        }

        @NonNull
        public Tab setIcon(@Nullable Drawable icon) {
            mIcon = icon;
            updateView();
            return this;
        }

        /**
         * Shows the icon at this size (px) instead of its own.
         */
        @NonNull
        public Tab setIconSize(int width, int height) {
            mIconWidth = width;
            mIconHeight = height;
            updateView();
            return this;
        }

        public int getPosition() {
            return mPosition;
        }

        @Nullable
        public CharSequence getText() {
            return mText;
        }

        @NonNull
        public Tab setText(@Nullable CharSequence text) {
            mText = text;
            updateView();
            return this;
        }

        @NonNull
        public Tab setText(@StringRes int resId) {
            // Resolved with the TabView's context, which newTab always sets.
            return setText(mView.getContext().getText(resId));
        }

        public View getTabView() {
            return mView;
        }

        /**
         * Text colours by state (selected / normal), used instead of the default colours.
         */
        @NonNull
        public Tab setTextColor(@Nullable ColorStateList colors) {
            mTextColors = colors;
            updateView();
            return this;
        }

        public void select() {
            if (mParent == null) {
                throw new IllegalArgumentException("Tab not attached to a TabLayout");
            }
            // Goes through selectTab, so selecting the tab that is already selected sends
            // reselected callbacks.
            mParent.selectTab(this);
        }

        public boolean isSelected() {
            // A removed tab reads as not selected, because its position was reset.
            return mParent != null && mPosition != INVALID_POSITION
                    && mParent.getSelectedTabPosition() == mPosition;
        }

        private void updateView() {
            if (mView != null) {
                mView.update();
            }
        }
    }

    /**
     * Inner, not static, so it reads the layout's tab padding and text size; the icon sits above
     * the text, both centred.
     */
    class TabView extends LinearLayout {
        private final Tab mTab;
        private final TextView mTextView;
        private final ImageView mIconView;
        private View mCustomView;

        TabView(Context context, Tab tab) {
            super(context);
            mTab = tab;
            setOrientation(VERTICAL);
            setGravity(Gravity.CENTER);
            setPadding(mTabPaddingHorizontal, 0, mTabPaddingHorizontal, 0);
            // Clickable so taps reach performClick.
            setClickable(true);
            mIconView = new ImageView(context);
            mIconView.setVisibility(GONE);
            addView(mIconView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            mTextView = new TextView(context);
            mTextView.setSingleLine(true);
            mTextView.setEllipsize(TextUtils.TruncateAt.END);
            mTextView.setGravity(Gravity.CENTER);
            mTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, mTabTextSize);
            mTextView.setTextColor(DEFAULT_TEXT_COLOR);
            addView(mTextView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        @Override
        public boolean performClick() {
            // super runs any OnClickListener first, and the tab is selected afterward.
            boolean handled = super.performClick();
            mTab.select();
            return handled;
        }

        @Override
        public void setSelected(boolean selected) {
            super.setSelected(selected);
            // A ColorStateList picks its own colour from the selected state; without one, the two
            // fixed colours are swapped in.
            if (mTab.mTextColors != null) {
                mTextView.setTextColor(mTab.mTextColors);
            } else {
                mTextView.setTextColor(selected ? DEFAULT_SELECTED_TEXT_COLOR : DEFAULT_TEXT_COLOR);
            }
            if (mCustomView != null) {
                // Passes the state on so selectors in the custom view follow the selection.
                mCustomView.setSelected(selected);
            }
        }

        void update() {
            View custom = mTab.getCustomView();
            // The views are only swapped when the tab's custom view changed since the last update.
            if (custom != mCustomView) {
                if (mCustomView != null) {
                    removeView(mCustomView);
                }
                mCustomView = custom;
                if (custom != null) {
                    // A view can have only one parent, so it is detached from any earlier one
                    // before it is added here.
                    if (custom.getParent() != null) {
                        ((ViewGroup) custom.getParent()).removeView(custom);
                    }
                    addView(custom);
                    // Uses this TabView's selected state, so a late custom view starts in step
                    // with it.
                    custom.setSelected(isSelected());
                }
            }
            // A custom view hides text and icon; their settings are kept on the Tab and applied
            // once the custom view is cleared.
            if (mCustomView != null) {
                mTextView.setVisibility(GONE);
                mIconView.setVisibility(GONE);
                return;
            }
            Drawable icon = mTab.getIcon();
            mIconView.setImageDrawable(icon);
            mIconView.setVisibility(icon != null ? VISIBLE : GONE);
            ViewGroup.LayoutParams iconParams = mIconView.getLayoutParams();
            // A positive size is applied in px; anything else means WRAP_CONTENT.
            iconParams.width = mTab.mIconWidth > 0 ? mTab.mIconWidth : ViewGroup.LayoutParams.WRAP_CONTENT;
            iconParams.height = mTab.mIconHeight > 0 ? mTab.mIconHeight : ViewGroup.LayoutParams.WRAP_CONTENT;
            mIconView.setLayoutParams(iconParams);
            CharSequence text = mTab.getText();
            mTextView.setText(text);
            // Empty or null text hides the TextView, so an icon-only tab centres its icon.
            mTextView.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
            if (mTab.mTextColors != null) {
                // The fixed default colours are applied only by setSelected.
                mTextView.setTextColor(mTab.mTextColors);
            }
        }
    }

    /**
     * mSelectedPosition and mSelectionOffset describe where the bar belongs, while mIndicatorLeft
     * and mIndicatorRight hold where it is drawn; -1 there means no bar is drawn.
     */
    private class SlidingTabStrip extends LinearLayout {
        private final Paint mSelectedIndicatorPaint = new Paint();
        private final int mIndicatorHeight;
        private int mSelectedPosition = -1;
        private float mSelectionOffset;
        private int mIndicatorLeft = -1;
        private int mIndicatorRight = -1;
        private TabAnimator mIndicatorAnimator;

        SlidingTabStrip(Context context) {
            super(context);
            // A LinearLayout skips drawing by default, and the overridden draw must run to paint
            // the bar.
            setWillNotDraw(false);
            setOrientation(HORIZONTAL);
            mIndicatorHeight = dpToPx(2);
            mSelectedIndicatorPaint.setColor(DEFAULT_INDICATOR_COLOR);
        }

        void setSelectedIndicatorColor(int color) {
            mSelectedIndicatorPaint.setColor(color);
            postInvalidateOnAnimation();
        }

        void setIndicatorPosition(int position, float positionOffset) {
            // Cancelled so the animation's next frame does not overwrite the position set by a
            // drag or a jump.
            if (mIndicatorAnimator != null && mIndicatorAnimator.isRunning()) {
                mIndicatorAnimator.cancel();
            }
            mSelectedPosition = position;
            mSelectionOffset = positionOffset;
            updateIndicatorPosition();
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            super.onLayout(changed, l, t, r, b);
            // Tab bounds may have changed, which makes the animation's start and target stale, so
            // the bar snaps to the recorded position.
            if (mIndicatorAnimator != null && mIndicatorAnimator.isRunning()) {
                mIndicatorAnimator.cancel();
            }
            updateIndicatorPosition();
        }

        private void updateIndicatorPosition() {
            View selectedTitle = getChildAt(mSelectedPosition);
            int left;
            int right;
            if (selectedTitle != null && selectedTitle.getWidth() > 0) {
                left = selectedTitle.getLeft();
                right = selectedTitle.getRight();
                // Blends toward the next tab, e.g. offset 0.25 from bounds 0..100 to 100..220
                // gives left 25 and right 130.
                if (mSelectionOffset > 0f && mSelectedPosition < getChildCount() - 1) {
                    View nextTitle = getChildAt(mSelectedPosition + 1);
                    left = (int) (mSelectionOffset * nextTitle.getLeft() + (1.0f - mSelectionOffset) * left);
                    right = (int) (mSelectionOffset * nextTitle.getRight() + (1.0f - mSelectionOffset) * right);
                }
            } else {
                // A missing or not yet measured tab hides the bar.
                left = right = -1;
            }
            setIndicatorBounds(left, right);
        }

        private void setIndicatorBounds(int left, int right) {
            // A redraw is posted only when the bounds actually change.
            if (left != mIndicatorLeft || right != mIndicatorRight) {
                mIndicatorLeft = left;
                mIndicatorRight = right;
                postInvalidateOnAnimation();
            }
        }

        void animateIndicatorToPosition(final int position, int duration) {
            final View targetView = getChildAt(position);
            if (targetView == null) {
                // No tab at that index, so the bar is recomputed from the recorded position
                // instead.
                updateIndicatorPosition();
                return;
            }
            final int targetLeft = targetView.getLeft();
            final int targetRight = targetView.getRight();
            // Starts from the bar as drawn, or at the target when no bar is drawn yet, so the bar
            // appears without sliding in from the edge.
            final int startLeft = mIndicatorLeft >= 0 ? mIndicatorLeft : targetLeft;
            final int startRight = mIndicatorRight >= 0 ? mIndicatorRight : targetRight;
            // Already in place: only the position is recorded, with no animation.
            if (startLeft == targetLeft && startRight == targetRight) {
                mSelectedPosition = position;
                mSelectionOffset = 0f;
                return;
            }
            if (mIndicatorAnimator != null && mIndicatorAnimator.isRunning()) {
                mIndicatorAnimator.cancel();
            }
            // A new animator each time: the platform backend keeps every listener it is given.
            TabAnimator animator = mIndicatorAnimator = TabAnimatorFactory.create();
            animator.setInterpolator(AnimationUtils.FAST_OUT_SLOW_IN_INTERPOLATOR);
            animator.setDuration(duration);
            animator.setFloatValues(0, 1);
            animator.setUpdateListener(new TabAnimator.UpdateListener() {
                @Override
                public void onUpdate(TabAnimator animator) {
                    // The fraction runs from 0 to 1 and blends both edges from start to target.
                    float fraction = animator.getFraction();
                    setIndicatorBounds(AnimationUtils.lerp(startLeft, targetLeft, fraction),
                            AnimationUtils.lerp(startRight, targetRight, fraction));
                }
            });
            animator.setListener(new TabAnimator.EmptyAnimatorListener() {
                @Override
                public void onAnimationEnd(TabAnimator animator) {
                    // Position and offset are recorded only when the animation ends.
                    mSelectedPosition = position;
                    mSelectionOffset = 0f;
                }
            });
            animator.start();
        }

        @Override
        public void draw(Canvas canvas) {
            super.draw(canvas);
            // Drawn after the children, over the bottom of the tabs, and only when the bounds are
            // valid and not empty.
            if (mIndicatorLeft >= 0 && mIndicatorRight > mIndicatorLeft) {
                canvas.drawRect(mIndicatorLeft, getHeight() - mIndicatorHeight,
                        mIndicatorRight, getHeight(), mSelectedIndicatorPaint);
            }
        }
    }

    /**
     * For one change, unselected comes before selected; reselected comes when the selected tab is
     * chosen again.
     */
    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);

        void onTabUnselected(Tab tab);

        void onTabReselected(Tab tab);
    }

    /**
     * Turns the pager to the page of the selected tab.
     */
    public static class ViewPagerOnTabSelectedListener implements OnTabSelectedListener {
        private final ViewPager mViewPager;

        public ViewPagerOnTabSelectedListener(ViewPager viewPager) {
            mViewPager = viewPager;
        }

        @Override
        public void onTabSelected(Tab tab) {
            // When the pager reports this page as selected, TabLayoutOnPageChangeListener finds
            // the tab already selected and stops there.
            mViewPager.setCurrentItem(tab.getPosition());
        }

        @Override
        public void onTabUnselected(Tab tab) {
        }

        @Override
        public void onTabReselected(Tab tab) {
        }
    }

    /**
     * Moves the indicator while a page is dragged and selects the tab of the page that settles.
     */
    public static class TabLayoutOnPageChangeListener implements ViewPager.OnPageChangeListener {
        private final CustomXTabLayout mTabLayout;
        private int mScrollState;
        private int mPreviousScrollState;

        public TabLayoutOnPageChangeListener(CustomXTabLayout tabLayout) {
            mTabLayout = tabLayout;
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            // The previous state tells a settle after a drag apart from a settle started by
            // setCurrentItem.
            mPreviousScrollState = mScrollState;
            mScrollState = state;
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // The bar follows the page only during a drag and the settle after it; a page change
            // started in code leaves the move to selectTab's animation.
            if (mScrollState == ViewPager.SCROLL_STATE_DRAGGING
                    || (mScrollState == ViewPager.SCROLL_STATE_SETTLING
                    && mPreviousScrollState == ViewPager.SCROLL_STATE_DRAGGING)) {
                mTabLayout.setScrollPosition(position, positionOffset);
            }
        }

        @Override
        public void onPageSelected(int position) {
            Tab tab = mTabLayout.getTabAt(position);
            // Skipped when the tab is already selected, which avoids reselect callbacks when the
            // change came from a tab.
            if (tab != null && mTabLayout.getSelectedTabPosition() != position) {
                mTabLayout.selectTab(tab);
            }
        }
    }
}
