// Stand-in for the Mapbox Maps SDK for Android 9 (com.mapbox.mapboxsdk), whose renderer is a native library that
// cannot load on the JVM under Robolectric. Written from the app's calls only: it keeps what the app sets (camera,
// style, images, symbols) so the app runs and a test can read it back, and draws nothing.
package com.mapbox.mapboxsdk;

import android.content.Context;

/** The process-wide instance that holds the access token. */
public final class Mapbox {

    private static Mapbox instance;

    private String accessToken;

    public static synchronized Mapbox getInstance(Context context, String accessToken) {
        if (instance == null) {
            instance = new Mapbox();
        }
        instance.accessToken = accessToken;
        return instance;
    }

    public static synchronized boolean hasInstance() {
        return instance != null;
    }
}
