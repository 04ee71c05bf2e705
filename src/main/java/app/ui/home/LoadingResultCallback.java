/*
 * Handles the result of a page started from LoadingActivity: result code 102 asks for the location
 * permission again, and any other result lets the activity go on routing.
 */
package app.ui.home;

import android.content.Intent;

import com.ixrotix.panda.market.ui.other.loading.LoadingActivity;

import app.dialog.callback.ActivityResultListener;

/**
 * LoadingActivity 的页面结果回调
 */
public class LoadingResultCallback implements ActivityResultListener {
    private final LoadingActivity activity;

    public LoadingResultCallback(LoadingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int requestCode, int resultCode, Intent data) {
        // Only the result code decides the branch; requestCode and data are not read.
        if (resultCode == 102) {
            activity.requestLocationPermission();
        } else {
            activity.routeAfterLocation();
        }
    }
}
