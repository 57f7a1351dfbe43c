/*
 * Draws numberOfStars five-pointed stars in one row and lets a touch pick a whole-star rating.
 * Each star is drawn empty first, then drawn again with the fill paint, clipped to the share of
 * the rating that falls on it. The private setRating is the only place that clamps the rating and
 * tells the listener. Both setRating(float) and touches go through it, and fromUser tells them
 * apart. Star size and gap are converted from dp once in the constructor and shared by onMeasure,
 * onTouchEvent and onDraw, so the hit test and the drawing use the same star pitch.
 */
package com.lorrero.base.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * A row of numberOfStars stars, filled up to the rating. A touch sets the rating to the star
 * under the finger (whole stars) and tells the listener.
 */
public class SimpleRatingBar extends View {

    /**
     * fromUser is true only for ratings set by a touch; setRating(float) always passes false.
     */
    public interface OnRatingBarChangeListener {
        void onRatingChanged(SimpleRatingBar simpleRatingBar, float rating, boolean fromUser);
    }

    /**
     * Starts at 5 and is kept at 1 or more by setNumberOfStars.
     */
    private int numberOfStars = 5;
    /**
     * Kept between 0 and numberOfStars; it can hold fractions when set in code, while touches only
     * give whole numbers.
     */
    private float rating = 0f;
    /**
     * Star edge and gap in px, from 16dp and 4dp, so each star takes a 20dp pitch in both drawing
     * and hit testing.
     */
    private final float starSize;
    private final float starSpacing;
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint emptyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * One path reused for every star; buildStar rewrites it before each draw.
     */
    private final Path starPath = new Path();
    private OnRatingBarChangeListener listener;

    public SimpleRatingBar(Context context) {
        this(context, null);
    }

    public SimpleRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        starSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        starSpacing = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
        fillPaint.setColor(0xFFFFB400);
        emptyPaint.setColor(0xFFDDDDDD);
    }

    public int getNumberOfStars() {
        return numberOfStars;
    }

    public void setNumberOfStars(int numberOfStars) {
        this.numberOfStars = Math.max(1, numberOfStars);
        // A smaller count pulls the rating down to it directly, so the listener is not told of
        // this change.
        if (rating > this.numberOfStars) {
            rating = this.numberOfStars;
        }
        // The measured width depends on the count, so a new layout pass is needed as well as a
        // redraw.
        requestLayout();
        invalidate();
    }

    public float getRating() {
        return rating;
    }

    public void setRating(float rating) {
        setRating(rating, false);
    }

    private void setRating(float newRating, boolean fromUser) {
        // Clamps, e.g. 7 with five stars becomes 5 and -1 becomes 0; the listener is called even
        // when the value did not change.
        rating = Math.max(0f, Math.min(numberOfStars, newRating));
        invalidate();
        if (listener != null) {
            listener.onRatingChanged(this, rating, fromUser);
        }
    }

    public void setOnRatingBarChangeListener(OnRatingBarChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Content width is n stars plus n - 1 gaps, e.g. 5 × 16 + 4 × 4 = 96dp before padding;
        // resolveSize lets the parent's spec cap or replace it.
        int width = (int) (getPaddingLeft() + getPaddingRight() + numberOfStars * starSize + (numberOfStars - 1) * starSpacing);
        int height = (int) (getPaddingTop() + getPaddingBottom() + starSize);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // && binds before ||, so this reads as disabled, or else neither clickable nor listened
        // to.
        if (!isEnabled() || !isClickable() && listener == null) {
            return false;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN || event.getActionMasked() == MotionEvent.ACTION_MOVE
                || event.getActionMasked() == MotionEvent.ACTION_UP) {
            float x = event.getX() - getPaddingLeft();
            // At 20 px per star, x = 45 gives 2.25, truncated to 2, so star 3; a touch in a gap
            // counts for the star on its left.
            int star = (int) (x / (starSize + starSpacing)) + 1;
            // Touches in the left padding or past the last star land on star 1 or the last star,
            // so a touch never sets 0.
            star = Math.max(1, Math.min(numberOfStars, star));
            // While the finger moves, only a change of star reaches setRating; the lift always
            // does, so the listener hears the final value once more with fromUser true.
            if (star != rating || event.getActionMasked() == MotionEvent.ACTION_UP) {
                setRating(star, true);
            }
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int i = 0; i < numberOfStars; i++) {
            float left = getPaddingLeft() + i * (starSize + starSpacing);
            buildStar(left, getPaddingTop(), starSize);
            canvas.drawPath(starPath, emptyPaint);
            // Share of star i, e.g. rating 2.5 gives 1, 1, 0.5, 0, 0 for five stars, so only the
            // left half of the third star is filled.
            float fill = Math.max(0f, Math.min(1f, rating - i));
            if (fill > 0f) {
                // save and restoreToCount limit the clip to this star, so the next star is drawn
                // unclipped.
                int save = canvas.save();
                canvas.clipRect(left, getPaddingTop(), left + starSize * fill, getPaddingTop() + starSize);
                canvas.drawPath(starPath, fillPaint);
                canvas.restoreToCount(save);
            }
        }
    }

    private void buildStar(float left, float top, float size) {
        starPath.reset();
        float cx = left + size / 2f;
        float cy = top + size / 2f;
        float outer = size / 2f;
        // Inner corners at 0.4 of the outer radius set how deep the notches between the points
        // are.
        float inner = outer * 0.4f;
        for (int i = 0; i < 10; i++) {
            // Ten corners 36° apart, starting at -90°, which is the top; even corners lie on the
            // outer radius and make the five points, odd ones make the notches.
            double angle = Math.PI / 5 * i - Math.PI / 2;
            float r = i % 2 == 0 ? outer : inner;
            float x = (float) (cx + r * Math.cos(angle));
            float y = (float) (cy + r * Math.sin(angle));
            if (i == 0) {
                starPath.moveTo(x, y);
            } else {
                starPath.lineTo(x, y);
            }
        }
        starPath.close();
    }
}
