/*
 * Pairs an order's map-tracking bean with a flag that tells whether its location data should be
 * refreshed, and passes both as one Parcelable.
 */
package com.ixrotix.panda.market.ui.order.details.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrotix.panda.market.base.base.entity.model.BaseParcelableModel;
import com.ixrotix.panda.market.ui.order.details.entity.bean.OrderLocationBean;

public class OrderLocationModel extends BaseParcelableModel {

  /**
   * 订单地图跟踪 BEAN
   */
  public OrderLocationBean orderLocationBean;

  /**
   * 定位信息是否需要刷新
   */
  public boolean isNeedRefresh;

  public OrderLocationModel(OrderLocationBean orderLocationBean, boolean isNeedRefresh) {
    this.orderLocationBean = orderLocationBean;
    this.isNeedRefresh = isNeedRefresh;
  }

  public OrderLocationBean getOrderLocationBean() {
    return orderLocationBean;
  }

  public boolean isNeedRefresh() {
    return isNeedRefresh;
  }

  /**
   * Writes the isNeedRefresh field. The setter name drops the "is" prefix, while the getter keeps
   * it.
   */
  public void setNeedRefresh(boolean needRefresh) {
    isNeedRefresh = needRefresh;
  }

  public void setOrderLocationBean(OrderLocationBean orderLocationBean) {
    this.orderLocationBean = orderLocationBean;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // writeParcelable stores the bean's class name ahead of its data, so the reader can rebuild it
    // through that class's CREATOR, and a null bean is written as null.
    dest.writeParcelable(this.orderLocationBean, flags);
    dest.writeByte(this.isNeedRefresh ? (byte) 1 : (byte) 0);
  }

  public OrderLocationModel(Parcel in) {
    // The bean's class loader is passed so that the stored class name can be resolved when
    // reading.
    this.orderLocationBean = in.readParcelable(OrderLocationBean.class.getClassLoader());
    // The flag travels as one byte, 1 or 0, and any nonzero byte reads back as true.
    this.isNeedRefresh = in.readByte() != 0;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Parcelable.Creator<OrderLocationModel> CREATOR =
      new Parcelable.Creator<OrderLocationModel>() {
        @Override
        public OrderLocationModel createFromParcel(Parcel source) {
          return new OrderLocationModel(source);
        }

        @Override
        public OrderLocationModel[] newArray(int size) {
          return new OrderLocationModel[size];
        }
      };
}
