package com.ixrotix.panda.market.ui.order.details.entity;

/**
 * Request body that names one order by orderId; sent by order detail, progress and cancel.
 */
public class OrderCommonRequestParams {

    /**
     * 订单Id
     */
    public Long orderId;

    public OrderCommonRequestParams(Long orderId) {
        this.orderId = orderId;
    }

    public Long getOrderId() {
        return orderId;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }
}
