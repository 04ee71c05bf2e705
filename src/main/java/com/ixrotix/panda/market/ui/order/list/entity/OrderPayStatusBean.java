/*
 * Wraps one integer pay status from a response. It is Parcelable, with the base bean's data
 * written first and payStatus after it.
 */
package com.ixrotix.panda.market.ui.order.list.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrotix.panda.market.base.net.entity.data.BaseDataBean;

/**
 * 订单支付状态
 */
public class OrderPayStatusBean extends BaseDataBean {

   public int payStatus;

   public OrderPayStatusBean() {
   }

   public OrderPayStatusBean(Parcel in) {
      super(in);
      payStatus = in.readInt();
   }

   public int getPayStatus() {
      return this.payStatus;
   }

   /**
    * Reads only the payStatus int, without the base part the Parcel constructor reads, so it
    * expects a Parcel already positioned at that int.
    */
   public void readFromParcel(Parcel in) {
      payStatus = in.readInt();
   }

   public void setPayStatus(int payStatus) {
      this.payStatus = payStatus;
   }

   @Override
   public void writeToParcel(Parcel dest, int flags) {
      super.writeToParcel(dest, flags);
      dest.writeInt(payStatus);
   }

   @Override
   public int describeContents() {
      return 0;
   }

   public final static Parcelable.Creator<OrderPayStatusBean> CREATOR = new Parcelable.Creator<OrderPayStatusBean>() {

      @Override
      public OrderPayStatusBean createFromParcel(Parcel src) {
         return new OrderPayStatusBean(src);
      }

      @Override
      public OrderPayStatusBean[] newArray(int size) {
         return new OrderPayStatusBean[size];
      }
   };
}
