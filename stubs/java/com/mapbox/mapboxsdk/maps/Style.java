package com.mapbox.mapboxsdk.maps;

import android.graphics.Bitmap;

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

    /** An image symbols name as their icon; nothing is drawn, so it is not kept. */
    public void addImage(String name, Bitmap image) {
    }

    public interface OnStyleLoaded {
        void onStyleLoaded(Style style);
    }
}
