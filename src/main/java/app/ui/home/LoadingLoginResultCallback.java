/*
 * Handles the result of a page started from LoadingActivity: result code 102 opens the system
 * settings for the app, and any other result lets the activity go on routing.
 */
package app.ui.home;

import android.content.Intent;

import com.ixrotix.panda.market.ui.other.loading.LoadingActivity;

import app.dialog.callback.ActivityResultListener;
import app.tracking.RouterHelper;

/**
 * LoadingActivity 的页面结果回调
 */
public class LoadingLoginResultCallback implements ActivityResultListener {
    private final LoadingActivity activity;

    public LoadingLoginResultCallback(LoadingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int requestCode, int resultCode, Intent data) {
        // Only 102 is checked; requestCode and data are ignored, so any other code, including a
        // cancel, goes on to routing.
        if (resultCode == 102) {
            RouterHelper.openAppSettings(activity);
        } else {
            activity.routeAfterLocation();
        }
    }
}
