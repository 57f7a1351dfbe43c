/*
 * Runs a tab animation without the platform animator by polling the main-looper Handler every 10
 * ms. start records the uptime clock and posts frameCallback. Each onFrame computes the clamped,
 * interpolated fraction, notifies the update callback, and, once duration has elapsed, clears
 * running and reports the end. Otherwise it posts itself again. getValue derives the current int
 * from the stored pair and that fraction.
 */
package com.lorrero.base.widget.customTablayout;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

class LegacyTabAnimator extends TabAnimator.AnimatorBase {

    /**
     * A single static handler on the main looper, so the frames of every instance run on the UI
     * thread.
     */
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private final int[] intValues = new int[2];
    private final float[] floatValues = new float[2];

    /**
     * Milliseconds. The elapsed time is divided by this to get the raw fraction.
     */
    private int duration = 200;
    private long startTime;
    private boolean running;
    private float fraction;
    private Interpolator interpolator;
    private TabAnimator.AnimatorBase.AnimationCallback listener;
    private TabAnimator.AnimatorBase.UpdateCallback updateListener;

    private final Runnable frameCallback = new Runnable() {
        @Override
        public void run() {
            onFrame();
        }
    };

    private void onFrame() {
        if (running) {
            // Example: duration 200 and 150 ms elapsed give 0.75. A late last frame is held at 1
            // before the interpolator receives it.
            float rawFraction = Math.min(1f, (float) (SystemClock.uptimeMillis() - startTime) / duration);
            this.fraction = interpolator != null ? interpolator.getInterpolation(rawFraction) : rawFraction;
            if (updateListener != null) {
                updateListener.onUpdate();
            }
            // The end test reads the clock again rather than checking the fraction, and the final
            // update callback has already seen a fraction of 1.
            if (SystemClock.uptimeMillis() >= startTime + duration) {// the animation has come to its end
                running = false;
                if (listener != null) {
                    listener.onAnimationEnd();
                }
            }
        }
        // Once the end has been reached, or cancel has cleared running, no further frame is posted
        // and the loop stops.
        if (running) { // still running, schedule the next frame
            HANDLER.postDelayed(frameCallback, 10);
        }
    }

    /**
     * The callback's onCancel fires even when nothing is running.
     */
    public void cancel() {
        running = false;
        HANDLER.removeCallbacks(frameCallback);
        if (listener != null) {
            listener.onCancel();
        }
    }

    @Override
    public float getFraction() {
        return fraction;
    }

    @Override
    public int getValue() {
        // Mixes the from/to ints through AnimationUtils.lerp with the interpolated fraction, not
        // the raw one.
        return AnimationUtils.lerp(intValues[0], intValues[1], getFraction());
    }

    public long getDuration() {
        return duration;
    }

    public boolean isRunning() {
        return running;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setFloatValues(float from, float to) {
        this.floatValues[0] = from;
        this.floatValues[1] = to;
    }

    public void setIntValues(int from, int to) {
        this.intValues[0] = from;
        this.intValues[1] = to;
    }

    public void setInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
    }

    @Override
    void setListener(AnimationCallback listener) {
        this.listener = listener;
    }

    @Override
    void setUpdateListener(UpdateCallback updateListener) {
        this.updateListener = updateListener;
    }

    public void start() {
        // A second start while running is ignored and does not reset the clock.
        if (running) {
            return;
        }
        // The default interpolator is installed only when none was set, and it stays for later
        // runs.
        if (interpolator == null) {
            interpolator = new AccelerateDecelerateInterpolator();
        }
        startTime = SystemClock.uptimeMillis();
        running = true;
        if (listener != null) {
            listener.onAnimationStart();
        }
        // The first frame comes about 10 ms after start, so the update callback never sees a
        // fraction taken at time zero.
        HANDLER.postDelayed(frameCallback, 10);
    }

}
