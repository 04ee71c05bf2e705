/*
 * Pays by card through Stripe for channel 2 with pay way 4, 3 or 5. startPay stores the payment
 * and opens the bank card list; the chosen card comes back through onActivityResult with result
 * code 1012. payWithCard then requests pay order info with channel type "card", and when Stripe
 * data is returned, confirmStripePayment confirms the payment intent, which starts Stripe's own
 * flow. That flow's result returns through onActivityResult and is handed to the Stripe instance,
 * whose callback reports to the host. The payment, the order info and the Stripe instance live in
 * fields between these steps, so the steps must run in that order.
 */
package app.order.pay.card;

import com.ixrotix.panda.market.base.base.interceptor.result.entity.ActivityResultModel;
import com.ixrotix.panda.market.common.database.entity.BankCardModel;
import com.ixrotix.panda.market.ui.order.pay.bank.list.entity.BankCardListViewParams;
import com.ixrotix.panda.market.ui.order.pay.payment.entity.PayOrderInfoBean;
import com.ixrotix.panda.market.ui.order.pay.payment.entity.PayOrderInfoRequestParams;
import com.ixrotix.panda.market.ui.order.pay.payment.entity.PaymentBean;
import com.ixrotix.panda.market.ui.order.pay.payment.entity.StripePayDataBean;
import com.ixrotix.panda.market.ui.order.pay.payment.factory.entity.PayResultModel;
import com.stripe.android.ApiResultCallback;
import com.stripe.android.PaymentConfiguration;
import com.stripe.android.PaymentIntentResult;
import com.stripe.android.Stripe;
import com.stripe.android.model.Card;
import com.stripe.android.model.ConfirmPaymentIntentParams;
import com.stripe.android.model.PaymentMethodCreateParams;
import com.stripe.android.model.StripeIntent;

import app.util.NumberUtils;
import app.util.StringUtils;
import pay.channel.PaymentChannel;

public class StripeChannel extends PaymentChannel {

    /**
     * Shared callback for Stripe results. Only an intent status of Succeeded counts as paid; any
     * other status reports failure with Stripe's failure message and no order number.
     */
    public final ApiResultCallback<PaymentIntentResult> resultCallback = new ApiResultCallback<PaymentIntentResult>() {
        @Override
        public void onSuccess(PaymentIntentResult result) {
            if (result.getIntent().getStatus() == StripeIntent.Status.Succeeded) {
                PayResultModel payResultModel = new PayResultModel(true, null);
                // payOrderInfo is set when the order info arrives in payWithCard. A null here
                // means the result goes out without a pay order number.
                if (payOrderInfo != null) {
                    payResultModel.setPayOrderNumber(payOrderInfo.getPayOrderNo());
                }
                getHost().onPayResult(payResultModel);
            } else {
                getHost().onPayResult(new PayResultModel(false, result.getFailureMessage()));
            }
        }

        @Override
        public void onError(Exception e) {
            e.printStackTrace();
            getHost().onPayResult(new PayResultModel(false, e.getMessage()));
        }
    };
    /**
     * Created in confirmStripePayment. Until then, activity results other than a picked card only
     * hide the progress and are not forwarded to Stripe.
     */
    public Stripe stripe;
    public PaymentBean payment;
    public PayOrderInfoBean payOrderInfo;

    @Override
    public void onActivityResult(ActivityResultModel model) {
        if (getActivity() == null) {
            return;
        }
        // Result code 1012 comes from the bank card list and carries the picked card under
        // "key_bank_card". Any other result is treated as the return from Stripe's confirmation
        // flow.
        if (model.getResultCode() == 1012) {
            BankCardModel bankCard = model.getResultIntent().getParcelableExtra("key_bank_card");
            payWithCard(bankCard);
        } else {
            getActivity().getProgressDelegate().hide();
            if (stripe !=  null) {
                // 处理支付成功或失败
                stripe.onPaymentResult(model.getRequestCode(), model.getResultIntent(), resultCallback);
            }
        }
    }

    @Override
    public void startPay(PaymentBean payment) {
        if (getActivity() == null) {
            return;
        }
        // Kept so that payWithCard, called later from onActivityResult, can build the request
        // params from it.
        this.payment = payment;
        // Opens the card list. The payment continues only when the list returns a card with result
        // code 1012.
        getActivity().getProgressHost().navigateWithParams(
                "/app/ui/order/pay/bank/list/BankCardListActivity",
                new BankCardListViewParams(2));
    }

    @Override
    public Integer[] getChannelIds() {
        return new Integer[]{2};
    }

    @Override
    public Integer[] getPayWayIds() {
        return new Integer[]{4, 3, 5};
    }

    public final void confirmStripePayment(StripePayDataBean payData, BankCardModel card) {
        // Create a PaymentConfiguration with your publishable key.
        PaymentConfiguration.init(getActivity().getApplicationContext(), payData.getPublishableApiKey());

        stripe = new Stripe(getActivity().getApplicationContext(), payData.getPublishableApiKey());

        // Builds a Stripe card from the saved card number, expiry month and year, and CVV.
        Card c = new Card.Builder(card.getCardNumber(),
                NumberUtils.toInt(Integer.valueOf(card.getValidMonth())),
                NumberUtils.toInt(Integer.valueOf(card.getValidYear())),
                card.getCvvNumber())
                .build();

        // The client secret ties this confirmation to the payment intent the server created for
        // the order.
        ConfirmPaymentIntentParams confirmParams = ConfirmPaymentIntentParams
                .createWithPaymentMethodCreateParams(
                        PaymentMethodCreateParams.create(c.toPaymentMethodParamsCard()),
                        payData.getClientSecret()
                );

        // activity 支付成功或者失败
        stripe.confirmPayment(getActivity(), confirmParams);
    }

    public final void payWithCard(BankCardModel card) {
        getActivity().getProgressDelegate().showCancelable(false);
        PayOrderInfoRequestParams p = createPayParams(payment);
        p.setChannelType("card");
        getViewModel().requestPayOrderInfo(p).observe(getActivity(), orderInfo -> {
            // Saved before branching, so that the Stripe success callback can attach the pay order
            // number.
            this.payOrderInfo = orderInfo;
            // No Stripe data means the server refused. Progress is hidden, and errorMsg is shown,
            // or superMessage when errorMsg is empty. On the other branch the progress stays up
            // until onActivityResult hides it.
            if (orderInfo.getStripePayData() == null) {
                getActivity().getProgressDelegate().hide();
                String s;
                if (StringUtils.isEmpty(orderInfo.getErrorMsg())) {
                    s = orderInfo.getSuperMessage();
                } else {
                    s = orderInfo.getErrorMsg();
                }
                getActivity().getProgressDelegate().showMessage(s);
            } else {
                confirmStripePayment(orderInfo.getStripePayData(), card);
            }
        });
    }
}
