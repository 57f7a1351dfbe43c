/*
 * Holds the interpolator and integer blend shared by the tab layout's scroll and indicator
 * animations.
 */
package com.lorrero.base.widget.customTablayout;

import android.view.animation.Interpolator;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

/**
 * Interpolation helpers for the tab animators.
 */
class AnimationUtils {
    static final Interpolator FAST_OUT_SLOW_IN_INTERPOLATOR = new FastOutSlowInInterpolator();

    /**
     * Rounds the step, e.g. lerp(100, 300, 0.25f) = 100 + 50 = 150.
     */
    static int lerp(int startValue, int endValue, float fraction) {
        return startValue + Math.round(fraction * (endValue - startValue));
    }
}
