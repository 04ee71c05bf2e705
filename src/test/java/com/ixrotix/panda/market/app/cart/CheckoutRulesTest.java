/*
 * Drives one cart through checkout: CartViews seeds a cart and opens its tab, the settle button
 * opens CheckoutActivity, and the same page is then checked three ways in turn. First the order is
 * tried with no address, then a slot is picked in DeliveryTimeDialogFragment, then the small-order
 * hint is read and the order is tried again after an address is chosen from AddressListActivity.
 * Every step shares one host and one checkout instance, so the order matters: the address is saved
 * and chosen only after the no-address check has run.
 */
package com.ixrotix.panda.market.app.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.View;


import com.ixrotix.panda.market.app.AppHost;
import com.ixrotix.panda.market.app.BackendRunner;
import com.ixrotix.panda.market.ui.account.address.list.AddressListActivity;
import com.ixrotix.panda.market.ui.account.cart.CartFragment;
import com.ixrotix.panda.market.ui.main.MainActivity;
import com.ixrotix.panda.market.ui.order.check.delivery.DeliveryTimeDialogFragment;
import com.ixrotix.panda.market.ui.order.check.main.CheckoutActivity;
import com.ixrotix.panda.market.ui.order.pay.payment.PaymentActivity;

import java.time.LocalDate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

/**
 * The checkout's rules: no order without an address nor below the delivery minimum (the page says what is missing), and
 * the delivery time comes from the stand-in's free slots.
 */
@RunWith(BackendRunner.class)
public class CheckoutRulesTest {

    @Test
    public void noOrderWithoutAnAddressNorBelowTheMinimumAndTheDeliveryTimeIsPickedFromTheFreeSlots() throws Exception {
        AppHost host = AppHost.create();
        MainActivity main = CartViews.startWithCart(host, "cart-checkout-rules", 2102, new long[] {100201, 1002, 2});
        CartFragment cart = CartViews.openCartTab(host, main, "Fresh Ginger 200g");
        cart.tvToSettle.performClick();
        // The delivery-time text must show an HH:MM time before anything is checked, so no
        // assertion runs against a half-loaded page.
        CheckoutActivity checkout = (CheckoutActivity) host.runUntil(a -> a instanceof CheckoutActivity
                && ((CheckoutActivity) a).tvCheckoutDeliveryTime.getText().toString().matches(".*\\d\\d:\\d\\d.*"));

        // Without an address the order isn't placed.
        assertEquals(View.VISIBLE, checkout.tvCheckoutNullAddressHint.getVisibility());
        checkout.tvCheckout.performClick();
        // runFor gives the page 1.5 s to react; the assertion below counts on PaymentActivity
        // being on top by then had the order gone through.
        Activity top = host.runFor(1500);
        assertFalse(top instanceof PaymentActivity);

        // Tomorrow at noon.
        checkout.layerCheckoutDeliveryTime.performClick();
        DeliveryTimeDialogFragment dialog = CartViews.awaitDialog(host, checkout, DeliveryTimeDialogFragment.class);
        assertNotNull(dialog);
        // LocalDate's toString gives the yyyy-MM-dd form, which must match the dialog's day text
        // exactly for withText to find it.
        String tomorrow = LocalDate.now().plusDays(1).toString();
        // withText returns null until a view with the text exists, so this waits for the day list
        // to fill before clicking.
        host.runUntil(a -> CartViews.withText(CartViews.dialogView(dialog), tomorrow) != null);
        CartViews.itemOf(CartViews.withText(CartViews.dialogView(dialog), tomorrow)).performClick();
        // The time slots appear only after a day is chosen, hence a second wait.
        host.runUntil(a -> CartViews.withText(CartViews.dialogView(dialog), "12:00-14:00") != null);
        CartViews.itemOf(CartViews.withText(CartViews.dialogView(dialog), "12:00-14:00")).performClick();
        // One step lets the slot choice settle before the confirm button reads it.
        host.step();
        dialog.tvConfirmDeliveryTime.performClick();
        // The checkout shows the day and the slot joined by one space.
        host.runUntil(a -> checkout.tvCheckoutDeliveryTime.getText().toString().equals(tomorrow + " 12:00-14:00"));
        assertEquals(tomorrow + " 12:00-14:00", checkout.tvCheckoutDeliveryTime.getText().toString());

        // Goods of 1.90 are below the £5 delivery minimum: the page says so, and with an address the order is refused.
        assertEquals("Add £3.10 more to reach the delivery minimum of £5.00", checkout.tvCheckoutSmallOrderRemind.getText().toString());
        // The address is saved only now, after the no-address check, so the list page finds it
        // when it opens.
        CartViews.saveAddress("cart-checkout-rules", "Ada Lovelace");
        checkout.clCheckoutAddress.performClick();
        AddressListActivity list = (AddressListActivity) host.runUntil(a -> a instanceof AddressListActivity
                && AppHost.visibleTexts(a).contains("Ada Lovelace"));
        CartViews.itemOf(CartViews.withText(list.getWindow().getDecorView(), "Ada Lovelace")).performClick();
        // Waits until the checkout is back on top with the chosen contact filled in, so the next
        // click reaches a page that has an address.
        host.runUntil(a -> a == checkout && "Ada Lovelace".contentEquals(checkout.tvCheckoutAddressContact.getText()));
        checkout.tvCheckout.performClick();
        // With the address set, only the minimum is left to refuse the order: 1.90 is 3.10 short
        // of 5.00, and the refusal arrives as a toast.
        host.runUntil(a -> "Delivery orders start at £5".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Delivery orders start at £5", ShadowToast.getTextOfLatestToast());
        assertFalse(host.top() instanceof PaymentActivity);
    }
}
