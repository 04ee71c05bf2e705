/*
 * Opens an unpaid order's normal details page from the order list. It checks the status, countdown
 * and amount, then the progress sheet, then payment and help. progressSheet and texts are
 * package-visible helpers. progressSheet finds a showing BottomSheetDialog among the dialogs
 * Robolectric records. texts gathers every TextView text under a dialog's window, depth first. The
 * steps run in sequence on one page: the sheet is dismissed before Pay is clicked, and Help is
 * found by its text in the activity's window.
 */
package com.ixrotix.panda.market.app.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.ixrotix.panda.market.R;
import com.ixrotix.panda.market.app.AccountTests;
import com.ixrotix.panda.market.app.AppHost;
import com.ixrotix.panda.market.app.BackendRunner;
import com.ixrotix.panda.market.app.cart.CartViews;
import com.ixrotix.panda.market.ui.order.details.OrderDetailActivity;
import com.ixrotix.panda.market.ui.order.details.normal.NormalOrderDetailsFragment;
import com.ixrotix.panda.market.ui.order.list.OrderListFragment;
import com.ixrotix.panda.market.ui.order.pay.payment.PaymentActivity;
import com.ixrotix.panda.market.ui.other.webview.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StandInState;

/**
 * An unpaid delivery order opens from the order list in the normal details page, which counts down the time to
 * pay, shows the order's progress and goes to payment; its title bar's Help opens the help page.
 */
@RunWith(BackendRunner.class)
public class OrderDetailJobTest {

    @Test
    public void anUnpaidOrderShowsItsDetailsCountdownProgressAndGoesToPayment() throws Exception {
        long userId = AccountTests.login("44", "7700903101").getJSONObject("user").getLongValue("userId");
        StandInState.addOrder(userId, 93101, 1, 1, false, 100101);
        AppHost host = AppHost.create();
        OrderListFragment page = OrderViews.openOrderList(host, 1);
        page.rvOrderList.getChildAt(0).performClick();

        // The status description holds the countdown. The regex .*\\d.* waits until it contains at
        // least one digit: a text such as 14:59 matches, while an empty text does not.
        OrderDetailActivity detail = (OrderDetailActivity) host.runUntil(a -> OrderViews.shown(a, NormalOrderDetailsFragment.class) != null
                && OrderViews.shown(a, NormalOrderDetailsFragment.class).tvOrderStatusDesc.getText().toString().matches(".*\\d.*"));
        NormalOrderDetailsFragment normal = OrderViews.shown(detail, NormalOrderDetailsFragment.class);
        assertEquals("Awaiting payment", normal.tvOrderStatus.getText().toString());
        assertEquals("GB93101", normal.tvOrderSn.getText().toString());
        assertEquals(View.VISIBLE, normal.clOrderDetailsBottom.getVisibility());
        // The pay button's text carries the amount, 1.25; the page's visible texts are the failure
        // message.
        assertTrue(AppHost.visibleTexts(detail).toString(), normal.tvPay.getText().toString().contains("1.25"));
        // Cancel and Pay stand apart, as two buttons.
        assertTrue(normal.tvPay.getLeft() > normal.tvCancelOrder.getRight());

        // Tapping the status line opens the order progress sheet.
        normal.tvOrderStatus.performClick();
        // The progress sheet; another page's loading dialog may have been shown after it.
        host.runUntil(a -> progressSheet() != null);
        // progressSheet returns the first shown BottomSheetDialog that is still showing, so any
        // other dialog shown in between is skipped.
        Dialog sheet = progressSheet();
        // The sheet fills in its steps after it opens, so the wait is for the first step's words.
        host.runUntil(a -> texts(sheet).contains("Order placed"));
        // The step's words stand in its own line, its time in the line below.
        assertEquals("Order placed", ((TextView) sheet.findViewById(R.id.tvOrderProgress)).getText().toString());
        // The sheet is dismissed before Pay is clicked, so the next click goes to the page.
        sheet.dismiss();

        // This click starts the payment page for the unpaid order.
        normal.tvPay.performClick();
        // Only the started intent's target class is checked; the payment page itself is not run
        // here.
        Intent pay = AppHost.nextStarted();
        assertEquals(PaymentActivity.class.getName(), pay.getComponent().getClassName());

        CartViews.withText(detail.getWindow().getDecorView(), "Help").performClick();
        WebViewActivity help = (WebViewActivity) host.runUntil(a -> a instanceof WebViewActivity
                && shadowOf(((WebViewActivity) a).getWebView()).getLastLoadedUrl() != null);
        // The help URL is built on the market.host system property; only the /h5/help? prefix is
        // checked, not the query.
        assertTrue(shadowOf(help.getWebView()).getLastLoadedUrl().startsWith(System.getProperty("market.host") + "/h5/help?"));
    }

    /**
     * Returns null while no bottom sheet is showing, which is the value the runUntil above polls
     * against.
     */
    static Dialog progressSheet() {
        return ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof BottomSheetDialog && d.isShowing()).findFirst().orElse(null);
    }

    /**
     * Collects texts from the dialog's whole decor view in view-tree order; empty texts are kept.
     */
    static java.util.List<String> texts(Dialog dialog) {
        java.util.List<String> texts = new java.util.ArrayList<>();
        collect(dialog.getWindow().getDecorView(), texts);
        return texts;
    }

    /**
     * A TextView is treated as a leaf. Other ViewGroups are walked child by child, and views of
     * any other kind are skipped.
     */
    private static void collect(View view, java.util.List<String> texts) {
        // Buttons and other TextView subclasses match here too, so their texts are collected.
        if (view instanceof android.widget.TextView) {
            texts.add(((android.widget.TextView) view).getText().toString());
        } else if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                collect(((android.view.ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
