// Stand-in for the Mapbox Maps SDK for Android 9 (com.mapbox.mapboxsdk), whose renderer is a native library that
// cannot load on the JVM under Robolectric. Written from the app's calls only: it keeps what the app sets (camera,
// style, images, symbols) so the app runs and a test can read it back, and draws nothing.
package com.mapbox.mapboxsdk.camera;

import com.mapbox.mapboxsdk.geometry.LatLng;

/** Where the camera looks. */
public final class CameraPosition {

    public final LatLng target;

    CameraPosition(LatLng target) {
        this.target = target;
    }

    public static final class Builder {
        private LatLng target;

        public Builder target(LatLng target) {
            this.target = target;
            return this;
        }

        public CameraPosition build() {
            return new CameraPosition(target);
        }
    }
}
