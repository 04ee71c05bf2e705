package com.ixrotix.panda.market.app.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import com.ixrotix.panda.market.R;
import com.ixrotix.panda.market.app.AppHost;
import com.ixrotix.panda.market.app.BackendRunner;
import com.ixrotix.panda.market.ui.account.cart.CartFragment;
import com.ixrotix.panda.market.ui.main.MainActivity;
import com.ixrotix.panda.market.ui.order.check.coupon.CheckoutCouponActivity;
import com.ixrotix.panda.market.ui.order.check.main.CheckoutActivity;

import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * At checkout the user redeems coupon codes, sees which coupons the order reaches, and picks one off the amount to pay.
 */
@RunWith(BackendRunner.class)
public class CheckoutCouponJobTest {

    @Test
    public void redeemedCodesListAsUsableOrNotAndThePickedCouponComesOffTheAmount() throws Exception {
        AppHost host = AppHost.create();
        // These go in on the server rather than through the app. The sixteen pieces alone reach
        // the 20 that both the delivery discount and SPRING10 need.
        CartViews.addOnServer("cart-coupon", 100101, 1001, 16);
        MainActivity main = CartViews.startWithCart(host, "cart-coupon", 2201, new long[] {100201, 1002, 1});
        CartFragment cart = CartViews.openCartTab(host, main, "Fresh Ginger 200g");
        cart.tvToSettle.performClick();
        // The wait ends only once the amount reads 22.94, not merely when the checkout page
        // starts.
        CheckoutActivity checkout = (CheckoutActivity) host.runUntil(a -> a instanceof CheckoutActivity
                && ((CheckoutActivity) a).tvOrderAmount.getText().toString().contains("22.94"));
        // The delivery discount shows as its own row because the goods are over 20.
        assertNotNull(CartViews.withText(checkout.rvCheckoutDiscount, "- £2.00"));

        checkout.layerCheckoutCoupon.performClick();
        CheckoutCouponActivity coupons = (CheckoutCouponActivity) host.runUntil(a -> a instanceof CheckoutCouponActivity);

        // Goods 16 x 1.25 + 0.95 = 20.95, delivery fee 3.99 less 2 (over 20): 22.94. SPRING10 (10% over 20) is usable,
        // WELCOME5 (over 30) is not.
        redeem(host, coupons, "SPRING10");
        redeem(host, coupons, "WELCOME5");
        host.runUntil(a -> coupons.couponAdapter.getData().size() == 3);
        assertEquals(3, coupons.couponAdapter.getData().size());
        // An int expected value is boxed to Integer here, so this holds only if the entry at index
        // 1 is the Integer 1, not a coupon object.
        assertEquals(1, coupons.couponAdapter.getData().get(1));
        // 30 − 20.95 = 9.05, the shortfall shown for WELCOME5.
        assertNotNull(CartViews.withText(coupons.getWindow().getDecorView(), "Spend £9.05 more"));

        CartViews.itemOf(CartViews.withText(coupons.getWindow().getDecorView(), "Spring discount")).performClick();
        // 22.94 − 2.10 = 20.84. The wait also needs the checkout to be back on top after the pick.
        host.runUntil(a -> a == checkout && checkout.tvOrderAmount.getText().toString().contains("20.84"));
        assertTrue(checkout.tvOrderAmount.getText().toString(), checkout.tvOrderAmount.getText().toString().contains("20.84"));
        // 10% of 20.95 is 2.095, which comes to 2.10. The contains check holds whether the text
        // shows 2.1 or 2.10.
        assertTrue(checkout.tvCheckoutCoupon.getText().toString(), checkout.tvCheckoutCoupon.getText().toString().contains("2.1"));
        // The picked coupon's id 502 is kept in the request parameters that the checkout builds.
        assertEquals(Long.valueOf(502), checkout.getViewModelInstance().getRequestParams().getRedPacketUserId());
        // Saved: the coupon's 2.10 and the delivery discount's 2.00.
        assertEquals("-£4.10", checkout.tvOrderDiscountAmount.getText().toString());
    }

    /**
     * Counts the entries before submitting, so the wait below ends only after this code has added
     * to the list.
     */
    private static void redeem(AppHost host, CheckoutCouponActivity coupons, String code) {
        int before = coupons.couponAdapter.getData().size();
        View input = coupons.inputLayout;
        ((EditText) input.findViewById(R.id.input_et)).setText(code);
        input.findViewById(R.id.submit_btn).performClick();
        host.runUntil(a -> coupons.couponAdapter.getData().size() > before);
    }
}
