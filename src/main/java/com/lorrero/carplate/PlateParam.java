package com.lorrero.carplate;

import android.graphics.Rect;

/**
 * One licence plate found in a picture: its box, in pixels of the upright picture. Stand-in: the
 * plate recogniser of this package is not part of the build (see RecognicePlateHelper), so no
 * plate is ever found.
 */
public class PlateParam {

    private final Rect box;

    public PlateParam(Rect box) {
        this.box = box;
    }

    public Rect getBox() {
        return box;
    }
}
