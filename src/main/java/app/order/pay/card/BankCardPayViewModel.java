/*
 * Runs a card payment for an order across several screens and network calls. startPay builds the
 * pay request and opens the card list screen. When that screen returns a card with result 1012,
 * submitCard asks for a WorldPay token, and handleToken adds the token and billing details to the
 * stored payRequest and requests the pay order info. handlePaymentData then opens the
 * authentication screen, reports success, or reports failure. Results 1013 and 20040 from later
 * screens report success or open the order detail screen.
 */
package app.order.pay.card;

import android.content.Intent;

import androidx.lifecycle.ViewModelProvider;

import com.ixrotix.panda.market.base.base.interceptor.result.entity.ActivityResultModel;
import com.ixrotix.panda.market.common.database.entity.BankCardModel;
import com.ixrotix.panda.market.ui.order.details.entity.OrderDetailViewParams;
import com.ixrotix.panda.market.ui.order.pay.bank.add.entity.WorldPayCardRequestParams;
import com.ixrotix.panda.market.ui.order.pay.bank.list.entity.BankCardListViewParams;
import com.ixrotix.panda.market.ui.order.pay.payment.entity.PayOrderInfoBean;
import com.ixrotix.panda.market.ui.order.pay.payment.entity.PayOrderInfoRequestParams;
import com.ixrotix.panda.market.ui.order.pay.payment.entity.PaymentBean;
import com.ixrotix.panda.market.ui.order.pay.payment.entity.worldpay.WorldPayDataBean;
import com.ixrotix.panda.market.ui.order.pay.payment.entity.worldpay.WorldPayRequestParams;
import com.ixrotix.panda.market.ui.order.pay.payment.entity.worldpay.WorldPayTokenBean;
import com.ixrotix.panda.market.ui.order.pay.payment.factory.entity.PayResultModel;
import com.ixrotix.panda.market.ui.order.pay.worldpay.entity.WorldPayAuthViewParams;

import app.util.StringUtils;
import app.bank.add.AddBankCardPresenter;
import pay.channel.PaymentChannel;

/**
 * 银行卡 viewmodel
 */

public class BankCardPayViewModel extends PaymentChannel {
    /**
     * Set by startPay and later given WorldPay data in handleToken, so startPay must run before
     * any token is handled.
     */
    public PayOrderInfoRequestParams payRequest;
    /**
     * Created lazily; read it through getPaymentViewModel, which fills it on first use.
     */
    public AddBankCardPresenter paymentViewModel;

    /**
     * Latest pay order info from the server; notifyPaySuccess attaches its pay order number when
     * it is present.
     */
    public PayOrderInfoBean payOrderInfo;

    @Override
    public void onActivityResult(ActivityResultModel activityResult) {
        // Without an activity nothing below can navigate or read the returned intent, so the
        // result is dropped.
        if(getActivity() == null){
            return;
        }

        // Result 1012 carries the card under "key_bank_card" and starts the token request for it.
        if(activityResult.getResultCode() == 1012){
            Intent resultIntent = activityResult.getResultIntent();
            BankCardModel bankCard = resultIntent.getParcelableExtra("key_bank_card");
            submitCard(bankCard);

        }else if(activityResult.getResultCode() == 20040){
            // Opens the order detail screen for this channel's order id.
            getActivity().getProgressHost().navigateWithParams("/app/ui/order/details/OrderDetailActivity",new OrderDetailViewParams(getOrderId()));
        }else if(activityResult.getResultCode() == 1013){
            // Result 1013 is reported to the host as a successful payment.
            notifyPaySuccess();
        }
    }

    @Override
    public void startPay(PaymentBean payment) {
        if(getActivity() == null){
            return;
        }

        // Kept in a field because the card list screen answers later through onActivityResult, and
        // handleToken fills this same request.
        payRequest = createPayParams(payment);
        payRequest.setChannelType("card");

        // The card list screen's result comes back through onActivityResult.
        BankCardListViewParams params = new BankCardListViewParams(1);
        getActivity().getProgressHost().navigateWithParams("/app/ui/order/pay/bank/list/BankCardListActivity", params);
    }

    @Override
    public Integer[] getChannelIds() {
        // This channel answers only to channel id 1.
        return new Integer[]{
                1
        };
    }

    @Override
    public Integer[] getPayWayIds() {
        // Pay way ids handled by this channel, in the order listed.
        return new Integer[]{
                4,
                3,
                5
        };
    }

    public final WorldPayCardRequestParams buildCardParams(BankCardModel bankCard){
        WorldPayCardRequestParams cardRequestParams = new WorldPayCardRequestParams();
        // First and last name are joined by one space, e.g. "Ann" and "Lee" give "Ann Lee"; the
        // same joining is used for the shopper name.
        cardRequestParams.setName(bankCard.getFirstName() + " " + bankCard.getLastName());
        cardRequestParams.setExpiryMonth(bankCard.getValidMonth());
        cardRequestParams.setExpiryYear(bankCard.getValidYear());
        cardRequestParams.setCardNumber(bankCard.getCardNumber());
        cardRequestParams.setType("Card");
        cardRequestParams.setCvc(bankCard.getCvvNumber());

        return cardRequestParams;
    }

    public final WorldPayRequestParams buildWorldPayParams(BankCardModel bankCard,String token){
        WorldPayRequestParams payRequest = new WorldPayRequestParams();
        // Billing address data from the card, plus the token returned for that card.
        payRequest.setAddress1(bankCard.getAddress());
        payRequest.setShopperName(bankCard.getFirstName() + " " + bankCard.getLastName());
        payRequest.setCountryCode(bankCard.getCountryCode());
        payRequest.setEnglishCityName(bankCard.getCity());
        payRequest.setPostalCode(bankCard.getPostcode());
        payRequest.setToken(token);
        return payRequest;
    }

    public final void notifyPaySuccess(){
        // A success result with no message; the pay order number is added only when payOrderInfo
        // has been loaded.
        PayResultModel paySuccess = new PayResultModel(true,null);
        if(payOrderInfo != null){
            paySuccess.setPayOrderNumber(payOrderInfo.getPayOrderNo());
        }
        getHost().onPayResult(paySuccess);
    }

    public final AddBankCardPresenter getPaymentViewModel(){
        // Scoped to the activity through ViewModelProvider, so repeated calls for the same
        // activity give the same instance.
        if(paymentViewModel == null){
            paymentViewModel = new ViewModelProvider(getActivity()).get(AddBankCardPresenter.class);
        }
        return paymentViewModel;
    }

    public final void submitCard(BankCardModel bankCard) {
        if(getActivity() == null){
            return;
        }
        // Progress shown here is hidden inside handleToken, on the failure path and when the pay
        // order info arrives.
        getActivity().getProgressDelegate().showCancelable(false);

        // 获取token
        getPaymentViewModel().requestWorldPayToken(buildCardParams(bankCard)).observe(getActivity(),worldPayTokenBean->{
            // Runs whenever the token LiveData emits while the activity is alive.
            handleToken(worldPayTokenBean,bankCard);
        });
    }

    public final void handleToken(WorldPayTokenBean tokenResult,
                             BankCardModel bankCard){
        // A token error status or an empty token ends the attempt: progress is hidden and a
        // failure carrying the server message is reported.
        if(tokenResult.getHttpStatusCode() == WorldPayTokenBean.CREATE_TOKEN_ERROR || StringUtils.isEmpty(tokenResult.getToken())){
            getActivity().getProgressDelegate().hide();
            getHost().onPayResult(new PayResultModel(false,tokenResult.getMessage()));
            return;
        }

        WorldPayRequestParams worldPayRequest = buildWorldPayParams(bankCard, tokenResult.getToken());
        // Writes into the request stored by startPay, so startPay must already have run.
        payRequest.setWorldPay(worldPayRequest);
        // 检查接口完成支付
        getViewModel().requestPayOrderInfo(payRequest).observe(getActivity(),payOrderInfoBean -> {
            // Stored so that a later success, including one reported after the authentication
            // screen, can carry the pay order number.
            payOrderInfo = payOrderInfoBean;
            getActivity().getProgressDelegate().hide();
            if(payOrderInfoBean.getWorldPayData() == null){
                // errorMsg is preferred; when it is empty the super message is shown instead. Only
                // a message is shown here, and no result is sent to the host.
                String errorMsg = StringUtils.isEmpty(payOrderInfoBean.getErrorMsg()) ? payOrderInfoBean.getSuperMessage():payOrderInfoBean.getErrorMsg();
                getActivity().getProgressDelegate().showMessage(errorMsg);

            }else{
                handlePaymentData(payOrderInfoBean.getWorldPayData());
            }
        });
    }

    public final void handlePaymentData(WorldPayDataBean payData){
        // PRE_AUTHORIZED needs another step: the authentication screen opens with the order id,
        // the term url and the authentication url.
        if("PRE_AUTHORIZED".equals(payData.getPaymentStatus())){
            WorldPayAuthViewParams authParams = new WorldPayAuthViewParams();
            authParams.setOrderId(getOrderId())
                    .setTermUrl(payData.getTermUrl())
                    .setUrl(payData.getAuthenticationUrl());
            getActivity().getProgressHost().navigateWithParams("/app/ui/order/pay/worldpay/WorldPayAuthActivity", authParams);

        }else if("SUCCESS".equals(payData.getPaymentStatus())){
            // SUCCESS is reported at once.
            notifyPaySuccess();

        }else{
            // Any other status is reported as a failure with no message.
            getHost().onPayResult(new PayResultModel(false,null));
        }
    }
}
