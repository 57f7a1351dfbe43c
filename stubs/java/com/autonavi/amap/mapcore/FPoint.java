package com.autonavi.amap.mapcore;

/**
 * Stand-in for Amap's map-core float point (com.autonavi.amap.mapcore; the served 3D map SDK is
 * a 19 MB jar for two tiny classes): a mutable x/y pair.
 */
public class FPoint {
    public float x;
    public float y;

    public FPoint() {
    }

    public FPoint(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public static FPoint obtain(float x, float y) {
        return new FPoint(x, y);
    }
}
