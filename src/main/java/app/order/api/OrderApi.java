/*
 * Builds the order requests: create, cancel, pre-order checkout info, pay status, detail,
 * progress, location and the order list. Each static method resolves a path through ApiUrlBuilder
 * and ties it to the bean class the reply is parsed into. It then attaches either a whole params
 * object as the body or named fields, and returns the configured BeanRequest. No state is kept
 * between calls, so the methods can be used in any order.
 */
package app.order.api;

import com.ixrotix.panda.market.base.net.entity.data.DefaultDataBean;
import com.ixrotix.panda.market.ui.order.check.main.entity.CheckoutInfoBean;
import com.ixrotix.panda.market.ui.order.check.main.entity.CheckoutRequestParams;
import com.ixrotix.panda.market.ui.order.check.main.entity.CheckoutResultBean;
import com.ixrotix.panda.market.ui.order.details.entity.OrderCommonRequestParams;
import com.ixrotix.panda.market.ui.order.details.entity.bean.OrderDetailBean;
import com.ixrotix.panda.market.ui.order.details.entity.bean.OrderLocationBean;
import com.ixrotix.panda.market.ui.order.details.entity.bean.OrderProgressListBean;
import com.ixrotix.panda.market.ui.order.list.entity.OrderListBean;
import com.ixrotix.panda.market.ui.order.list.entity.OrderListRequestParams;
import com.ixrotix.panda.market.ui.order.list.entity.OrderPayStatusBean;

import app.http.request.ApiUrlBuilder;
import app.net.request.BeanRequest;

/**
 * Holds only static factory methods and no fields.
 */
public final class OrderApi {

    public static BeanRequest<DefaultDataBean> cancelOrder(
            OrderCommonRequestParams request) {
        // Cancel, detail and progress all take the same OrderCommonRequestParams body, so one
        // params object built for an order can serve all three requests.
        BeanRequest<DefaultDataBean> beanRequest = new BeanRequest<>(
                ApiUrlBuilder.buildUrl("/order/cancelOrder"), DefaultDataBean.class);
        beanRequest.withBody(request);
        return beanRequest;
    }

    public static BeanRequest<CheckoutResultBean> createOrder(
            CheckoutRequestParams request) {
        BeanRequest<CheckoutResultBean> beanRequest = new BeanRequest<>(
                ApiUrlBuilder.buildUrl("/order/createOrder"), CheckoutResultBean.class);
        // The reply is parsed as a CheckoutResultBean, unlike cancelOrder, which gets back the
        // generic DefaultDataBean.
        beanRequest.withBody(request);
        return beanRequest;
    }

    public static BeanRequest<OrderPayStatusBean> getOrderPayStatus(
            long orderId) {
        BeanRequest<OrderPayStatusBean> beanRequest = new BeanRequest<>(
                ApiUrlBuilder.buildUrl("/order/getOrderPayStatus"), OrderPayStatusBean.class);
        // orderId is a primitive long here, so a value is always sent. getOrderLocation takes a
        // boxed Long instead.
        beanRequest.withField("orderId", orderId);
        return beanRequest;
    }

    public static BeanRequest<CheckoutInfoBean> getPreOrderInfo(
            Long addressId, Integer deliveryMethod) {
        BeanRequest<CheckoutInfoBean> beanRequest = new BeanRequest<>(
                ApiUrlBuilder.buildUrl("/order/getPreOrderInfo"), CheckoutInfoBean.class);
        // Both inputs are boxed types, so callers may pass null. What happens to a null field is
        // left to BeanRequest.withField.
        beanRequest.withField("addressId", addressId);
        beanRequest.withField("deliveryMethod", deliveryMethod);
        return beanRequest;
    }

    public static BeanRequest<OrderDetailBean> getOrderDetail(
            OrderCommonRequestParams request) {
        BeanRequest<OrderDetailBean> beanRequest = new BeanRequest<>(
                ApiUrlBuilder.buildUrl("/order/detail"), OrderDetailBean.class);
        beanRequest.withBody(request);
        return beanRequest;
    }

    public static BeanRequest<OrderListBean> getOrderList(
            OrderListRequestParams request) {
        BeanRequest<OrderListBean> beanRequest = new BeanRequest<>(
                ApiUrlBuilder.buildUrl("/order/list"), OrderListBean.class);
        // Unlike the field-based requests in this class, everything the list query needs travels
        // in the single body object.
        beanRequest.withBody(request);
        return beanRequest;
    }

    public static BeanRequest<OrderLocationBean> getOrderLocation(
            Long orderId) {
        BeanRequest<OrderLocationBean> beanRequest = new BeanRequest<>(
                ApiUrlBuilder.buildUrl("/order/getOrderLocation"), OrderLocationBean.class);
        beanRequest.withField("orderId", orderId);
        return beanRequest;
    }

    public static BeanRequest<OrderProgressListBean> getOrderProgress(
            OrderCommonRequestParams request) {
        BeanRequest<OrderProgressListBean> beanRequest = new BeanRequest<>(
                ApiUrlBuilder.buildUrl("/order/progress"), OrderProgressListBean.class);
        beanRequest.withBody(request);
        return beanRequest;
    }
}
