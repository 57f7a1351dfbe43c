/*
 * Converts between latitude/longitude in degrees and integer map pixel coordinates with the
 * spherical Mercator formulas on a 6378137 m sphere. c clamps its inputs, projects them to meters
 * and scales them to pixels; d runs those steps in reverse.
 */
package com.autonavi.amap.mapcore;

import android.graphics.Point;

public class o_2 {
	private static final double MinLatitude = -85.0511287798;
	private static final double MaxLatitude = 85.0511287798;
	private static final double MinLongitude = -360;
	private static final double MaxLongitude = 360;
	private static final double mEarthRadius = 6378137;

	/**
	 * Clamps n into [minValue, maxValue]; for example a(90, -85.05, 85.05) returns 85.05.
	 */
	public static double a(double n, double minValue, double maxValue) {
		return Math.min(Math.max(n, minValue), maxValue);
	}

	public static Point c(double latitude, double longitude,
			int level) {
		Point pixel = new Point();
		// Stopping latitude short of ±90 keeps sinLatitude's magnitude below 1, so the log below
		// stays finite.
		latitude = a(latitude, MinLatitude, MaxLatitude);
		longitude = a(longitude, MinLongitude, MaxLongitude);

		double x = mEarthRadius * b(longitude);
		double sinLatitude = Math.sin(b(latitude));
		double y = 0.5 * Math.log((1 + sinLatitude) / (1 - sinLatitude));
		y = mEarthRadius * y;

		// Mercator meters shifted to a non-negative range, then scaled to map pixels
		pixel.x = (int) ((x + 2.0037508E07) / 0.14929106831550598);
		pixel.y = (int) ((2.0037508E07 - y) / 0.14929106831550598);
		return pixel;
	}

	public static DPoint d(long x, long y, int level) {
		DPoint geoPoint = DPoint.obtain();
		double dLon = x * 0.14929106831550598 - 2.0037508E07;
		geoPoint.x = e(dLon / mEarthRadius);
		double dLat = 2.0037508E07 - y * 0.14929106831550598;
		// Undoing the log in c: when dLat is 0, w is 1, so asin(0) gives latitude 0.
		double w = Math.exp(dLat / mEarthRadius * 2);
		geoPoint.y = e(Math.asin((w - 1) / (w + 1)));
		return geoPoint;
	}

	private static double b(double value) {
		return value * (Math.PI / 180);
	}

	private static double e(double value) {
		return value * (180 / Math.PI);
	}
}
