/*
 * Builds the refund order requests: a detail lookup keyed by a special order id and a list query
 * driven by a params body. Each method pairs an ApiUrlBuilder path with the reply's bean class and
 * returns the BeanRequest.
 */
package app.order.api;

import com.ixrotix.panda.market.ui.order.refund.details.entity.RefundOrderDetailBean;
import com.ixrotix.panda.market.ui.order.refund.list.entity.RefundOrderListBean;
import com.ixrotix.panda.market.ui.order.refund.list.entity.RefundOrderListRequestParams;

import app.http.request.ApiUrlBuilder;
import app.net.request.BeanRequest;

public final class RefundOrderApi {

    public static BeanRequest<RefundOrderDetailBean> getRefundOrderDetail(
            Long specialOrderId) {
        BeanRequest<RefundOrderDetailBean> beanRequest = new BeanRequest<>(
                ApiUrlBuilder.buildUrl("/specialOrder/getDetail"), RefundOrderDetailBean.class);
        // The id is sent under the field name specialOrderId, matching the /specialOrder
        // endpoints.
        beanRequest.withField("specialOrderId", specialOrderId);
        return beanRequest;
    }

    public static BeanRequest<RefundOrderListBean> getRefundOrderList(
            RefundOrderListRequestParams request) {
        BeanRequest<RefundOrderListBean> beanRequest = new BeanRequest<>(
                ApiUrlBuilder.buildUrl("/specialOrder/getPageList"), RefundOrderListBean.class);
        beanRequest.withBody(request);
        return beanRequest;
    }
}
