package com.mapbox.mapboxsdk.camera;

import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.geometry.LatLngBounds;
import com.mapbox.mapboxsdk.maps.MapboxMap;

/**
 * Stand-in for the Mapbox Maps SDK (the served SDK needs native code and an unserved module):
 * makes camera moves. Fitting bounds uses the Web Mercator zoom that shows the box in the map
 * view less the padding (512-pixel tiles).
 */
public final class CameraUpdateFactory {
    private static final double TILE_SIZE = 512;
    private static final double MAX_ZOOM = 22;

    private CameraUpdateFactory() {
    }

    public static CameraUpdate newCameraPosition(final CameraPosition position) {
        return new CameraUpdate() {
            @Override
            public CameraPosition getCameraPosition(MapboxMap map) {
                return position;
            }
        };
    }

    public static CameraUpdate newLatLng(final LatLng target) {
        return new CameraUpdate() {
            @Override
            public CameraPosition getCameraPosition(MapboxMap map) {
                return new CameraPosition.Builder(map.getCameraPosition()).target(target).build();
            }
        };
    }

    public static CameraUpdate newLatLngZoom(final LatLng target, final double zoom) {
        return new CameraUpdate() {
            @Override
            public CameraPosition getCameraPosition(MapboxMap map) {
                return new CameraPosition.Builder(map.getCameraPosition()).target(target).zoom(zoom).build();
            }
        };
    }

    public static CameraUpdate zoomTo(final double zoom) {
        return new CameraUpdate() {
            @Override
            public CameraPosition getCameraPosition(MapboxMap map) {
                return new CameraPosition.Builder(map.getCameraPosition()).zoom(zoom).build();
            }
        };
    }

    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        return newLatLngBounds(bounds, padding, padding, padding, padding);
    }

    /**
     * Computes the fitted camera in Java from Web Mercator math and the map's size, while the
     * Mapbox SDK asks its native map for the camera that fits the bounds.
     */
    public static CameraUpdate newLatLngBounds(final LatLngBounds bounds, final int paddingLeft,
                                               final int paddingTop, final int paddingRight,
                                               final int paddingBottom) {
        return new CameraUpdate() {
            @Override
            public CameraPosition getCameraPosition(MapboxMap map) {
                double width = Math.max(1, map.getWidth() - paddingLeft - paddingRight);
                double height = Math.max(1, map.getHeight() - paddingTop - paddingBottom);
                double lonSpan = Math.max(1e-9, bounds.getLonEast() - bounds.getLonWest());
                double ySpan = Math.max(1e-9, mercatorY(bounds.getLatNorth()) - mercatorY(bounds.getLatSouth()));
                double zoomX = log2(width * 360 / (lonSpan * TILE_SIZE));
                double zoomY = log2(height * 2 * Math.PI / (ySpan * TILE_SIZE));
                double zoom = Math.max(0, Math.min(MAX_ZOOM, Math.min(zoomX, zoomY)));
                double centerY = (mercatorY(bounds.getLatNorth()) + mercatorY(bounds.getLatSouth())) / 2;
                LatLng center = new LatLng(Math.toDegrees(Math.atan(Math.sinh(centerY))),
                        (bounds.getLonEast() + bounds.getLonWest()) / 2);
                return new CameraPosition.Builder(map.getCameraPosition()).target(center).zoom(zoom).build();
            }
        };
    }

    private static double mercatorY(double latitude) {
        double rad = Math.toRadians(Math.max(-85.05112878, Math.min(85.05112878, latitude)));
        return Math.log(Math.tan(Math.PI / 4 + rad / 2));
    }

    private static double log2(double v) {
        return Math.log(v) / Math.log(2);
    }
}
