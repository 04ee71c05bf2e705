/*
 * Holds one boxed address id for a delete request; because it is a Long, it stays null until it is
 * set.
 */
package com.ixrotix.panda.market.ui.account.address.list.entity;

public class DeleteAddressRequestParams {

    public Long addressId;

    public Long getAddressId() {
        return addressId;
    }

    public void setAddressId(Long addressId) {
        this.addressId = addressId;
    }

}
