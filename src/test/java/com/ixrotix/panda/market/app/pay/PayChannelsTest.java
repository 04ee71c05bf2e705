package com.ixrotix.panda.market.app.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSONObject;
import com.ixrotix.panda.market.R;
import com.ixrotix.panda.market.app.AppHost;
import com.ixrotix.panda.market.app.BackendRunner;
import com.ixrotix.panda.market.app.LoginTests;
import com.ixrotix.panda.market.app.WechatLoginJobTest;
import com.ixrotix.panda.market.ui.main.MainActivity;
import com.ixrotix.panda.market.ui.order.pay.payment.PaymentActivity;
import com.ixrotix.panda.market.ui.order.pay.result.PayResultActivity;
import com.ixrotix.panda.market.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;

import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/**
 * Each channel hands the stand-in's data to its SDK. Offline the Alipay and Stripe SDKs fail, and a card
 * that WorldPay's token service refuses fails: the payment page tells why, the order stays unpaid, and back goes to
 * the main screen. Without the WeChat app WeChat Pay can't start; WeChat's answer is confirmed with the server until
 * WeChat Pay has the money.
 */
@RunWith(BackendRunner.class)
public class PayChannelsTest {

    @Test
    public void alipayStripeAndARefusedCardFailOnThePaymentPage() throws Exception {
        AppHost host = AppHost.create();
        PaymentActivity payment = PayViews.placeOrder(host, "pay-failing", 2401);
        PayViews.pay(host, payment, "Alipay");
        assertTrue(PayViews.failure(host, payment).startsWith("[Payment failed, "));

        BankCardRulesTest.card(2401, 2, "4444333322221111");
        PayViews.pay(host, payment, "Mastercard");
        PayViews.pickCard(host);
        String stripe = PayViews.failure(host, payment);
        assertTrue(stripe, stripe.contains("api.stripe.com"));

        BankCardRulesTest.card(2401, 1, "4444333322221111");
        LoginTests.post("/stand-in/worldpay", new JSONObject().fluentPut("accept", false), null);
        PayViews.pay(host, payment, "Amex");
        PayViews.pickCard(host);
        assertEquals("[Payment failed, Unauthorized Access, Got it]", PayViews.failure(host, payment));
        assertEquals(1, status(payment.getOrderId(), "pay-failing"));

        // Opened from the checkout, back leaves the payment for the main screen.
        payment.onBackPressed();
        assertTrue(host.runUntil(a -> a instanceof MainActivity) instanceof MainActivity);
    }

    @Test
    public void weChatPayNeedsTheAppAndItsAnswerIsConfirmedOnceWeChatPayHasTheMoney() throws Exception {
        AppHost host = AppHost.create();
        PaymentActivity payment = PayViews.placeOrder(host, "pay-wechat", 2501);
        PayViews.pay(host, payment, "WeChat Pay");
        assertEquals("9.44", payment.tvPayAmount.getText().toString());
        host.runUntil(a -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(payment.getString(R.string.wechat_not_installed), ShadowToast.getTextOfLatestToast());

        // WeChat's part: the user has paid there; WeChat Pay tells the server a moment later, and until then the
        // app's confirmation is refused and tried again.
        long orderId = payment.getOrderId();
        JSONObject unpaid = new JSONObject().fluentPut("orderId", orderId).fluentPut("paid", false);
        PayResp resp = new PayResp();
        resp.prepayId = LoginTests.post("/stand-in/payment", unpaid, "pay-wechat").getJSONObject("data").getString("payOrderNo");
        new Thread(() -> {
            try {
                Thread.sleep(500);
                LoginTests.post("/stand-in/payment", new JSONObject().fluentPut("orderId", orderId), "pay-wechat");
            } catch (InterruptedException | IOException e) {
                throw new IllegalStateException(e);
            }
        }).start();
        Robolectric.buildActivity(WXPayEntryActivity.class, WechatLoginJobTest.wechatAnswer(resp, WXPayEntryActivity.class)).setup();
        host.runUntil(a -> a instanceof PayResultActivity);
        // The confirmation goes on behind the result page until it is taken.
        for (long end = System.currentTimeMillis() + AppHost.WAIT_MS; System.currentTimeMillis() < end && status(orderId, "pay-wechat") != 2; ) {
            host.step();
            Thread.sleep(100);
        }
        assertEquals(2, status(orderId, "pay-wechat"));
    }

    static int status(long orderId, String token) throws IOException {
        return LoginTests.post("/order/detail", new JSONObject().fluentPut("orderId", orderId), token).getJSONObject("data").getIntValue("orderStatusNew");
    }
}
