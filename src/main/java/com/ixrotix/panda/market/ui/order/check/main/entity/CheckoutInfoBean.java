/*
 * Holds the checkout summary data: the price breakdown, cart goods, tip percentages, delivery and
 * self-pickup slots, discounts, coupon, pickup portal and pre-order details. It extends
 * BaseDataBean, and its Parcel layout begins with the superclass's fields, so both writeToParcel
 * and the Parcel constructor call super before touching their own fields. Nested beans travel as
 * Parcelables and lists as typed lists, each read back with the matching class loader or CREATOR.
 * preOrder is tied to the JSON key isPreOrder by a fastjson annotation.
 */
package com.ixrotix.panda.market.ui.order.check.main.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;
import com.ixrotix.panda.market.base.net.entity.data.BaseDataBean;
import com.ixrotix.panda.market.ui.order.check.list.entity.CheckoutGoodsBean;
import com.ixrotix.panda.market.ui.order.check.tips.entity.TipsPercentBean;
import com.ixrotix.panda.market.ui.order.details.entity.bean.TakesPortalBean;

import app.annotation.ClassMarker;

import java.util.List;

@ClassMarker
public class CheckoutInfoBean extends BaseDataBean {
  /** 费用信息 */
  public CheckoutAmountBean settleInfo;
  /** 购物车商品信息列表 */
  public List<CheckoutGoodsBean> shopCartGoodsInfo;
  /** 小费百分比 */
  public List<TipsPercentBean> tipsList;
  /** 送达时间 */
  public String deliveryTime;
  /** 送达日期 */
  public String deliveryDate;
  /** 商品数量 */
  public int totalCount;
  /** 商品名称列表 */
  public List<String> goodsNameList;
  /** 折扣列表 */
  public List<OrderDiscountBean> discountList;
  /** 红包信息 */
  public CheckoutCouponBean redPacketInfo;
  /** 折扣金额 */
  public double discountPrice;
  /** 费用列数据 */
  public List<OrderAmountFieldBean> orderFieldColumnList;

  /**
   * Parceled as a single byte, 1 for true and 0 for false.
   */
  public boolean includingTax;

  /**
   * Pickup portal data, written as a nested Parcelable and read with its own class loader.
   */
  public TakesPortalBean portal;
  /** 是否支持自取 */
  public int isSupportSelf;
  /** 自取日期 */
  public String takesDate;
  /** 自取时间 */
  public String takesTime;
  /** 是否预售订单 */
  @JSONField(name = "isPreOrder") public boolean preOrder;
  /** 预售商品发货日期 */
  public String preSellDeliveryDate;

  /**
   * A no-argument constructor, kept alongside the Parcel constructor so the bean can still be
   * created without a Parcel.
   */
  public CheckoutInfoBean() {
  }

  public String getDeliveryDate() {
    return deliveryDate;
  }

  public String getDeliveryTime() {
    return deliveryTime;
  }

  public List<OrderDiscountBean> getDiscountList() {
    return discountList;
  }

  public double getDiscountPrice() {
    return discountPrice;
  }

  public List<String> getGoodsNameList() {
    return goodsNameList;
  }

  public int getIsSupportSelf() {
    return isSupportSelf;
  }

  public List<OrderAmountFieldBean> getOrderFieldColumnList() {
    return orderFieldColumnList;
  }

  public TakesPortalBean getPortal() {
    return portal;
  }

  public String getPreSellDeliveryDate() {
    return preSellDeliveryDate;
  }

  public CheckoutCouponBean getRedPacketInfo() {
    return redPacketInfo;
  }

  public CheckoutAmountBean getSettleInfo() {
    return settleInfo;
  }

  public List<CheckoutGoodsBean> getShopCartGoodsInfo() {
    return shopCartGoodsInfo;
  }

  public String getTakesDate() {
    return takesDate;
  }

  public String getTakesTime() {
    return takesTime;
  }

  public List<TipsPercentBean> getTipsList() {
    return tipsList;
  }

  public int getTotalCount() {
    return totalCount;
  }

  public boolean isIncludingTax() {
    return includingTax;
  }

  /**
   * The field is named preOrder and has an is-prefixed getter, while the annotation on the field
   * maps it to the JSON key isPreOrder.
   */
  public boolean isPreOrder() {
    return preOrder;
  }

  public void setDeliveryDate(String deliveryDate) {
    this.deliveryDate = deliveryDate;
  }

  public void setDeliveryTime(String deliveryTime) {
    this.deliveryTime = deliveryTime;
  }

  public void setDiscountList(List<OrderDiscountBean> discountList) {
    this.discountList = discountList;
  }

  public void setDiscountPrice(double discountPrice) {
    this.discountPrice = discountPrice;
  }

  public void setGoodsNameList(List<String> goodsNameList) {
    this.goodsNameList = goodsNameList;
  }

  public void setIncludingTax(boolean includingTax) {
    this.includingTax = includingTax;
  }

  public void setIsSupportSelf(int isSupportSelf) {
    this.isSupportSelf = isSupportSelf;
  }

  public void setOrderFieldColumnList(List<OrderAmountFieldBean> orderFieldColumnList) {
    this.orderFieldColumnList = orderFieldColumnList;
  }

  public void setPortal(TakesPortalBean portal) {
    this.portal = portal;
  }

  public void setPreOrder(boolean preOrder) {
    this.preOrder = preOrder;
  }

  public void setPreSellDeliveryDate(String preSellDeliveryDate) {
    this.preSellDeliveryDate = preSellDeliveryDate;
  }

  public void setRedPacketInfo(CheckoutCouponBean redPacketInfo) {
    this.redPacketInfo = redPacketInfo;
  }

  public void setSettleInfo(CheckoutAmountBean settleInfo) {
    this.settleInfo = settleInfo;
  }

  public void setShopCartGoodsInfo(List<CheckoutGoodsBean> shopCartGoodsInfo) {
    this.shopCartGoodsInfo = shopCartGoodsInfo;
  }

  public void setTakesDate(String takesDate) {
    this.takesDate = takesDate;
  }

  public void setTakesTime(String takesTime) {
    this.takesTime = takesTime;
  }

  public void setTipsList(List<TipsPercentBean> tipsList) {
    this.tipsList = tipsList;
  }

  public void setTotalCount(int totalCount) {
    this.totalCount = totalCount;
  }

  /**
   * Writes the base fields first, then this class's fields in declaration order. The Parcel
   * constructor must mirror this order exactly.
   */
  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Must come first because the Parcel constructor begins with super(in). Without it, the
    // superclass would read this class's first bytes as its own.
    super.writeToParcel(dest, flags);
    dest.writeParcelable(this.settleInfo, flags);
    // writeTypedList writes a marker for a null list, and createTypedArrayList turns that marker
    // back into null. An absent list therefore survives the round trip as null rather than empty.
    dest.writeTypedList(this.shopCartGoodsInfo);
    dest.writeTypedList(this.tipsList);
    dest.writeString(this.deliveryTime);
    dest.writeString(this.deliveryDate);
    dest.writeInt(this.totalCount);
    // Pairs with createStringArrayList in the constructor, which also restores a null list as
    // null.
    dest.writeStringList(this.goodsNameList);
    dest.writeTypedList(this.discountList);
    dest.writeParcelable(this.redPacketInfo, flags);
    dest.writeDouble(this.discountPrice);
    dest.writeTypedList(this.orderFieldColumnList);
    // Booleans go in as one byte. The constructor treats any nonzero byte as true.
    dest.writeByte(this.includingTax ? (byte) 1 : (byte) 0);
    dest.writeParcelable(this.portal, flags);
    dest.writeInt(this.isSupportSelf);
    dest.writeString(this.takesDate);
    dest.writeString(this.takesTime);
    dest.writeByte(this.preOrder ? (byte) 1 : (byte) 0);
    dest.writeString(this.preSellDeliveryDate);
  }

  /**
   * Reads in exactly the write order. For example, if a field were written after totalCount but
   * not read there, goodsNameList would be parsed from that field's bytes and every later value
   * would shift.
   */
  public CheckoutInfoBean(Parcel in) {
    super(in);
    // readParcelable uses the nested class's loader to find its CREATOR. A value that was written
    // as null reads back as null.
    this.settleInfo = in.readParcelable(CheckoutAmountBean.class.getClassLoader());
    this.shopCartGoodsInfo = in.createTypedArrayList(CheckoutGoodsBean.CREATOR);
    this.tipsList = in.createTypedArrayList(TipsPercentBean.CREATOR);
    this.deliveryTime = in.readString();
    this.deliveryDate = in.readString();
    this.totalCount = in.readInt();
    this.goodsNameList = in.createStringArrayList();
    this.discountList = in.createTypedArrayList(OrderDiscountBean.CREATOR);
    this.redPacketInfo = in.readParcelable(CheckoutCouponBean.class.getClassLoader());
    this.discountPrice = in.readDouble();
    this.orderFieldColumnList = in.createTypedArrayList(OrderAmountFieldBean.CREATOR);
    // Any nonzero byte is read as true, matching the 1/0 byte written for includingTax.
    this.includingTax = in.readByte() != 0;
    this.portal = in.readParcelable(TakesPortalBean.class.getClassLoader());
    this.isSupportSelf = in.readInt();
    this.takesDate = in.readString();
    this.takesTime = in.readString();
    // Uses the same byte-to-boolean rule as includingTax. This is the only flag stored as a
    // boolean with a JSON key mapping.
    this.preOrder = in.readByte() != 0;
    this.preSellDeliveryDate = in.readString();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Creator that Android uses to rebuild CheckoutInfoBean from a Parcel, including when
   * CheckoutInfoModel reads it as a nested value.
   */
  public static final Parcelable.Creator<CheckoutInfoBean> CREATOR =
      new Parcelable.Creator<CheckoutInfoBean>() {
        @Override
        public CheckoutInfoBean createFromParcel(Parcel source) {
          return new CheckoutInfoBean(source);
        }

        @Override
        public CheckoutInfoBean[] newArray(int size) {
          return new CheckoutInfoBean[size];
        }
      };
}
