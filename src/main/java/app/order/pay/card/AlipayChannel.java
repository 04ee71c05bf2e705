/*
 * Pays through Alipay for channels 3 and 6 under pay way 1. startPay shows a progress indicator
 * that cannot be cancelled and asks the activity's shared PaymentViewModel for pay order info,
 * with channel type "alipay". handlePayOrderInfo then takes the Alipay order string from the
 * top-level field for channel 3, or from the LatiPay data for channel 6. If a string is found,
 * payWithSdk runs the Alipay PayTask on an IO thread and reports the outcome to the host on the
 * main thread. Otherwise the server's message is shown and nothing is reported to the host.
 */
package app.order.pay.card;

import com.alipay.sdk.app.PayTask;
import com.ixrotix.panda.market.ui.order.pay.payment.entity.PayOrderInfoBean;
import com.ixrotix.panda.market.ui.order.pay.payment.entity.PayOrderInfoRequestParams;
import com.ixrotix.panda.market.ui.order.pay.payment.entity.PaymentBean;
import com.ixrotix.panda.market.ui.order.pay.payment.factory.entity.PayResultModel;

import androidx.lifecycle.Lifecycle;

import app.util.StringUtils;
import pay.channel.PaymentChannel;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class AlipayChannel extends PaymentChannel {

    @Override
    public void startPay(PaymentBean payment) {
        // Without a live activity there is no progress delegate and no lifecycle owner to observe
        // with, so the payment is dropped and the host is not told.
        if (getActivity() == null) {
            return;
        }
        getActivity().getProgressDelegate().showCancelable(false);
        PayOrderInfoRequestParams p = createPayParams(payment);
        p.setChannelType("alipay");
        // The LiveData is observed with the activity as lifecycle owner. Progress is hidden before
        // the order info is handled, so the SDK screen or the message appears without the
        // indicator.
        getViewModel().requestPayOrderInfo(p).observe(getActivity(), orderInfo -> {
            getActivity().getProgressDelegate().hide();
            handlePayOrderInfo(orderInfo, payment);
        });
    }

    @Override
    public Integer[] getChannelIds() {
        return new Integer[]{3, 6};
    }

    @Override
    public Integer[] getPayWayIds() {
        return new Integer[]{1};
    }

    public final void payWithSdk(final String orderInfo, final String payOrderNo) {
        // payV2 blocks until the Alipay flow ends, so it runs on an IO thread. The result map is
        // delivered on the main thread, and the subscription is disposed when the activity reaches
        // ON_DESTROY.
        Observable.<Map<String, String>>create(emitter -> {
            // 构造PayTask 对象
            PayTask task = new PayTask(getActivity());
            // 调用支付接口，获取支付结果
            Map<String, String> result = task.payV2(orderInfo, true);
            emitter.onNext(result);
            emitter.onComplete();
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getActivity(), Lifecycle.Event.ON_DESTROY)))
                .subscribe(new DisposableObserver<Map<String, String>>() {
                    @Override
                    public void onNext(Map<String, String> result) {
                        String resultStatus = result.get("resultStatus");
                        // Only the status "9000" counts as success. Any other status gives a
                        // failed result carrying the "memo" text, still tagged with the pay order
                        // number.
                        boolean success = StringUtils.isEqual("9000", resultStatus);
                        PayResultModel payResultModel = new PayResultModel(success, result.get("memo"));
                        payResultModel.setPayOrderNumber(payOrderNo);
                        getHost().onPayResult(payResultModel);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // An error from the task gives a failed result with the exception message.
                        // Unlike onNext, it carries no pay order number.
                        getHost().onPayResult(new PayResultModel(false, e.getMessage()));
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    public final void handlePayOrderInfo(PayOrderInfoBean orderInfo, PaymentBean payment) {
        String s;
        // The message shown on refusal prefers errorMsg and falls back to superMessage when
        // errorMsg is empty.
        if (StringUtils.isEmpty(orderInfo.getErrorMsg())) {
            s = orderInfo.getSuperMessage();
        } else {
            s = orderInfo.getErrorMsg();
        }
        String alipayOrderInfo = null;
        // Channel 3 reads the order string directly. Channel 6 reads it from the LatiPay data only
        // when that data is present. Any other case leaves it null, which leads to the message
        // branch.
        if (payment.getChannel() == 3) {
            alipayOrderInfo = orderInfo.getAlipayOrderInfo();
        } else if (payment.getChannel() == 6 && orderInfo.getLatiPayData() != null) {
            alipayOrderInfo = orderInfo.getLatiPayData().getAlipayOrderInfo();
        }
        if (StringUtils.isEmpty(alipayOrderInfo)) {
            getActivity().getProgressDelegate().showMessage(s);
        } else {
            payWithSdk(alipayOrderInfo, orderInfo.getPayOrderNo());
        }
    }
}
