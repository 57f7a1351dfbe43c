package com.mapbox.mapboxsdk.plugins.annotation;

import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.Style;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Mapbox annotation plugin's symbol manager (not served; its renderer is not
 * rebuilt): the symbols on a map's symbol layer and the listeners of taps on them. It draws
 * nothing; click(Symbol) stands in for the renderer finding the symbol under a tap.
 */
public class SymbolManager {
    private final List<Symbol> symbols = new ArrayList<>();
    private final List<OnSymbolClickListener> clickListeners = new ArrayList<>();
    private long nextId;

    public SymbolManager(MapView mapView, MapboxMap mapboxMap, Style style) {
    }

    public Symbol create(SymbolOptions options) {
        Symbol symbol = new Symbol(nextId++, options.getLatLng(), options.getIconImage(), this);
        symbols.add(symbol);
        return symbol;
    }

    public void delete(Symbol symbol) {
        symbols.remove(symbol);
    }

    public void deleteAll() {
        symbols.clear();
    }

    public void addClickListener(OnSymbolClickListener listener) {
        clickListeners.add(listener);
    }

    /**
     * A tap on the symbol's icon: its manager's listeners hear it in turn until one takes it
     * (returns true). A deleted symbol is off the map and hears nothing.
     */
    public static boolean click(Symbol symbol) {
        SymbolManager manager = symbol.manager;
        if (!manager.symbols.contains(symbol)) {
            return false;
        }
        for (OnSymbolClickListener listener : new ArrayList<>(manager.clickListeners)) {
            if (listener.onAnnotationClick(symbol)) {
                return true;
            }
        }
        return false;
    }
}
