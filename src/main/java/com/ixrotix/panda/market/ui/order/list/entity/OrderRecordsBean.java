/*
 * One order row of the order list: time text, price and currency, goods count, ids, status code
 * and text, delivery method, pickup code, pay countdown seconds and a short goods list. It is
 * Parcelable on its own fields only. writeToParcel and the Parcel constructor walk the fields in
 * one fixed order that differs from the declaration order: currency comes after orderSn, and the
 * goods list comes before the status.
 */
package com.ixrotix.panda.market.ui.order.list.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrotix.panda.market.base.base.entity.bean.BaseParcelableBean;

import java.util.List;

public class OrderRecordsBean extends BaseParcelableBean {

   /**
    * Seconds left to pay. The list adapter shows and starts a countdown only when this is above
    * zero and orderStatusNew is 1, multiplying by 1000 to get milliseconds.
    */
   public int countDownTime;
   public String createTimeStr;
   public String currency;
   public String fixedPriceStr;
   public int goodsCount;
   /**
    * Passed to the detail screen when a goods thumbnail in the row is tapped.
    */
   public long orderId;
   /**
    * Keys the shared countdown, so two rows with the same sn would share one countdown.
    */
   public String orderSn;
   /**
    * The adapter grays statuses 4 and 5, counts down only for 1, and shows the pickup label only
    * for 6.
    */
   public int orderStatusNew;
   public String orderStatusStringNew;
   /**
    * Value 2 shows the pickup QR in the list row.
    */
   public int deliveryMethod;
   public String pickupCode;
   public List<OrderSimpleGoodsBean> goodsSimple;

   public OrderRecordsBean() {
   }

   /**
    * Reads must mirror writeToParcel field for field; a swapped pair such as currency and orderSn
    * would load without error but put values in the wrong fields.
    */
   public OrderRecordsBean(Parcel in) {
      super();
      countDownTime = in.readInt();
      createTimeStr = in.readString();
      fixedPriceStr = in.readString();
      goodsCount = in.readInt();
      orderId = in.readLong();
      orderSn = in.readString();
      currency = in.readString();
      // Nested goods are rebuilt with their CREATOR, and a null list comes back null.
      goodsSimple = in.createTypedArrayList(OrderSimpleGoodsBean.CREATOR);
      orderStatusNew = in.readInt();
      orderStatusStringNew = in.readString();
      deliveryMethod = in.readInt();
      pickupCode = in.readString();
   }

   public int getCountDownTime() {
      return this.countDownTime;
   }

   public String getCreateTimeStr() {
      return this.createTimeStr;
   }

   public String getCurrency() {
      return this.currency;
   }

   public int getDeliveryMethod() {
      return this.deliveryMethod;
   }

   public String getFixedPriceStr() {
      return this.fixedPriceStr;
   }

   public int getGoodsCount() {
      return this.goodsCount;
   }

   public List<OrderSimpleGoodsBean> getGoodsSimple() {
      return this.goodsSimple;
   }

   public long getOrderId() {
      return this.orderId;
   }

   public String getOrderSn() {
      return this.orderSn;
   }

   public int getOrderStatusNew() {
      return this.orderStatusNew;
   }

   public String getOrderStatusStringNew() {
      return this.orderStatusStringNew;
   }

   public String getPickupCode() {
      return this.pickupCode;
   }

   public void setCountDownTime(int countDownTime) {
      this.countDownTime = countDownTime;
   }

   public void setCreateTimeStr(String createTimeStr) {
      this.createTimeStr = createTimeStr;
   }

   public void setCurrency(String currency) {
      this.currency = currency;
   }

   public void setDeliveryMethod(int deliveryMethod) {
      this.deliveryMethod = deliveryMethod;
   }

   public void setFixedPriceStr(String fixedPriceStr) {
      this.fixedPriceStr = fixedPriceStr;
   }

   public void setGoodsCount(int goodsCount) {
      this.goodsCount = goodsCount;
   }

   public void setGoodsSimple(List<OrderSimpleGoodsBean> goodsSimple) {
      this.goodsSimple = goodsSimple;
   }

   public void setOrderId(long orderId) {
      this.orderId = orderId;
   }

   public void setOrderSn(String orderSn) {
      this.orderSn = orderSn;
   }

   public void setOrderStatusNew(int orderStatusNew) {
      this.orderStatusNew = orderStatusNew;
   }

   public void setOrderStatusStringNew(String orderStatusStringNew) {
      this.orderStatusStringNew = orderStatusStringNew;
   }

   public void setPickupCode(String pickupCode) {
      this.pickupCode = pickupCode;
   }

   @Override
   public void writeToParcel(Parcel dest, int flags) {
      // This order defines the Parcel layout; change it together with the Parcel constructor.
      dest.writeInt(countDownTime);
      dest.writeString(createTimeStr);
      dest.writeString(fixedPriceStr);
      dest.writeInt(goodsCount);
      dest.writeLong(orderId);
      dest.writeString(orderSn);
      dest.writeString(currency);
      dest.writeTypedList(goodsSimple);
      dest.writeInt(orderStatusNew);
      dest.writeString(orderStatusStringNew);
      dest.writeInt(deliveryMethod);
      dest.writeString(pickupCode);
   }

   @Override
   public int describeContents() {
      return 0;
   }

   public final static Parcelable.Creator<OrderRecordsBean> CREATOR = new Parcelable.Creator<OrderRecordsBean>() {

      @Override
      public OrderRecordsBean createFromParcel(Parcel source) {
         return new OrderRecordsBean(source);
      }

      @Override
      public OrderRecordsBean[] newArray(int size) {
         return new OrderRecordsBean[size];
      }
   };
}
