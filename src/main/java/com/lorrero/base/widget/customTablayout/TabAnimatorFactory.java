/*
 * Creates TabAnimator instances through FACTORY. It picks ValueTabAnimator, backed by the platform
 * ValueAnimator, on API 12 and above, and LegacyTabAnimator below that.
 */
package com.lorrero.base.widget.customTablayout;

import android.os.Build;

class TabAnimatorFactory {

    static final TabAnimator.AnimatorProvider FACTORY = new TabAnimator.AnimatorProvider() {
        public TabAnimator create() {
            // The SDK check runs on every create call, and each call returns a fresh wrapper
            // around a fresh backend.
            return new TabAnimator(Build.VERSION.SDK_INT >= 12 ? new ValueTabAnimator() : new LegacyTabAnimator());
        }
    };

    private interface AnimatorMarker {
    }

    private static class ModernAnimatorImpl implements AnimatorMarker {
    }

    private static class LegacyAnimatorImpl implements AnimatorMarker {
    }

    private static AnimatorMarker animator;

    static TabAnimator create() {
        return FACTORY.create();
    }

    static {
        if (Build.VERSION.SDK_INT >= 21) {
            animator = new ModernAnimatorImpl();
        } else {
            animator = new LegacyAnimatorImpl();
        }
    }
}
