package com.ixrotix.panda.market.app.addr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.inputmethod.EditorInfo;

import com.ixrotix.panda.market.app.AppHost;
import com.ixrotix.panda.market.app.BackendRunner;
import com.ixrotix.panda.market.ui.account.address.location.switches.SwitchLocationActivity;
import com.ixrotix.panda.market.ui.main.MainActivity;
import com.ixrotix.panda.market.ui.sale.home.main.entity.PortalBean;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.List;

import app.address.config.AddressConfig;
import app.user.UserConfig;

/**
 * From the home header a logged-in user opens the location switcher, finds a place in another
 * country's service area, agrees to be logged out, and shops from that country's store, whose prices the home
 * feed then shows.
 */
@RunWith(BackendRunner.class)
public class SwitchLocationJobTest {

    @Test
    public void choosingAPlaceInAnotherCountryLogsOutAndSwitchesTheStore() {
        UserConfig.getInstance().setToken("addr-switch").setUserId(0);
        AppHost host = AppHost.create().locateAt(51.5033, -0.1196);
        PortalBean[] changed = new PortalBean[1];
        SwitchLocationActivity page = AddrViews.openSwitchLocation(host, changed);
        assertTrue(AppHost.visibleTexts(page).toString(), AppHost.visibleTexts(page).toString().contains("County Hall, Westminster Bridge Road"));

        page.etSearchAddress.setText("Casa Loma");
        page.etSearchAddress.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        host.runUntil(a -> AppHost.visibleTexts(a).toString().contains("Austin Terrace"));
        AddrViews.clickRowWith(page.rvAddressBook, "Casa Loma");

        // Another country while logged in: the user is asked, and agrees to be logged out.
        host.runUntil(a -> AddrViews.dialogButton(page, "Yes") != null);
        AddrViews.dialogButton(page, "Yes").performClick();

        host.runUntil(a -> changed[0] != null && changed[0].getPortalId() == 201L);
        assertEquals(201L, changed[0].getPortalId());
        assertEquals(201L, AddressConfig.getInstance().getPortalId());
        assertEquals(21L, AddressConfig.getInstance().getRegionId());
        assertEquals("CA", UserConfig.getInstance().getCountryCode());
        assertEquals("", UserConfig.getInstance().getToken());
        assertTrue(host.runUntil(a -> a instanceof MainActivity) instanceof MainActivity);
        // The home feed reloads for the new store: Toronto's prices, not London's.
        List<String> home = AppHost.visibleTexts(host.runUntil(a -> AppHost.visibleTexts(a).contains("$1.25")));
        assertTrue(home.toString(), home.contains("$1.25"));
    }
}
