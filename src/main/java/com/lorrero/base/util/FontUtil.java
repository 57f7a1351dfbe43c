/*
 * Loads typefaces from font files under the app's assets, one getter per font, each delegating to
 * getTypeface. A new Typeface is built on every call and nothing is cached, so callers that reuse
 * a font should keep the result themselves.
 */
package com.lorrero.base.util;

import android.content.Context;
import android.graphics.Typeface;

public class FontUtil {

    public static Typeface getBEBASTypeface(Context context) {

        return getTypeface(context, "fonts/BEBAS.ttf");
    }

    public static Typeface getUniversoBlack(Context context) {
        return getTypeface(context, "fonts/Universo_Black.otf");
    }

    public static Typeface getSubset_DINCond_Black(Context context) {
        return getTypeface(context, "fonts/subset-DINCond-Black.woff");
    }

    // 阿里巴巴普惠体
    public static Typeface getAlibabaPuHuiTiHeavy(Context Context) {
        return getTypeface(Context, "fonts/Alibaba-PuHuiTi-Heavy.otf");
    }

    public static Typeface getDINBoldItalicAltTypeface(Context context) {
        return getTypeface(context, "fonts/DIN-BoldItalicAlt.otf");
    }

    public static Typeface getTradeGothicLTBold(Context context) {
        return getTypeface(context, "fonts/trade_gothic_lt_bold.ttf");
    }

    public static Typeface getGeogtqBdTypeface(Context context) {
        return getTypeface(context, "");
    }

    public static Typeface getGeogtqLgTypeface(Context context) {
        return getTypeface(context, "");
    }

    public static Typeface getGeogBdltTypeface(Context context) {
        return getTypeface(context, "");
    }

    public static Typeface getLEIXODEMOTypeface(Context context) {
        return getTypeface(context, "");
    }

    /**
     * Any exception from Typeface.createFromAsset, such as one for a missing or unreadable asset,
     * is printed, and null is returned instead, so every getter can return null and callers must
     * check before applying the typeface.
     */
    private static Typeface getTypeface(Context context, String assetPath) {
        try {
            return Typeface.createFromAsset(context.getAssets(), assetPath);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }


}
