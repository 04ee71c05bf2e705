package com.ixrotix.panda.market.app.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.ixrotix.panda.market.R;
import com.ixrotix.panda.market.app.AccountTests;
import com.ixrotix.panda.market.app.AppHost;
import com.ixrotix.panda.market.app.BackendRunner;
import com.ixrotix.panda.market.app.cart.CartViews;
import com.ixrotix.panda.market.ui.account.main.AccountFragment;
import com.ixrotix.panda.market.ui.account.payment.PaymentManageActivity;
import com.ixrotix.panda.market.ui.order.pay.bank.list.BankCardListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;

import app.user.UserConfig;

/**
 * The account centre's payment methods page lists the pay types of the user's country; only
 * the card types open the saved cards of their channel.
 */
@RunWith(BackendRunner.class)
public class PaymentManageJobTest {

    @Test
    public void thePaymentPageListsTheCountrysPayTypesAndCardTypesOpenTheSavedCards() {
        AppHost host = AppHost.create().locateAt(51.5033, -0.1196);
        PaymentManageActivity page = openPaymentPage(host, "bank-methods", 2901);
        assertEquals(5, page.rvPayment.getChildCount());
        assertEquals("Visa", name(page.rvPayment, 0));
        assertEquals("Mastercard", name(page.rvPayment, 1));
        assertEquals("Alipay", name(page.rvPayment, 2));

        // Alipay is listed but disabled, and a tap on it opens nothing.
        assertFalse(page.rvPayment.getChildAt(2).isEnabled());
        page.rvPayment.getChildAt(2).performClick();
        assertEquals(page, host.runFor(2000));

        // A card type opens the cards saved for its channel (Stripe, 2, in the UK).
        page.rvPayment.getChildAt(0).performClick();
        BankCardListActivity list = (BankCardListActivity) host.runUntil(a -> a instanceof BankCardListActivity);
        assertEquals(2, list.getParams().getChannel());
    }

    static String name(androidx.recyclerview.widget.RecyclerView rows, int row) {
        return CartViews.text(rows.getChildAt(row), R.id.tv_progress);
    }

    /** Starts the app where the host is with a logged-in user and opens the payment methods from the "me" tab. */
    static PaymentManageActivity openPaymentPage(AppHost host, String token, long userId) {
        UserConfig.getInstance().setToken(token).setUserId(userId);
        AccountFragment account = AccountTests.openAccountTab(host);
        assertEquals("Payment methods", account.tvAccountActionPayment.getText().toString());
        account.tvAccountActionPayment.performClick();
        return (PaymentManageActivity) host.runUntil(a -> a instanceof PaymentManageActivity
                && ((PaymentManageActivity) a).rvPayment.getChildCount() > 0);
    }
}
