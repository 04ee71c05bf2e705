/*
 * Builds the payment requests: payment info for an order, submitting a payment, notifying the
 * server of a payment, and listing payment types. Each static method pairs an ApiUrlBuilder path
 * with the bean class the reply is parsed into. It then returns the configured BeanRequest.
 */
package app.order.api;

import com.ixrotix.panda.market.base.net.entity.data.DefaultDataBean;
import com.ixrotix.panda.market.ui.account.payment.entity.PayTypeListBean;
import com.ixrotix.panda.market.ui.order.pay.payment.entity.PayInfoBean;
import com.ixrotix.panda.market.ui.order.pay.payment.entity.PayOrderInfoBean;
import com.ixrotix.panda.market.ui.order.pay.payment.entity.PayOrderInfoRequestParams;

import app.http.request.ApiUrlBuilder;
import app.net.request.BeanRequest;

public final class PaymentApi {

    /**
     * The order id and the payment order number go as two separate fields, and the reply is the
     * generic DefaultDataBean.
     */
    public static BeanRequest<DefaultDataBean> notifyPayment(Long orderId, String payOrderNo) {
        BeanRequest<DefaultDataBean> beanRequest = new BeanRequest<>(
                ApiUrlBuilder.buildUrl("/payment/notify"), DefaultDataBean.class);
        beanRequest.withField("orderId", orderId);
        beanRequest.withField("payOrderNo", payOrderNo);
        return beanRequest;
    }

    /**
     * The primitive long means an order id is always sent, unlike notifyPayment's boxed Long.
     */
    public static BeanRequest<PayInfoBean> getPaymentInfo(long orderId) {
        BeanRequest<PayInfoBean> beanRequest = new BeanRequest<>(
                ApiUrlBuilder.buildUrl("/payment/getPaymentInfo"), PayInfoBean.class);
        beanRequest.withField("orderId", orderId);
        return beanRequest;
    }

    public static BeanRequest<PayOrderInfoBean> submitPayment(PayOrderInfoRequestParams request) {
        BeanRequest<PayOrderInfoBean> beanRequest = new BeanRequest<>(
                ApiUrlBuilder.buildUrl("/payment/payment"), PayOrderInfoBean.class);
        beanRequest.withBody(request);
        return beanRequest;
    }

    /**
     * 支付方式列表
     */
    public static BeanRequest<PayTypeListBean> getPayType() {
        // No fields or body are attached, so this request carries only its URL.
        BeanRequest<PayTypeListBean> beanRequest = new BeanRequest<>(
                ApiUrlBuilder.buildUrl("/payment/getPayType"), PayTypeListBean.class);
        return beanRequest;
    }
}
