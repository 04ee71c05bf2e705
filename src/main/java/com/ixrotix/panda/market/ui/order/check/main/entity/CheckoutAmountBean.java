/*
 * Holds the price figures of a checkout and carries them through an Android Parcel. Goods and
 * order totals are doubles. The difference, prevent and customs tax amounts are strings, kept as
 * received with no numeric parsing. writeToParcel and the Parcel constructor must handle the
 * fields in the same order.
 */
package com.ixrotix.panda.market.ui.order.check.main.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrotix.panda.market.base.base.entity.bean.BaseParcelableBean;

public class CheckoutAmountBean extends BaseParcelableBean {
  public CheckoutAmountBean() {
  }

  /** 商品金额 */
  public double goodsAmount;
  /** 订单金额 */
  public double orderAmount;
  /** 差异值金额  */
  public String differenceValue;
  /** 预防金金额  */
  public String preventAmount;
  /** 海关金额 */
  public String customTaxAmount;

  public String getCustomTaxAmount() {
    return customTaxAmount;
  }

  public String getDifferenceValue() {
    return differenceValue;
  }

  public double getGoodsAmount() {
    return goodsAmount;
  }

  public double getOrderAmount() {
    return orderAmount;
  }

  public String getPreventAmount() {
    return preventAmount;
  }

  public void setCustomTaxAmount(String customTaxAmount) {
    this.customTaxAmount = customTaxAmount;
  }

  public void setDifferenceValue(String differenceValue) {
    this.differenceValue = differenceValue;
  }

  public void setGoodsAmount(double goodsAmount) {
    this.goodsAmount = goodsAmount;
  }

  public void setOrderAmount(double orderAmount) {
    this.orderAmount = orderAmount;
  }

  public void setPreventAmount(String preventAmount) {
    this.preventAmount = preventAmount;
  }

  /**
   * Writes five values in a fixed order: the two doubles, then the three strings. The Parcel
   * constructor reads them back in that exact order, so a new field must go at the same position
   * in both methods.
   */
  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeDouble(this.goodsAmount);
    dest.writeDouble(this.orderAmount);
    dest.writeString(this.differenceValue);
    dest.writeString(this.preventAmount);
    dest.writeString(this.customTaxAmount);
  }

  /**
   * Reads the fields in write order. A string that was written as null is read back as null.
   * Reading in a different order would shift the bytes, for example taking orderAmount's bytes as
   * goodsAmount.
   */
  public CheckoutAmountBean(Parcel in) {
    this.goodsAmount = in.readDouble();
    this.orderAmount = in.readDouble();
    this.differenceValue = in.readString();
    this.preventAmount = in.readString();
    this.customTaxAmount = in.readString();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * CREATOR is the static field that Android's Parcel machinery looks up by name to rebuild
   * instances.
   */
  public static final Parcelable.Creator<CheckoutAmountBean> CREATOR =
      new Parcelable.Creator<CheckoutAmountBean>() {
        @Override
        public CheckoutAmountBean createFromParcel(Parcel source) {
          return new CheckoutAmountBean(source);
        }

        @Override
        public CheckoutAmountBean[] newArray(int size) {
          return new CheckoutAmountBean[size];
        }
      };
}
