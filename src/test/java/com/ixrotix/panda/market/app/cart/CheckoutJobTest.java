package com.ixrotix.panda.market.app.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.ixrotix.panda.market.app.AppHost;
import com.ixrotix.panda.market.app.BackendRunner;
import com.ixrotix.panda.market.common.database.AppDatabase;
import com.ixrotix.panda.market.ui.account.address.list.AddressListActivity;
import com.ixrotix.panda.market.ui.account.cart.CartFragment;
import com.ixrotix.panda.market.ui.main.MainActivity;
import com.ixrotix.panda.market.ui.order.check.main.CheckoutActivity;
import com.ixrotix.panda.market.ui.order.pay.payment.PaymentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * The checkout shows the settled goods and amounts, takes an address from the list, and places an unpaid order
 * that leaves the cart and goes to payment.
 */
@RunWith(BackendRunner.class)
public class CheckoutJobTest {

    @Test
    public void theCheckoutShowsTheAmountsTakesAnAddressAndPlacesTheOrderForPayment() throws Exception {
        AppHost host = AppHost.create();
        MainActivity main = CartViews.startWithCart(host, "cart-checkout", 2101,
                new long[] {100101, 1001, 4}, new long[] {100201, 1002, 1});
        CartViews.saveAddress("cart-checkout", "Ada Lovelace");
        CartFragment cart = CartViews.openCartTab(host, main, "Fresh Ginger 200g");
        cart.tvToSettle.performClick();

        // Goods 4 x 1.25 + 0.95 = 5.95, delivery fee 3.99 (the first discount needs 20): 9.94 to pay.
        CheckoutActivity checkout = (CheckoutActivity) host.runUntil(a -> a instanceof CheckoutActivity
                && ((CheckoutActivity) a).tvOrderAmount.getText().toString().contains("9.94"));
        assertTrue(AppHost.visibleTexts(checkout).toString(), checkout.tvOrderAmount.getText().toString().contains("9.94"));
        assertTrue(AppHost.visibleTexts(checkout).toString(), checkout.tvCheckoutGoodsCount.getText().toString().contains("5"));
        assertEquals(View.VISIBLE, checkout.tvCheckoutNullAddressHint.getVisibility());
        // The goods reach the £5 delivery minimum: no small-order reminder.
        assertEquals(View.GONE, checkout.tvCheckoutSmallOrderRemind.getVisibility());

        // The address comes from the list in select mode.
        checkout.clCheckoutAddress.performClick();
        AddressListActivity list = (AddressListActivity) host.runUntil(a -> a instanceof AddressListActivity
                && AppHost.visibleTexts(a).contains("Ada Lovelace"));
        CartViews.itemOf(CartViews.withText(list.getWindow().getDecorView(), "Ada Lovelace")).performClick();
        Activity back = host.runUntil(a -> a == checkout && "Ada Lovelace".contentEquals(checkout.tvCheckoutAddressContact.getText()));
        assertEquals(checkout, back);

        // Placing the order goes to payment, and the goods leave the cart.
        host.runUntil(a -> a == checkout && checkout.tvCheckoutDeliveryTime.getText().toString().matches(".*\\d\\d:\\d\\d.*"));
        checkout.tvCheckout.performClick();
        Activity payment = host.runUntil(a -> a instanceof PaymentActivity);
        assertTrue(String.valueOf(payment), payment instanceof PaymentActivity);
        host.runUntil(a -> AppDatabase.getInstance().cartGoodsDao().queryCartNum("GB", 2101, 100101) == 0);
        assertEquals(0, AppDatabase.getInstance().cartGoodsDao().queryCartNum("GB", 2101, 100101));
    }
}
