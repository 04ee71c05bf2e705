/*
 * Launches without a token, so the user is a guest, waits for the home feed, and steps twenty
 * times to let the pop-up queue run before checking that no home advert fragment was added. It
 * then scrolls the home list until the red packet claim button is laid out. It checks that the
 * button reads "Claim all" and that clicking it starts the login page.
 */
package com.ixrotix.panda.market.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.ixrotix.panda.market.R;
import com.ixrotix.panda.market.ui.account.login.main.LoginActivity;
import com.ixrotix.panda.market.ui.main.MainActivity;
import com.ixrotix.panda.market.ui.sale.home.advert.HomeAdvertDialogFragment;
import com.ixrotix.panda.market.ui.sale.home.main.HomeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * A guest on the home page: the pop-up queue passes the home advert by, the red packets show
 * unclaimed, and claiming them asks for a login.
 */
@RunWith(BackendRunner.class)
public class HomeGuestBranchesTest {

    @Test
    public void aGuestGetsNoHomeAdvertAndIsAskedToLogInToClaimTheRedPackets() {
        AppHost host = AppHost.create().locateAt(51.5033, -0.1196);
        host.launch();
        Activity main = host.runUntil(a -> a instanceof MainActivity
                && AppHost.visibleTexts(a).contains("Fruit & Veg"));
        // The extra steps give queued pop-ups time to show, so the check cannot pass merely
        // because an advert had no chance to appear.
        for (int i = 0; i < 20; i++) {
            host.step();
        }
        for (Fragment f : ((MainActivity) main).getSupportFragmentManager().getFragments()) {
            assertEquals(false, f instanceof HomeAdvertDialogFragment);
        }

        HomeFragment home = (HomeFragment) ((MainActivity) main).getSupportFragmentManager().getFragments().get(0);
        View claim = null;
        // The claim button is in a lower card that exists only once scrolled into view. The loop
        // scrolls 150 px per step for up to 20 tries, 3000 px in all, and if it is never found,
        // claim stays null and assertNotNull reports it.
        for (int i = 0; i < 20 && claim == null; i++) {
            home.rvHome.scrollBy(0, 150);
            host.step();
            claim = main.findViewById(R.id.tv_coupon_action);
        }
        assertNotNull(claim);
        assertEquals("Claim all", ((android.widget.TextView) claim).getText().toString());
        claim.performClick();
        // nextStarted reads the intent the click started without opening the login page.
        Intent next = AppHost.nextStarted();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }
}
