/*
 * Builds a title bar from XML attributes. It has a colored background layer with a thin bottom
 * line, a left and a right TextView, a bold single-line title, and two invisible 50dp-wide hot
 * zones at the edges that turn taps into TopBarListener callbacks. The constructor does all of the
 * layout, so the public setters only restyle or toggle views that already exist. A double tap on
 * the title posts the hosting activity's string form on a LiveDataBus channel. The full-screen
 * methods move the bar below the status bar and stretch only the background layer up behind it;
 * one of them also fades that layer with an AppBarLayout's scroll.
 */
package com.lorrero.base.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.StringRes;

import com.blankj.utilcode.util.ScreenUtils;
import com.lorrero.base.R;
import com.lorrero.base.liveData.LiveDataBus;
import com.lorrero.base.util.AppUtils;
import com.lorrero.base.util.BuildConfigUtils;
import com.lorrero.base.util.DensityUtils;
import com.google.android.material.appbar.AppBarLayout;

import app.event.ActivityAddressEvent;

public class TopBar extends RelativeLayout implements View.OnClickListener {
    /**
     * Receives left and right hot-zone taps; while null, taps are ignored.
     */
    private TopBarListener listener;
    /**
     * Defaults to true. When true, the left view shows an icon at a fixed size and the left text
     * attributes are never read.
     */
    private boolean showLeftBack; // 是否显示左边按钮的后退图标
    /**
     * Holds the background color, the alpha and the bottom line, so fading it leaves the title and
     * side views fully opaque.
     */
    RelativeLayout backgroundView;
    View bottomLine;

    // 标题
    private String titleText;
    private int titleColor;
    private float titleTextSize;

    // 左边
    private String leftText;
    private int leftTextColor;
    private Drawable leftBackground;
    private float leftTextSize;
    /**
     * Read from the layout only in text mode, where the default -2 equals WRAP_CONTENT and the
     * height default -1 equals MATCH_PARENT. In icon mode it is dp2px(10) by dp2px(18).
     */
    private float leftWidth; //自定义占位大小
    private float leftHeight;
    private TextView leftTextView;

    // 右边
    private String rightText;
    private int rightTextColor;
    private Drawable rightBackground;
    private float rightTextSize;

    /**
     * Same -2/-1 defaults as the left side, and applied under the same rule.
     */
    private float rightWidth; //自定义占位大小
    private float rightHeight;
    private TextView rightTextView;
    private TextView title;
    private RelativeLayout.LayoutParams leftparams;
    private RelativeLayout.LayoutParams rightparams;
    private RelativeLayout.LayoutParams titleparams;
    /**
     * Fed only by the title's touch listener. It is built with simpleOnGestureListener, so only
     * double taps have an effect.
     */
    GestureDetector gestureDetector;
    /**
     * When false, right hot-zone taps are dropped; left taps are unaffected.
     */
    private boolean isRightClickAble = true;
    GestureDetector.SimpleOnGestureListener simpleOnGestureListener = new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onDoubleTap(MotionEvent e) {
            super.onDoubleTap(e);
            Activity activityContext = AppUtils.findContextActivity(getContext());
            // Nothing is posted when the context doesn't resolve to an activity.
            if (activityContext != null) {
                // The event carries the activity's toString, which identifies whose bar was
                // double-tapped.
                LiveDataBus.getInstance().getTypedChannel("down_click_top_bar", ActivityAddressEvent.class)
                        .postValue(new ActivityAddressEvent(activityContext.toString()));
            }
            return true;
        }
    };

    private void initGestureDetector() {
        gestureDetector = new GestureDetector(getContext(), simpleOnGestureListener);
    }

    /**
     * 初始化topbar
     *
     * @param context   上下文
     * @param attrs     属性集
     */
    public TopBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initGestureDetector();
        // This is the only constructor, so the bar can be created only with an AttributeSet, as
        // XML inflation does. Every attribute is read here, before a.recycle(), and none is read
        // again later.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TopBar);
        titleText = a.getString(R.styleable.TopBar_titleText);
        int background_color = a.getColor(R.styleable.TopBar_background_color, getResources().getColor(R.color.color_FFFFFF));
        // The background layer is the first child, so every later child draws on top of it. The
        // bar's own background is never set here.
        backgroundView = new RelativeLayout(context);
        this.addView(backgroundView);
        // addView has just given the child default layout params, so getLayoutParams is non-null
        // here and only needs resizing to fill the bar.
        ViewGroup.LayoutParams params = backgroundView.getLayoutParams();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        backgroundView.setLayoutParams(params);
        backgroundView.setBackgroundColor(background_color);
        int bottomLineColor = a.getColor(R.styleable.TopBar_bottomLineColor, getResources().getColor(R.color.color_EBEBEB));
        bottomLine = new View(context);
        // The line sits inside the background layer, so it fades with setBgAlpha and moves with
        // the layer in full-screen mode.
        RelativeLayout.LayoutParams bottomParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) DensityUtils.dp2px(0.5f));
        bottomParams.addRule(ALIGN_PARENT_BOTTOM);
        bottomLine.setBackgroundColor(bottomLineColor);
        bottomLine.setLayoutParams(bottomParams);
        backgroundView.addView(bottomLine);

        titleColor = a.getColor(R.styleable.TopBar_titleTextColor, getResources().getColor(R.color.color_333333));
        // Debug test builds force the title red, whatever the layout says.
        if (BuildConfigUtils.isCanDebug() && BuildConfigUtils.isTest()) {
            titleColor = Color.RED;
        }
        titleTextSize = a.getDimension(R.styleable.TopBar_titleTextSize, DensityUtils.dp2px(18));
        // getDimension returns pixels, and pxTodp converts the value back before setTextSize,
        // which reads a bare float as sp.
        titleTextSize = DensityUtils.pxTodp(titleTextSize);
        showLeftBack = a.getBoolean(R.styleable.TopBar_showLeftBack, true);
        if (showLeftBack) {// 左边使用图标
            // Icon mode: the left view gets a fixed dp2px(10) by dp2px(18) size. The size check
            // further down applies it because leftText stays null.
            leftHeight = DensityUtils.dp2px(18);
            leftWidth = DensityUtils.dp2px(10);
            leftBackground = a.getDrawable(R.styleable.TopBar_leftTextbackgroung);

            if (leftBackground == null) {// 没有布局指定图标时，使用默认返回图标
                leftBackground = context.getResources().getDrawable(R.drawable.icon_top_bar_back);// 默认使用返回图标
            }
        } else {
            // Text mode: all left attributes come from the layout, and the color and size default
            // to 0.
            leftText = a.getString(R.styleable.TopBar_leftText);
            leftTextColor = a.getColor(R.styleable.TopBar_leftTextColor, 0);
            leftBackground = a.getDrawable(R.styleable.TopBar_leftTextbackgroung);
            leftTextSize = a.getDimension(R.styleable.TopBar_leftTextSize, 0);
            leftTextSize = DensityUtils.pxTodp(leftTextSize);
            leftWidth = a.getDimension(R.styleable.TopBar_leftTextWidth, -2);
            leftHeight = a.getDimension(R.styleable.TopBar_leftTextHeight, -1);
        }

        rightText = a.getString(R.styleable.TopBar_rightText);
        rightTextColor = a.getColor(R.styleable.TopBar_rightTextColor, 0);
        rightBackground = a.getDrawable(R.styleable.TopBar_rightTextbackgroung);
        // The right side is always read from the layout, whatever showLeftBack is. Its size
        // defaults to dp2px(16) and goes through the same conversion as the title.
        rightTextSize = a.getDimension(R.styleable.TopBar_rightTextSize, DensityUtils.dp2px(16));
        rightTextSize = DensityUtils.pxTodp(rightTextSize);
        rightWidth = a.getDimension(R.styleable.TopBar_rightTextWidth, -2);
        rightHeight = a.getDimension(R.styleable.TopBar_rightTextHeight, -1);
        // Recycled only after the last attribute read; the TypedArray must not be used past this
        // line.
        a.recycle();

        // 增加左边按钮点击热区
        View leftButton = new View(context);
        // A fully transparent 50dp-wide, full-height view at the left edge. onClick identifies it
        // by this id.
        leftButton.setOnClickListener(this);
        leftButton.setAlpha(0f);
        int leftBtnId = R.id.top_left_button_id;
        leftButton.setId(leftBtnId);
        RelativeLayout.LayoutParams leftControlParams = new RelativeLayout.LayoutParams((int) DensityUtils.dp2px(50), ViewGroup.LayoutParams.MATCH_PARENT);
        leftButton.setLayoutParams(leftControlParams);
        // Added before the text views, so they draw above it. Those views are never made clickable
        // here, so taps over them reach the hot zone.
        addView(leftButton);

        // 增加右边按钮点击热区
        View rightButton = new View(context);
        rightButton.setId(R.id.top_right_button_id);
        rightButton.setOnClickListener(this);
        rightButton.setAlpha(0f);
        RelativeLayout.LayoutParams rightControlParams = new RelativeLayout.LayoutParams((int) DensityUtils.dp2px(50), ViewGroup.LayoutParams.MATCH_PARENT);
        // Pinned to the right edge to mirror the left hot zone.
        rightControlParams.addRule(ALIGN_PARENT_RIGHT, TRUE);
        rightButton.setLayoutParams(rightControlParams);
        addView(rightButton);

        leftTextView = new TextView(context);
        rightTextView = new TextView(context);
        title = new TextView(context);
        leftTextView.setText(leftText);
        leftTextView.setTextColor(leftTextColor);
        leftTextView.setTextSize(leftTextSize);
        leftTextView.setBackground(leftBackground);

        rightTextView.setText(rightText);
        rightTextView.setTextColor(rightTextColor);
        rightTextView.setTextSize(rightTextSize);
        rightTextView.setBackground(rightBackground);

        title.setText(titleText);
        title.setTypeface(Typeface.DEFAULT_BOLD);
        title.setTextColor(titleColor);
        title.setTextSize(titleTextSize);
        title.setEllipsize(TextUtils.TruncateAt.END); // 超长截断
        title.setLines(1);
        //增加点击事件。。。
        title.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (gestureDetector != null) {
                    gestureDetector.onTouchEvent(event);
                }
                return true;
            }
        });
        leftparams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        leftparams.leftMargin = (int) getResources().getDimension(R.dimen.base_padding);
        // Explicit sizes apply only when there is no left text and both dimensions differ from
        // their defaults. With only a width set, the height stays -1, so neither is applied and
        // the view wraps its content.
        if (TextUtils.isEmpty(leftText) && (int) leftWidth != LayoutParams.WRAP_CONTENT
                && (int) leftHeight != LayoutParams.MATCH_PARENT) {
            leftparams.width = (int) leftWidth;
            leftparams.height = (int) leftHeight;
        }
        //三个控件加入控件树中
        leftparams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, TRUE);
        leftparams.addRule(RelativeLayout.CENTER_VERTICAL, TRUE);
        addView(leftTextView, leftparams);

        rightparams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        rightparams.rightMargin = (int) getResources().getDimension(R.dimen.base_padding);
        // Same rule as the left side, using the right text and sizes.
        if (TextUtils.isEmpty(rightText) && (int) rightWidth != LayoutParams.WRAP_CONTENT
                && (int) rightHeight != LayoutParams.MATCH_PARENT) {
            rightparams.width = (int) rightWidth;
            rightparams.height = (int) rightHeight;
        }
        rightparams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, TRUE);
        rightparams.addRule(RelativeLayout.CENTER_VERTICAL, TRUE);
        addView(rightTextView, rightparams);

        // The title width is the screen width minus dp2px(150), whatever the bar's own width.
        // Example: if dp2px(150) is 450px on a 1080px screen, the title is 630px wide. Placed
        // right of a 150px left hot zone, it ends at 780px, before the right hot zone starts at
        // 930px on a full-width bar.
        titleparams = new LayoutParams(ScreenUtils.getScreenWidth() - (int) DensityUtils.dp2px(150), LayoutParams.WRAP_CONTENT);
        // With neither an icon nor left text, the title starts 20dp from the edge. Otherwise it
        // starts right of the left hot zone, not of the left text view.
        if (leftBackground == null && leftText == null) {//不指定leftBackground(左侧没有图片，背景也没有，)
            titleparams.leftMargin = (int) DensityUtils.dp2px(20);
        } else {
            titleparams.addRule(RelativeLayout.RIGHT_OF, leftBtnId);
        }
        titleparams.addRule(RelativeLayout.CENTER_VERTICAL, TRUE);
        addView(title, titleparams);
    }


    /**
     * Returns the left view, which holds the back icon in icon mode and the left text in text
     * mode.
     */
    public TextView getBackIconView() {
        return leftTextView;
    }

    public float getBgAlpha() {
        return backgroundView.getAlpha();
    }

    public TextView getRightTextView() {
        return rightTextView;
    }

    public TextView getTitle() {
        return title;
    }

    /**
     * Both hot zones route here, and their ids tell them apart.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.top_left_button_id) {
            if (listener != null) {
                listener.onTopBarLeftClick();
            }
        } else if (v.getId() == R.id.top_right_button_id) {
            if (listener != null && isRightClickAble)
                listener.onTopBarRightClick();
        }
    }

    /**
     * Colors the background layer instead of this view, so setBgAlpha and the full-screen fade
     * also apply to the new color.
     */
    @Override
    public void setBackgroundColor(int color) {
        backgroundView.setBackgroundColor(color);
    }

    public void setBgAlpha(float alpha) {
        backgroundView.setAlpha(alpha);
    }

    /***
     * 底部线是否显示
     */
    public void setBottomLineVisible(boolean isVisible) {
        if (isVisible) {
            bottomLine.setVisibility(View.VISIBLE);
        } else {
            bottomLine.setVisibility(View.GONE);
        }
    }

    /**
     * 沉浸式全屏topbar的特殊布局
     */
    public void setFullScreenStyle() {
        // Returns early when the context doesn't resolve to an activity, since the status-bar
        // height is read from one.
        Activity activity = AppUtils.findContextActivity(getContext());
        if (activity == null) {
            return;
        }
        // Clipping is turned off here and on the parent so that the background, pushed above the
        // bar's bounds, stays visible.
        setClipChildren(false);
        int statusHeight = com.lorrero.base.util.ScreenUtils.getStatusHeight(activity);
        ViewGroup.LayoutParams params = getLayoutParams();
        // Only margin-capable layout params can carry the offset; otherwise the whole adjustment
        // is skipped.
        if (params != null && params instanceof ViewGroup.MarginLayoutParams) {
            ViewParent parent = getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).setClipChildren(false);
            }
            ViewGroup.MarginLayoutParams mParams = (ViewGroup.MarginLayoutParams) params;
            // Margins are assigned, not added, so repeated calls don't stack. Example: with a 72px
            // status bar and a 144px topbar_height, the bar moves down 72px, and the background
            // starts 72px above it and is 216px tall.
            mParams.topMargin = statusHeight;
            setLayoutParams(params);

            // The background's params came from this RelativeLayout, so they are margin params and
            // the cast holds.
            ViewGroup.MarginLayoutParams backgroundViewparams =
                    (ViewGroup.MarginLayoutParams) backgroundView.getLayoutParams();
            backgroundViewparams.topMargin = -statusHeight;

            backgroundViewparams.height = statusHeight + (int) getResources().getDimension(R.dimen.topbar_height);
            backgroundView.setLayoutParams(backgroundViewparams);
        }
    }

    /**
     * 沉浸式全屏的头部，竖向滑动渐变
     */
    public void setFullScreenStyleWithAppbarLayout(AppBarLayout appBarLayout) {
        // Each call adds another offset listener, and the background starts fully transparent.
        setFullScreenStyle();
        backgroundView.setAlpha(0);
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                float alpha = 1;
                int totalScrollRange = appBarLayout.getTotalScrollRange();
                if (totalScrollRange != 0) {
                    // Alpha grows with scroll: with a range of 300, an offset of -150 gives 0.5
                    // and -300 gives 1.
                    alpha = (float) Math.abs(verticalOffset) / Math.abs(totalScrollRange);
                } else {
                    // A bar with nothing to scroll keeps the background transparent.
                    alpha = 0;
                }
                backgroundView.setAlpha(alpha);
            }
        });
    }

    /**
     * 设置左侧背景
     */
    public void setLeftBackground(Drawable background) {
        // Only the view changes here; the title placement chosen from leftBackground in the
        // constructor stays as it was.
        leftBackground = background;
        leftTextView.setBackground(background);
    }

    public void setLeftVisibility(boolean visibility) {
        if (visibility) {
            leftTextView.setVisibility(VISIBLE);
        } else {
            // INVISIBLE keeps the slot. The left hot zone is a separate view and still reports
            // taps.
            leftTextView.setVisibility(INVISIBLE);
        }
    }

    /**
     * 左右点击监听
     */
    public void setOnTopBarListener(TopBarListener listener) {
        this.listener = listener;
    }

    /**
     * 设置右侧背景
     */
    public void setRightBackground(Drawable background) {
        rightBackground = background;
        rightTextView.setBackground(background);
    }

    /**
     * Checked on each right tap, so the change takes effect at once.
     */
    public void setRightClickAble(Boolean rightClickAble) {
        isRightClickAble = rightClickAble;
    }

    public void setTitle(@StringRes int titleResId) {
        if (title != null) {
            title.setText(titleResId);
        }
    }

    public void setrightVisibility(boolean visibility) {
        if (visibility) {
            rightTextView.setVisibility(VISIBLE);
        } else {
            // As on the left, the right hot zone still reports taps while this view is hidden.
            rightTextView.setVisibility(INVISIBLE);
        }

    }

    /**
     * 显示title
     */
    public void showTitle(boolean isTitleVisible) {
        // Switches only when the state differs. Hiding uses INVISIBLE, so the title keeps its
        // place.
        if (isTitleVisible && !(title.getVisibility() == View.VISIBLE)) {
            title.setVisibility(VISIBLE);
        }
        if (!isTitleVisible && title.getVisibility() == View.VISIBLE) {
            title.setVisibility(INVISIBLE);
        }
    }

    public void setTitle(String titleName) {
        if (title != null) {
            title.setText(titleName);
        }
    }

    /**
     * Both methods are called from onClick.
     */
    public interface TopBarListener {
        void onTopBarLeftClick();

        void onTopBarRightClick();
    }

}
