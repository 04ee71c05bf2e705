/*
 * Pairs one isCheck value with a list of cart row ids, so a single value is sent for all the ids
 * listed.
 */
package com.ixrotix.panda.market.ui.account.cart.entity.request;

import java.util.List;

public class UpdateCheckRequestParams {
    public Integer isCheck;
    public List<Long> shopCartIds;

    public Integer getIsCheck() {
        return isCheck;
    }

    public List<Long> getShopCartIds() {
        return shopCartIds;
    }

    public void setIsCheck(Integer isCheck) {
        this.isCheck = isCheck;
    }

    public void setShopCartIds(List<Long> shopCartIds) {
        this.shopCartIds = shopCartIds;
    }
}
