package com.ixrotix.panda.market.app.web;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ixrotix.panda.market.R;
import com.ixrotix.panda.market.app.AppHost;
import com.ixrotix.panda.market.app.BackendRunner;
import com.ixrotix.panda.market.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import app.clipboard.dialog.ClipboardResultDialog;

/**
 * Rules: a clipboard text that is no cut-price word shows nothing; a word is looked up once, so
 * closing its dialog and coming back does not show it again.
 */
@RunWith(BackendRunner.class)
public class ClipboardWordRulesTest {

    @Test
    public void anUnknownWordShowsNothingAndAKnownWordIsShownOnlyOnceAfterItIsClosed() {
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("word", "see you at six"));
        AppHost host = AppHost.create().locateAt(51.5033, -0.1196);
        host.launch();
        MainActivity main = (MainActivity) host.runUntil(a -> a instanceof MainActivity);
        host.runFor(1500);
        assertNull(WebTests.shown(main, ClipboardResultDialog.class));

        // The user copies a word elsewhere and comes back to the app.
        clipboard.setPrimaryClip(ClipData.newPlainText("word", "cut-rice-2026"));
        comeBack();
        host.runUntil(a -> WebTests.shown(main, ClipboardResultDialog.class) != null);
        ClipboardResultDialog dialog = WebTests.shown(main, ClipboardResultDialog.class);
        assertNotNull(dialog);
        View root = dialog.getDialog().getWindow().getDecorView();
        String prices = ((TextView) root.findViewById(R.id.tv_content)).getText().toString();
        assertTrue(prices, prices.contains("9.8") && prices.contains("6.5"));
        root.findViewById(R.id.iv_close).performClick();
        host.step();
        assertNull(WebTests.shown(main, ClipboardResultDialog.class));

        comeBack();
        host.runFor(1500);
        assertNull(WebTests.shown(main, ClipboardResultDialog.class));
    }

    /** What the app's activity tracker sends when a page of the app is resumed. */
    private static void comeBack() {
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).sendBroadcast(new Intent("action_app_resumed"));
    }
}
