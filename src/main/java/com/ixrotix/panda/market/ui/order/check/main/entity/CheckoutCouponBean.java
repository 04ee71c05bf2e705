/*
 * Carries the coupon part of a checkout, as a Parcelable: the selected red packet user id, its
 * amount, and how many red packets are usable. The Parcel layout is a long, then a double, then an
 * int. writeToParcel and the Parcel constructor must keep that sequence identical.
 */
package com.ixrotix.panda.market.ui.order.check.main.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrotix.panda.market.base.base.entity.bean.BaseParcelableBean;

public class CheckoutCouponBean extends BaseParcelableBean {
  public CheckoutCouponBean() {
    super();
  }

  /** 红包用户id */
  public long redPacketUserId;
  /** 红包金额 */
  public double redPacketUserPrice;
  /** 可用红包数量 */
  public int usableRedPacketCount;

  public long getRedPacketUserId() {
    return redPacketUserId;
  }

  public double getRedPacketUserPrice() {
    return redPacketUserPrice;
  }

  public int getUsableRedPacketCount() {
    return usableRedPacketCount;
  }

  public void setRedPacketUserId(long redPacketUserId) {
    this.redPacketUserId = redPacketUserId;
  }

  public void setRedPacketUserPrice(double redPacketUserPrice) {
    this.redPacketUserPrice = redPacketUserPrice;
  }

  public void setUsableRedPacketCount(int usableRedPacketCount) {
    this.usableRedPacketCount = usableRedPacketCount;
  }

  /**
   * Writes the id, the price and the count in that order, each with a fixed-width primitive write.
   */
  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeLong(this.redPacketUserId);
    dest.writeDouble(this.redPacketUserPrice);
    dest.writeInt(this.usableRedPacketCount);
  }

  /**
   * Reads long, double and int in the same order as writeToParcel. If the order differed, each
   * later value would be read from the wrong bytes.
   */
  public CheckoutCouponBean(Parcel in) {
    this.redPacketUserId = in.readLong();
    this.redPacketUserPrice = in.readDouble();
    this.usableRedPacketCount = in.readInt();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Creator looked up by Android to rebuild instances. CheckoutInfoBean relies on it when it reads
   * its nested redPacketInfo.
   */
  public static final Parcelable.Creator<CheckoutCouponBean> CREATOR =
      new Parcelable.Creator<CheckoutCouponBean>() {
        @Override
        public CheckoutCouponBean createFromParcel(Parcel source) {
          return new CheckoutCouponBean(source);
        }

        @Override
        public CheckoutCouponBean[] newArray(int size) {
          return new CheckoutCouponBean[size];
        }
      };
}
