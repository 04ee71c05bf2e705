/*
 * Request values for creating a pay order: channel type, order id, pay way id and
 * WorldPay-specific parameters. It is a plain holder with getters and setters and, unlike the
 * beans beside it, does no parceling. The ids are boxed Long, so an unset id is null rather than
 * 0.
 */
package com.ixrotix.panda.market.ui.order.pay.payment.entity;

import com.ixrotix.panda.market.ui.order.pay.payment.entity.worldpay.WorldPayRequestParams;

/**
 * 支付订单请求参数
 */
public class PayOrderInfoRequestParams {

    /**
     * 支付渠道支付方式
     */
    public String channelType;
    /**
     * 订单id
     */
    public Long orderId;
    /**
     * 支付渠道id
     */
    public Long payWayId;
    /**
     * worldPay 的请求参数
     */
    public WorldPayRequestParams worldPay;

    public String getChannelType() {
        return channelType;
    }

    public Long getOrderId() {
        return orderId;
    }

    public Long getPayWayId() {
        return payWayId;
    }

    public WorldPayRequestParams getWorldPay() {
        return worldPay;
    }

    public void setChannelType(String channelType) {
        this.channelType = channelType;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public void setPayWayId(Long payWayId) {
        this.payWayId = payWayId;
    }

    public void setWorldPay(WorldPayRequestParams worldPay) {
        this.worldPay = worldPay;
    }
}
