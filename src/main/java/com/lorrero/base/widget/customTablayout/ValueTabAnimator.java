/*
 * A TabAnimator backend built on android.animation.ValueAnimator. Timing, interpolation and values
 * are handled entirely by the platform animator. The two callback setters turn the platform's
 * listener interfaces into the parameterless AnimationCallback and UpdateCallback.
 */
package com.lorrero.base.widget.customTablayout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.animation.Interpolator;

class ValueTabAnimator extends TabAnimator.AnimatorBase {
    final ValueAnimator animator = new ValueAnimator();

    public void cancel() {
        this.animator.cancel();
    }

    public float getFraction() {
        return this.animator.getAnimatedFraction();
    }

    public int getValue() {
        // The animated value is cast to Integer, so setIntValues must have been used. After
        // setFloatValues the cast throws ClassCastException.
        return (int) ((Integer) this.animator.getAnimatedValue());
    }

    public long getDuration() {
        return this.animator.getDuration();
    }

    public boolean isRunning() {
        return this.animator.isRunning();
    }

    public void setDuration(int duration) {
        this.animator.setDuration((long) duration);
    }

    public void setFloatValues(float from, float to) {
        this.animator.setFloatValues(new float[]{from, to});
    }

    public void setIntValues(int from, int to) {
        this.animator.setIntValues(new int[]{from, to});
    }

    public void setInterpolator(Interpolator interpolator) {
        this.animator.setInterpolator(interpolator);
    }

    @Override
    void setListener(final AnimationCallback listener) {
        // Null removes every listener on the ValueAnimator, including ones added by earlier calls.
        if (listener == null) {
            this.animator.removeAllListeners();
            return;
        }
        // addListener appends, so repeated calls stack adapters and each of them receives every
        // event.
        this.animator.addListener(new AnimatorListenerAdapter() {
            public void onAnimationStart(Animator animation) {
                listener.onAnimationStart();
            }

            public void onAnimationCancel(Animator animation) {
                listener.onCancel();
            }

            public void onAnimationEnd(Animator animation) {
                listener.onAnimationEnd();
            }
        });
    }

    @Override
    void setUpdateListener(final UpdateCallback updateListener) {
        if (updateListener == null) {
            // Null clears every update listener, not just the most recent one.
            this.animator.removeAllUpdateListeners();
            return;
        }
        this.animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public void onAnimationUpdate(ValueAnimator animation) {
                updateListener.onUpdate();
            }
        });
    }

    public void start() {
        this.animator.start();
    }

}
