package com.ixrotix.panda.market.app.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.RadioButton;

import com.ixrotix.panda.market.app.AppHost;
import com.ixrotix.panda.market.app.BackendRunner;
import com.ixrotix.panda.market.ui.main.MainActivity;
import com.ixrotix.panda.market.ui.order.check.list.CheckoutListActivity;
import com.ixrotix.panda.market.ui.order.check.main.CheckoutActivity;
import com.ixrotix.panda.market.ui.order.check.prompt.CheckoutPromptDialogFragment;
import com.ixrotix.panda.market.ui.order.check.remark.CheckoutRemarkActivity;
import com.ixrotix.panda.market.ui.order.check.tips.CheckoutTipsDialogFragment;
import com.ixrotix.panda.market.ui.order.pay.payment.PaymentActivity;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * The checkout's own pages: the tip dialog (percent buttons, typed amounts kept to money, the tip in the total), the
 * remark page (200 characters at most, handed back and offered again), the goods list, and the prompt of goods taken
 * off sale.
 */
@RunWith(BackendRunner.class)
public class CheckoutPagesTest {

    @Test
    public void tipsRemarkAndGoodsListFeedTheCheckout() {
        AppHost host = AppHost.create();
        MainActivity main = CartViews.startWithCart(host, "cart-pages", 2104,
                new long[] {100101, 1001, 4}, new long[] {100201, 1002, 1});
        CartViews.openCartTab(host, main, "Fresh Ginger 200g").tvToSettle.performClick();
        // Goods 5.95 and delivery 3.99; the first tip percent is 0.
        CheckoutActivity checkout = (CheckoutActivity) host.runUntil(a -> a instanceof CheckoutActivity
                && ((CheckoutActivity) a).tvOrderAmount.getText().toString().contains("9.94"));
        // With no tip chosen, the tip row shows a zero amount with one decimal.
        assertEquals("£0.0", checkout.tvCheckoutTips.getText().toString());

        // No tip yet: the first percent is chosen; 10% of 5.95 is 0.6 (the percent is rounded first, then the tip).
        checkout.layerCheckoutTips.performClick();
        CheckoutTipsDialogFragment tips = CartViews.awaitDialog(host, checkout, CheckoutTipsDialogFragment.class);
        // The four percent buttons; the first, 0%, starts checked when no tip has been chosen.
        assertEquals(4, tips.rgCheckoutTips.getChildCount());
        assertTrue(((RadioButton) tips.rgCheckoutTips.getChildAt(0)).isChecked());
        ((RadioButton) tips.rgCheckoutTips.getChildAt(2)).performClick();
        // 10% of 5.95 is 0.595, which becomes 0.6; the text keeps no trailing zero.
        assertEquals("0.6", tips.etCheckoutTips.getText().toString());
        // Typing clears the percent; amounts keep two decimals and gain a leading 0.
        tips.etCheckoutTips.performClick();
        // -1 is RadioGroup's id for no checked button, so tapping the field alone clears the
        // percent.
        assertEquals(-1, tips.rgCheckoutTips.getCheckedRadioButtonId());
        // The field is cleared first so that the next text is judged as a lone 0.
        tips.etCheckoutTips.setText("");
        tips.etCheckoutTips.setText("0");
        // A lone 0 is turned into "0.", since a whole amount cannot start with a leading zero.
        assertEquals("0.", tips.etCheckoutTips.getText().toString());
        tips.etCheckoutTips.setText(".5");
        assertEquals("0.5", tips.etCheckoutTips.getText().toString());
        tips.etCheckoutTips.setText("1.239");
        // The third decimal is dropped, not rounded: 1.239 gives 1.23, where rounding would give
        // 1.24.
        assertEquals("1.23", tips.etCheckoutTips.getText().toString());
        tips.tvCheckoutTipsPositive.performClick();
        // 9.94 + 1.23 = 11.17, so the confirmed tip is added on top of goods and delivery.
        host.runUntil(a -> checkout.tvOrderAmount.getText().toString().contains("11.17"));
        assertEquals("£1.23", checkout.tvCheckoutTips.getText().toString());
        assertTrue(checkout.tvOrderAmount.getText().toString(), checkout.tvOrderAmount.getText().toString().contains("11.17"));
        // The chosen tip is offered again; cancelling keeps it.
        checkout.layerCheckoutTips.performClick();
        CheckoutTipsDialogFragment again = CartViews.awaitDialog(host, checkout, CheckoutTipsDialogFragment.class);
        assertEquals("1.23", again.etCheckoutTips.getText().toString());
        // Typing 9 and then cancelling must leave the confirmed 1.23 in place.
        again.etCheckoutTips.setText("9");
        again.tvCheckoutTipsNegative.performClick();
        // One host step gives the cancel a chance to touch the checkout before the check.
        host.step();
        assertEquals("£1.23", checkout.tvCheckoutTips.getText().toString());

        // The remark is cut at 200 characters and comes back to the checkout, which offers it again.
        checkout.clCheckoutOrderRemark.performClick();
        CheckoutRemarkActivity remark = (CheckoutRemarkActivity) host.runUntil(a -> a instanceof CheckoutRemarkActivity);
        remark.etCheckoutRemark.setText("x".repeat(250));
        // The 250 characters are cut to 200, and the counter reads full at 200/200.
        assertEquals(200, remark.etCheckoutRemark.length());
        assertEquals("200/200", remark.tvRemarksWordsCountHint.getText().toString());
        remark.etCheckoutRemark.setText("Ring twice");
        // The title bar's right-hand view hands the remark back to the checkout.
        remark.findViewById(com.ixrotix.panda.market.R.id.m_base_fl_title_right).performClick();
        host.runUntil(a -> a == checkout && "Ring twice".contentEquals(checkout.tvCheckoutRemark.getText()));
        assertEquals("Ring twice", checkout.tvCheckoutRemark.getText().toString());
        // A second tap on the same row within 500 ms is dropped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // After the one-second idle this tap falls outside the 500 ms guard, so it opens the page
        // again.
        checkout.clCheckoutOrderRemark.performClick();
        // The wait asks for an instance other than the first remark page, so it cannot pass on the
        // page already closed.
        CheckoutRemarkActivity reopened = (CheckoutRemarkActivity) host.runUntil(a -> a instanceof CheckoutRemarkActivity && a != remark);
        assertEquals("Ring twice", reopened.etCheckoutRemark.getText().toString());
        reopened.onBackPressed();

        // The goods list: the count, then each line.
        host.runUntil(a -> a == checkout);
        // The goods count row is the entry point to the goods list.
        checkout.tvCheckoutGoodsCount.performClick();
        CheckoutListActivity list = (CheckoutListActivity) host.runUntil(a -> a instanceof CheckoutListActivity
                && AppHost.visibleTexts(a).contains("Fresh Ginger 200g"));
        // 5 items is the 4 pak choi plus the 1 ginger, and "4" is the pak choi line's count.
        assertTrue(AppHost.visibleTexts(list).toString(), AppHost.visibleTexts(list).containsAll(
                List.of("5 items in total", "Pak Choi 300g", "4", "Fresh Ginger 200g")));
        // The list page is view-only, with no way to place the order from it.
        assertFalse(AppHost.visibleTexts(list).contains("Place order"));
    }

    @Test
    public void goodsTakenOffSaleArePromptedAndNoOrderIsPlaced() throws Exception {
        AppHost host = AppHost.create();
        // The second line, 100601, is the Jasmine Green Tea that is taken off sale below.
        MainActivity main = CartViews.startWithCart(host, "cart-prompt", 2105,
                new long[] {100201, 1002, 1}, new long[] {100601, 1006, 1});
        CartViews.openCartTab(host, main, "Fresh Ginger 200g").tvToSettle.performClick();
        CheckoutActivity checkout = (CheckoutActivity) host.runUntil(a -> a instanceof CheckoutActivity
                && ((CheckoutActivity) a).rbCheckoutDeliveryTypeSelf.isShown());
        // Pick-up is chosen first; the wait then needs a delivery time with hours and minutes
        // before going on.
        checkout.rbCheckoutDeliveryTypeSelf.performClick();
        host.runUntil(a -> checkout.tvCheckoutDeliveryTime.getText().toString().matches(".*\\d\\d:\\d\\d.*"));

        // Goes off sale only after the checkout has loaded, so the page still lists the tea when
        // the order is placed.
        CartViews.offSale(100601);
        // The user taps later than the double-tap guard's 500 ms after choosing pick-up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        checkout.tvCheckout.performClick();
        CheckoutPromptDialogFragment prompt = CartViews.awaitDialog(host, checkout, CheckoutPromptDialogFragment.class);
        View sheet = CartViews.dialogView(prompt);
        // The removed goods' names fill the sheet after it shows, hence the wait.
        host.runUntil(a -> CartViews.withText(sheet, "Jasmine Green Tea 500ml") != null);
        assertTrue(AppHost.visibleTexts(checkout).toString(), CartViews.withText(sheet, "Some items were removed") != null);
        // Only a Confirm button is left, and the dialog cannot be cancelled, so the user has to
        // acknowledge the removal.
        assertEquals(View.GONE, prompt.tvCheckoutPromptNegative.getVisibility());
        assertEquals("Confirm", prompt.tvCheckoutPromptPositive.getText().toString());
        assertFalse(prompt.isCancelable());
        // No order reaches payment while goods are missing.
        assertFalse(host.top() instanceof PaymentActivity);
    }
}
