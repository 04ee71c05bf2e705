/*
 * Drives user/login from a web page with no session saved. The bridge message opens login, the
 * test enters a number and the code sent for it, then waits until the page is back on top with its
 * callback answered. A second login message is then answered after a single step, because a
 * session is now held.
 */
package com.ixrotix.panda.market.app.web;

import static org.junit.Assert.assertEquals;

import android.webkit.WebView;

import com.alibaba.fastjson.JSONObject;
import com.ixrotix.panda.market.R;
import com.ixrotix.panda.market.app.AppHost;
import com.ixrotix.panda.market.app.BackendRunner;
import com.ixrotix.panda.market.app.LoginTests;
import com.ixrotix.panda.market.ui.account.login.code.InputPhoneCodeActivity;
import com.ixrotix.panda.market.ui.account.login.main.LoginActivity;
import com.ixrotix.panda.market.ui.other.webview.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;

import app.user.UserConfig;

/**
 * For web pages: user/login asked by a guest's page opens login and answers the page once the
 * guest has logged in; asked again, it answers at once with the session.
 */
@RunWith(BackendRunner.class)
public class WebLoginTest {

    @Test
    public void aGuestsPageAsksForLoginAndIsAnsweredWithTheNewSession() throws Exception {
        AppHost host = AppHost.create().locateAt(51.5033, -0.1196);
        WebViewActivity web = WebTests.openPage(host, System.getProperty("market.host") + "/h5/help", "");
        WebView webView = web.findViewById(R.id.webview);

        WebTests.post(webView, WebTests.message("user", "login", "{}", "onLogin"));
        // The wait also requires the area code +44, matching the country code passed to lastCode
        // below.
        LoginActivity login = (LoginActivity) host.runUntil(a -> a instanceof LoginActivity
                && "+44".contentEquals(((LoginActivity) a).tvAreaCode.getText()));
        login.etPhoneNumber.setText("7700900456");
        login.btnGetVerifyCode.performClick();
        InputPhoneCodeActivity codePage = (InputPhoneCodeActivity) host.runUntil(a -> a instanceof InputPhoneCodeActivity);
        for (char digit : LoginTests.lastCode("44", "7700900456").toCharArray()) {
            // Each digit is set on its own, one character per setText call.
            codePage.pcrlVerifyCode.codeInput.setText(String.valueOf(digit));
        }

        // The answer is checked only once the web page is on top again, which shows that login
        // closed before the page was answered.
        host.runUntil(a -> a == web && WebTests.answer(webView, "onLogin") != null);
        JSONObject answer = WebTests.answer(webView, "onLogin");
        assertEquals(1, answer.getIntValue("isLogin"));
        assertEquals(UserConfig.getInstance().getToken(), answer.getString("token"));
        assertEquals("7700900456", answer.getString("phone"));

        WebTests.post(webView, WebTests.message("user", "login", "{}", "onAgain"));
        // No login page is awaited here; one step is enough because a session now exists.
        host.step();
        assertEquals(UserConfig.getInstance().getToken(), WebTests.answer(webView, "onAgain").getString("token"));
    }
}
