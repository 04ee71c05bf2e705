package com.ixrotix.panda.market.app.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.alibaba.fastjson.JSONObject;
import com.facebook.FacebookActivity;
import com.ixrotix.panda.market.R;
import com.ixrotix.panda.market.app.AppHost;
import com.ixrotix.panda.market.app.BackendRunner;
import com.ixrotix.panda.market.ui.other.webview.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import app.user.UserConfig;

/**
 * A web-view link opens the H5 page that the stand-in serves, with its title; the page asks the
 * app through its JS bridge for the user and gets the answer back through its callback, and shares itself to Facebook.
 */
@RunWith(BackendRunner.class)
public class WebPageJobTest {

    @Test
    public void aWebViewLinkOpensTheServedPageAndThePageGetsTheUserThroughTheBridge() throws Exception {
        UserConfig.getInstance().setToken("web-page-token").setUserTelPhone("7700900111").setUserName("User 3").save();
        AppHost host = AppHost.create().locateAt(51.5033, -0.1196);
        String page = System.getProperty("market.host") + "/h5/help";
        WebViewActivity web = WebTests.openPage(host, page, "&title=Help");
        assertTrue(AppHost.visibleTexts(web).contains("Help"));
        WebView webView = web.findViewById(R.id.webview);
        String loaded = shadowOf(webView).getLastLoadedUrl();
        assertTrue(loaded, loaded.startsWith(page + "?") && loaded.contains("appTypeId=3"));
        // What the web view would fetch: the stand-in serves the page.
        HttpURLConnection http = (HttpURLConnection) new URL(loaded).openConnection();
        assertEquals(200, http.getResponseCode());
        try (InputStream in = http.getInputStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("<h1>Help</h1>"));
        }

        WebTests.post(webView, WebTests.message("user", "getUserInfo", "{}", "onUser"));
        host.step();
        JSONObject answer = WebTests.answer(webView, "onUser");
        assertEquals(answer.toJSONString(), 1, answer.getIntValue("success"));
        assertEquals("web-page-token", answer.getString("token"));
        assertEquals("7700900111", answer.getString("phone"));
        assertEquals(1, answer.getIntValue("isLogin"));

        // The page shares itself to Facebook: Facebook's share page opens.
        WebTests.post(webView, WebTests.message("share", "facebookShare", "{\"shareUrl\":\"" + page + "\"}", "onShare"));
        assertTrue(host.runUntil(a -> a instanceof FacebookActivity) instanceof FacebookActivity);
        // The user closes its dialog: the share comes back cancelled, and the page gets its answer and stays open.
        ShadowDialog.getLatestDialog().onBackPressed();
        host.runUntil(a -> WebTests.answer(webView, "onShare") != null);
        assertEquals(2, WebTests.answer(webView, "onShare").getIntValue("success"));
        assertSame(web, host.top());
    }
}
