package com.autonavi.amap.mapcore;

/**
 * Stand-in for Amap's map-core integer point (com.autonavi.amap.mapcore; the served 3D map SDK
 * is a 19 MB jar for two tiny classes): a mutable x/y pair.
 */
public class IPoint {
    public int x;
    public int y;

    public IPoint() {
    }

    public IPoint(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public static IPoint obtain(int x, int y) {
        return new IPoint(x, y);
    }
}
