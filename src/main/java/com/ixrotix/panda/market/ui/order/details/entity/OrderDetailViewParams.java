/*
 * Carries the order id that opens the order detail screen, where OrderDetailActivity reads it
 * through getOrderId, and is passed between screens as a Parcelable.
 */
package com.ixrotix.panda.market.ui.order.details.entity;

import android.os.Parcel;

import com.ixrotix.panda.market.base.base.entity.params.BaseViewParams;

/**
 * 订单详情参数
 *
 */

public class OrderDetailViewParams extends BaseViewParams {

  /**
   * 订单Id
   */
  public long orderId;

  public OrderDetailViewParams(long orderId) {
    this.orderId = orderId;
  }

  public long getOrderId() {
    return orderId;
  }

  public void setOrderId(long orderId) {
    this.orderId = orderId;
  }

  /**
   * 下面代码是 Parcelable 接口需要实现的
   */

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    super.writeToParcel(dest, flags);
    // The order id is the only field of this class in the parcel, and it follows the base class
    // data.
    dest.writeLong(this.orderId);
  }

  /**
   * Leaves orderId at 0 until setOrderId is called.
   */
  public OrderDetailViewParams() {
  }

  public OrderDetailViewParams(Parcel in) {
    this.orderId = in.readLong();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Creator<OrderDetailViewParams> CREATOR =
      new Creator<OrderDetailViewParams>() {
        @Override
        public OrderDetailViewParams createFromParcel(Parcel source) {
          return new OrderDetailViewParams(source);
        }

        @Override
        public OrderDetailViewParams[] newArray(int size) {
          return new OrderDetailViewParams[size];
        }
      };
}
