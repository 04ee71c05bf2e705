/*
 * Collects the values sent for a checkout request: address, delivery method, delivery or pickup
 * date and time, tips, remark and red packet user id. The id and method fields use wrapper types,
 * so an unset value stays null rather than becoming zero. Every setter returns the same instance,
 * letting callers chain the values they need on one object.
 */
package com.ixrotix.panda.market.ui.order.check.main.entity;

public class CheckoutRequestParams {
  /** 地址ID */
  public Long addressId;
  /** 配送方式 */
  public Integer deliveryMethod;
  /** 送货时间 */
  public String deliveryTime;
  /** 送货日期 */
  public String deliveryDate;
  /** 自取日期 */
  public String takesDate;
  /** 自取时间 */
  public String takesTime;
  /** 小费 */
  public String tips;
  /** 备注 */
  public String remark;
  /** 红包用户id  */
  public Long redPacketUserId;

  /**
   * Starts with every field null. Only the values a caller sets are filled in.
   */
  public CheckoutRequestParams() {
  }

  public Long getAddressId() {
    return addressId;
  }

  public String getDeliveryDate() {
    return deliveryDate;
  }

  public Integer getDeliveryMethod() {
    return deliveryMethod;
  }

  public String getDeliveryTime() {
    return deliveryTime;
  }

  public Long getRedPacketUserId() {
    return redPacketUserId;
  }

  public String getRemark() {
    return remark;
  }

  public String getTakesDate() {
    return takesDate;
  }

  public String getTakesTime() {
    return takesTime;
  }

  public String getTips() {
    return tips;
  }

  /**
   * Returns this for chaining. For example, new
   * CheckoutRequestParams().setAddressId(id).setRemark(text) fills two fields and leaves the other
   * seven null.
   */
  public CheckoutRequestParams setAddressId(Long addressId) {
    this.addressId = addressId;
    return this;
  }

  public CheckoutRequestParams setDeliveryDate(String deliveryDate) {
    this.deliveryDate = deliveryDate;
    return this;
  }

  public CheckoutRequestParams setDeliveryMethod(Integer deliveryMethod) {
    this.deliveryMethod = deliveryMethod;
    return this;
  }

  public CheckoutRequestParams setDeliveryTime(String deliveryTime) {
    this.deliveryTime = deliveryTime;
    return this;
  }

  /**
   * The id is a Long, so passing null clears a previously chosen coupon instead of storing zero.
   */
  public CheckoutRequestParams setRedPacketUserId(Long redPacketUserId) {
    this.redPacketUserId = redPacketUserId;
    return this;
  }

  public CheckoutRequestParams setRemark(String remark) {
    this.remark = remark;
    return this;
  }

  public CheckoutRequestParams setTakesDate(String takesDate) {
    this.takesDate = takesDate;
    return this;
  }

  public CheckoutRequestParams setTakesTime(String takesTime) {
    this.takesTime = takesTime;
    return this;
  }

  /**
   * tips is stored as the given string. Nothing here checks that it holds a number.
   */
  public CheckoutRequestParams setTips(String tips) {
    this.tips = tips;
    return this;
  }
}
