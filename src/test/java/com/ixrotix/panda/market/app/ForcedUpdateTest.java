/*
 * Sets app version 1.9.0 through UpdateAppJobTest.setVersion, launches the app, and waits for the
 * update dialog on the main screen. It checks that the dialog cannot be cancelled and that its
 * imageOne view is gone.
 */
package com.ixrotix.panda.market.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.view.View;

import com.ixrotix.panda.market.R;
import com.ixrotix.panda.market.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;

import app.update.dialog.UpdateAppDialog;

/**
 * Forced: an app older than the stand-in's minimum version must update: the dialog has no
 * close icon and can't be cancelled.
 */
@RunWith(BackendRunner.class)
public class ForcedUpdateTest {

    @Test
    public void anAppBelowTheMinimumVersionGetsAnUpdateItCannotClose() {
        // The version is set before launch, so the check that runs on start sees it.
        UpdateAppJobTest.setVersion("1.9.0");
        AppHost host = AppHost.create().locateAt(51.5033, -0.1196);
        host.launch();
        MainActivity main = (MainActivity) host.runUntil(a -> a instanceof MainActivity);
        // The dialog appears after the main screen is shown, so the test waits for it separately.
        host.runUntil(a -> UpdateAppJobTest.dialog(main) != null);

        UpdateAppDialog update = UpdateAppJobTest.dialog(main);
        assertNotNull(update);
        assertFalse(update.isCancelable());
        // GONE, not INVISIBLE: the view is removed from the layout as well as hidden.
        assertEquals(View.GONE, update.getView().findViewById(R.id.imageOne).getVisibility());
    }
}
