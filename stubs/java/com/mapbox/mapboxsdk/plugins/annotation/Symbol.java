package com.mapbox.mapboxsdk.plugins.annotation;

import com.mapbox.mapboxsdk.geometry.LatLng;

/**
 * Stand-in for the Mapbox annotation plugin (not served; its renderer is not rebuilt): a symbol
 * a SymbolManager placed on the map, its position and the name of its icon image.
 */
public class Symbol {
    private final long id;
    private final LatLng latLng;
    private final String iconImage;
    final SymbolManager manager;

    Symbol(long id, LatLng latLng, String iconImage, SymbolManager manager) {
        this.id = id;
        this.latLng = latLng;
        this.iconImage = iconImage;
        this.manager = manager;
    }

    public long getId() {
        return id;
    }

    public LatLng getLatLng() {
        return latLng;
    }

    public String getIconImage() {
        return iconImage;
    }
}
