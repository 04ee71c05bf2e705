/*
 * A goods thumbnail entry inside an order row, holding an image and a count, and Parcelable on
 * those two fields. writeToParcel writes the count and then the image, and the Parcel constructor
 * reads them in that same order. OrderRecordsBean relies on this pair when it writes and rebuilds
 * its nested goods list.
 */
package com.ixrotix.panda.market.ui.order.list.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrotix.panda.market.base.base.entity.bean.BaseParcelableBean;

public class OrderSimpleGoodsBean extends BaseParcelableBean {

   public int goodsCount;
   public String goodsImage;

   public OrderSimpleGoodsBean() {
   }

   public OrderSimpleGoodsBean(Parcel in) {
      super();
      goodsCount = in.readInt();
      goodsImage = in.readString();
   }

   public int getGoodsCount() {
      return this.goodsCount;
   }

   public String getGoodsImage() {
      return this.goodsImage;
   }

   public void setGoodsCount(int goodsCount) {
      this.goodsCount = goodsCount;
   }

   public void setGoodsImage(String goodsImage) {
      this.goodsImage = goodsImage;
   }

   @Override
   public void writeToParcel(Parcel dest, int flags) {
      dest.writeInt(goodsCount);
      dest.writeString(goodsImage);
   }

   @Override
   public int describeContents() {
      return 0;
   }

   /**
    * Used by OrderRecordsBean to rebuild its goodsSimple list from a Parcel.
    */
   public final static Parcelable.Creator<OrderSimpleGoodsBean> CREATOR = new Parcelable.Creator<OrderSimpleGoodsBean>() {

      @Override
      public OrderSimpleGoodsBean createFromParcel(Parcel src) {
         return new OrderSimpleGoodsBean(src);
      }

      @Override
      public OrderSimpleGoodsBean[] newArray(int size) {
         return new OrderSimpleGoodsBean[size];
      }
   };
}
