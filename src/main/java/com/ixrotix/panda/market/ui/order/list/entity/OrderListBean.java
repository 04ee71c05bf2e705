/*
 * Holds one page of order list data: the paging numbers and the order records. It writes them to a
 * Parcel after the base bean's data. The Parcel constructor reads the base part first and then
 * these fields in the same order writeToParcel writes them, so the two must change together or
 * values shift into the wrong fields.
 */
package com.ixrotix.panda.market.ui.order.list.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrotix.panda.market.base.net.entity.data.BaseDataBean;

import java.util.List;

public class OrderListBean extends BaseDataBean {

   public int current;

   public int size;

   public int total;

   /**
    * Each record is written and read through OrderRecordsBean's own writeToParcel and CREATOR
    * pair.
    */
   public List<OrderRecordsBean> records;

   public OrderListBean() {
   }

   public OrderListBean(Parcel in) {
      super(in);
      current = in.readInt();
      size = in.readInt();
      total = in.readInt();
      // A null list written by writeTypedList reads back as null here, not as an empty list.
      records = in.createTypedArrayList(OrderRecordsBean.CREATOR);
   }

   public int getCurrent() {
      return this.current;
   }

   public List<OrderRecordsBean> getRecords() {
      return this.records;
   }

   public int getSize() {
      return this.size;
   }

   public int getTotal() {
      return this.total;
   }

   public void setCurrent(int current) {
      this.current = current;
   }

   public void setRecords(List<OrderRecordsBean> records) {
      this.records = records;
   }

   public void setSize(int size) {
      this.size = size;
   }

   public void setTotal(int total) {
      this.total = total;
   }

   @Override
   public void writeToParcel(Parcel dest, int flags) {
      super.writeToParcel(dest, flags);
      dest.writeInt(current);
      dest.writeInt(size);
      dest.writeInt(total);
      dest.writeTypedList(records);
   }

   @Override
   public int describeContents() {
      return 0;
   }

   public final static Parcelable.Creator<OrderListBean> CREATOR = new Parcelable.Creator<OrderListBean>() {

      @Override
      public OrderListBean createFromParcel(Parcel in) {
         return new OrderListBean(in);
      }

      @Override
      public OrderListBean[] newArray(int size) {
         return new OrderListBean[size];
      }
   };
}
