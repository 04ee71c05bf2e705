/*
 * Describes one cart row inside a settlement request: the cart row id, the goods and SKU ids, a
 * count and a pre-sell status. Boxed types let any field be left null, and SettleCartRequestParams
 * holds a list of these.
 */
package com.ixrotix.panda.market.ui.account.cart.entity.request;

public class CartListRequestParams {
    public Integer goodsCount;
    public Long goodsId;
    public Long goodsSkuId;
    /**
     * This is a plain Integer, and the class enforces no set of values for the status.
     */
    public Integer preSellActualStatus;
    public Long shopCartId;

    public Integer getGoodsCount() {
        return goodsCount;
    }

    public Long getGoodsId() {
        return goodsId;
    }

    public Long getGoodsSkuId() {
        return goodsSkuId;
    }

    public Integer getPreSellActualStatus() {
        return preSellActualStatus;
    }

    public Long getShopCartId() {
        return shopCartId;
    }

    public void setGoodsCount(Integer goodsCount) {
        this.goodsCount = goodsCount;
    }

    public void setGoodsId(Long goodsId) {
        this.goodsId = goodsId;
    }

    public void setGoodsSkuId(Long goodsSkuId) {
        this.goodsSkuId = goodsSkuId;
    }

    public void setPreSellActualStatus(Integer preSellActualStatus) {
        this.preSellActualStatus = preSellActualStatus;
    }

    public void setShopCartId(Long shopCartId) {
        this.shopCartId = shopCartId;
    }
}
