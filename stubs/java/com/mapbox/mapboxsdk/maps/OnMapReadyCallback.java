// Stand-in for the Mapbox Maps SDK for Android 9 (com.mapbox.mapboxsdk), whose renderer is a native library that
// cannot load on the JVM under Robolectric. Written from the app's calls only: it keeps what the app sets (camera,
// style, images, symbols) so the app runs and a test can read it back, and draws nothing.
package com.mapbox.mapboxsdk.maps;

/** Told once a MapView's map is ready. */
public interface OnMapReadyCallback {
    void onMapReady(MapboxMap mapboxMap);
}
