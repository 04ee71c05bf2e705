/*
 * Adds an address through the map route. The form is opened onto the map page, whose search bar
 * leads to a native search screen; a search by word lists places, and tapping one returns its
 * address to the same form. The form's hints, tag labels and Save button are checked to be laid
 * out, then the postcode and Home tag are set and the address is saved. The list that follows is
 * checked for the stored coordinates, tag, district and service-area flag.
 */
package com.ixrotix.panda.market.app.addr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.inputmethod.EditorInfo;

import com.ixrotix.panda.market.app.AppHost;
import com.ixrotix.panda.market.app.BackendRunner;
import com.ixrotix.panda.market.ui.account.address.list.AddressListActivity;
import com.ixrotix.panda.market.ui.account.address.modify.AddressModifyActivity;
import com.ixrotix.panda.market.ui.account.address.search.SearchAddressActivity;
import com.ixrotix.panda.market.ui.account.address.select.SelectAddressWebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.List;

import app.user.UserConfig;

/**
 * A logged-in user adds a delivery address: the form, the place found through the map
 * page's search, and the saved address listed by the server.
 */
@RunWith(BackendRunner.class)
public class AddressesJobTest {

    @Test
    public void anAddressFoundThroughTheMapSearchIsSavedAndListed() {
        UserConfig.getInstance().setToken("addr-add").setUserId(0);
        AppHost host = AppHost.create().locateAt(51.5033, -0.1196);
        // The form instance is kept so the test can later wait for this same activity to come back
        // to the top.
        AddressModifyActivity form = AddrViews.startAddressOnMap(host);

        SelectAddressWebViewActivity map = (SelectAddressWebViewActivity) host.runUntil(a -> a instanceof SelectAddressWebViewActivity);
        // The map page's search bar opens a separate search activity rather than searching inside
        // the page.
        map.rlAddressSearch.performClick();
        SearchAddressActivity search = (SearchAddressActivity) host.runUntil(a -> a instanceof SearchAddressActivity);
        search.etSearchAddress.setText("borough");
        // Simulates the keyboard's search key, which is what starts the query.
        search.etSearchAddress.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The street name appears only in the results, so its presence means the list has been
        // filled.
        host.runUntil(a -> AppHost.visibleTexts(a).toString().contains("Southwark Street"));
        AddrViews.clickRowWith(search.rvSearchAddress, "Borough Market");

        host.runUntil(a -> a == form && form.tvAddress.getText().toString().contains("Borough Market"));
        assertEquals("Borough Market, Southwark Street, London SE1 9AL", form.tvAddress.getText().toString());
        // The form shows its hints, the three tags' words and the Save button with a size.
        assertEquals("Postcode", form.etPostcode.getHint().toString());
        // Checks the three tag labels and the button text in their on-screen order.
        assertEquals("[Home, Company, School, Save]", List.of(form.rbTagHome.getText(), form.rbTagCompany.getText(),
                form.rbTagSchool.getText(), form.tvConfirm.getText()).toString());
        // A non-zero width shows a layout pass has run and the controls are not collapsed.
        assertTrue(form.tvConfirm.isShown() && form.tvConfirm.getWidth() > 0 && form.rbTagSchool.getWidth() > 0);
        form.etPostcode.setText("SE1 9AL");
        // Choosing Home is what gives the saved tag id 1 asserted below.
        form.rbTagHome.performClick();
        form.tvConfirm.performClick();

        // The list is awaited by the contact's name, which this test never types, together with
        // the instance check.
        AddressListActivity list = (AddressListActivity) host.runUntil(a -> a instanceof AddressListActivity
                && AppHost.visibleTexts(a).toString().contains("Ada Lovelace"));
        assertTrue(AppHost.visibleTexts(list).toString(), AppHost.visibleTexts(list).toString().contains("Borough Market, Southwark Street, London SE1 9AL"));
        assertEquals(1, list.addressAdapter.getData().size());
        // The latitude is stored as a string and comes from the place picked in the search.
        assertEquals("51.5055", list.addressAdapter.getData().get(0).getLatitude());
        assertEquals(1L, list.addressAdapter.getData().get(0).getTagId());
        assertEquals("Southwark", list.addressAdapter.getData().get(0).getAddressDistrict());
        assertTrue(list.addressAdapter.getData().get(0).isUsableRange());
    }
}
