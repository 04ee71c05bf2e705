package com.ixrotix.panda.market.app.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.webkit.WebView;

import com.alibaba.fastjson.JSONObject;
import com.ixrotix.panda.market.R;
import com.ixrotix.panda.market.app.AppHost;
import com.ixrotix.panda.market.app.BackendRunner;
import com.ixrotix.panda.market.ui.other.webview.WebViewActivity;
import com.ixrotix.panda.market.ui.sale.goods.details.GoodsDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

import app.user.UserConfig;

/**
 * Rules of the bridge: a message with a wrong check code is refused with status 3, an unknown
 * protocol is answered as failed, a message that is not a protocol is refused without an answer;
 * webview/openPage hands the app's own links to the deep links and tells the page it stays.
 */
@RunWith(BackendRunner.class)
public class WebBridgeRulesTest {

    @Test
    public void theBridgeRefusesForgedUnknownAndMalformedMessagesAndOpensTheAppsOwnLinks() throws Exception {
        UserConfig.getInstance().setToken("web-bridge-token").setUserName("User 4").save();
        AppHost host = AppHost.create().locateAt(51.5033, -0.1196);
        WebViewActivity web = WebTests.openPage(host, System.getProperty("market.host") + "/h5/help", "");
        WebView webView = web.findViewById(R.id.webview);

        // A forged check code: refused, the page is told its input was bad.
        String forged = WebTests.message("appInfo", "getAppContext", "{}", "onForged");
        WebTests.post(webView, forged.substring(0, forged.length() - 3) + "000");
        host.step();
        assertEquals(3, WebTests.answer(webView, "onForged").getIntValue("success"));
        assertEquals("H5 Protocol Error! [103]", ShadowToast.getTextOfLatestToast());

        // The genuine message is answered with the device id.
        WebTests.post(webView, forged);
        host.step();
        JSONObject context = WebTests.answer(webView, "onForged");
        assertEquals(1, context.getIntValue("success"));
        assertEquals(UserConfig.getInstance().getDeviceId(), context.getString("deviceId"));

        // A protocol the app does not have: answered, not as a success.
        WebTests.post(webView, WebTests.message("user", "fly", "{}", "onFly"));
        host.step();
        assertNotEquals(1, WebTests.answer(webView, "onFly").getIntValue("success"));

        // Not a protocol at all: refused with no answer to give.
        String before = org.robolectric.Shadows.shadowOf(webView).getLastLoadedUrl();
        WebTests.post(webView, "hello");
        host.step();
        assertTrue(ShadowToast.showedToast("H5 Protocol Error! [101]"));
        assertEquals(before, org.robolectric.Shadows.shadowOf(webView).getLastLoadedUrl());

        // The app's own link from the page opens through the deep links; the page stays (isLeave 2).
        WebTests.post(webView, WebTests.message("webview", "openPage", "{\"url\":\"app://goodsDetail?goodsId=1002\"}", "onOpen"));
        host.step();
        assertEquals(2, WebTests.answer(webView, "onOpen").getIntValue("isLeave"));
        GoodsDetailsActivity goods = (GoodsDetailsActivity) host.runUntil(a -> a instanceof GoodsDetailsActivity);
        assertEquals(1002L, goods.getParams().getGoodsId());
        assertFalse(web.isFinishing());
    }
}
