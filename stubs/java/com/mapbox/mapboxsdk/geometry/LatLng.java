// Stand-in for the Mapbox Maps SDK for Android 9 (com.mapbox.mapboxsdk), whose renderer is a native library that
// cannot load on the JVM under Robolectric. Written from the app's calls only: it keeps what the app sets (camera,
// style, images, symbols) so the app runs and a test can read it back, and draws nothing.
package com.mapbox.mapboxsdk.geometry;

import java.util.Objects;

/** A point: latitude and longitude in degrees. */
public class LatLng {

    private final double latitude;
    private final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    @Override public boolean equals(Object o) {
        return o instanceof LatLng && ((LatLng) o).latitude == latitude && ((LatLng) o).longitude == longitude;
    }

    @Override public int hashCode() {
        return Objects.hash(latitude, longitude);
    }
}
