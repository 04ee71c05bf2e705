// Stand-in for the Mapbox Maps SDK for Android 9 (com.mapbox.mapboxsdk), whose renderer is a native library that
// cannot load on the JVM under Robolectric. Written from the app's calls only: it keeps what the app sets (camera,
// style, images, symbols) so the app runs and a test can read it back, and draws nothing.
package com.mapbox.mapboxsdk.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The map view: an empty FrameLayout. Its map is ready after onCreate; getMapAsync tells the callback on the main
 * thread's next turn, as the SDK does once its renderer is up. After onDestroy no callback is told.
 */
public class MapView extends FrameLayout {

    private MapboxMap mapboxMap;
    private boolean destroyed;

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void onCreate(Bundle savedInstanceState) {
        if (mapboxMap == null) {
            mapboxMap = new MapboxMap();
        }
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        post(() -> {
            if (!destroyed && mapboxMap != null) {
                callback.onMapReady(mapboxMap);
            }
        });
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onLowMemory() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onDestroy() {
        destroyed = true;
    }
}
