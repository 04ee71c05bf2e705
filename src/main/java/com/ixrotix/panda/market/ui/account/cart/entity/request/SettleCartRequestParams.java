/*
 * Wraps the cart rows being settled as a list of CartListRequestParams. The list is stored as
 * given and is not copied.
 */
package com.ixrotix.panda.market.ui.account.cart.entity.request;

import java.util.List;

public class SettleCartRequestParams {
    public List<CartListRequestParams> shopCartList;

    public List<CartListRequestParams> getShopCartList() {
        return shopCartList;
    }

    public void setShopCartList(List<CartListRequestParams> shopCartList) {
        this.shopCartList = shopCartList;
    }
}
