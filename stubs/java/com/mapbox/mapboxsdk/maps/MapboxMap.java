package com.mapbox.mapboxsdk.maps;

import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.camera.CameraUpdate;
import com.mapbox.mapboxsdk.geometry.LatLng;

/**
 * Stand-in for the Mapbox Maps SDK (the served SDK needs native code and an unserved module):
 * the map of a MapView. The renderer is not rebuilt: the map keeps its style and camera (moves
 * take effect at once) and draws nothing.
 */
public class MapboxMap {
    private final MapView mapView;
    private Style style;
    private CameraPosition cameraPosition = new CameraPosition(new LatLng(0, 0), 0, 0, 0);
    private double minZoom;

    MapboxMap(MapView mapView) {
        this.mapView = mapView;
    }

    public void setStyle(String uri) {
        setStyle(uri, null);
    }

    /** The style "loads" at once: callback hears it on the main thread. */
    public void setStyle(String uri, final Style.OnStyleLoaded callback) {
        final Style loaded = new Style(uri);
        style = loaded;
        if (callback != null) {
            mapView.post(new Runnable() {
                @Override
                public void run() {
                    if (style == loaded) {
                        callback.onStyleLoaded(loaded);
                    }
                }
            });
        }
    }

    public Style getStyle() {
        return style;
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public void setCameraPosition(CameraPosition cameraPosition) {
        this.cameraPosition = cameraPosition;
    }

    public void moveCamera(CameraUpdate update) {
        CameraPosition next = update.getCameraPosition(this);
        cameraPosition = next.zoom < minZoom ? new CameraPosition(next.target, minZoom, next.tilt, next.bearing) : next;
    }

    public void setMinZoomPreference(double minZoom) {
        this.minZoom = minZoom;
    }

    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public void animateCamera(CameraUpdate update, int durationMs) {
        moveCamera(update);
    }

    public int getWidth() {
        return mapView.getWidth();
    }

    public int getHeight() {
        return mapView.getHeight();
    }
}
