/*
 * Drives the whole app through AppHost against the backend chosen by BackendRunner. It launches as
 * a logged-in user, waits for the home feed and scrolls the home list until the coupon card's
 * action appears. It then taps that action, steps back from the coupon page that opens, and checks
 * both the toast and the card's new label. Each runUntil call advances the app until its predicate
 * holds on the top activity and returns that activity, so every wait is also a sync point.
 */
package com.ixrotix.panda.market.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.ixrotix.panda.market.R;
import com.ixrotix.panda.market.ui.account.coupon.valid.ValidCouponActivity;
import com.ixrotix.panda.market.ui.main.MainActivity;
import com.ixrotix.panda.market.ui.sale.home.main.HomeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

import app.user.UserConfig;

/**
 * A logged-in new user claims the new-user red packets from the home page; the page reloads
 * and shows them claimed.
 */
@RunWith(BackendRunner.class)
public class HomeNewUserCouponJobTest {

    @Test
    public void aLoggedInUserClaimsTheNewUserRedPacketsAndTheHomePageShowsThemClaimed() {
        UserConfig.getInstance().setToken("home2-new-user");
        AppHost host = AppHost.create().locateAt(51.5033, -0.1196);
        host.launch();
        Activity main = host.runUntil(a -> a instanceof MainActivity
                && AppHost.visibleTexts(a).contains("Fruit & Veg"));
        // Fragment zero of the main activity's manager is taken as the home page; the cast fails
        // if the first fragment is anything else.
        HomeFragment home = (HomeFragment) ((MainActivity) main).getSupportFragmentManager().getFragments().get(0);
        View claim = null;
        // The coupon card can lie below the first screen, so the list is scrolled 150 pixels at a
        // time, at most 20 times (3000 pixels). The host is stepped after each scroll so newly
        // bound rows exist before the lookup; a card that never appears leaves claim null for the
        // assertion.
        for (int i = 0; i < 20 && claim == null; i++) {
            home.rvHome.scrollBy(0, 150);
            host.step();
            claim = main.findViewById(R.id.tv_coupon_action);
        }
        assertNotNull(claim);
        assertEquals("Claim all", ((android.widget.TextView) claim).getText().toString());

        claim.performClick();
        // Once claimed, the app opens the user's coupons; the user comes back to the home page.
        host.runUntil(a -> a instanceof ValidCouponActivity).onBackPressed();
        // The predicate requires the original main instance, so the label must appear on the page
        // the user came back to.
        host.runUntil(a -> a == main && AppHost.visibleTexts(a).contains("Claimed"));
        assertTrue(ShadowToast.showedToast("Coupon received"));
        assertTrue(AppHost.visibleTexts(main).contains("Claimed"));
    }
}
