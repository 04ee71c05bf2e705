/*
 * Sets the installed version name through Robolectric's package manager shadow before launch. That
 * way the update check the main screen runs compares "2.5.0" with the backend's latest version.
 * The dialog helper serves both as the wait for the offer and as the proof that it has closed.
 * UpdateAppHelper's dismiss LiveData is the signal that a check has finished, whether an offer was
 * shown or not.
 */
package com.ixrotix.panda.market.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.ixrotix.panda.market.R;
import com.ixrotix.panda.market.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.update.dialog.UpdateAppDialog;
import app.update.dialog.UpdateAppHelper;

/**
 * An app older than the stand-in's latest version is offered the update when the main screen
 * opens; with no store installed, "Update now" says so; the user closes the offer, and it is not
 * offered again that day.
 */
@RunWith(BackendRunner.class)
public class UpdateAppJobTest {

    @Test
    public void anOlderAppIsOfferedTheUpdateOnceADayAndCanCloseTheOffer() {
        // This must come before launch, because the check runs when the main screen opens.
        setVersion("2.5.0");
        AppHost host = AppHost.create().locateAt(51.5033, -0.1196);
        host.launch();
        MainActivity main = (MainActivity) host.runUntil(a -> a instanceof MainActivity);
        host.runUntil(a -> dialog(main) != null);

        UpdateAppDialog offer = dialog(main);
        assertTrue(offer.isCancelable());
        assertEquals("Faster checkout and a new category page.", ((TextView) offer.getView().findViewById(R.id.textOne)).getText().toString());
        View close = offer.getView().findViewById(R.id.imageOne);
        // Size and isShown together require the close button to be laid out and visible, not
        // merely present in the layout.
        assertTrue(close.isShown() && close.getWidth() > 0 && close.getHeight() > 0);
        TextView update = offer.getView().findViewById(R.id.textTwo);
        assertTrue(update.isShown() && update.getWidth() > 0 && "Update now".contentEquals(update.getText()));
        update.performClick();
        // No app store is installed under Robolectric, so the tap ends with this toast.
        assertEquals(main.getString(R.string.error_not_install_market), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()); // not the loading page
        close.performClick();
        // The offer counts as closed once its fragment has no view or is being removed.
        host.runUntil(a -> dialog(main) == null);
        assertNull(dialog(main));
        // Closing the offer sets the dismiss value to TRUE.
        assertEquals(Boolean.TRUE, UpdateAppHelper.INSTANCE.getDismissLiveData().getValue());

        // Asked again the same day, the offer is not shown again.
        UpdateAppHelper.INSTANCE.getDismissLiveData().setValue(false);
        // The value is reset to false before this second check, so the wait below sees the check
        // finish by setting it back to TRUE.
        UpdateAppHelper.INSTANCE.checkUpdate();
        host.runUntil(a -> Boolean.TRUE.equals(UpdateAppHelper.INSTANCE.getDismissLiveData().getValue()));
        // The check has finished, and still no dialog exists: the same-day offer was held back.
        assertNull(dialog(main));
    }

    static void setVersion(String versionName) {
        Application app = RuntimeEnvironment.getApplication();
        // This changes the shadow's stored PackageInfo in place, so later version reads by the app
        // get "2.5.0".
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = versionName;
    }

    static UpdateAppDialog dialog(FragmentActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // A dialog being removed is skipped, so a dismiss that is still in progress already
            // counts as closed.
            if (f instanceof UpdateAppDialog && f.getView() != null && !f.isRemoving()) {
                return (UpdateAppDialog) f;
            }
        }
        // The result is null when no such dialog is showing, which is what the waits for closing
        // rely on.
        return null;
    }
}
