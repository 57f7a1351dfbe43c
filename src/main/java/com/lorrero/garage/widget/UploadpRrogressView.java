/*
 * Shows upload progress in a panel that starts hidden: a tip line, a 120x2 dp progress bar and a
 * percentage line, stacked vertically and centered. Its child views are built in code when the
 * view is constructed. Callers set the maximum with setProgressMax before calling
 * setProgressPrecent, because the percentage text divides by that stored maximum. show() makes the
 * panel visible with a short fade-in.
 */
package com.lorrero.garage.widget;

import android.content.Context;
import android.graphics.Outline;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.lorrero.base.util.DensityUtils;
import com.lorrero.garage.R;

public class UploadpRrogressView extends LinearLayout {

    private ProgressBar progressBar;
    /**
     * Kept alongside the bar's own max because the percentage text is computed from it; it is 0
     * until setProgressMax runs.
     */
    private int progressMax;

    public int getProgressMax() {
        return progressMax;
    }

    private TextView precentTextView, tipsTextView;

    public UploadpRrogressView(Context context) {
        this(context, null);
    }

    public UploadpRrogressView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UploadpRrogressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    /**
     * Every other constructor chains to this one, so initView runs once for each instance built.
     */
    public UploadpRrogressView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }


    public void initView(Context context) {
        // Hidden at first; show() is the only method here that makes the panel visible.
        setVisibility(GONE);
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER);
        setClickable(false);
        setBackground(getResources().getDrawable(R.drawable.upload_licence_bg));

        // On API 21 and later, an 8 dp rounded outline clips the panel and its children. Older
        // devices get only the background drawable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), DensityUtils.dp2px(8));
                }
            });
            setClipToOutline(true);
        }


        tipsTextView = new TextView(context);
        tipsTextView.setTextColor(getResources().getColor(R.color.color_333333));
        tipsTextView.setTextSize(13);
        tipsTextView.setText(R.string.uploading_licence);
        addView(tipsTextView);
        // The layout params exist only after addView, which gives the child default LinearLayout
        // params, so their size is set after adding the view.
        tipsTextView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        tipsTextView.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
        // The bar is inflated with no parent, so its layout params come from addView. That is why
        // the cast to LinearLayout.LayoutParams two lines below works.
        progressBar = (ProgressBar) inflate(getContext(), R.layout.upload_progressbar_layout, null);
        addView(progressBar);
        LinearLayout.LayoutParams pLayoutParams = (LayoutParams) progressBar.getLayoutParams();
        // This leaves a 10 dp gap under the tip text and makes the bar 2 dp tall and 120 dp wide.
        pLayoutParams.topMargin = (int) DensityUtils.dp2px(10);
        pLayoutParams.height = (int) DensityUtils.dp2px(2);
        pLayoutParams.width = (int) DensityUtils.dp2px(120);

        precentTextView = new TextView(context);

        precentTextView.setTextColor(getResources().getColor(R.color.color_BBBBBB));
        precentTextView.setTextSize(13);
        addView(precentTextView);
        LinearLayout.LayoutParams pllayoutParams = (LayoutParams) precentTextView.getLayoutParams();
        pllayoutParams.topMargin = (int) DensityUtils.dp2px(10);
        pllayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        pllayoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;

    }

    public void setProgressMax(int pMax) {
        progressMax = pMax;
        progressBar.setMax(pMax);
    }


    /**
     * The division is done in float so that it does not truncate to 0. For example, progress 37
     * with max 50 gives 0.74 * 100 = 74, shown as "74 %". The int cast drops the fraction, so 74.9
     * is shown as 74.
     */
    public void setProgressPrecent(int progress) {
        progressBar.setProgress(progress);
        String precent = (int) (((float) progress / (float) progressMax) * 100) + " %";
        precentTextView.setText(precent);
    }

    /**
     * The fade runs only when the panel was not already visible, so repeated calls do not restart
     * it. It is a 200 ms fade from transparent to opaque.
     */
    public void show() {
        if (getVisibility() != VISIBLE) {
            setVisibility(VISIBLE);
            AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
            alphaAnimation.setDuration(200);
            alphaAnimation.setInterpolator(new AccelerateInterpolator());
            setAnimation(alphaAnimation);
            alphaAnimation.start();
        }
    }
}
