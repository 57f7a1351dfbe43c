package com.mapbox.mapboxsdk.maps;

/**
 * Stand-in for the Mapbox Maps SDK (the served SDK needs native code and an unserved module):
 * a map style, known by its URI. The renderer is not rebuilt, so no style is drawn.
 */
public class Style {
    private final String uri;

    Style(String uri) {
        this.uri = uri;
    }

    public String getUri() {
        return uri;
    }

    public boolean isFullyLoaded() {
        return true;
    }

    public interface OnStyleLoaded {
        void onStyleLoaded(Style style);
    }
}
