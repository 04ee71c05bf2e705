/*
 * Pays through WeChat for channels 4, 6, 7 and 8 under pay way 2. startPay requests pay order info
 * with channel type "weapp", picks the WeChat app data for the payment's channel, and sends a
 * signed PayReq to the WeChat app. The final result does not come back through startPay. Instead,
 * setHost subscribes to the "key_wechat_pay_resp" bus key and forwards the value posted there to
 * the host, so the host must be set before the payment starts.
 */
package app.order.pay.card;

import com.ixrotix.panda.market.R;
import com.ixrotix.panda.market.ui.order.pay.payment.entity.PayOrderInfoBean;
import com.ixrotix.panda.market.ui.order.pay.payment.entity.PayOrderInfoRequestParams;
import com.ixrotix.panda.market.ui.order.pay.payment.entity.PaymentBean;
import com.ixrotix.panda.market.ui.order.pay.payment.entity.WechatPayDataBean;
import com.ixrotix.panda.market.ui.order.pay.payment.factory.entity.PayResultModel;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import app.activity.LiveDataBus;
import app.toast.ToastUtils;
import pay.channel.PaymentChannel;
import pay.channel.host.PaymentChannelHost;
import app.wechat.WxApiFactory;

public class WechatPayChannel extends PaymentChannel {

    @Override
    public void startPay(PaymentBean payment) {
        getActivity().getProgressDelegate().showCancelable(false);
        PayOrderInfoRequestParams p = createPayParams(payment);
        p.setChannelType("weapp");
        getViewModel().requestPayOrderInfo(p).observe(getActivity(), orderInfo -> {
            getActivity().getProgressDelegate().hide();
            WechatPayDataBean payData = selectWechatPayData(payment, orderInfo);
            // selectWechatPayData returns null for channel 4, and for channel 6 when LatiPay data
            // is absent. Those cases report failure at once with the server's errorMsg.
            if (payData == null) {
                getHost().onPayResult(new PayResultModel(false, orderInfo.getErrorMsg()));
            } else {
                launchWechatPay(payData);
            }
        });
    }

    @Override
    public void setHost(PaymentChannelHost host) {
        super.setHost(host);
        // A null host removes the bus key. A non-null host registers an observer tied to the
        // activity's lifecycle, so setHost needs a live activity.
        if (host == null) {
            LiveDataBus.remove("key_wechat_pay_resp");
        } else {
            LiveDataBus.get("key_wechat_pay_resp", PayResultModel.class)
                    .observe(getActivity(), payResultModel -> {
                        LiveDataBus.remove("key_wechat_pay_resp");
                        getHost().onPayResult(payResultModel);
                    });
        }
    }

    @Override
    public Integer[] getChannelIds() {
        return new Integer[]{4, 6, 7, 8};
    }

    @Override
    public Integer[] getPayWayIds() {
        return new Integer[]{2};
    }

    /**
     * Copies each field one to one into the WeChat request. These values come signed from the
     * server, so they are passed on unchanged.
     */
    public final PayReq buildPayReq(WechatPayDataBean payData) {
        PayReq req = new PayReq();
        req.appId = payData.getAppid();
        req.partnerId = payData.getPartnerid();
        req.prepayId = payData.getPrepayid();
        req.packageValue = payData.getPackages();
        req.nonceStr = payData.getNoncestr();
        req.timeStamp = payData.getTimestamp();
        req.sign = payData.getSign();
        return req;
    }

    public final WechatPayDataBean selectWechatPayData(PaymentBean payment, PayOrderInfoBean orderInfo) {
        int channel = payment.getChannel();
        if (channel == 6) { // lati pay
            if (orderInfo.getLatiPayData() != null) {
                return orderInfo.getLatiPayData().getLatiPayWechatAppData();
            }
        } else if (channel == 7) {
            return orderInfo.getFusionPayData();
        } else if (channel == 8) {
            return orderInfo.getNihaoPayData();
        }
        return null;
    }

    public final void launchWechatPay(WechatPayDataBean payData) {
        IWXAPI wxApi = WxApiFactory.createApi(getActivity());
        // If WeChat is not installed, only a toast is shown and no result is reported to the host.
        if (wxApi.isWXAppInstalled()) {
            // 发起支付
            wxApi.sendReq(buildPayReq(payData));
        } else {
            ToastUtils.showToastRes(R.string.wechat_not_installed);
        }
    }
}
