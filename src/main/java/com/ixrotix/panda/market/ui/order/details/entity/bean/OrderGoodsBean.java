/*
 * Describes one goods line of an order, as held in OrderDetailBean.goods, and copies its seven
 * values to and from a Parcel. writeToParcel and the Parcel constructor use the same fixed order,
 * starting with the count and ending with type. Nothing belonging to BaseParcelableBean is written
 * or read in this class. Getters and setters only expose the public fields.
 */
package com.ixrotix.panda.market.ui.order.details.entity.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrotix.panda.market.base.base.entity.bean.BaseParcelableBean;

/**
 * 订单商品
 */

public class OrderGoodsBean extends BaseParcelableBean {

    /**
     * Quantity is a whole number, while the price is stored separately as text. This class never
     * multiplies them into a line total.
     */
    public int goodsCount;
    public long goodsId;
    public String goodsImage;
    public String goodsName;
    public String goodsPrice;
    public String goodsSpe;
    /**
     * type is a raw int code that is stored and parcelled without any check of its range.
     */
    public int type;

    public OrderGoodsBean() {
    }

    /**
     * Reads in the exact order writeToParcel wrote: an int, a long, four strings, then an int.
     * Reading goodsId as an int instead of a long would misplace every value after it.
     */
    public OrderGoodsBean(Parcel in) {
        goodsCount = in.readInt();
        goodsId = in.readLong();
        goodsImage = in.readString();
        goodsName = in.readString();
        goodsPrice = in.readString();
        goodsSpe = in.readString();
        type = in.readInt();
    }

    /**
     * OrderDetailBean uses this to rebuild each element of its goods list, since the typed list
     * stores no class names.
     */
    public static final Parcelable.Creator<OrderGoodsBean> CREATOR = new Parcelable.Creator<OrderGoodsBean>() {
        @Override
        public OrderGoodsBean createFromParcel(Parcel in) {
            return new OrderGoodsBean(in);
        }

        @Override
        public OrderGoodsBean[] newArray(int size) {
            return new OrderGoodsBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order here must match the Parcel constructor. flags go unused because no field is itself
     * a Parcelable.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.goodsCount);
        dest.writeLong(this.goodsId);
        dest.writeString(this.goodsImage);
        dest.writeString(this.goodsName);
        dest.writeString(this.goodsPrice);
        dest.writeString(this.goodsSpe);
        dest.writeInt(this.type);
    }

    public int getGoodsCount() {
        return goodsCount;
    }

    public long getGoodsId() {
        return goodsId;
    }

    public String getGoodsImage() {
        return goodsImage;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getGoodsPrice() {
        return goodsPrice;
    }

    public String getGoodsSpe() {
        return goodsSpe;
    }

    public int getType() {
        return type;
    }

    public void setGoodsCount(int goodsCount) {
        this.goodsCount = goodsCount;
    }

    public void setGoodsId(long goodsId) {
        this.goodsId = goodsId;
    }

    public void setGoodsImage(String goodsImage) {
        this.goodsImage = goodsImage;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setGoodsPrice(String goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public void setGoodsSpe(String goodsSpe) {
        this.goodsSpe = goodsSpe;
    }

    public void setType(int type) {
        this.type = type;
    }
}
