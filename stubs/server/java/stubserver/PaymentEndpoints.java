/*
 * Backend stand-in (replaces the app's real server, which can't be had here): paying an order. It
 * lists the pay methods of an unpaid order, opens a payment for the chosen one and answers the data
 * that channel's SDK is handed (no money moves: the SDKs, offline, fail), and confirms a payment at
 * /payment/notify only once a test's own call (/stand-in/payment) has set it paid, which stands for
 * the provider taking the money. A card paid through WorldPay needs a token of WorldPayEndpoints.
 */
package stubserver;

import com.alibaba.fastjson.JSONObject;

import java.util.List;
import java.util.Map;
import java.util.UUID;

final class PaymentEndpoints {

    private PaymentEndpoints() {
    }

    static void register(Map<String, StubServer.Handler> routes) {
        routes.put("/payment/getPaymentInfo", PaymentEndpoints::getPaymentInfo);
        routes.put("/payment/payment", PaymentEndpoints::payment);
        routes.put("/payment/notify", PaymentEndpoints::notifyPayment);
        routes.put("/payment/worldpay/term", PaymentEndpoints::worldPayTerm);
        routes.put("/stand-in/payment", PaymentEndpoints::setPaid);
    }

    /** The caller's order, refused once paid or past its payBefore. */
    static JSONObject unpaidOrder(Call call) {
        JSONObject order = OrderEndpoints.order(call);
        if (order.getIntValue("orderStatus") != 1) {
            throw new StubServer.ApiError(CartEndpoints.REFUSED, "This order can no longer be paid");
        }
        if (order.getLongValue("payBefore") <= System.currentTimeMillis()) {
            throw new StubServer.ApiError(CartEndpoints.REFUSED, "The time to pay this order is over");
        }
        return order;
    }

    /** The pay methods of the caller's country (the catalogue's payTypes, as /payment/getPayType lists them). */
    @SuppressWarnings("unchecked")
    static List<JSONObject> payWays(Call call) {
        return (List<JSONObject>) ((JSONObject) AccountEndpoints.payTypes(call)).get("payTypeList");
    }

    /** PayInfoBean: order number, amount, pay methods and the seconds left to pay. */
    static Object getPaymentInfo(Call call) {
        JSONObject order = unpaidOrder(call);
        JSONObject answer = new JSONObject(true);
        answer.put("orderSn", String.valueOf(order.getLongValue("orderId")));
        answer.put("payMoney", order.getBigDecimal("payMoney"));
        answer.put("residuePayTime", (order.getLongValue("payBefore") - System.currentTimeMillis()) / 1000);
        answer.put("payTypeList", payWays(call));
        return answer;
    }

    /**
     * PayOrderInfoBean: opens a payment (payOrderNo) of the order with the pay way and answers the
     * data the way's channel reads. A card paid through WorldPay needs a token of the token service,
     * and always asks for 3-D Secure.
     */
    static Object payment(Call call) {
        JSONObject order = unpaidOrder(call);
        JSONObject way = payWays(call).stream().filter(w -> w.getLongValue("payWayId") == call.body.getLongValue("payWayId"))
                .findFirst().orElseThrow(() -> new StubServer.ApiError(CartEndpoints.REFUSED, "This payment method is not available"));
        int payType = way.getIntValue("payType");
        if (!(payType == 1 ? "alipay" : payType == 2 ? "weapp" : "card").equals(call.body.getString("channelType"))) {
            throw new StubServer.ApiError(CartEndpoints.REFUSED, "This payment method is not available");
        }
        JSONObject worldPay = call.body.getJSONObject("worldPay");
        if (way.getIntValue("channel") == 1 && (worldPay == null || !call.state.worldPayTokens.remove(worldPay.getString("token")))) {
            throw new StubServer.ApiError(CartEndpoints.REFUSED, "The card could not be charged");
        }
        String payOrderNo = "P" + order.getLongValue("orderId") + "-" + UUID.randomUUID().toString().substring(0, 8);
        call.state.payments.put(payOrderNo, new JSONObject(true).fluentPut("orderId", order.getLongValue("orderId"))
                .fluentPut("userId", call.session().userId).fluentPut("paid", false));
        JSONObject answer = new JSONObject(true).fluentPut("payOrderNo", payOrderNo);
        String amount = order.getString("payMoney");
        switch (way.getIntValue("channel")) {
            case 1:
                answer.put("worldPayData", new JSONObject(true).fluentPut("orderCode", payOrderNo).fluentPut("paymentStatus", "PRE_AUTHORIZED")
                        .fluentPut("is3DSOrder", true).fluentPut("authenticationUrl", call.baseUrl + "/h5/worldpay-3ds?MD=" + payOrderNo)
                        .fluentPut("termUrl", call.baseUrl + "/payment/worldpay/term"));
                break;
            case 2:
                answer.put("stripePayData", new JSONObject(true).fluentPut("publishableApiKey", "pk_test_stand_in")
                        .fluentPut("paymentIntentId", "pi_" + payOrderNo).fluentPut("clientSecret", "pi_" + payOrderNo + "_secret_none"));
                break;
            case 3:
                answer.put("alipayOrderInfo", "app_id=&method=alipay.trade.app.pay&charset=utf-8&out_trade_no=" + payOrderNo
                        + "&total_amount=" + amount);
                break;
            default:
                // WeChat Pay's order through the channel's provider: Latipay (6), Fusion (7) or NihaoPay (8).
                JSONObject wechat = new JSONObject(true).fluentPut("appid", "").fluentPut("partnerid", "")
                        .fluentPut("prepayid", payOrderNo).fluentPut("packages", "Sign=WXPay").fluentPut("noncestr", payOrderNo)
                        .fluentPut("timestamp", String.valueOf(System.currentTimeMillis() / 1000)).fluentPut("sign", "");
                if (way.getIntValue("channel") == 6) {
                    answer.put("latiPayData", new JSONObject(true).fluentPut("latiPayWechatAppData", wechat));
                } else {
                    answer.put(way.getIntValue("channel") == 8 ? "nihaoPayData" : "fusionPayData", wechat);
                }
        }
        return answer;
    }

    /** The caller's payment of {orderId, payOrderNo}; refused when it is not theirs. */
    static JSONObject paymentOf(Call call, String payOrderNo) {
        JSONObject payment = payOrderNo == null ? null : call.state.payments.get(payOrderNo);
        if (payment == null || payment.getLongValue("orderId") != OrderEndpoints.order(call).getLongValue("orderId")
                || payment.getLongValue("userId") != call.session().userId) {
            throw new StubServer.ApiError(CartEndpoints.REFUSED, "No such payment");
        }
        return payment;
    }

    /** Confirms a payment: the order is paid (status 2) once its provider has the money; else refused. */
    static Object notifyPayment(Call call) {
        JSONObject payment = paymentOf(call, call.body.getString("payOrderNo"));
        if (!payment.getBooleanValue("paid")) {
            throw new StubServer.ApiError(CartEndpoints.REFUSED, "The payment has not been received");
        }
        OrderEndpoints.step(OrderEndpoints.order(call), 2);
        return new JSONObject();
    }

    /** WorldPay's return after 3-D Secure ({MD: payOrderNo}): the order is paid when WorldPay has the money. */
    static Object worldPayTerm(Call call) {
        JSONObject payment = call.state.payments.get(call.body.getString("MD"));
        if (payment == null || !payment.getBooleanValue("paid")) {
            throw new StubServer.ApiError(CartEndpoints.REFUSED, "The payment has not been received");
        }
        call.state.orders.get(payment.getLongValue("userId")).stream()
                .filter(o -> o.getLongValue("orderId") == payment.getLongValue("orderId")).forEach(o -> OrderEndpoints.step(o, 2));
        return new JSONObject();
    }

    /**
     * Test control: the provider has the money of the caller's last payment of the order (not yet with paid=false);
     * answers its payOrderNo.
     */
    static Object setPaid(Call call) {
        long orderId = call.body.getLongValue("orderId");
        long userId = call.session().userId;
        String last;
        synchronized (call.state.payments) {
            last = call.state.payments.entrySet().stream().filter(p -> p.getValue().getLongValue("orderId") == orderId
                            && p.getValue().getLongValue("userId") == userId)
                    .map(Map.Entry::getKey).reduce((a, b) -> b)
                    .orElseThrow(() -> new StubServer.ApiError(CartEndpoints.REFUSED, "No such payment"));
        }
        call.state.payments.get(last).put("paid", !Boolean.FALSE.equals(call.body.getBoolean("paid")));
        return new JSONObject().fluentPut("payOrderNo", last);
    }
}
