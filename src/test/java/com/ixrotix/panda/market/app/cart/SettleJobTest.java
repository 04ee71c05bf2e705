/*
 * Seeds a cart with two lines, opens the cart tab and settles it, then checks that
 * CartCheckoutDialog lists two sections and that the one headed "Deliver now" starts
 * CheckoutActivity. The started intent is read with AppHost.nextStarted, not by waiting for the
 * page.
 */
package com.ixrotix.panda.market.app.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ixrotix.panda.market.R;
import com.ixrotix.panda.market.app.AppHost;
import com.ixrotix.panda.market.app.BackendRunner;
import com.ixrotix.panda.market.ui.account.cart.CartFragment;
import com.ixrotix.panda.market.ui.main.MainActivity;
import com.ixrotix.panda.market.ui.order.check.main.CheckoutActivity;

import org.junit.Test;
import org.junit.runner.RunWith;

import app.cart.checkout.presenter.CartCheckoutDialog;

/**
 * Settling a cart of general and pre-sale goods offers the two parts apart; picking one opens the checkout.
 */
@RunWith(BackendRunner.class)
public class SettleJobTest {

    @Test
    public void settlingGeneralAndPreSaleGoodsOffersThePartsAndThePickedPartGoesToCheckout() {
        AppHost host = AppHost.create();
        MainActivity main = CartViews.startWithCart(host, "cart-settle", 2001,
                new long[] {100101, 1001, 2}, new long[] {100301, 1003, 1});
        CartFragment cart = CartViews.openCartTab(host, main, "Jasmine Rice 5kg");

        cart.tvToSettle.performClick();
        CartCheckoutDialog parts = CartViews.awaitDialog(host, main, CartCheckoutDialog.class);
        View window = CartViews.dialogView(parts);
        // The sections load after the dialog shows, so the test waits for the heading before it
        // counts the list.
        host.runUntil(a -> CartViews.withText(window, "Deliver now") != null);
        RecyclerView sections = window.findViewById(R.id.item_list);
        assertEquals(2, sections.getAdapter().getItemCount());

        // The general part (pak choi) goes to checkout.
        View general = (View) CartViews.withText(window, "Deliver now").getParent();
        // The heading's parent holds that section's own settle button, so looking it up there
        // keeps the click off the other section's button.
        general.findViewById(R.id.btn_settle).performClick();
        Intent checkout = AppHost.nextStarted();
        assertNotNull(checkout);
        assertEquals(CheckoutActivity.class.getName(), checkout.getComponent().getClassName());
    }
}
