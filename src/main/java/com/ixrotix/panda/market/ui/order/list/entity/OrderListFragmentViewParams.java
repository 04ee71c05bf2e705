/*
 * Carries the order type that a single order tab fragment is opened with, as a Parcelable passed
 * between screens. The order type is written to the Parcel after the base params.
 */
package com.ixrotix.panda.market.ui.order.list.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrotix.panda.market.base.base.entity.params.BaseViewParams;

/**
 * 订单 tab 的 fragment 入参
 */
public class OrderListFragmentViewParams extends BaseViewParams {

   /**
    * The only field this class adds to the Parcel; it stays 0 when the no-argument constructor is
    * used.
    */
   public int orderType;

   public OrderListFragmentViewParams() {
   }

   public OrderListFragmentViewParams(int orderType) {
      this.orderType = orderType;
   }

   public OrderListFragmentViewParams(Parcel src) {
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

   public final static Parcelable.Creator<OrderListFragmentViewParams> CREATOR = new Parcelable.Creator<OrderListFragmentViewParams>() {

      @Override
      public OrderListFragmentViewParams createFromParcel(Parcel in) {
         return new OrderListFragmentViewParams(in);
      }

      @Override
      public OrderListFragmentViewParams[] newArray(int size) {
         return new OrderListFragmentViewParams[size];
      }
   };
}
