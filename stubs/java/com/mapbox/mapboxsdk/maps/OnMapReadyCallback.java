package com.mapbox.mapboxsdk.maps;

/**
 * Stand-in for the Mapbox Maps SDK (the served SDK needs native code and an unserved module):
 * handed the MapboxMap of a MapView.
 */
public interface OnMapReadyCallback {
    void onMapReady(MapboxMap mapboxMap);
}
