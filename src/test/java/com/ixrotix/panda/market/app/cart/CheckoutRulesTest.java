package com.ixrotix.panda.market.app.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.View;


import com.ixrotix.panda.market.app.AppHost;
import com.ixrotix.panda.market.app.BackendRunner;
import com.ixrotix.panda.market.ui.account.cart.CartFragment;
import com.ixrotix.panda.market.ui.main.MainActivity;
import com.ixrotix.panda.market.ui.order.check.delivery.DeliveryTimeDialogFragment;
import com.ixrotix.panda.market.ui.order.check.main.CheckoutActivity;
import com.ixrotix.panda.market.ui.order.pay.payment.PaymentActivity;

import java.time.LocalDate;

import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * The checkout's rules: no order without an address, and the delivery time comes from the stand-in's free slots.
 */
@RunWith(BackendRunner.class)
public class CheckoutRulesTest {

    @Test
    public void noOrderWithoutAnAddressAndTheDeliveryTimeIsPickedFromTheFreeSlots() {
        AppHost host = AppHost.create();
        MainActivity main = CartViews.startWithCart(host, "cart-checkout-rules", 2102, new long[] {100201, 1002, 2});
        CartFragment cart = CartViews.openCartTab(host, main, "Fresh Ginger 200g");
        cart.tvToSettle.performClick();
        CheckoutActivity checkout = (CheckoutActivity) host.runUntil(a -> a instanceof CheckoutActivity
                && ((CheckoutActivity) a).tvCheckoutDeliveryTime.getText().toString().matches(".*\\d\\d:\\d\\d.*"), 15000);

        // Without an address the order isn't placed.
        assertEquals(View.VISIBLE, checkout.tvCheckoutNullAddressHint.getVisibility());
        checkout.tvCheckout.performClick();
        Activity top = host.runUntil(a -> a instanceof PaymentActivity, 1500);
        assertFalse(top instanceof PaymentActivity);

        // Tomorrow at noon.
        checkout.layerCheckoutDeliveryTime.performClick();
        DeliveryTimeDialogFragment dialog = CartViews.awaitDialog(host, checkout, DeliveryTimeDialogFragment.class);
        assertNotNull(dialog);
        String tomorrow = LocalDate.now().plusDays(1).toString();
        host.runUntil(a -> CartViews.withText(CartViews.dialogView(dialog), tomorrow) != null, 10000);
        CartViews.itemOf(CartViews.withText(CartViews.dialogView(dialog), tomorrow)).performClick();
        host.runUntil(a -> CartViews.withText(CartViews.dialogView(dialog), "12:00-14:00") != null, 10000);
        CartViews.itemOf(CartViews.withText(CartViews.dialogView(dialog), "12:00-14:00")).performClick();
        host.step();
        dialog.tvConfirmDeliveryTime.performClick();
        host.runUntil(a -> checkout.tvCheckoutDeliveryTime.getText().toString().equals(tomorrow + " 12:00-14:00"), 10000);
        assertEquals(tomorrow + " 12:00-14:00", checkout.tvCheckoutDeliveryTime.getText().toString());
    }
}
