package com.ixrotix.panda.market.app.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.ixrotix.panda.market.app.AppHost;
import com.ixrotix.panda.market.app.BackendRunner;
import com.ixrotix.panda.market.app.LoginTests;
import com.ixrotix.panda.market.ui.order.pay.payment.PaymentActivity;
import com.ixrotix.panda.market.ui.order.pay.result.PayResultActivity;
import com.ixrotix.panda.market.ui.order.pay.worldpay.WorldPayAuthActivity;

import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * The payment page shows the order, its amount, the time left and the methods; a saved card pays
 * through WorldPay with 3-D Secure, and the paid order shows the result page.
 */
@RunWith(BackendRunner.class)
public class PayOrderJobTest {

    @Test
    public void aCardPaysTheOrderThroughWorldPayWithThreeDSecure() throws Exception {
        AppHost host = AppHost.create();
        PaymentActivity payment = PayViews.placeOrder(host, "pay-order", 2301);
        assertEquals("9.94", payment.tvPayAmount.getText().toString());
        assertTrue(payment.tvPayLeftTime.getText().toString(), payment.tvPayLeftTime.getText().toString().matches("\\d\\d:\\d\\d"));
        long orderId = payment.getOrderId();
        assertEquals(String.valueOf(orderId), payment.tvPayOrderSn.getText().toString());

        // Payments the user opened before and left (as a failed Alipay try leaves them): the card's is the latest.
        for (int i = 0; i < 4; i++) {
            LoginTests.post("/payment/payment", new JSONObject().fluentPut("orderId", orderId).fluentPut("payWayId", 3)
                    .fluentPut("channelType", "alipay"), "pay-order");
        }
        BankCardRulesTest.card(2301, 1, "4444333322221111");
        LoginTests.post("/stand-in/worldpay", new JSONObject().fluentPut("accept", true), null);
        // The Pay button is shown with its word and a size; tapping it pays.
        assertEquals("Pay now", payment.tvConfirmPay.getText().toString());
        assertTrue(payment.tvConfirmPay.isShown() && payment.tvConfirmPay.getWidth() > 0 && payment.tvConfirmPay.getHeight() > 0);
        PayViews.pay(host, payment, "Amex");
        PayViews.pickCard(host);

        // 3-D Secure: the bank's page; the shopper passes, WorldPay has the money and the page returns to the term URL.
        WorldPayAuthActivity auth = (WorldPayAuthActivity) host.runUntil(a -> a instanceof WorldPayAuthActivity);
        String bank = shadowOf(auth.getWebView()).getLastLoadedUrl();
        assertTrue(bank, bank.contains("/h5/worldpay-3ds?MD="));
        String payOrderNo = bank.substring(bank.indexOf("MD=") + 3);
        assertEquals(payOrderNo, LoginTests.post("/stand-in/payment", new JSONObject().fluentPut("orderId", orderId), "pay-order")
                .getJSONObject("data").getString("payOrderNo"));
        LoginTests.post("/payment/worldpay/term", new JSONObject().fluentPut("MD", payOrderNo), null);
        auth.webViewClient.onPageFinished(auth.getWebView(), auth.getParams().getTermUrl());

        Activity result = host.runUntil(a -> a instanceof PayResultActivity && ((PayResultActivity) a).tvPayResult.length() > 0);
        assertTrue(AppHost.visibleTexts(result).toString(), ((PayResultActivity) result).tvPayResult.getText().toString()
                .startsWith("Payment succeeded. Opening your order in"));
        TextView viewOrder = ((PayResultActivity) result).tvPayResultViewOrder;
        assertTrue(viewOrder.isShown() && viewOrder.getWidth() > 0 && "View order".contentEquals(viewOrder.getText()));
        JSONObject detail = LoginTests.post("/order/detail", new JSONObject().fluentPut("orderId", orderId), "pay-order");
        assertEquals(2, detail.getJSONObject("data").getIntValue("orderStatusNew"));
    }
}
