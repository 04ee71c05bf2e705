// Stand-in for the Mapbox Maps SDK for Android 9 (com.mapbox.mapboxsdk), whose renderer is a native library that
// cannot load on the JVM under Robolectric. Written from the app's calls only: it keeps what the app sets (camera,
// style, images, symbols) so the app runs and a test can read it back, and draws nothing.
package com.mapbox.mapboxsdk.plugins.annotation;

import androidx.collection.LongSparseArray;

import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.Style;

import java.util.ArrayList;
import java.util.List;

/** Keeps the symbols of one map by id, in the order they were made. */
public class SymbolManager {

    private final LongSparseArray<Symbol> annotations = new LongSparseArray<>();
    private long nextId;

    public SymbolManager(MapView mapView, MapboxMap mapboxMap, Style style) {
    }

    public Symbol create(SymbolOptions options) {
        Symbol symbol = new Symbol(nextId++, options);
        annotations.put(symbol.getId(), symbol);
        return symbol;
    }

    public List<Symbol> create(List<SymbolOptions> options) {
        List<Symbol> symbols = new ArrayList<>();
        for (SymbolOptions option : options) {
            symbols.add(create(option));
        }
        return symbols;
    }

    public void delete(Symbol symbol) {
        annotations.remove(symbol.getId());
    }

    public LongSparseArray<Symbol> getAnnotations() {
        return annotations;
    }

    /** Placement only matters on screen. */
    public void setIconAllowOverlap(Boolean value) {
    }

    public void setIconIgnorePlacement(Boolean value) {
    }

    public void onDestroy() {
        annotations.clear();
    }
}
