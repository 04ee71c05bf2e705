/*
 * Carries the fields of an add-to-cart request: goods and SKU ids, a count, an isAdd flag, a
 * source type and a special-topic id. Every field is a boxed type, so each one stays null until
 * its setter runs or it is assigned directly.
 */
package com.ixrotix.panda.market.ui.account.cart.entity.request;

public class AddCartRequestParams {
    public Integer goodsCount;
    public Long goodsId;
    public Long goodsSkuId;
    /**
     * This is an Integer, not a boolean, and the class places no limit on which numbers it may
     * hold.
     */
    public Integer isAdd;
    public Integer sourceType;
    public Long specialTopicId;

    public Integer getGoodsCount() {
        return goodsCount;
    }

    public Long getGoodsId() {
        return goodsId;
    }

    public Long getGoodsSkuId() {
        return goodsSkuId;
    }

    public Integer getIsAdd() {
        return isAdd;
    }

    public Integer getSourceType() {
        return sourceType;
    }

    public Long getSpecialTopicId() {
        return specialTopicId;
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

    public void setIsAdd(Integer isAdd) {
        this.isAdd = isAdd;
    }

    public void setSourceType(Integer sourceType) {
        this.sourceType = sourceType;
    }

    public void setSpecialTopicId(Long specialTopicId) {
        this.specialTopicId = specialTopicId;
    }
}
