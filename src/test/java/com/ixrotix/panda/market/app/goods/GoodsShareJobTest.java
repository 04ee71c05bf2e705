/*
 * Drives the share flow of a goods details page through the share dialog, for a user who is logged
 * in before launch. The details page of goods 1001 opens through the main screen's progress host.
 * The dialog is then driven by tapping its visible texts. Each step waits with host.runUntil
 * before asserting, because loading and dialog display run on the host's looper. The assertions
 * read three pieces of shared state: the clipboard, UserConfig's share flag and the latest toast.
 * So the steps run in order: choose the language, copy the link, try the chat app, then Facebook.
 */
package com.ixrotix.panda.market.app.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;

import com.facebook.FacebookActivity;
import com.ixrotix.panda.market.R;
import com.ixrotix.panda.market.app.AppHost;
import com.ixrotix.panda.market.app.BackendRunner;
import com.ixrotix.panda.market.app.cart.CartViews;
import com.ixrotix.panda.market.ui.main.MainActivity;
import com.ixrotix.panda.market.ui.sale.goods.details.GoodsDetailsActivity;
import com.ixrotix.panda.market.ui.sale.goods.details.entity.GoodsDetailsViewParams;

import org.junit.Test;
import org.junit.runner.RunWith;

import app.ui.base.BaseView;
import app.user.UserConfig;
import sale.goods.share.dialog.GoodsShareDialog;

/**
 * The details page's share button opens the share dialog with the goods' share texts; the link is copied with the
 * chosen language, sharing to the chat app, which isn't installed, tells so, and sharing to Facebook opens its share
 * page.
 */
@RunWith(BackendRunner.class)
public class GoodsShareJobTest {

    @Test
    public void sharingCopiesTheLinkInTheChosenLanguageAndReportsAMissingChatApp() {
        // The token and user id are set before launch, so the app starts with them already in
        // place.
        UserConfig.getInstance().setToken("goods-share").setUserId(18);
        AppHost host = AppHost.create().locateAt(51.5033, -0.1196);
        host.launch();
        Activity main = host.runUntil(a -> a instanceof MainActivity);
        ((BaseView<?>) main).getProgressHost().navigateWithParams("/app/ui/sale/goods/details/GoodsDetailsActivity",
                new GoodsDetailsViewParams(1001, "Pak Choi 300g"));
        // Waiting for the goods name as well as the activity makes sure the details have loaded,
        // not just that the page exists.
        Activity details = host.runUntil(a -> a instanceof GoodsDetailsActivity
                && AppHost.visibleTexts(a).contains("Pak Choi 300g"));

        details.findViewById(R.id.iv_share).performClick();
        // The dialog's share texts arrive after it is shown, so the next wait polls the dialog
        // view until the goods name appears.
        GoodsShareDialog share = CartViews.awaitDialog(host, details, GoodsShareDialog.class);
        host.runUntil(a -> CartViews.withText(CartViews.dialogView(share), "Pak Choi 300g") != null);
        assertNotNull(CartViews.withText(CartViews.dialogView(share), "Pak Choi 300g"));

        // This radio button is clicked before Copy link, and that choice is what makes the copied
        // link end with &language=CN below.
        share.getDialog().findViewById(R.id.text8_radio2).performClick();
        CartViews.withText(CartViews.dialogView(share), "Copy link").performClick();
        // One step lets the click's clipboard write run before the clip is read back.
        host.step();
        ClipboardManager clipboard = (ClipboardManager) details.getSystemService(Context.CLIPBOARD_SERVICE);
        String link = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
        // The link itself is the assertion message, so a failure prints the text that was actually
        // copied.
        assertTrue(link, link.contains("/share/goods?goodsId=1001"));
        assertTrue(link, link.endsWith("&language=CN"));
        // Copying the link also sets the share-goods status in UserConfig.
        assertTrue(UserConfig.getInstance().isShareGoodsStatus());

        CartViews.withText(CartViews.dialogView(share), "Friends").performClick();
        host.runUntil(a -> org.robolectric.shadows.ShadowToast.getTextOfLatestToast() != null);
        // The chat app isn't installed, so the share fails. The assertion checks the toast's exact
        // text, including its bracketed code.
        assertEquals("Share Fail! [211]", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());

        // Facebook's share page opens with the goods link.
        CartViews.withText(CartViews.dialogView(share), "Facebook").performClick();
        // Reaching a FacebookActivity shows that the Facebook share page was opened; the
        // activity's string is the failure message.
        Activity facebook = host.runUntil(a -> a instanceof FacebookActivity);
        assertTrue(String.valueOf(facebook), facebook instanceof FacebookActivity);
    }
}
