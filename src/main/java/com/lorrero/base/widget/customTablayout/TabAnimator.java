/*
 * Wraps one AnimatorBase backend behind a single API. Every public method forwards to it. The
 * listener setters convert the TabAnimator-level listeners into the backend's parameterless
 * callbacks, so each event reaches the listener with this wrapper as its argument. AnimatorBase is
 * the contract that the legacy and ValueAnimator backends implement, and AnimatorProvider is how
 * instances are created.
 */
package com.lorrero.base.widget.customTablayout;

import android.view.animation.Interpolator;

class TabAnimator {
    /**
     * Fixed at construction. All state such as duration, values and running lives in this backend,
     * not in the wrapper.
     */
    private final AnimatorBase animator;

    interface AnimatorProvider {
        TabAnimator create();
    }

    interface AnimatorListener {
        void onAnimationStart(TabAnimator animator);

        void onAnimationCancel(TabAnimator animator);

        void onAnimationEnd(TabAnimator animator);
    }

    interface UpdateListener {
        void onUpdate(TabAnimator animator);
    }

    /**
     * A no-op AnimatorListener, so callers can override only the events they care about.
     */
    static class EmptyAnimatorListener implements AnimatorListener {
        @Override
        public void onAnimationStart(TabAnimator animator) {
        }

        @Override
        public void onAnimationCancel(TabAnimator animator) {
        }

        @Override
        public void onAnimationEnd(TabAnimator animator) {
        }
    }

    /**
     * getValue reports the current int between the values given to setIntValues. The fraction
     * comes from getFraction. AnimationCallback and UpdateCallback are the hooks that the
     * TabAnimator setters adapt.
     */
    abstract static class AnimatorBase {
        abstract void cancel();

        abstract float getFraction();

        abstract int getValue();

        abstract long getDuration();

        abstract boolean isRunning();

        abstract void setDuration(int duration);

        abstract void setFloatValues(float from, float to);

        abstract void setIntValues(int from, int to);

        abstract void setInterpolator(Interpolator interpolator);

        abstract void setListener(AnimationCallback callback);

        abstract void setUpdateListener(UpdateCallback callback);

        abstract void start();

        interface AnimationCallback {
            void onAnimationStart();

            void onCancel();

            void onAnimationEnd();
        }

        interface UpdateCallback {
            void onUpdate();
        }
    }

    TabAnimator(AnimatorBase animator) {
        this.animator = animator;
    }

    public void cancel() {
        this.animator.cancel();
    }

    public float getFraction() {
        return this.animator.getFraction();
    }


    public int getValue() {
        return this.animator.getValue();
    }


    public long getDuration() {
        return this.animator.getDuration();
    }


    public boolean isRunning() {
        return this.animator.isRunning();
    }

    public void setDuration(int duration) {
        this.animator.setDuration(duration);
    }

    public void setFloatValues(float from, float to) {
        this.animator.setFloatValues(from, to);
    }

    public void setIntValues(int from, int to) {
        this.animator.setIntValues(from, to);
    }

    public void setInterpolator(Interpolator interpolator) {
        this.animator.setInterpolator(interpolator);
    }

    // Forwards the callbacks of the underlying animator to the given listener.
    public void setListener(final AnimatorListener listener) {
        // Passing null clears the backend's listener. ValueTabAnimator does this by removing every
        // listener it holds.
        if (listener != null) {
            // A new adapter is built on each call. LegacyTabAnimator replaces its single listener,
            // while ValueTabAnimator adds one more to those it already has.
            this.animator.setListener(new AnimatorBase.AnimationCallback() {
                @Override
                public void onAnimationStart() {
                    listener.onAnimationStart(TabAnimator.this);
                }

                @Override
                public void onCancel() {
                    listener.onAnimationCancel(TabAnimator.this);
                }

                @Override
                public void onAnimationEnd() {
                    listener.onAnimationEnd(TabAnimator.this);
                }
            });
        } else {
            this.animator.setListener(null);
        }
    }

    /**
     * Null is handled the same way as in setListener: the backend's update callback is cleared,
     * and ValueTabAnimator removes all of its update listeners.
     */
    public void setUpdateListener(final UpdateListener updateListener) {
        if (updateListener != null) {
            this.animator.setUpdateListener(new AnimatorBase.UpdateCallback() {
                @Override
                public void onUpdate() {
                    updateListener.onUpdate(TabAnimator.this);
                }
            });
        } else {
            this.animator.setUpdateListener(null);
        }
    }

    public void start() {
        this.animator.start();
    }
}
