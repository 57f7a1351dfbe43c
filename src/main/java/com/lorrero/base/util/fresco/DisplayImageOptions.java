package com.lorrero.base.util.fresco;

import android.graphics.drawable.Drawable;

import com.facebook.drawee.generic.RoundingParams;

/**
 * How an image view shows a picture: the placeholder while it loads and the rounding of its
 * corners (null for none).
 */
public class DisplayImageOptions {

    private Drawable defaultPlaceHolder;
    private RoundingParams roundingParams;

    public DisplayImageOptions(Drawable defaultPlaceHolder, RoundingParams roundingParams) {
        this.defaultPlaceHolder = defaultPlaceHolder;
        this.roundingParams = roundingParams;
    }

    public Drawable getDefaultPlaceHolder() {
        return defaultPlaceHolder;
    }

    public RoundingParams getRoundingParams() {
        return roundingParams;
    }
}
