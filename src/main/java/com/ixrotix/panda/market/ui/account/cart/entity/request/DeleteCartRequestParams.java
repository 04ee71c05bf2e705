/*
 * Carries the single cart row id of a delete request, and the id is null until it is set.
 */
package com.ixrotix.panda.market.ui.account.cart.entity.request;

public class DeleteCartRequestParams {
    public Long shopCartId;

    public Long getShopCartId() {
        return shopCartId;
    }

    public void setShopCartId(Long shopCartId) {
        this.shopCartId = shopCartId;
    }
}
