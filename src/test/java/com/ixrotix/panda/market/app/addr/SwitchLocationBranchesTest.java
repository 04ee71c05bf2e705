/*
 * Exercises three outcomes on one location-switch page, in order: a place outside every service
 * area gives a toast and no switch; a place in another country asks about logging out, and Cancel
 * leaves the token, the country and the store unchanged; a place in the current country switches
 * the store with no dialog. `changed` receives the portal the page reports when a switch happens,
 * and `search` types a query, triggers the search action and waits until a given text is shown.
 */
package com.ixrotix.panda.market.app.addr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.inputmethod.EditorInfo;

import com.ixrotix.panda.market.app.AppHost;
import com.ixrotix.panda.market.app.BackendRunner;
import com.ixrotix.panda.market.ui.account.address.location.switches.SwitchLocationActivity;
import com.ixrotix.panda.market.ui.sale.home.main.entity.PortalBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

import app.user.UserConfig;

/**
 * Branches: a place outside every service area is refused; a logged-in user who declines the
 * logout keeps session and country; a place in the same country switches the store with no question.
 */
@RunWith(BackendRunner.class)
public class SwitchLocationBranchesTest {

    @Test
    public void outOfAreaIsRefusedDecliningTheLogoutKeepsAllAndTheSameCountrySwitchesAtOnce() {
        UserConfig.getInstance().setToken("addr-switch-branches").setUserId(0);
        AppHost host = AppHost.create().locateAt(51.5033, -0.1196);
        // A one-element array lets the callback set by openSwitchLocation record the new portal;
        // null means no switch has happened yet.
        PortalBean[] changed = new PortalBean[1];
        SwitchLocationActivity page = AddrViews.openSwitchLocation(host, changed);

        search(host, page, "Windsor", "Castle Hill");
        AddrViews.clickRowWith(page.rvAddressBook, "Windsor Castle");
        // One step is enough for the refusal toast to be posted.
        host.step();
        assertEquals("This location is not available", ShadowToast.getTextOfLatestToast());

        search(host, page, "Casa Loma", "Austin Terrace");
        AddrViews.clickRowWith(page.rvAddressBook, "Casa Loma");
        host.runUntil(a -> AddrViews.dialogButton(page, "Cancel") != null);
        AddrViews.dialogButton(page, "Cancel").performClick();
        // Runs on for a second so that any late switch would have set `changed` before the null
        // check.
        host.runFor(1000);
        assertNull(changed[0]);
        assertEquals("GB", UserConfig.getInstance().getCountryCode());
        assertEquals("addr-switch-branches", UserConfig.getInstance().getToken());

        search(host, page, "borough", "Southwark Street");
        AddrViews.clickRowWith(page.rvAddressBook, "Borough Market");
        host.runUntil(a -> changed[0] != null);
        // No Yes dialog appears, because the chosen place is in the same country.
        assertNull(AddrViews.dialogButton(page, "Yes"));
        assertEquals(101L, changed[0].getPortalId());
        assertEquals("addr-switch-branches", UserConfig.getInstance().getToken());
    }

    /**
     * Blocks until the expected text is visible, so callers can click result rows straight after.
     */
    static void search(AppHost host, SwitchLocationActivity page, String words, String shown) {
        page.etSearchAddress.setText(words);
        page.etSearchAddress.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        host.runUntil(a -> AppHost.visibleTexts(a).toString().contains(shown));
    }
}
