package com.lorrero.base.util;

/**
 * Converts coordinates between WGS-84 (GPS) and GCJ-02 (the offset system maps of mainland China
 * use). Points outside mainland China are the same in both and are returned unchanged.
 */
public class JZLocationConverter {

    /** Semi-major axis of the Krasovsky 1940 ellipsoid GCJ-02 is based on. */
    private static final double A = 6378245.0;
    /** Its first eccentricity squared. */
    private static final double EE = 0.00669342162296594323;

    public static class LatLng {
        public double latitude;
        public double longitude;

        public LatLng(double latitude, double longitude) {
            this.latitude = latitude;
            this.longitude = longitude;
        }
    }

    public static LatLng wgs84ToGcj02(LatLng location) {
        if (isOutOfChina(location.latitude, location.longitude)) {
            return new LatLng(location.latitude, location.longitude);
        }
        double[] d = delta(location.latitude, location.longitude);
        return new LatLng(location.latitude + d[0], location.longitude + d[1]);
    }

    /**
     * The WGS-84 point whose GCJ-02 form is the given point, found by refining the estimate until
     * it converts back to within about a millimetre.
     */
    public static LatLng gcj02ToWgs84(LatLng location) {
        if (isOutOfChina(location.latitude, location.longitude)) {
            return new LatLng(location.latitude, location.longitude);
        }
        double lat = location.latitude;
        double lng = location.longitude;
        for (int i = 0; i < 10; i++) {
            LatLng back = wgs84ToGcj02(new LatLng(lat, lng));
            double dLat = back.latitude - location.latitude;
            double dLng = back.longitude - location.longitude;
            lat -= dLat;
            lng -= dLng;
            if (Math.abs(dLat) < 1e-8 && Math.abs(dLng) < 1e-8) {
                break;
            }
        }
        return new LatLng(lat, lng);
    }

    private static boolean isOutOfChina(double lat, double lng) {
        return lng < 72.004 || lng > 137.8347 || lat < 0.8293 || lat > 55.8271;
    }

    /** The GCJ-02 offset {dLat, dLng} in degrees at a WGS-84 point. */
    private static double[] delta(double lat, double lng) {
        double dLat = transformLat(lng - 105.0, lat - 35.0);
        double dLng = transformLng(lng - 105.0, lat - 35.0);
        double radLat = lat / 180.0 * Math.PI;
        double magic = Math.sin(radLat);
        magic = 1 - EE * magic * magic;
        double sqrtMagic = Math.sqrt(magic);
        dLat = (dLat * 180.0) / ((A * (1 - EE)) / (magic * sqrtMagic) * Math.PI);
        dLng = (dLng * 180.0) / (A / sqrtMagic * Math.cos(radLat) * Math.PI);
        return new double[]{dLat, dLng};
    }

    private static double transformLat(double x, double y) {
        double ret = -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y + 0.1 * x * y + 0.2 * Math.sqrt(Math.abs(x));
        ret += (20.0 * Math.sin(6.0 * x * Math.PI) + 20.0 * Math.sin(2.0 * x * Math.PI)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(y * Math.PI) + 40.0 * Math.sin(y / 3.0 * Math.PI)) * 2.0 / 3.0;
        ret += (160.0 * Math.sin(y / 12.0 * Math.PI) + 320 * Math.sin(y * Math.PI / 30.0)) * 2.0 / 3.0;
        return ret;
    }

    private static double transformLng(double x, double y) {
        double ret = 300.0 + x + 2.0 * y + 0.1 * x * x + 0.1 * x * y + 0.1 * Math.sqrt(Math.abs(x));
        ret += (20.0 * Math.sin(6.0 * x * Math.PI) + 20.0 * Math.sin(2.0 * x * Math.PI)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(x * Math.PI) + 40.0 * Math.sin(x / 3.0 * Math.PI)) * 2.0 / 3.0;
        ret += (150.0 * Math.sin(x / 12.0 * Math.PI) + 300.0 * Math.sin(x / 30.0 * Math.PI)) * 2.0 / 3.0;
        return ret;
    }
}
