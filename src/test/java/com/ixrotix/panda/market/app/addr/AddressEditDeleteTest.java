/*
 * Drives the saved-address list end to end against the backend. Two addresses are posted straight
 * to the server, then the app is launched at a fixed location and sent to the address list, where
 * the first address is reported usable and the second is flagged as outside the service area. The
 * first address is then edited through the modify form: a blank contact is refused, and after the
 * double-tap guard has passed a new name is saved. The second address is then deleted by a long
 * press and a confirm. `save` posts the same JSON the form sends and checks that the server
 * answered with code 1.
 */
package com.ixrotix.panda.market.app.addr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.ixrotix.panda.market.R;
import com.ixrotix.panda.market.app.AppHost;
import com.ixrotix.panda.market.app.BackendRunner;
import com.ixrotix.panda.market.ui.account.address.list.AddressListActivity;
import com.ixrotix.panda.market.ui.account.address.list.entity.AddressListViewParams;
import com.ixrotix.panda.market.ui.account.address.modify.AddressModifyActivity;
import com.ixrotix.panda.market.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import app.user.UserConfig;

/**
 * Branches: the saved addresses are listed with their tags and the ones outside the service area marked; an
 * edit with a blank contact is stopped by the form, a valid one is saved; a long press deletes
 * after the user agrees.
 */
@RunWith(BackendRunner.class)
public class AddressEditDeleteTest {

    @Test
    public void savedAddressesAreEditedAndDeletedAndTheOutOfAreaOneIsMarked() throws Exception {
        // The token is the same value `save` sends as its authorization header, so the app session
        // and the directly posted addresses share one identity.
        UserConfig.getInstance().setToken("addr-edit").setUserId(0);
        // Both addresses must exist on the server before launch, because the list loads them when
        // it opens.
        save("Grace", "51.5308", "-0.1238", "King's Cross Station, Euston Road, London N1 9AL");
        save("Alan", "51.4839", "-0.6044", "Windsor Castle, Castle Hill, Windsor SL4 1NJ");
        AppHost host = AppHost.create().locateAt(51.5033, -0.1196);
        host.launch();
        MainActivity main = (MainActivity) host.runUntil(a -> a instanceof MainActivity);
        // Opens the list by its route path rather than through the account screens, with the
        // params passed as given.
        main.getProgressHost().navigateWithParams("/app/ui/account/address/list/AddressListActivity",
                new AddressListViewParams(false, 0L));
        // Waiting for the second contact's text ensures both rows are bound before the adapter and
        // the row views are read.
        AddressListActivity list = (AddressListActivity) host.runUntil(a -> a instanceof AddressListActivity
                && AppHost.visibleTexts(a).toString().contains("Alan"));
        // Index 0 is the address saved first, and the contact and postcode checks below rely on
        // that order too.
        assertTrue(list.addressAdapter.getData().get(0).isUsableRange());
        assertFalse(list.addressAdapter.getData().get(1).isUsableRange());
        // Both were saved with the company tag.
        assertEquals("Office", ((TextView) list.rvAddressList.getChildAt(0).findViewById(R.id.text_view_tag)).getText().toString());

        // Edit: a blank contact is refused by the form; a new name is saved.
        list.rvAddressList.getChildAt(0).findViewById(R.id.ivEdit).performClick();
        // Waits until the form is prefilled from the chosen row, so the edits below replace loaded
        // values rather than land on an empty form.
        AddressModifyActivity form = (AddressModifyActivity) host.runUntil(a -> a instanceof AddressModifyActivity
                && "Grace".contentEquals(((AddressModifyActivity) a).etContact.getText()));
        // The posted country code "44" is shown with a leading plus.
        assertEquals("+44", form.tvCountryCode.getText().toString());
        // Whitespace-only text counts as blank for the form's contact check.
        form.etContact.setText("  ");
        form.tvConfirm.performClick();
        host.step();
        // One step lets the click and its validation run; the form still being on top shows
        // nothing was submitted.
        assertTrue(form == host.top());
        assertEquals("Please enter a contact name", ShadowToast.getTextOfLatestToast());
        for (int i = 0; i < 6; i++) {
            host.step(); // the user taps again later than the double-tap guard's 500 ms
        }
        form.etContact.setText("Grace Hopper");
        form.tvConfirm.performClick();
        // Returns to the same list instance, which reloads and shows the new name.
        host.runUntil(a -> a == list && AppHost.visibleTexts(a).toString().contains("Grace Hopper"));
        assertEquals(2, list.addressAdapter.getData().size());
        assertEquals("Grace Hopper", list.addressAdapter.getData().get(0).getContact());
        // The postcode is untouched by the edit, so it is still the value `save` derived from the
        // location string.
        assertEquals("N1 9AL", list.addressAdapter.getData().get(0).getPostcode());

        // Delete: a long press asks first.
        list.rvAddressList.getChildAt(1).performLongClick();
        // The confirm dialog appears asynchronously, so its button is polled for instead of being
        // clicked straight away.
        host.runUntil(a -> AddrViews.dialogButton(list, "Delete") != null);
        AddrViews.dialogButton(list, "Delete").performClick();
        // Waits until the deleted contact is gone from the same list's visible text.
        Activity top = host.runUntil(a -> a == list && !AppHost.visibleTexts(a).toString().contains("Alan"));
        assertFalse(AppHost.visibleTexts(top).toString(), AppHost.visibleTexts(top).toString().contains("Alan"));
        assertEquals(1, list.addressAdapter.getData().size());
        assertEquals("Grace Hopper", list.addressAdapter.getData().get(0).getContact());
    }

    /** Saves an address for the test's user through the stand-in's /address/addAddress, as the form does. */
    static void save(String contact, String lat, String lng, String location) throws Exception {
        // The fields are pasted into the JSON unescaped, so contact and location must not contain
        // a double quote or backslash. The postcode is cut from the end of the location: the
        // search for a space starts at length-5, which is past the postcode's inner space. For
        // example, in "... London N1 9AL" it finds the space before "N1" and yields "N1 9AL".
        String body = "{\"contact\":\"" + contact + "\",\"countryCode\":\"44\",\"contactTelephone\":\"7700900123\","
                + "\"location\":\"" + location + "\",\"latitude\":\"" + lat + "\",\"longitude\":\"" + lng + "\","
                + "\"postcode\":\"" + location.substring(location.lastIndexOf(' ', location.length() - 5) + 1) + "\",\"tagId\":2}";
        // market.host is the system property holding the backend's base URL.
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("market.host") + "/address/addAddress").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        c.setRequestProperty("authorization", "addr-edit");
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        // Reading the response sends the request; an error status makes getInputStream throw,
        // which fails the test.
        String answer = new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        // The server reply is the failure message, so a rejected save shows why.
        assertTrue(answer, answer.contains("\"code\":1"));
    }
}
