/*
 * Plain holder for the values of a delivery time request: the address, the pre-order flag as an
 * Integer and the pre-sell delivery date.
 */
package com.ixrotix.panda.market.ui.order.check.delivery.entity;

/**
 * Request params for time selection
 */
public class DeliveryTimeRequestParams {
    /**
     * Boxed types let each field stay null when no value is set.
     */
    public Long addressId;
    public Integer isPreOrder;
    public String preSellDeliveryDate;

    public Long getAddressId() {
        return addressId;
    }

    public Integer getIsPreOrder() {
        return isPreOrder;
    }

    public String getPreSellDeliveryDate() {
        return preSellDeliveryDate;
    }

    public void setAddressId(Long addressId) {
        this.addressId = addressId;
    }

    public void setIsPreOrder(Integer isPreOrder) {
        this.isPreOrder = isPreOrder;
    }

    public void setPreSellDeliveryDate(String preSellDeliveryDate) {
        this.preSellDeliveryDate = preSellDeliveryDate;
    }
}
