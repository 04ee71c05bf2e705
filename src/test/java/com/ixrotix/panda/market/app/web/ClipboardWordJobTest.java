/*
 * Runs the clipboard job end to end with a logged-in user. A word copied before launch is looked
 * up once the main page is up, and the result dialog is checked for two prices. The intent from
 * the dialog's jump button is then started to check which web page it opens and with what params.
 * Each wait goes through host.runUntil, so the steps must stay in this order.
 */
package com.ixrotix.panda.market.app.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;


import com.ixrotix.panda.market.R;
import com.ixrotix.panda.market.app.AppHost;
import com.ixrotix.panda.market.app.BackendRunner;
import com.ixrotix.panda.market.ui.main.MainActivity;
import com.ixrotix.panda.market.ui.other.webview.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import app.clipboard.dialog.ClipboardResultDialog;
import app.user.UserConfig;

/**
 * A cut-price word on the clipboard is looked up when the app comes back; the dialog shows the
 * goods' prices and its button opens the cut-price page.
 */
@RunWith(BackendRunner.class)
public class ClipboardWordJobTest {

    @Test
    public void aCutPriceWordOnTheClipboardShowsTheOfferAndItsButtonOpensTheCutPricePage() {
        // The session is saved before launch so the app starts logged in.
        UserConfig.getInstance().setToken("web-clipboard-token").setUserName("User 2").save();
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // The word is copied with spaces around it and the dialog is still expected, so the lookup
        // must cope with the padding.
        clipboard.setPrimaryClip(ClipData.newPlainText("word", " CUT-CHOI-2026 "));

        AppHost host = AppHost.create().locateAt(51.5033, -0.1196);
        host.launch();
        MainActivity main = (MainActivity) host.runUntil(a -> a instanceof MainActivity);
        // The dialog appears only after the main page is up, so the test waits for it instead of
        // checking at once.
        host.runUntil(a -> WebTests.shown(main, ClipboardResultDialog.class) != null);
        ClipboardResultDialog dialog = WebTests.shown(main, ClipboardResultDialog.class);
        assertNotNull(dialog);
        View root = dialog.getDialog().getWindow().getDecorView();
        String prices = ((TextView) root.findViewById(R.id.tv_content)).getText().toString();
        assertTrue(prices, prices.contains("1.25") && prices.contains("0.5"));

        root.findViewById(R.id.btn_jump).performClick();
        // The button's start is read back as an intent and only then started on the host, so its
        // target class is checked before the page runs.
        Intent page = AppHost.nextStarted();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        host.start(page);
        WebViewActivity web = (WebViewActivity) host.top();
        assertTrue(web.getParams().getUrl(), web.getParams().getUrl().contains("/h5/cut-price?cutPriceId=1"));
    }
}
