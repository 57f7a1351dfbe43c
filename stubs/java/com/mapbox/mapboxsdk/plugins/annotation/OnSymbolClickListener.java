package com.mapbox.mapboxsdk.plugins.annotation;

/**
 * Stand-in for the Mapbox annotation plugin (not served): hears a tap on a symbol; true takes it.
 */
public interface OnSymbolClickListener {
    boolean onAnnotationClick(Symbol symbol);
}
