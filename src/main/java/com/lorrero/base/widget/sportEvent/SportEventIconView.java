/*
 * Builds a small horizontal chip in code: a 16dp icon and a 12-size label inside a rounded
 * background. The constructor creates both children and starts with a transparent background.
 * setBackGroundColorId swaps in a new rounded background of another colour, and setSportEvent
 * fills the icon and label from a bean.
 */
package com.lorrero.base.widget.sportEvent;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;

import com.lorrero.base.R;
import com.lorrero.base.entity.sportEvent.SportEventBean;
import com.lorrero.base.util.DensityUtils;

/**
 * The category of a sport event: its icon and its name, on a rounded background.
 */
public class SportEventIconView extends LinearLayout {

    private final ImageView iconView;
    private final TextView nameView;

    public SportEventIconView(Context context) {
        this(context, null);
    }

    public SportEventIconView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SportEventIconView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // The side padding is 6dp and the top and bottom padding is half of it, rounded down by
        // integer division; if dp2px(6) gives 15 px, the sides get 15 and the top and bottom get
        // 7.
        int padding = (int) DensityUtils.dp2px(6);
        setPadding(padding, padding / 2, padding, padding / 2);
        iconView = new ImageView(context);
        int iconSize = (int) DensityUtils.dp2px(16);
        addView(iconView, new LayoutParams(iconSize, iconSize));
        nameView = new TextView(context);
        // The single-argument setTextSize takes the value in sp, so the label scales with the
        // user's font size.
        nameView.setTextSize(12);
        nameView.setTextColor(getResources().getColor(R.color.color_333333));
        LayoutParams nameParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // The gap between icon and label reuses half the padding, so it stays in proportion to it.
        nameParams.leftMargin = padding / 2;
        addView(nameView, nameParams);
        // Sets a rounded background from the start, so a view whose colour is never set still has
        // one.
        setBackGroundColorId(R.color.color_transparent);
    }

    public void setBackGroundColorId(@ColorRes int colorId) {
        // Each call builds a fresh drawable with both the colour and the 4dp radius, replacing the
        // previous background.
        GradientDrawable background = new GradientDrawable();
        background.setColor(getResources().getColor(colorId));
        background.setCornerRadius(DensityUtils.dp2px(4));
        setBackground(background);
    }

    public void setSportEvent(SportEventBean sportEvent) {
        // A null bean leaves the icon and label as they were.
        if (sportEvent == null) {
            return;
        }
        iconView.setImageResource(sportEvent.getSportDrawableId());
        nameView.setText(sportEvent.getEventCategoryName());
    }
}
