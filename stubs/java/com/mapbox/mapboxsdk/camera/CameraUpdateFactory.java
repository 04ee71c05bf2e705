// Stand-in for the Mapbox Maps SDK for Android 9 (com.mapbox.mapboxsdk), whose renderer is a native library that
// cannot load on the JVM under Robolectric. Written from the app's calls only: it keeps what the app sets (camera,
// style, images, symbols) so the app runs and a test can read it back, and draws nothing.
package com.mapbox.mapboxsdk.camera;

import com.mapbox.mapboxsdk.geometry.LatLngBounds;

/** Makes camera moves. A move to bounds centres the camera on them (padding only matters on screen). */
public final class CameraUpdateFactory {

    private CameraUpdateFactory() {
    }

    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int left, int top, int right, int bottom) {
        return map -> new CameraPosition.Builder().target(bounds.getCenter()).build();
    }
}
