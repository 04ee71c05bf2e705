/*
 * Describes one item line of a refund order: its ids, name, image, count, spec, type and price. It
 * parcels these field by field. writeToParcel writes two longs, four strings, an int and a final
 * string. The Parcel constructor reads them back in that same order. CREATOR lets
 * RefundOrderDetailBean rebuild its item list from a parcel.
 */
package com.ixrotix.panda.market.ui.order.refund.details.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrotix.panda.market.base.base.entity.bean.BaseParcelableBean;

/**
 * Its writeToParcel does not call the parent's, so only the fields declared below are written by
 * this class.
 */
public class RefundOrderGoodsBean extends BaseParcelableBean {


    /**
     * 特殊订单Id
     */
    public long specialOrderId;

    /**
     * 商品id
     */
    public long goodsId;

    /**
     * 商品名称
     */
    public String goodsName;

    /**
     * 商品图片
     */
    public String goodsImage;

    /**
     * 商品数量
     */
    public String goodsCount;

    /**
     * 商品规格
     */
    public String goodsSpe;

    /**
     * 商品类型
     */
    public int goodsType;

    /**
     * 商品价格
     */
    public String goodsPrice;

    /**
     * Leaves both ids and the type at zero and every string null.
     */
    public RefundOrderGoodsBean() {
    }

    /**
     * Count and price are strings, so they hold whatever text the source supplied, and no
     * arithmetic happens here.
     */
    public String getGoodsCount() {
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

    public int getGoodsType() {
        return goodsType;
    }

    public long getSpecialOrderId() {
        return specialOrderId;
    }

    public void setGoodsCount(String goodsCount) {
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

    public void setGoodsType(int goodsType) {
        this.goodsType = goodsType;
    }

    public void setSpecialOrderId(long specialOrderId) {
        this.specialOrderId = specialOrderId;
    }

    /**
     * Changing a field's type or position here needs the same change in the Parcel constructor, or
     * every value after it is misread. For example, swapping goodsName and goodsImage only here
     * would put the image text into the name on the receiving side.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.specialOrderId);
        dest.writeLong(this.goodsId);
        dest.writeString(this.goodsName);
        dest.writeString(this.goodsImage);
        dest.writeString(this.goodsCount);
        dest.writeString(this.goodsSpe);
        // goodsType travels as an int between the spec and price strings, so the reader must call
        // readInt exactly at that point.
        dest.writeInt(this.goodsType);
        dest.writeString(this.goodsPrice);
    }

    /**
     * Reads in write order: the order id, goods id, name, image, count, spec, type, then price.
     */
    public RefundOrderGoodsBean(Parcel in) {
        this.specialOrderId = in.readLong();
        this.goodsId = in.readLong();
        this.goodsName = in.readString();
        this.goodsImage = in.readString();
        this.goodsCount = in.readString();
        this.goodsSpe = in.readString();
        this.goodsType = in.readInt();
        this.goodsPrice = in.readString();
    }

    /**
     * Zero, since nothing here holds file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Passed to createTypedArrayList in RefundOrderDetailBean's Parcel constructor to rebuild each
     * item line.
     */
    public static final Parcelable.Creator<RefundOrderGoodsBean> CREATOR = new Parcelable.Creator<RefundOrderGoodsBean>() {
        @Override
        public RefundOrderGoodsBean createFromParcel(Parcel source) {
            return new RefundOrderGoodsBean(source);
        }

        @Override
        public RefundOrderGoodsBean[] newArray(int size) {
            return new RefundOrderGoodsBean[size];
        }
    };
}
