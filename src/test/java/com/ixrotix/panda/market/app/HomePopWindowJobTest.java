/*
 * Launches a logged-in user at the service-area coordinates and waits until an advert dialog
 * fragment can be found on the main screen. It then closes the advert with its close button and
 * checks that, after one host step, no such fragment remains. The private helper searches the
 * activity's fragments and one level of their child fragments and returns the first advert dialog,
 * or null. Both the wait and the final assertion rely on that helper.
 */
package com.ixrotix.panda.market.app;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.ixrotix.panda.market.ui.main.MainActivity;
import com.ixrotix.panda.market.ui.sale.home.advert.HomeAdvertDialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;

import app.user.UserConfig;

/**
 * The home pop-up queue: after the update and notification steps, a logged-in user is shown
 * the home advert.
 */
@RunWith(BackendRunner.class)
public class HomePopWindowJobTest {

    @Test
    public void aLoggedInUserIsShownTheHomeAdvertAfterTheUpdateAndNotificationSteps() {
        UserConfig.getInstance().setToken("home2-pop-up");
        AppHost host = AppHost.create().locateAt(51.5033, -0.1196);
        host.launch();
        // The wait is on the advert itself, not just on the main activity, so the steps queued
        // before it have run by then.
        Activity main = host.runUntil(a -> a instanceof MainActivity && advert((FragmentActivity) a) != null);
        HomeAdvertDialogFragment advert = advert((FragmentActivity) main);
        assertNotNull(advert);

        // Closing it ends the queue.
        advert.ivClose.performClick();
        // One step lets the removal that follows the close click take effect before the lookup.
        host.step();
        assertNull(advert((FragmentActivity) main));
    }

    /**
     * Only top-level fragments and their direct children are searched; an advert nested deeper
     * would give null.
     */
    private static HomeAdvertDialogFragment advert(FragmentActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeAdvertDialogFragment) {
                return (HomeAdvertDialogFragment) f;
            }
            for (Fragment child : f.getChildFragmentManager().getFragments()) {
                if (child instanceof HomeAdvertDialogFragment) {
                    return (HomeAdvertDialogFragment) child;
                }
            }
        }
        return null;
    }
}
