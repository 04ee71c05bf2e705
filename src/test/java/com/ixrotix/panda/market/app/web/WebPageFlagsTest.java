package com.ixrotix.panda.market.app.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.webkit.WebView;

import com.ixrotix.panda.market.R;
import com.ixrotix.panda.market.app.AppHost;
import com.ixrotix.panda.market.app.BackendRunner;
import com.ixrotix.panda.market.ui.other.webview.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;

import app.user.UserConfig;

/**
 * URL flags: loading=1 shows the native loading view until loadingTimeOut seconds pass, then the
 * header; disableBack=1 gives the back key to the page that listens for it while loading, and once
 * the header shows back closes the page.
 */
@RunWith(BackendRunner.class)
public class WebPageFlagsTest {

    @Test
    public void loadingShowsUntilItsTimeOutAndDisableBackGivesBackToTheListeningPageUntilTheHeaderShows() throws Exception {
        UserConfig.getInstance().setToken("web-flags-token").setUserName("User 6").save();
        AppHost host = AppHost.create().locateAt(51.5033, -0.1196);
        WebViewActivity web = WebTests.openPage(host, System.getProperty("market.host") + "/h5/help?disableBack=1&loading=1&loadingTimeOut=2", "");
        WebView webView = web.findViewById(R.id.webview);
        assertEquals(View.VISIBLE, web.getLoadingView().getVisibility());

        WebTests.post(webView, WebTests.message("webview", "listenBack", "{}", "onBack"));
        host.step();
        web.onBackPressed();
        host.step();
        assertEquals(1, WebTests.answer(webView, "onBack").getIntValue("success"));
        assertFalse(web.isFinishing());

        host.runUntil(a -> web.getLoadingView().getVisibility() != View.VISIBLE);
        assertEquals(View.GONE, web.getLoadingView().getVisibility());
        assertEquals(View.VISIBLE, web.getHeaderView().getVisibility());
        web.onBackPressed();
        host.step();
        assertTrue(web.isFinishing());
    }
}
