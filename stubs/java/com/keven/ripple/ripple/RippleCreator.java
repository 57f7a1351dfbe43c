package com.keven.ripple.ripple;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * Stand-in for the keven "ripple" library (com.keven.ripple.ripple.RippleCreator), which no
 * registry serves: own code written from the app's callers.
 * <p>
 * A Builder collects colours (colour resource ids), a corner radius and a stroke (both in dp), an
 * optional gradient and shape, and builds a RippleCreator; applying it to a view sets the view's
 * background to a RippleDrawable over a state list: the normal fill, the pressed and the selected
 * colours laid over it, and the ripple colour on touch. The callers use several spellings for the
 * same setting (setNormalColor / normalColor / backgroundColor / bgColor ..., applyTo / apply /
 * attachTo / into / init / setBindView); the Builder carries each spelling they call.
 */
public class RippleCreator {
    private static final int DEFAULT_RIPPLE = 0x1A000000;

    private final Context context;
    private final int normalColor;
    private final int pressedColor;
    private final int selectedColor;
    private final int rippleColor;
    private final int strokeColor;
    private final int textColor;
    private final float cornerRadiusPx;
    private final int strokeWidthPx;
    private final int gradientStartColor;
    private final int gradientEndColor;
    private final GradientDrawable.Orientation gradientOrientation;
    private final boolean hasNormal;
    private final boolean hasPressed;
    private final boolean hasSelected;
    private final boolean hasRipple;
    private final boolean hasStroke;
    private final boolean hasTextColor;
    private final boolean hasGradient;
    private final int shape;

    private RippleCreator(Builder b) {
        context = b.context;
        hasNormal = b.normalColorRes != 0;
        normalColor = color(b.normalColorRes, Color.TRANSPARENT);
        hasPressed = b.pressedColorRes != 0;
        pressedColor = color(b.pressedColorRes, Color.TRANSPARENT);
        hasSelected = b.selectedColorRes != 0;
        selectedColor = color(b.selectedColorRes, Color.TRANSPARENT);
        hasRipple = b.rippleColorRes != 0;
        rippleColor = color(b.rippleColorRes, DEFAULT_RIPPLE);
        hasStroke = b.strokeColorRes != 0;
        strokeColor = color(b.strokeColorRes, Color.TRANSPARENT);
        hasTextColor = b.textColorRes != 0;
        textColor = color(b.textColorRes, Color.BLACK);
        hasGradient = b.gradientStartColorRes != 0 || b.gradientEndColorRes != 0;
        gradientStartColor = color(b.gradientStartColorRes, normalColor);
        gradientEndColor = color(b.gradientEndColorRes, normalColor);
        gradientOrientation = b.gradientOrientation != null
                ? b.gradientOrientation : GradientDrawable.Orientation.TOP_BOTTOM;
        cornerRadiusPx = dp(b.cornerRadiusDp);
        // a border colour without a width shows as a 1 dp border
        int widthDp = b.strokeWidthDp < 0 ? (hasStroke ? 1 : 0) : b.strokeWidthDp;
        strokeWidthPx = Math.round(dp(widthDp));
        shape = b.shape;
    }

    /** Sets view's background to a new drawable of this style (and its text colour, if set). */
    public void applyTo(View view) {
        if (view == null) {
            return;
        }
        view.setBackground(createDrawable());
        if (hasTextColor && view instanceof TextView) {
            ((TextView) view).setTextColor(textColor);
        }
    }

    /** Same as {@link #applyTo(View)}. */
    public void apply(View view) {
        applyTo(view);
    }

    /** Same as {@link #applyTo(View)}. */
    public void attachTo(View view) {
        applyTo(view);
    }

    /** Same as {@link #applyTo(View)}. */
    public void into(View view) {
        applyTo(view);
    }

    /** Same as {@link #applyTo(View)}. */
    public void init(View view) {
        applyTo(view);
    }

    /** Same as {@link #applyTo(View)}. */
    public void setBindView(View view) {
        applyTo(view);
    }

    /** A new background drawable of this style; each view needs its own. */
    public Drawable createDrawable() {
        Drawable normal = hasGradient ? gradientShape() : shape(normalColor);
        StateListDrawable states = new StateListDrawable();
        if (hasPressed) {
            states.addState(new int[]{android.R.attr.state_pressed}, over(normal, pressedColor));
        }
        if (hasSelected) {
            states.addState(new int[]{android.R.attr.state_selected}, over(normal, selectedColor));
        }
        states.addState(new int[]{}, normal);
        GradientDrawable mask = shape(Color.WHITE);
        return new RippleDrawable(ColorStateList.valueOf(hasRipple ? rippleColor : DEFAULT_RIPPLE),
                states, mask);
    }

    private Drawable over(Drawable normal, int color) {
        Drawable base = normal.getConstantState() != null
                ? normal.getConstantState().newDrawable().mutate() : normal;
        return new LayerDrawable(new Drawable[]{base, shape(color)});
    }

    private GradientDrawable shape(int fill) {
        GradientDrawable d = new GradientDrawable();
        d.setShape(shape);
        d.setColor(fill);
        decorate(d);
        return d;
    }

    private GradientDrawable gradientShape() {
        GradientDrawable d = new GradientDrawable(gradientOrientation,
                new int[]{gradientStartColor, gradientEndColor});
        d.setShape(shape);
        decorate(d);
        return d;
    }

    private void decorate(GradientDrawable d) {
        if (shape == GradientDrawable.RECTANGLE && cornerRadiusPx > 0) {
            d.setCornerRadius(cornerRadiusPx);
        }
        if (strokeWidthPx > 0) {
            d.setStroke(strokeWidthPx, strokeColor);
        }
    }

    private int color(int res, int fallback) {
        return res == 0 ? fallback : ContextCompat.getColor(context, res);
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics());
    }

    /**
     * Collects the style. Colours are colour resource ids (0: not set); radius and widths are dp.
     */
    public static class Builder {
        private final Context context;
        private int normalColorRes;
        private int pressedColorRes;
        private int selectedColorRes;
        private int rippleColorRes;
        private int strokeColorRes;
        private int textColorRes;
        private int gradientStartColorRes;
        private int gradientEndColorRes;
        private GradientDrawable.Orientation gradientOrientation;
        private int cornerRadiusDp;
        /** -1: not set. */
        private int strokeWidthDp = -1;
        private int shape = GradientDrawable.RECTANGLE;

        public Builder(Context context) {
            this.context = context;
        }

        public RippleCreator build() {
            return new RippleCreator(this);
        }

        /** Same as {@link #build()}. */
        public RippleCreator create() {
            return build();
        }

        // ---- the fill in the normal state
        public Builder setNormalColor(int colorRes) {
            normalColorRes = colorRes;
            return this;
        }

        public Builder normalColor(int colorRes) {
            return setNormalColor(colorRes);
        }

        public Builder setNormalColorRes(int colorRes) {
            return setNormalColor(colorRes);
        }

        public Builder setBackgroundColor(int colorRes) {
            return setNormalColor(colorRes);
        }

        public Builder backgroundColor(int colorRes) {
            return setNormalColor(colorRes);
        }

        public Builder setBackgroundColorRes(int colorRes) {
            return setNormalColor(colorRes);
        }

        public Builder setBackgroundColorId(int colorRes) {
            return setNormalColor(colorRes);
        }

        public Builder setBgColor(int colorRes) {
            return setNormalColor(colorRes);
        }

        public Builder bgColor(int colorRes) {
            return setNormalColor(colorRes);
        }

        public Builder setColor(int colorRes) {
            return setNormalColor(colorRes);
        }

        public Builder solidColor(int colorRes) {
            return setNormalColor(colorRes);
        }

        public Builder setFillColor(int colorRes) {
            return setNormalColor(colorRes);
        }

        // ---- laid over the fill while pressed
        public Builder setPressedColor(int colorRes) {
            pressedColorRes = colorRes;
            return this;
        }

        public Builder pressedColor(int colorRes) {
            return setPressedColor(colorRes);
        }

        public Builder setPressColor(int colorRes) {
            return setPressedColor(colorRes);
        }

        public Builder setPressedColorRes(int colorRes) {
            return setPressedColor(colorRes);
        }

        public Builder setPressedColorId(int colorRes) {
            return setPressedColor(colorRes);
        }

        public Builder setPressedDrawable(int colorRes) {
            return setPressedColor(colorRes);
        }

        public Builder rippleColorPressed(int colorRes) {
            return setPressedColor(colorRes);
        }

        public Builder setForegroundColor(int colorRes) {
            return setPressedColor(colorRes);
        }

        public Builder maskColor(int colorRes) {
            return setPressedColor(colorRes);
        }

        public Builder setShadowColor(int colorRes) {
            return setPressedColor(colorRes);
        }

        public Builder shadowColor(int colorRes) {
            return setPressedColor(colorRes);
        }

        public Builder setShadowColorRes(int colorRes) {
            return setPressedColor(colorRes);
        }

        public Builder setShadowColorId(int colorRes) {
            return setPressedColor(colorRes);
        }

        // ---- laid over the fill while selected
        public Builder setSelectedColor(int colorRes) {
            selectedColorRes = colorRes;
            return this;
        }

        public Builder selectedColor(int colorRes) {
            return setSelectedColor(colorRes);
        }

        public Builder setSelectedColorRes(int colorRes) {
            return setSelectedColor(colorRes);
        }

        // ---- the ripple on touch
        public Builder setRippleColor(int colorRes) {
            rippleColorRes = colorRes;
            return this;
        }

        public Builder rippleColor(int colorRes) {
            return setRippleColor(colorRes);
        }

        public Builder setRippleColorRes(int colorRes) {
            return setRippleColor(colorRes);
        }

        public Builder setPressedAlpha(int colorRes) {
            return setRippleColor(colorRes);
        }

        public Builder setGradientColor(int colorRes) {
            return setRippleColor(colorRes);
        }

        // ---- corner radius, dp
        public Builder setCornerRadius(int dp) {
            cornerRadiusDp = dp;
            return this;
        }

        public Builder cornerRadius(int dp) {
            return setCornerRadius(dp);
        }

        public Builder setRadius(int dp) {
            return setCornerRadius(dp);
        }

        public Builder radius(int dp) {
            return setCornerRadius(dp);
        }

        public Builder setShadowRadius(int dp) {
            return setCornerRadius(dp);
        }

        // ---- border
        public Builder setStrokeWidth(int dp) {
            strokeWidthDp = dp;
            return this;
        }

        public Builder strokeWidth(int dp) {
            return setStrokeWidth(dp);
        }

        public Builder setBorderWidth(int dp) {
            return setStrokeWidth(dp);
        }

        public Builder borderWidth(int dp) {
            return setStrokeWidth(dp);
        }

        public Builder setStrokeColor(int colorRes) {
            strokeColorRes = colorRes;
            return this;
        }

        public Builder strokeColor(int colorRes) {
            return setStrokeColor(colorRes);
        }

        public Builder setBorderColor(int colorRes) {
            return setStrokeColor(colorRes);
        }

        public Builder borderColor(int colorRes) {
            return setStrokeColor(colorRes);
        }

        // ---- gradient fill in the normal state (instead of the normal colour)
        public Builder setGradientStartColor(int colorRes) {
            gradientStartColorRes = colorRes;
            return this;
        }

        public Builder gradientStartColor(int colorRes) {
            return setGradientStartColor(colorRes);
        }

        public Builder setGradientEndColor(int colorRes) {
            gradientEndColorRes = colorRes;
            return this;
        }

        public Builder gradientEndColor(int colorRes) {
            return setGradientEndColor(colorRes);
        }

        public Builder setGradientOrientation(GradientDrawable.Orientation orientation) {
            gradientOrientation = orientation;
            return this;
        }

        public Builder gradientOrientation(GradientDrawable.Orientation orientation) {
            return setGradientOrientation(orientation);
        }

        // ---- others
        /** The text colour of a TextView the style is applied to. */
        public Builder setTextColor(int colorRes) {
            textColorRes = colorRes;
            return this;
        }

        /** The shape: GradientDrawable.RECTANGLE (0, the default), OVAL (1), LINE (2), RING (3). */
        public Builder setStyle(int shape) {
            this.shape = shape;
            return this;
        }
    }
}
