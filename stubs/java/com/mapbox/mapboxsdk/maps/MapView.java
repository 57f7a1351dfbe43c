package com.mapbox.mapboxsdk.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.geometry.LatLng;

/**
 * Stand-in for the Mapbox Maps SDK's map view (the served SDK needs native code and an unserved
 * module; a map renderer is not rebuilt): an empty FrameLayout with the lifecycle calls, whose
 * MapboxMap keeps the style and the camera.
 */
public class MapView extends FrameLayout {
    private static final String STATE_LAT = "mapbox_camera_lat";
    private static final String STATE_LON = "mapbox_camera_lon";
    private static final String STATE_ZOOM = "mapbox_camera_zoom";

    private final MapboxMap map = new MapboxMap(this);
    private boolean destroyed;

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** The map, handed over on the main thread. */
    public void getMapAsync(final OnMapReadyCallback callback) {
        post(new Runnable() {
            @Override
            public void run() {
                if (!destroyed) {
                    callback.onMapReady(map);
                }
            }
        });
    }

    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null && savedInstanceState.containsKey(STATE_ZOOM)) {
            map.setCameraPosition(new CameraPosition.Builder()
                    .target(new LatLng(
                            savedInstanceState.getDouble(STATE_LAT), savedInstanceState.getDouble(STATE_LON)))
                    .zoom(savedInstanceState.getDouble(STATE_ZOOM))
                    .build());
        }
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onLowMemory() {
    }

    public void onDestroy() {
        destroyed = true;
    }

    public void onSaveInstanceState(Bundle outState) {
        outState.putDouble(STATE_LAT, map.getCameraPosition().target.getLatitude());
        outState.putDouble(STATE_LON, map.getCameraPosition().target.getLongitude());
        outState.putDouble(STATE_ZOOM, map.getCameraPosition().zoom);
    }
}
