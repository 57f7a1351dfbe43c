/*
 * Turns its drawable continuously with a RotateAnimation about its centre. The animation starts
 * when the view attaches to a window and is cleared when it detaches; setAnimationSpeed rebuilds
 * it only while one is running.
 */
package com.lorrero.picture.lib.dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import androidx.appcompat.widget.AppCompatImageView;

import com.lorrero.picture.lib.R;

/**
 * Wait indicator: its image turns round while the view is shown.
 */
public class PictureSpinView extends AppCompatImageView implements PictureIndeterminate {
    private float speed = 1f;
    private RotateAnimation rotation;

    public PictureSpinView(Context context) {
        this(context, null);
    }

    public PictureSpinView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A drawable set through XML attributes is kept; the default spinner image is used only
        // when none was given.
        if (getDrawable() == null) {
            setImageResource(R.drawable.picture_spin);
        }
    }

    /**
     * 1 turns once a second, 2 twice.
     */
    @Override
    public void setAnimationSpeed(float speed) {
        // A zero or negative speed falls back to 1, which also keeps the 1000 / speed in start
        // finite.
        this.speed = speed <= 0 ? 1f : speed;
        if (rotation != null) {
            start();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        start();
    }

    @Override
    protected void onDetachedFromWindow() {
        clearAnimation();
        // Clearing the field marks the view as idle, so a speed change while detached does not
        // start a rotation.
        rotation = null;
        super.onDetachedFromWindow();
    }

    private void start() {
        rotation = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        // Speed 2 gives 1000 / 2 = 500 ms per full turn; the linear interpolator keeps the turning
        // rate constant.
        rotation.setDuration((long) (1000 / speed));
        rotation.setRepeatCount(Animation.INFINITE);
        rotation.setInterpolator(new LinearInterpolator());
        startAnimation(rotation);
    }
}
