package com.ixrotix.panda.market.app.addr;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ixrotix.panda.market.app.AppHost;
import com.ixrotix.panda.market.app.BackendRunner;
import com.ixrotix.panda.market.app.LoginTests;
import com.ixrotix.panda.market.app.web.WebTests;
import com.ixrotix.panda.market.ui.account.address.list.AddressListActivity;
import com.ixrotix.panda.market.ui.account.address.modify.AddressModifyActivity;
import com.ixrotix.panda.market.ui.account.address.select.SelectAddressWebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.user.UserConfig;

/**
 * By the map: the address form opens the H5 map page; the user finds a place there by a word, and the place tapped
 * comes back through googleMap/selectAddressInfo into the form, and is saved with its city, district and postcode.
 */
@RunWith(BackendRunner.class)
public class AddressMapPickTest {

    @Test
    public void aPlacePickedOnTheMapPageFillsTheFormAndIsSaved() throws Exception {
        UserConfig.getInstance().setToken("addr-map").setUserId(0);
        AppHost host = AppHost.create().locateAt(51.5033, -0.1196);
        AddressModifyActivity form = AddrViews.startAddressOnMap(host);

        SelectAddressWebViewActivity map = (SelectAddressWebViewActivity) host.runUntil(a -> a instanceof SelectAddressWebViewActivity
                && shadowOf(((SelectAddressWebViewActivity) a).getWebView()).getLastLoadedUrl() != null);
        WebView webView = map.getWebView();
        // The page the app loaded, as served: its script sends the word the user searches for to the stand-in, lists
        // the places found, and the tapped one posts its message.
        String page = new String(new URL(shadowOf(webView).getLastLoadedUrl()).openStream().readAllBytes(), StandardCharsets.UTF_8);
        Matcher search = Pattern.compile("fetch\\('([^']+)'").matcher(page);
        search.find();
        JSONArray places = LoginTests.post(search.group(1), new JSONObject().fluentPut("word", "king"))
                .getJSONObject("data").getJSONArray("places");
        assertEquals(1, places.size());
        assertEquals("King's Cross Station, Euston Road, London N1 9AL", places.getJSONObject(0).getString("addressStr"));
        WebTests.post(webView, places.getJSONObject(0).getString("message"));

        host.runUntil(a -> a == form && form.tvAddress.getText().length() > 0);
        assertEquals("King's Cross Station, Euston Road, London N1 9AL", form.tvAddress.getText().toString());
        assertEquals("N1 9AL", form.etPostcode.getText().toString());
        form.tvConfirm.performClick();

        AddressListActivity list = (AddressListActivity) host.runUntil(a -> a instanceof AddressListActivity
                && ((AddressListActivity) a).addressAdapter.getData().size() == 1);
        assertEquals("51.5308", list.addressAdapter.getData().get(0).getLatitude());
        assertEquals("London", list.addressAdapter.getData().get(0).getAddressCity());
        assertEquals("Camden", list.addressAdapter.getData().get(0).getAddressDistrict());
        assertEquals("Euston Road", list.addressAdapter.getData().get(0).getAddressStreet());
    }
}
