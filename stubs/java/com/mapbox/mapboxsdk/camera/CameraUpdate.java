package com.mapbox.mapboxsdk.camera;

import com.mapbox.mapboxsdk.maps.MapboxMap;

/**
 * Stand-in for the Mapbox Maps SDK (the served SDK needs native code and an unserved module):
 * a camera move, made by CameraUpdateFactory.
 */
public interface CameraUpdate {
    /** The camera position this update leads to from the map's current one. */
    CameraPosition getCameraPosition(MapboxMap map);
}
