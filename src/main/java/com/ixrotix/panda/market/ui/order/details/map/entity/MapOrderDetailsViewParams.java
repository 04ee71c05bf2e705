/*
 * Parcelable screen parameters that carry a single OrderDetailBean into the map order-details
 * screen. The bean can be supplied directly, rebuilt from a Parcel through CREATOR or
 * readFromParcel, and written back out with writeToParcel.
 */
package com.ixrotix.panda.market.ui.order.details.map.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrotix.panda.market.base.base.entity.params.BaseViewParams;
import com.ixrotix.panda.market.ui.order.details.entity.bean.OrderDetailBean;

public class MapOrderDetailsViewParams extends BaseViewParams {

  /**
   * The Android framework uses this creator to rebuild instances from a Parcel; both of its
   * methods only delegate, to the Parcel constructor and to array allocation.
   */
  public static final Parcelable.Creator<MapOrderDetailsViewParams> CREATOR
      = new Parcelable.Creator<MapOrderDetailsViewParams>() {
    @Override
    public MapOrderDetailsViewParams createFromParcel(Parcel source) {
      return new MapOrderDetailsViewParams(source);
    }

    @Override
    public MapOrderDetailsViewParams[] newArray(int size) {
      return new MapOrderDetailsViewParams[size];
    }
  };
  public OrderDetailBean orderDetailBean;

  public MapOrderDetailsViewParams(OrderDetailBean orderDetailBean) {
    this.orderDetailBean = orderDetailBean;
  }

  /**
   * Reads the bean using OrderDetailBean's class loader, so the Parcel can resolve that class when
   * it creates the nested object.
   */
  public MapOrderDetailsViewParams(Parcel in) {
    this.orderDetailBean = in.readParcelable(OrderDetailBean.class.getClassLoader());
  }

  public OrderDetailBean getOrderDetailBean() {
    return orderDetailBean;
  }

  /**
   * Replaces the held bean in place with one read from source, instead of creating a new params
   * object.
   */
  public void readFromParcel(Parcel source) {
    this.orderDetailBean = source.readParcelable(OrderDetailBean.class.getClassLoader());
  }

  public void setOrderDetailBean(OrderDetailBean orderDetailBean) {
    this.orderDetailBean = orderDetailBean;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    super.writeToParcel(dest, flags);
    dest.writeParcelable(this.orderDetailBean, flags);
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
