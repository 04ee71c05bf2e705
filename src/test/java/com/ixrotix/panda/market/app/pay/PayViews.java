package com.ixrotix.panda.market.app.pay;

import android.view.View;

import com.ixrotix.panda.market.app.AppHost;
import com.ixrotix.panda.market.app.cart.CartViews;
import com.ixrotix.panda.market.ui.account.address.list.AddressListActivity;
import com.ixrotix.panda.market.ui.main.MainActivity;
import com.ixrotix.panda.market.ui.order.pay.bank.list.BankCardListActivity;
import com.ixrotix.panda.market.ui.order.check.main.CheckoutActivity;
import com.ixrotix.panda.market.ui.order.pay.payment.PaymentActivity;
import com.ixrotix.panda.market.ui.other.prompt.NormalPromptDialogFragment;

import java.util.ArrayList;
import java.util.List;

/** Test helpers of the payment jobs: an order placed at checkout, a pay method and a card picked, a failure told. */
final class PayViews {

    private PayViews() {
    }

    /** Logs the user in, places an order of 4 x 1.25 + 0.95 (9.94 with delivery) at checkout; returns the payment page with its methods. */
    static PaymentActivity placeOrder(AppHost host, String token, long userId) throws Exception {
        MainActivity main = CartViews.startWithCart(host, token, userId, new long[] {100101, 1001, 4}, new long[] {100201, 1002, 1});
        CartViews.saveAddress(token, "Ada Lovelace");
        CartViews.openCartTab(host, main, "Fresh Ginger 200g").tvToSettle.performClick();
        CheckoutActivity checkout = (CheckoutActivity) host.runUntil(a -> a instanceof CheckoutActivity
                && ((CheckoutActivity) a).tvOrderAmount.getText().toString().contains("9.94"));
        checkout.clCheckoutAddress.performClick();
        AddressListActivity list = (AddressListActivity) host.runUntil(a -> a instanceof AddressListActivity
                && AppHost.visibleTexts(a).contains("Ada Lovelace"));
        CartViews.itemOf(CartViews.withText(list.getWindow().getDecorView(), "Ada Lovelace")).performClick();
        host.runUntil(a -> a == checkout && checkout.tvCheckoutDeliveryTime.getText().toString().matches(".*\\d\\d:\\d\\d.*"));
        checkout.tvCheckout.performClick();
        return (PaymentActivity) host.runUntil(a -> a instanceof PaymentActivity && ((PaymentActivity) a).rvPayment.findViewHolderForAdapterPosition(0) != null);
    }

    /** Picks the first card of the card list that the pay method opened. */
    static void pickCard(AppHost host) {
        BankCardListActivity cards = (BankCardListActivity) host.runUntil(a -> a instanceof BankCardListActivity
                && ((BankCardListActivity) a).rvBankCard.findViewHolderForAdapterPosition(0) != null);
        BankCardJobTest.row(cards.rvBankCard, 0).performClick();
    }

    /** The texts of the payment-failed prompt, which is then closed. */
    static String failure(AppHost host, PaymentActivity payment) {
        View prompt = CartViews.dialogView(CartViews.awaitDialog(host, payment, NormalPromptDialogFragment.class));
        List<String> texts = new ArrayList<>();
        AppHost.collect(prompt, texts);
        CartViews.withText(prompt, "Got it").performClick();
        return texts.toString();
    }

    /** Picks the pay method with this name and confirms. */
    static void pay(AppHost host, PaymentActivity payment, String method) {
        for (int i = 0; i < payment.adapter.getItemCount(); i++) {
            if (method.equals(payment.adapter.getItem(i).getPayTypeName())) {
                int row = i;
                payment.rvPayment.scrollToPosition(row);
                host.runUntil(a -> payment.rvPayment.findViewHolderForAdapterPosition(row) != null);
                payment.rvPayment.findViewHolderForAdapterPosition(row).itemView.performClick();
            }
        }
        payment.tvConfirmPay.performClick();
    }
}
