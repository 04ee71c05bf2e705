/*
 * Carries the goods id and an address id for a goods-details request as boxed Longs, so either can
 * be null; the no-argument and one-argument constructors leave addressId null.
 */
package com.ixrotix.panda.market.ui.sale.goods.details.entity;

/**
 * describe: 商品详情页-请求的参数
 */
public class GoodsDetailsRequestParams {

  /**
   * 商品id
   */
  public Long goodsId;
  /**
   * 地址id
   */
  public Long addressId;

  public GoodsDetailsRequestParams() {

  }

  public GoodsDetailsRequestParams(Long goodsId) {
    this.goodsId = goodsId;
  }

  public GoodsDetailsRequestParams(Long goodsId, Long addressId) {
    this.goodsId = goodsId;
    this.addressId = addressId;
  }

  public Long getAddressId() {
    return addressId;
  }

  public Long getGoodsId() {
    return goodsId;
  }

  public void setAddressId(Long addressId) {
    this.addressId = addressId;
  }

  public void setGoodsId(Long goodsId) {
    this.goodsId = goodsId;
  }
}
