/*
 * Takes a logged-in user from the me tab into About, checks the shown version against the
 * package's versionName, and follows the agreement and privacy links into the web view. The
 * openedPage and get helpers are shared with other job tests, so each check covers both the URL
 * the app opens and the page that URL serves.
 */
package com.ixrotix.panda.market.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.ixrotix.panda.market.ui.account.about.AboutActivity;
import com.ixrotix.panda.market.ui.account.main.AccountFragment;
import com.ixrotix.panda.market.ui.other.webview.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * About shows the app's version and opens the user agreement and the privacy policy, H5 pages
 * that the stand-in serves.
 */
@RunWith(BackendRunner.class)
public class AboutJobTest {

    @Test
    public void aboutShowsTheVersionAndOpensTheAgreementAndThePrivacyPolicyPages() throws Exception {
        AccountTests.login("44", "7700900307");
        AppHost host = AppHost.create().locateAt(51.5033, -0.1196);
        AccountFragment account = AccountTests.openAccountTab(host);
        account.tvActionAboutUsLabel.performClick();

        AboutActivity about = (AboutActivity) host.runUntil(a -> a instanceof AboutActivity);
        String version = about.getPackageManager().getPackageInfo(about.getPackageName(), 0).versionName;
        // The check uses contains because the label may hold other text around the version.
        assertTrue(about.tvCurrentVersion.getText().toString().contains(version));

        about.tvUserAgreement.performClick();
        String agreement = openedPage(host);
        // The URL is the assertion message, so a failure shows where the app pointed instead.
        assertTrue(agreement, agreement.startsWith(System.getProperty("market.host") + "/h5/user-agreement"));
        assertTrue(get(agreement).contains("<h1>User agreement</h1>"));

        // Closing the web page and waiting for About to be on top again makes the next click land
        // on a shown page.
        host.top().finish();
        host.runUntil(a -> a instanceof AboutActivity);
        about.tvPrivacyPolicy.performClick();
        String policy = openedPage(host);
        assertTrue(policy, policy.startsWith(System.getProperty("market.host") + "/h5/privacy-policy"));
        assertTrue(get(policy).contains("<h1>Privacy policy</h1>"));
    }

    /** The URL that the web page opened by the last click loads. */
    static String openedPage(AppHost host) {
        // The wait also requires a loaded URL, because the activity can be on top before its
        // WebView has loaded anything.
        WebViewActivity page = (WebViewActivity) host.runUntil(a -> a instanceof WebViewActivity
                && shadowOf(((WebViewActivity) a).getWebView()).getLastLoadedUrl() != null);
        return shadowOf(page.getWebView()).getLastLoadedUrl();
    }

    static String get(String url) throws IOException {
        HttpURLConnection http = (HttpURLConnection) new URL(url).openConnection();
        // Any status but 200 fails the test before the body is read.
        assertEquals(200, http.getResponseCode());
        return new String(http.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }
}
