package com.lorrero.base.ui.web;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.lorrero.base.R;

/**
 * The thin loading bar under the web page's top bar: a coloured band as wide as the progress
 * (0 to 100) that can be set at once or eased to a value.
 */
public class WebviewProgressbar extends View {

    public interface ProgressEndListener {
        void onProgressEnd();
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float progress;
    private ValueAnimator animator;
    private int animatorTarget = -1;
    private ProgressEndListener endListener;

    public WebviewProgressbar(Context context) {
        this(context, null);
    }

    public WebviewProgressbar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WebviewProgressbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setColor(getResources().getColor(R.color.color_4A90E2));
    }

    public int getProgress() {
        return (int) progress;
    }

    /**
     * Shows the value at once and stops an easing in course (its listener is not called).
     */
    public void setNormalProgress(int newProgress) {
        cancelAnimator();
        progress = clamp(newProgress);
        invalidate();
    }

    /**
     * Eases from the present value to target over duration ms, then calls the listener. A call
     * while an easing to the same target runs keeps that easing and hands it the new listener.
     */
    public void animateProgress(int target, long duration, ProgressEndListener listener) {
        target = clamp(target);
        endListener = listener;
        if (animator != null && animator.isRunning() && animatorTarget == target) {
            return;
        }
        cancelAnimator();
        animatorTarget = target;
        animator = ValueAnimator.ofFloat(progress, target);
        animator.setDuration(duration);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                progress = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (cancelled) {
                    return;
                }
                animator = null;
                animatorTarget = -1;
                ProgressEndListener listener = endListener;
                endListener = null;
                if (listener != null) {
                    listener.onProgressEnd();
                }
            }
        });
        animator.start();
    }

    private void cancelAnimator() {
        if (animator != null) {
            ValueAnimator running = animator;
            animator = null;
            animatorTarget = -1;
            running.cancel();
        }
    }

    private static int clamp(int value) {
        return Math.max(0, Math.min(100, value));
    }

    @Override
    protected void onDetachedFromWindow() {
        cancelAnimator();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRect(0, 0, getWidth() * progress / 100f, getHeight(), paint);
    }
}
