/*
 * Parcelable screen input that carries the order type for the order list screen. The order type is
 * written after the base params, and CREATOR rebuilds it through the Parcel constructor.
 */
package com.ixrotix.panda.market.ui.order.list.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrotix.panda.market.base.base.entity.params.BaseViewParams;

public class OrderListViewParams extends BaseViewParams {

   /**
    * Stays 0 when the no-argument constructor is used.
    */
   public int orderType;

   public OrderListViewParams(int orderType) {
      this.orderType = orderType;
   }

   public OrderListViewParams() {
   }

   public OrderListViewParams(Parcel src) {
      this.orderType = src.readInt();
   }

   public int getOrderType() {
      return this.orderType;
   }

   public void setOrderType(int orderType) {
      this.orderType = orderType;
   }

   @Override
   public void writeToParcel(Parcel dest, int flags) {
      super.writeToParcel(dest, flags);
      dest.writeInt(orderType);
   }

   @Override
   public int describeContents() {
      return 0;
   }

   public final static Parcelable.Creator<OrderListViewParams> CREATOR = new Parcelable.Creator<OrderListViewParams>() {

      @Override
      public OrderListViewParams createFromParcel(Parcel src) {
         return new OrderListViewParams(src);
      }

      @Override
      public OrderListViewParams[] newArray(int size) {
         return new OrderListViewParams[size];
      }
   };
}
