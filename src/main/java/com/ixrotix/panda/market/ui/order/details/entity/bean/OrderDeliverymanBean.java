/*
 * Holds the delivery person's name, area code and phone number for an order detail, passed as a
 * Parcelable.
 */
package com.ixrotix.panda.market.ui.order.details.entity.bean;

import android.os.Parcel;

import com.ixrotix.panda.market.base.base.entity.bean.BaseParcelableBean;

public class OrderDeliverymanBean extends BaseParcelableBean {

  /**
   * 配送员名字
   */
  public String deliveryManName;

  /**
   * 配送员国家区号
   */
  public String areaCode;

  /**
   * 配送员电话
   */
  public String deliveryManTelephone;

  /**
   * The area code is kept apart from the phone number, and any joining of the two for dialing or
   * display is left to the caller.
   */
  public String getAreaCode() {
    return areaCode;
  }

  public String getDeliveryManName() {
    return deliveryManName;
  }

  public String getDeliveryManTelephone() {
    return deliveryManTelephone;
  }

  public void setAreaCode(String areaCode) {
    this.areaCode = areaCode;
  }

  public void setDeliveryManName(String deliveryManName) {
    this.deliveryManName = deliveryManName;
  }

  public void setDeliveryManTelephone(String deliveryManTelephone) {
    this.deliveryManTelephone = deliveryManTelephone;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Writes three strings in the order name, area code, telephone, and the Parcel constructor
    // reads them in that order. Because all three types match, reordering only one side would
    // silently swap the values rather than fail.
    dest.writeString(this.deliveryManName);
    dest.writeString(this.areaCode);
    dest.writeString(this.deliveryManTelephone);
  }

  public OrderDeliverymanBean() {
  }

  public OrderDeliverymanBean(Parcel in) {
    this.deliveryManName = in.readString();
    this.areaCode = in.readString();
    this.deliveryManTelephone = in.readString();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Android finds this public static field to recreate beans from a parcel, and newArray supplies
   * typed arrays for lists of them.
   */
  public static final Creator<OrderDeliverymanBean> CREATOR =
      new Creator<OrderDeliverymanBean>() {
        @Override
        public OrderDeliverymanBean createFromParcel(Parcel source) {
          return new OrderDeliverymanBean(source);
        }

        @Override
        public OrderDeliverymanBean[] newArray(int size) {
          return new OrderDeliverymanBean[size];
        }
      };

}
