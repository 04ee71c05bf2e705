/*
 * Carries a count change for one cart row: the row id, a count and an isAdd flag. All three fields
 * are boxed, so any of them is null if the request is built without setting it.
 */
package com.ixrotix.panda.market.ui.account.cart.entity.request;

public class UpdateGoodsCountRequestParams {
    public Integer goodsCount;
    public Integer isAdd;
    public Long shopCartId;

    public Integer getGoodsCount() {
        return goodsCount;
    }

    public Integer getIsAdd() {
        return isAdd;
    }

    public Long getShopCartId() {
        return shopCartId;
    }

    public void setGoodsCount(Integer goodsCount) {
        this.goodsCount = goodsCount;
    }

    public void setIsAdd(Integer isAdd) {
        this.isAdd = isAdd;
    }

    public void setShopCartId(Long shopCartId) {
        this.shopCartId = shopCartId;
    }
}
